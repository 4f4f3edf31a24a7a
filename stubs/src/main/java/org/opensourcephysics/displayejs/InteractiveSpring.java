/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import static org.colos.ejs.library.control.ControlElement.*;

/** A helix from (x,y,z) along the size vector; a negative radius mirrors the winding. */
public class InteractiveSpring extends InteractiveElement {
  private double radius = 0.1;
  private int loops = 8, pointsPerLoop = 15;

  public boolean set(String property, Object value) {
    if (property.equals("radius")) { radius = toDouble(value); return true; }
    if (property.equals("resolution")) {
      String[] parts = toText(value).split(",");
      if (parts.length > 0 && toInt(parts[0]) > 0) loops = toInt(parts[0]);
      if (parts.length > 1 && toInt(parts[1]) > 0) pointsPerLoop = toInt(parts[1]);
      return true;
    }
    return super.set(property, value);
  }

  public double getRadius() { return radius; }
  public int getLoops() { return loops; }

  public void draw(Graphics2D g, Projection p) {
    double[] a = {getSizeX(), getSizeY(), sizez};
    double length = Math.sqrt(a[0] * a[0] + a[1] * a[1] + a[2] * a[2]);
    if (length == 0) return;
    double[] e1 = cross(a, Math.abs(a[2]) < 0.999 * length ? new double[] {0, 0, 1} : new double[] {1, 0, 0});
    double n1 = Math.sqrt(e1[0] * e1[0] + e1[1] * e1[1] + e1[2] * e1[2]);
    for (int i = 0; i < 3; i++) e1[i] /= n1;
    double[] e2 = cross(a, e1);
    for (int i = 0; i < 3; i++) e2[i] /= length;
    int n = loops * pointsPerLoop;
    double[][] pts = new double[n + 1][3];
    for (int k = 0; k <= n; k++) {
      double t = k / (double) n, angle = 2 * Math.PI * loops * t;
      double c = Math.abs(radius) * Math.cos(angle), s = radius * Math.sin(angle);
      pts[k][0] = x + t * a[0] + c * e1[0] + s * e2[0];
      pts[k][1] = y + t * a[1] + c * e1[1] + s * e2[1];
      pts[k][2] = z + t * a[2] + c * e1[2] + s * e2[2];
    }
    line(g);
    g.draw(path(p, pts, false));
  }

  private static double[] cross(double[] u, double[] v) {
    return new double[] {u[1] * v[2] - u[2] * v[1], u[2] * v[0] - u[0] * v[2], u[0] * v[1] - u[1] * v[0]};
  }
}
