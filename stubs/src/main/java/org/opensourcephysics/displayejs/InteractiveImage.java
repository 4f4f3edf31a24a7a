/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;

import static org.colos.ejs.library.control.ControlElement.*;
import org.opensourcephysics.tools.ResourceLoader;

/** An image resource drawn centred at (x,y) in a world box sizex by sizey (negative sizes flip it). */
public class InteractiveImage extends InteractiveElement {
  private String imageName = null;
  private Image image = null;

  public boolean set(String property, Object value) {
    if (property.equals("image")) {
      String name = toText(value).trim();
      if (!name.equals(imageName)) { imageName = name; image = name.isEmpty() ? null : ResourceLoader.getImage(name); }
      return true;
    }
    return super.set(property, value);
  }

  public Image getImage() { return image; }

  public double[] getExtent() {
    return box(x - getSizeX() / 2, y - getSizeY() / 2, x + getSizeX() / 2, y + getSizeY() / 2);
  }

  private double[][] corners(Projection p) {
    return new double[][] {p.project(x - getSizeX() / 2, y + getSizeY() / 2, z), p.project(x + getSizeX() / 2, y - getSizeY() / 2, z)};
  }

  public void draw(Graphics2D g, Projection p) {
    double[][] c = corners(p);
    int x0 = (int) Math.round(c[0][0]), y0 = (int) Math.round(c[0][1]), x1 = (int) Math.round(c[1][0]), y1 = (int) Math.round(c[1][1]);
    if (image != null && image.getWidth(null) > 0) {
      g.drawImage(image, x0, y0, x1, y1, 0, 0, image.getWidth(null), image.getHeight(null), null);
      return;
    }
    Rectangle2D r = new Rectangle2D.Double(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    g.setColor(secondaryColor != null ? secondaryColor : Color.lightGray);
    g.fill(r);
    line(g);
    g.draw(r);
  }

  public int[] hit(Projection p, double mx, double my) {
    if (!visible || !enabled) return null;
    double[][] c = corners(p);
    boolean inside = mx >= Math.min(c[0][0], c[1][0]) - 3 && mx <= Math.max(c[0][0], c[1][0]) + 3
        && my >= Math.min(c[0][1], c[1][1]) - 3 && my <= Math.max(c[0][1], c[1][1]) + 3;
    return inside ? new int[] {-1, POSITION} : null;
  }
}
