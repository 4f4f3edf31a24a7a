/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import static org.colos.ejs.library.control.ControlElement.*;

/**
 * The common part of every drawable: position, size, scale, colours, line width and the flags
 * for visibility and mouse interaction. Drawables work in 2D panels (z ignored) and in 3D.
 */
public abstract class InteractiveElement {
  /** Maps world points to pixels: {px, py, depth (larger is nearer the viewer)}. */
  public interface Projection { double[] project(double x, double y, double z); }

  /** Told when the user drags the element: the new values of two properties, then the release. */
  public interface Mover {
    void moved(int index, String propertyX, double valueX, String propertyY, double valueY);
    void released();
  }

  public static final int POSITION = 1, SECONDARY = 2;
  protected double x, y, z, sizex = 1, sizey = 1, sizez = 1, scalex = 1, scaley = 1;
  protected boolean visible = true, enabled = false, enabledSecondary = false;
  protected Color color = Color.black, secondaryColor = null;
  protected float stroke = 1;
  protected String style = "", elementposition = "CENTERED";
  protected Mover mover;

  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public double getSizeX() { return sizex * scalex; }
  public double getSizeY() { return sizey * scaley; }
  public double getSizeZ() { return sizez; }
  public boolean isVisible() { return visible; }
  public boolean isEnabled() { return enabled; }
  public Color getSecondaryColor() { return secondaryColor; }
  public void setMover(Mover mover) { this.mover = mover; }

