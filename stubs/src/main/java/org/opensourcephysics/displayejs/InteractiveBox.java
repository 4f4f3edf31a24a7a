/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A box with a corner at (x,y,z) spanning the sizes; the faces turned to the viewer are filled. */
public class InteractiveBox extends InteractiveElement {
  public InteractiveBox() { secondaryColor = Color.lightGray; }

  public double depth(Projection p) { return p.project(x + getSizeX() / 2, y + getSizeY() / 2, z + sizez / 2)[2]; }

  public void draw(Graphics2D g, Projection p) {
    double[] o = {x, y, z}, s = {getSizeX(), getSizeY(), sizez};
    Path2D.Double[] faces = new Path2D.Double[3];
    double[] depths = new double[3];
    for (int axis = 0; axis < 3; axis++) {
      int a = (axis + 1) % 3, b = (axis + 2) % 3;
      Path2D.Double best = null;
      double bestDepth = -Double.MAX_VALUE;
      for (int side = 0; side < 2; side++) {
        double[][] pts = new double[4][];
        for (int k = 0; k < 4; k++) {
          double[] q = o.clone();
          q[axis] += side * s[axis];
          if (k == 1 || k == 2) q[a] += s[a];
          if (k >= 2) q[b] += s[b];
          pts[k] = q;
        }
        double[] c = o.clone();
        c[axis] += side * s[axis]; c[a] += s[a] / 2; c[b] += s[b] / 2;
        double depth = p.project(c[0], c[1], c[2])[2];
        if (best == null || depth > bestDepth) { best = path(p, pts, true); bestDepth = depth; }
      }
      faces[axis] = best;
      depths[axis] = bestDepth;
    }
    Integer[] order = {0, 1, 2};
    java.util.Arrays.sort(order, (i, j) -> Double.compare(depths[i], depths[j]));
    for (int i : order) {
      java.awt.geom.Rectangle2D r = faces[i].getBounds2D();
      if (r.getWidth() < 0.5 && r.getHeight() < 0.5) continue;
      g.setColor(fill());
      g.fill(faces[i]);
      line(g);
      g.draw(faces[i]);
    }
  }
}
