/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import static org.colos.ejs.library.control.ControlElement.*;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A grid of values z[i][j] (i along x, j along y) spread over minimumX..maximumX by
 * minimumY..maximumY, interpolated and filled in levels colour bands between its smallest and
 * largest value, blue to red (colormode SPECTRUM, the only one the parts use).
 */
public class Plot2DWrapper extends InteractiveElement {
  private double[][] zData;
  private final double[] bounds = {-1, 1, -1, 1};
  private int levels = 10;

  public boolean set(String property, Object value) {
    switch (property) {
      case "z": zData = value instanceof double[][] ? (double[][]) value : null; return true;
      case "minimumX": bounds[0] = toDouble(value); return true;
      case "maximumX": bounds[1] = toDouble(value); return true;
      case "minimumY": bounds[2] = toDouble(value); return true;
      case "maximumY": bounds[3] = toDouble(value); return true;
      case "levels": levels = Math.max(1, toInt(value)); return true;
      // The colour mode is accepted but its value is ignored in this stub, so every plot is filled
      // with the blue-to-red spectrum, unlike the library's wrapper, which chooses its palette
      // from this property.
      case "colormode": return true;
      default: return super.set(property, value);
    }
  }

  public double[][] getData() { return zData; }

  public double[] getExtent() { return bounds.clone(); }

  public int[] hit(Projection p, double mx, double my) { return null; }

  public void draw(Graphics2D g, Projection p) {
    double[][] data = zData;
    if (data == null || data.length == 0 || data[0] == null || data[0].length == 0) return;
    int nx = data.length, ny = data[0].length;
    double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
    for (double[] column : data) for (double v : column) if (!Double.isNaN(v) && !Double.isInfinite(v)) { min = Math.min(min, v); max = Math.max(max, v); }
    double[] a = p.project(bounds[0], bounds[3], 0), b = p.project(bounds[1], bounds[2], 0);
    int x0 = (int) Math.round(a[0]), y0 = (int) Math.round(a[1]);
    int w = Math.min(1200, (int) Math.round(b[0] - a[0])), h = Math.min(1200, (int) Math.round(b[1] - a[1]));
    if (w < 1 || h < 1) return;
    int[] palette = new int[levels];
    for (int k = 0; k < levels; k++) palette[k] = spectrum(k, levels).getRGB();
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    for (int px = 0; px < w; px++) {
      double fx = (px + 0.5) / w * (nx - 1);
      int i = Math.min((int) fx, Math.max(nx - 2, 0));
      double tx = nx > 1 ? fx - i : 0;
      for (int py = 0; py < h; py++) {
        double fy = (1 - (py + 0.5) / h) * (ny - 1);
        int j = Math.min((int) fy, Math.max(ny - 2, 0));
        double ty = ny > 1 ? fy - j : 0;
        int i1 = Math.min(i + 1, nx - 1), j1 = Math.min(j + 1, ny - 1);
        double v = (1 - tx) * ((1 - ty) * data[i][j] + ty * data[i][j1]) + tx * ((1 - ty) * data[i1][j] + ty * data[i1][j1]);
        image.setRGB(px, py, palette[band(v, min, max, levels)]);
      }
    }
    g.drawImage(image, x0, y0, null);
  }
}
