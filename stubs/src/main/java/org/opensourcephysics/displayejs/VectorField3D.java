/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import static org.colos.ejs.library.control.ControlElement.*;

/**
 * Arrows from data[i][j][k] = {x, y, z, dx, dy, dz, magnitude}, coloured by magnitude in levels
 * steps; with autoscale the colours span the smallest to the largest magnitude, else 0 to 1.
 */
public class VectorField3D extends InteractiveElement {
  private double[][][][] data;
  private int levels = 16;
  private boolean autoscale = true;

  public boolean set(String property, Object value) {
    switch (property) {
      case "data": data = value instanceof double[][][][] ? (double[][][][]) value : null; return true;
      case "levels": levels = Math.max(1, toInt(value)); return true;
      case "autoscale": autoscale = toBoolean(value); return true;
      default: return super.set(property, value);
    }
  }

  public double[][][][] getData() { return data; }

  public double[] getExtent() { return null; }

  public double depth(Projection p) { return -Double.MAX_VALUE; }

  public int[] hit(Projection p, double mx, double my) { return null; }

  public void draw(Graphics2D g, Projection p) {
    if (data == null) return;
    double min = 0, max = 1;
    if (autoscale) {
      min = Double.MAX_VALUE; max = -Double.MAX_VALUE;
      for (double[][][] a : data) for (double[][] b : a) for (double[] v : b) {
        if (v == null || v.length < 7 || Double.isNaN(v[6]) || Double.isInfinite(v[6])) continue;
        min = Math.min(min, v[6]); max = Math.max(max, v[6]);
      }
    }
    for (double[][][] a : data) for (double[][] b : a) for (double[] v : b) {
      if (v == null || v.length < 6) continue;
      java.awt.Color c = spectrum(v.length > 6 ? band(v[6], min, max, levels) : 0, levels);
      arrow(g, p, v[0], v[1], v[2], v[3], v[4], v[5], c, c, stroke, false);
    }
  }
}
