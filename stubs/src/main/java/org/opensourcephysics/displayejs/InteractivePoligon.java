/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;

import static org.colos.ejs.library.control.ControlElement.*;

/**
 * Up to maxpoints points taken from the arrays x, y and z (a scalar applies to every point),
 * joined when connected, closed when closed; filled with secondaryColor only when closed and set.
 */
public class InteractivePoligon extends InteractiveElement {
  private Object xs, ys, zs;
  private int maxpoints = -1;
  private boolean closed = true, connected = true;

  public boolean set(String property, Object value) {
    switch (property) {
      case "x": xs = value; return true;
      case "y": ys = value; return true;
      case "z": zs = value; return true;
      case "maxpoints": maxpoints = toInt(value); return true;
      case "closed": closed = toBoolean(value); return true;
      case "connected": connected = toBoolean(value); return true;
      default: return super.set(property, value);
    }
  }

  public int getNumberOfPoints() {
    int n = maxpoints >= 0 ? maxpoints : Math.max(1, Math.max(length(xs), Math.max(length(ys), length(zs))));
    for (Object a : new Object[] {xs, ys, zs}) if (length(a) >= 0) n = Math.min(n, length(a));
    return Math.max(n, 0);
  }

  public double getPointX(int i) { return toDouble(pick(xs, i)); }
  public double getPointY(int i) { return toDouble(pick(ys, i)); }
  public double getPointZ(int i) { return toDouble(pick(zs, i)); }

  public double[] getExtent() {
    double[] e = null;
    for (int i = 0, n = getNumberOfPoints(); i < n; i++) e = union(e, box(getPointX(i), getPointY(i), getPointX(i), getPointY(i)));
    return e;
  }

  public int[] hit(Projection p, double mx, double my) { return null; }

  public void draw(Graphics2D g, Projection p) {
    int n = getNumberOfPoints();
    if (n == 0) return;
    double[][] pts = new double[n][];
    for (int i = 0; i < n; i++) pts[i] = new double[] {getPointX(i), getPointY(i), getPointZ(i)};
    Path2D.Double shape = path(p, pts, closed);
    if (closed && secondaryColor != null) { g.setColor(secondaryColor); g.fill(shape); }
    line(g);
    if (connected) { g.draw(shape); return; }
    for (double[] q : pts) {
      double[] s = p.project(q[0], q[1], q[2]);
      g.fill(new Ellipse2D.Double(s[0] - 1.5, s[1] - 1.5, 3, 3));
    }
  }
}
