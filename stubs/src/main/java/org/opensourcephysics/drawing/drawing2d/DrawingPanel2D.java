/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * Shows drawables in a world box. Each axis either follows the given bounds, fits its elements
 * (autoscale), or keeps its last range. Enabled drawables can be dragged with the mouse.
 */
public class DrawingPanel2D extends JPanel implements InteractiveElement.Projection {
  /** Decimals are dots whatever the system's locale, as the models ask. */
  static final DecimalFormatSymbols DOTS = DecimalFormatSymbols.getInstance(Locale.ROOT);
  private final List<InteractiveElement> elements = new CopyOnWriteArrayList<InteractiveElement>();
  /** Given bounds minX, maxX, minY, maxY (NaN when not given) and the range last used. */
  private final double[] given = {Double.NaN, Double.NaN, Double.NaN, Double.NaN};
  private final double[] range = {Double.NaN, Double.NaN, Double.NaN, Double.NaN};
  private boolean autoscaleX = false, autoscaleY = false, square = false, showCoordinates = false;
  // The mapping of the last layout: pixel = origin + scale * world (y downwards)
  private double originX, originY, scaleX = 1, scaleY = 1;
  private Point2D.Double mouse = null;
  private InteractiveElement dragged = null;
  private int dragIndex, dragKind;
  private double offsetX, offsetY;

