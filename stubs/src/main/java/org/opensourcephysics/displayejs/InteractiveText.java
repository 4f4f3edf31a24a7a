/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import static org.colos.ejs.library.control.ControlElement.*;

/** A text centred at (x,y,z) in its colour and font ("Name,STYLE,size"). */
public class InteractiveText extends InteractiveElement {
  private String text = "";
  private Font font = new Font("Dialog", Font.PLAIN, 12);

  public boolean set(String property, Object value) {
    if (property.equals("text")) { text = toText(value); return true; }
    if (property.equals("font")) {
      String[] parts = toText(value).split(",");
      String s = parts.length > 1 ? parts[1].trim().toUpperCase() : "PLAIN";
      int st = (s.contains("BOLD") ? Font.BOLD : 0) | (s.contains("ITALIC") ? Font.ITALIC : 0);
      font = new Font(parts[0].trim(), st, parts.length > 2 ? toInt(parts[2]) : 12);
      return true;
    }
    return super.set(property, value);
  }

  public String getText() { return text; }

  public double[] getExtent() { return box(x, y, x, y); }

  public void draw(Graphics2D g, Projection p) {
    double[] q = p.project(x, y, z);
    g.setFont(font);
    g.setColor(color);
    FontMetrics m = g.getFontMetrics();
    g.drawString(text, (float) (q[0] - m.stringWidth(text) / 2.0), (float) (q[1] + (m.getAscent() - m.getDescent()) / 2.0));
  }
}
