/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import static org.colos.ejs.library.control.ControlElement.*;

/**
 * Collects (x,y,z) at every view update until cleared. A point added while connected is joined
 * to the one before it; one added while not connected is drawn as a dot.
 */
public class InteractiveTrace extends InteractiveElement {
  private final List<double[]> points = new ArrayList<double[]>();
  private boolean norepeat = false, connected = true;

  public boolean set(String property, Object value) {
    if (property.equals("norepeat")) { norepeat = toBoolean(value); return true; }
    if (property.equals("connected")) { connected = toBoolean(value); return true; }
    return super.set(property, value);
  }

  /** Adds the current (x,y,z). */
  public synchronized void addPoint() {
    if (norepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y && last[2] == z) return;
    }
    points.add(new double[] {x, y, z, connected ? 1 : 0});
  }

  public synchronized void clear() { points.clear(); }

  public synchronized int getNumberOfPoints() { return points.size(); }
  public synchronized double getPointX(int i) { return points.get(i)[0]; }
  public synchronized double getPointY(int i) { return points.get(i)[1]; }

  public synchronized double[] getExtent() {
    double[] e = null;
    for (double[] q : points) e = union(e, box(q[0], q[1], q[0], q[1]));
    return e;
  }

  public int[] hit(Projection p, double mx, double my) { return null; }

  public synchronized void draw(Graphics2D g, Projection p) {
    line(g);
    double[] previous = null;
    for (double[] q : points) {
      double[] s = p.project(q[0], q[1], q[2]);
      if (q[3] != 0 && previous != null) g.draw(new Line2D.Double(previous[0], previous[1], s[0], s[1]));
      else if (q[3] == 0) g.fill(new Ellipse2D.Double(s[0] - 1.5, s[1] - 1.5, 3, 3));
      previous = s;
    }
  }
}
