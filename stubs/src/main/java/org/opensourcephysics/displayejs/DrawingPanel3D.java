/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * Shows drawables in a 3D box seen from the direction given by alpha and beta, fitted into the
 * panel with equal scale, in parallel projection or a mild perspective. With alpha = beta = 0 the
 * y-z plane is seen, y to the right and z up.
 */
public class DrawingPanel3D extends JPanel implements InteractiveElement.Projection {
  private final List<InteractiveElement> elements = new CopyOnWriteArrayList<InteractiveElement>();
  private final double[] box = {-1, 1, -1, 1, -1, 1};
  private double alpha = 0, beta = 0;
  private boolean perspective = false, cube = false;
  // The view of the last layout
  private final double[] d = new double[3], r = new double[3], u = new double[3], c = new double[3];
  private double distance, scale = 1, centerX, centerY;

  public DrawingPanel3D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 300));
  }

  public void addElement(InteractiveElement element) { if (!elements.contains(element)) elements.add(element); repaint(); }
  public List<InteractiveElement> getElements() { return new ArrayList<InteractiveElement>(elements); }

  /** Bound i of minX, maxX, minY, maxY, minZ, maxZ. */
  public void setBound(int i, double value) { box[i] = value; }
  public void setAlpha(double a) { alpha = a; }
  public void setBeta(double b) { beta = b; }
  public void setPerspective(boolean b) { perspective = b; }
  public void setCube(boolean b) { cube = b; }

  public double[] project(double x, double y, double z) {
    double qx = x - c[0], qy = y - c[1], qz = z - c[2];
    double sx = qx * r[0] + qy * r[1] + qz * r[2], sy = qx * u[0] + qy * u[1] + qz * u[2], depth = qx * d[0] + qy * d[1] + qz * d[2];
    double f = perspective ? distance / Math.max(distance - depth, distance * 0.1) : 1;
    return new double[] {centerX + scale * f * sx, centerY - scale * f * sy, depth};
  }

  /** Pixel of a world point for the current size and view. */
  public double[] toPixel(double x, double y, double z) { layoutView(); return project(x, y, z); }

  private void layoutView() {
    double ca = Math.cos(alpha), sa = Math.sin(alpha), cb = Math.cos(beta), sb = Math.sin(beta);
    d[0] = ca * cb; d[1] = sa * cb; d[2] = sb;
    r[0] = -sa; r[1] = ca; r[2] = 0;
    u[0] = -ca * sb; u[1] = -sa * sb; u[2] = cb;
    double half = 0;
    for (int i = 0; i < 3; i++) {
      c[i] = (box[2 * i] + box[2 * i + 1]) / 2;
      half += (box[2 * i + 1] - box[2 * i]) * (box[2 * i + 1] - box[2 * i]) / 4;
    }
    distance = 5 * Math.max(Math.sqrt(half), 1e-9);
    scale = 1; centerX = 0; centerY = 0;
    double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    for (double[] corner : corners()) {
      double[] p = project(corner[0], corner[1], corner[2]);
      minX = Math.min(minX, p[0]); maxX = Math.max(maxX, p[0]); minY = Math.min(minY, p[1]); maxY = Math.max(maxY, p[1]);
    }
    double w = Math.max(maxX - minX, 1e-9), h = Math.max(maxY - minY, 1e-9);
    // Room around the box: elements may stand outside it (001's magnet goes up to y = 190).
    scale = 0.6 * Math.min(getWidth() / w, getHeight() / h);
    centerX = getWidth() / 2.0 - scale * (minX + maxX) / 2;
    centerY = getHeight() / 2.0 - scale * (minY + maxY) / 2;
  }

  private double[][] corners() {
    double[][] k = new double[8][];
    for (int i = 0; i < 8; i++) k[i] = new double[] {box[(i & 1)], box[2 + ((i >> 1) & 1)], box[4 + ((i >> 2) & 1)]};
    return k;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    layoutView();
    if (cube) {
      g.setColor(Color.gray);
      g.setStroke(new BasicStroke(1));
      double[][] k = corners();
      for (int i = 0; i < 8; i++) for (int bit = 1; bit < 8; bit <<= 1) {
        if ((i & bit) != 0) continue;
        double[] a = project(k[i][0], k[i][1], k[i][2]), b = project(k[i | bit][0], k[i | bit][1], k[i | bit][2]);
        g.draw(new java.awt.geom.Line2D.Double(a[0], a[1], b[0], b[1]));
      }
    }
    List<InteractiveElement> order = new ArrayList<InteractiveElement>();
    for (InteractiveElement el : elements) if (el.isVisible()) order.add(el);
    order.sort((a, b) -> Double.compare(a.depth(this), b.depth(this)));
    for (InteractiveElement el : order) {
      Graphics2D eg = (Graphics2D) g.create();
      el.draw(eg, this);
      eg.dispose();
    }
    g.dispose();
  }
}
