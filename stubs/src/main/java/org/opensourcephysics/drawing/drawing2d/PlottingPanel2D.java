/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;

/** A drawing panel with a framed plot area, axes with tick labels, a title and an x-axis title. */
public class PlottingPanel2D extends DrawingPanel2D {
  private String title = "", titleX = "";
  private Color interiorBackground = Color.white;

  public void setTitle(String text) { title = text == null ? "" : text; repaint(); }
  public void setTitleX(String text) { titleX = text == null ? "" : text; repaint(); }
  public void setInteriorBackground(Color color) { if (color != null) interiorBackground = color; repaint(); }
  public String getTitle() { return title; }

  protected Insets gutters() { return new Insets(24, 52, titleX.isEmpty() ? 24 : 40, 14); }

  protected void paintBackground(Graphics2D g) {
    Insets in = gutters();
    g.setColor(interiorBackground);
    g.fillRect(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
  }

  protected void paintDecoration(Graphics2D g) {
    Insets in = gutters();
    int left = in.left, top = in.top, right = getWidth() - in.right, bottom = getHeight() - in.bottom;
    double[] r = shownRange();
    g.setFont(getFont().deriveFont(Font.PLAIN, 10f));
    FontMetrics m = g.getFontMetrics();
    g.setStroke(new java.awt.BasicStroke(1));
    for (int axis = 0; axis < 2; axis++) {
      double min = r[2 * axis], max = r[2 * axis + 1];
      double step = niceStep((max - min) / Math.max(2, (axis == 0 ? right - left : bottom - top) / (axis == 0 ? 60.0 : 35.0)));
      DecimalFormat f = new DecimalFormat(step >= 1 ? "0" : "0." + "0".repeat(Math.min(10, (int) Math.ceil(-Math.log10(step) - 1e-9))), DOTS);
      for (double v = Math.ceil(min / step - 1e-9) * step; v <= max + step * 1e-9; v += step) {
        double[] p = project(axis == 0 ? v : 0, axis == 0 ? 0 : v, 0);
        String label = f.format(Math.abs(v) < step * 1e-9 ? 0 : v);
        g.setColor(new Color(0, 0, 0, 40));
        if (axis == 0) g.drawLine((int) p[0], top, (int) p[0], bottom); else g.drawLine(left, (int) p[1], right, (int) p[1]);
        g.setColor(Color.black);
        if (axis == 0) {
          g.drawLine((int) p[0], bottom, (int) p[0], bottom + 4);
          g.drawString(label, (int) p[0] - m.stringWidth(label) / 2, bottom + 5 + m.getAscent());
        } else {
          g.drawLine(left - 4, (int) p[1], left, (int) p[1]);
          g.drawString(label, left - 6 - m.stringWidth(label), (int) p[1] + m.getAscent() / 2 - 1);
        }
      }
    }
    g.setColor(Color.black);
    g.drawRect(left, top, right - left, bottom - top);
    g.setFont(getFont().deriveFont(Font.BOLD, 12f));
    m = g.getFontMetrics();
    if (!title.isEmpty()) g.drawString(title, (left + right - m.stringWidth(title)) / 2, top - 7);
    g.setFont(getFont().deriveFont(Font.PLAIN, 11f));
    m = g.getFontMetrics();
    if (!titleX.isEmpty()) g.drawString(titleX, (left + right - m.stringWidth(titleX)) / 2, getHeight() - 5);
  }

  /** 1, 2 or 5 times a power of ten, at least the given step. */
  static double niceStep(double raw) {
    if (!(raw > 0) || Double.isInfinite(raw)) return 1;
    double power = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / power;
    return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * power;
  }
}