  public DrawingPanel2D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouser = new MouseAdapter() {
      public void mousePressed(MouseEvent e) { press(e.getX(), e.getY()); }
      public void mouseDragged(MouseEvent e) { dragTo(e.getX(), e.getY()); }
      public void mouseReleased(MouseEvent e) { release(); }
      public void mouseMoved(MouseEvent e) { mouse = new Point2D.Double(e.getX(), e.getY()); if (showCoordinates) repaint(); }
      public void mouseExited(MouseEvent e) { mouse = null; repaint(); }
    };
    addMouseListener(mouser);
    addMouseMotionListener(mouser);
  }

  public void addElement(InteractiveElement element) { if (!elements.contains(element)) elements.add(element); repaint(); }
  public List<InteractiveElement> getElements() { return new ArrayList<InteractiveElement>(elements); }

  public void setMinimumX(double v) { given[0] = v; }
  public void setMaximumX(double v) { given[1] = v; }
  public void setMinimumY(double v) { given[2] = v; }
  public void setMaximumY(double v) { given[3] = v; }
  public void setAutoscaleX(boolean b) { autoscaleX = b; }
  public void setAutoscaleY(boolean b) { autoscaleY = b; }
  public void setSquare(boolean b) { square = b; }
  public void setShowCoordinates(boolean b) { showCoordinates = b; }

  /** The world range shown now (after autoscale and square). */
  public double getXMin() { layoutWorld(); return shownRange()[0]; }
  public double getXMax() { layoutWorld(); return shownRange()[1]; }
  public double getYMax() { layoutWorld(); return shownRange()[3]; }

  public Point2D.Double toPixel(double x, double y) { layoutWorld(); double[] p = project(x, y, 0); return new Point2D.Double(p[0], p[1]); }
  public Point2D.Double toWorld(double px, double py) { layoutWorld(); return world(px, py); }

  /** Space around the drawing area (axes and titles go there). */
  protected Insets gutters() { return new Insets(0, 0, 0, 0); }

  public double[] project(double x, double y, double z) {
    return new double[] {originX + scaleX * x, originY - scaleY * y, 0};
  }

  private Point2D.Double world(double px, double py) {
    return new Point2D.Double((px - originX) / scaleX, (originY - py) / scaleY);
  }

  /** Works out the range of each axis and the pixel mapping for the current size. */
  protected void layoutWorld() {
    double[] fit = null;
    for (int axis = 0; axis < 2; axis++) {
      int lo = 2 * axis, hi = lo + 1;
      boolean auto = axis == 0 ? autoscaleX : autoscaleY;
      double min = range[lo], max = range[hi];
      if (!auto && !Double.isNaN(given[lo]) && !Double.isNaN(given[hi])) { min = given[lo]; max = given[hi]; }
      else if (auto || Double.isNaN(min)) {
        if (fit == null) fit = fitElements();
        if (fit != null) { min = fit[lo]; max = fit[hi]; }
        else if (Double.isNaN(min)) { min = Double.isNaN(given[lo]) ? -1 : given[lo]; max = Double.isNaN(given[hi]) ? 1 : given[hi]; }
      }
      if (!(max > min)) { double pad = Math.max(Math.abs(min) * 0.1, 1); min -= pad; max += pad; }
      range[lo] = min; range[hi] = max;
    }
    Insets in = gutters();
    double w = Math.max(1, getWidth() - in.left - in.right), h = Math.max(1, getHeight() - in.top - in.bottom);
    double xmin = range[0], xmax = range[1], ymin = range[2], ymax = range[3];
    scaleX = w / (xmax - xmin);
    scaleY = h / (ymax - ymin);
    if (square) {
      if (scaleX > scaleY) { double half = w / scaleY / 2, mid = (xmin + xmax) / 2; xmin = mid - half; xmax = mid + half; scaleX = scaleY; }
      else { double half = h / scaleX / 2, mid = (ymin + ymax) / 2; ymin = mid - half; ymax = mid + half; scaleY = scaleX; }
    }
    originX = in.left - scaleX * xmin;
    originY = in.top + scaleY * ymax;
  }

  /** The visible range after square widening. */
  protected double[] shownRange() {
    Insets in = gutters();
    Point2D.Double a = world(in.left, getHeight() - in.bottom), b = world(getWidth() - in.right, in.top);
    return new double[] {a.x, b.x, a.y, b.y};
  }

  /** The elements' extents with a 5% margin, or null when none has one. */
  private double[] fitElements() {
    double[] e = null;
    for (InteractiveElement el : elements) {
      double[] f = el.isVisible() ? el.getExtent() : null;
      if (f != null && !Double.isNaN(f[0] + f[1] + f[2] + f[3]) && !Double.isInfinite(f[0] + f[1] + f[2] + f[3])) e = InteractiveElement.union(e, f.clone());
    }
    if (e != null) for (int lo = 0; lo < 4; lo += 2) {
      double pad = (e[lo + 1] - e[lo]) * 0.05;
      if (pad == 0) pad = Math.max(Math.abs(e[lo]) * 0.1, 1);
      e[lo] -= pad; e[lo + 1] += pad;
    }
    return e;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    layoutWorld();
    paintBackground(g);
    Insets in = gutters();
    Graphics2D inner = (Graphics2D) g.create();
    inner.clipRect(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
    for (InteractiveElement el : elements) {
      if (!el.isVisible()) continue;
      Graphics2D eg = (Graphics2D) inner.create();
      el.draw(eg, this);
      eg.dispose();
    }
    inner.dispose();
    paintDecoration(g);
    if (showCoordinates && mouse != null) {
      Point2D.Double w = world(mouse.x, mouse.y);
      DecimalFormat f = new DecimalFormat("0.###", DOTS);
      String text = "x=" + f.format(w.x) + "  y=" + f.format(w.y);
      g.setColor(new Color(255, 255, 220));
      g.fillRect(in.left, getHeight() - in.bottom - 18, g.getFontMetrics().stringWidth(text) + 8, 18);
      g.setColor(Color.black);
      g.drawString(text, in.left + 4, getHeight() - in.bottom - 5);
    }
    g.dispose();
  }

  /** Fills behind the drawing area. */
  protected void paintBackground(Graphics2D g) { }

  /** Draws on top of the elements (axes, titles). */
  protected void paintDecoration(Graphics2D g) { }

  // Mouse interaction

  private void press(int px, int py) {
    layoutWorld();
    mouse = new Point2D.Double(px, py);
    dragged = null;
    for (int i = elements.size() - 1; i >= 0 && dragged == null; i--) {
      InteractiveElement el = elements.get(i);
      int[] h = el.hit(this, px, py);
      if (h == null) continue;
      dragged = el; dragIndex = h[0]; dragKind = h[1];
      double[] anchor = el.anchor(dragIndex, dragKind);
      Point2D.Double w = world(px, py);
      offsetX = w.x - anchor[0]; offsetY = w.y - anchor[1];
    }
    if (showCoordinates) repaint();
  }

  private void dragTo(int px, int py) {
    mouse = new Point2D.Double(px, py);
    if (dragged != null) {
      Point2D.Double w = world(px, py);
      dragged.drag(dragIndex, dragKind, w.x - offsetX, w.y - offsetY);
    }
    repaint();
  }

  private void release() {
    if (dragged != null) { InteractiveElement el = dragged; dragged = null; el.release(); }
    repaint();
  }
}
