/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import static org.colos.ejs.library.control.ControlElement.*;

/** A filled parallelogram with a corner at (x,y,z), spanned by direction1 x sizex and direction2 x sizey. */
public class InteractivePlane extends InteractiveElement {
  private double[] direction1 = {1, 0, 0}, direction2 = {0, 1, 0};

  public boolean set(String property, Object value) {
    if (property.equals("direction1") || property.equals("direction2")) {
      if (value == null) return true;
      String[] parts = toText(value).split(",");
      double[] d = {0, 0, 0};
      for (int i = 0; i < 3; i++) d[i] = length(value) >= 0 ? toDouble(pick(value, i)) : i < parts.length ? toDouble(parts[i]) : 0;
      if (property.equals("direction1")) direction1 = d; else direction2 = d;
      return true;
    }
    return super.set(property, value);
  }

  private double[][] corners() {
    double a = getSizeX(), b = getSizeY();
    double[][] c = new double[4][3];
    for (int i = 0; i < 3; i++) {
      double o = i == 0 ? x : i == 1 ? y : z;
      c[0][i] = o;
      c[1][i] = o + direction1[i] * a;
      c[2][i] = o + direction1[i] * a + direction2[i] * b;
      c[3][i] = o + direction2[i] * b;
    }
    return c;
  }

  public double depth(Projection p) {
    double[][] c = corners();
    return p.project((c[0][0] + c[2][0]) / 2, (c[0][1] + c[2][1]) / 2, (c[0][2] + c[2][2]) / 2)[2];
  }

  public void draw(Graphics2D g, Projection p) {
    Path2D.Double shape = path(p, corners(), true);
    g.setColor(fill());
    g.fill(shape);
    line(g);
    g.draw(shape);
  }

}
