/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** An ellipse (or a rectangle with style RECTANGLE) of the given world size, placed by elementposition. */
public class InteractiveParticle extends InteractiveElement {
  public InteractiveParticle() { color = new Color(0, 0, 255); }

  /** The shape in pixels. */
  Shape shape(Projection p) {
    double sx = getSizeX() / 2, sy = getSizeY() / 2, sz = sizez / 2;
    double[] c = p.project(x, y, z), a = p.project(x + sx, y, z), b = p.project(x, y + sy, z), d = p.project(x, y, z + sz);
    double hw = Math.sqrt(sq(a[0] - c[0]) + sq(b[0] - c[0]) + sq(d[0] - c[0]));
    double hh = Math.sqrt(sq(a[1] - c[1]) + sq(b[1] - c[1]) + sq(d[1] - c[1]));
    double cx = c[0], cy = c[1];
    if (elementposition.contains("SOUTH")) cy -= hh;
    else if (elementposition.contains("NORTH")) cy += hh;
    if (elementposition.contains("EAST")) cx -= hw;
    else if (elementposition.contains("WEST")) cx += hw;
    return style.equals("RECTANGLE") ? new Rectangle2D.Double(cx - hw, cy - hh, 2 * hw, 2 * hh)
        : new Ellipse2D.Double(cx - hw, cy - hh, 2 * hw, 2 * hh);
  }

  private static double sq(double v) { return v * v; }

  public void draw(Graphics2D g, Projection p) {
    Shape s = shape(p);
    g.setColor(fill());
    g.fill(s);
    line(g);
    g.draw(s);
  }

  public double[] getExtent() {
    double sx = Math.abs(getSizeX()) / 2, sy = Math.abs(getSizeY()) / 2, cx = x, cy = y;
    if (elementposition.contains("SOUTH")) cy += sy; else if (elementposition.contains("NORTH")) cy -= sy;
    if (elementposition.contains("EAST")) cx -= sx; else if (elementposition.contains("WEST")) cx += sx;
    return box(cx - sx, cy - sy, cx + sx, cy + sy);
  }

  public int[] hit(Projection p, double mx, double my) {
    int[] h = super.hit(p, mx, my);
    if (h == null && visible && enabled && shape(p).getBounds2D().contains(mx, my)) return new int[] {-1, POSITION};
    return h;
  }
}