  /** Takes the resolved value of a property; false if the property is unknown. */
  public boolean set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); return true;
      case "y": y = toDouble(value); return true;
      case "z": z = toDouble(value); return true;
      case "sizex": sizex = toDouble(value); return true;
      case "sizey": sizey = toDouble(value); return true;
      case "sizez": sizez = toDouble(value); return true;
      case "scalex": scalex = toDouble(value); return true;
      case "scaley": scaley = toDouble(value); return true;
      case "visible": visible = toBoolean(value); return true;
      case "enabled": enabled = toBoolean(value); return true;
      case "enabledSecondary": enabledSecondary = toBoolean(value); return true;
      case "color": Color c = toColor(value); if (c != null) color = c; return true;
      case "secondaryColor": secondaryColor = toColor(value); return true;
      case "stroke": stroke = (float) toDouble(value); return true;
      case "style": style = toText(value).trim().toUpperCase(); return true;
      case "elementposition": elementposition = toText(value).trim().toUpperCase(); return true;
      default: return false;
    }
  }

  public abstract void draw(Graphics2D g, Projection p);

  /** World box {minX, maxX, minY, maxY} covered by the element, or null. */
  public double[] getExtent() {
    return box(x, y, x + getSizeX(), y + getSizeY());
  }

  /** Depth used to sort the elements of a 3D scene. */
  public double depth(Projection p) {
    return p.project(x, y, z)[2];
  }

  /** {index, POSITION or SECONDARY} when the pixel (mx, my) grabs the element, else null. */
  public int[] hit(Projection p, double mx, double my) {
    if (!visible) return null;
    if (enabledSecondary && near(p.project(x + getSizeX(), y + getSizeY(), z + sizez), mx, my)) return new int[] {-1, SECONDARY};
    if (enabled && near(p.project(x, y, z), mx, my)) return new int[] {-1, POSITION};
    return null;
  }

  /** The world point that a drag of that kind moves. */
  public double[] anchor(int index, int kind) {
    return kind == SECONDARY ? new double[] {x + getSizeX(), y + getSizeY()} : new double[] {x, y};
  }

  /** The user moved the grabbed point to (wx, wy): tells the mover what to write back. */
  public void drag(int index, int kind, double wx, double wy) {
    if (mover == null) return;
    if (kind == SECONDARY) mover.moved(index, "sizex", scalex == 0 ? 0 : (wx - x) / scalex, "sizey", scaley == 0 ? 0 : (wy - y) / scaley);
    else mover.moved(index, "x", wx, "y", wy);
  }

  public void release() { if (mover != null) mover.released(); }

  // Helpers for the drawables

  protected Color fill() { return secondaryColor != null ? secondaryColor : color; }

  protected void line(Graphics2D g) { g.setColor(color); g.setStroke(new BasicStroke(Math.max(stroke, 0.1f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)); }

  static boolean near(double[] pixel, double mx, double my) {
    return Math.abs(pixel[0] - mx) <= 6 && Math.abs(pixel[1] - my) <= 6;
  }

  /** The smallest box holding both (either may be null). */
  public static double[] union(double[] e, double[] f) {
    if (e == null || f == null) return e == null ? f : e;
    return new double[] {Math.min(e[0], f[0]), Math.max(e[1], f[1]), Math.min(e[2], f[2]), Math.max(e[3], f[3])};
  }

  static double[] box(double x0, double y0, double x1, double y1) {
    return new double[] {Math.min(x0, x1), Math.max(x0, x1), Math.min(y0, y1), Math.max(y0, y1)};
  }

  /** Path through the projections of the given world points. */
  static Path2D.Double path(Projection p, double[][] points, boolean closed) {
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < points.length; i++) {
      double[] q = p.project(points[i][0], points[i][1], points[i][2]);
      if (i == 0) path.moveTo(q[0], q[1]); else path.lineTo(q[0], q[1]);
    }
    if (closed) path.closePath();
    return path;
  }

  /** Entry i of an array value, or the value itself when it is a scalar. */
  static Object pick(Object value, int i) {
    if (value instanceof double[]) { double[] a = (double[]) value; return i < a.length ? a[i] : 0.0; }
    if (value instanceof int[]) { int[] a = (int[]) value; return i < a.length ? (double) a[i] : 0.0; }
    return value;
  }

  static int length(Object value) {
    if (value instanceof double[]) return ((double[]) value).length;
    if (value instanceof int[]) return ((int[]) value).length;
    return -1;
  }

  /** The band (0 to levels-1) that value v falls in when min..max is cut into levels bands. */
  public static int band(double v, double min, double max, int levels) {
    int k = max > min ? (int) Math.floor((v - min) / (max - min) * levels) : 0;
    return Math.max(0, Math.min(levels - 1, k));
  }

  /** Colour of level k of n: blue through green and yellow to red. */
  public static Color spectrum(int k, int n) {
    float f = n <= 1 ? 0 : Math.max(0, Math.min(1, k / (float) (n - 1)));
    return Color.getHSBColor(0.67f * (1 - f), 1f, 1f);
  }

  /** Draws an arrow between two world points, with a filled head unless headless. */
  static void arrow(Graphics2D g, Projection p, double x, double y, double z, double dx, double dy, double dz,
                    Color line, Color head, float width, boolean headless) {
    double[] a = p.project(x, y, z), b = p.project(x + dx, y + dy, z + dz);
    double len = Math.hypot(b[0] - a[0], b[1] - a[1]);
    g.setColor(line);
    g.setStroke(new BasicStroke(Math.max(width, 0.1f), BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
    if (headless || len < 1) { g.draw(new java.awt.geom.Line2D.Double(a[0], a[1], b[0], b[1])); return; }
    double h = Math.min(len * 0.4, 8 + 2 * width), w = h * 0.45;
    double ux = (b[0] - a[0]) / len, uy = (b[1] - a[1]) / len;
    double bx = b[0] - ux * h, by = b[1] - uy * h;
    g.draw(new java.awt.geom.Line2D.Double(a[0], a[1], bx + ux * 0.5, by + uy * 0.5));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(b[0], b[1]);
    tip.lineTo(bx - uy * w, by + ux * w);
    tip.lineTo(bx + uy * w, by - ux * w);
    tip.closePath();
    g.setColor(head);
    g.fill(tip);
  }
}
