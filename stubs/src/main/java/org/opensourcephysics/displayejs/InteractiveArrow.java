/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

/** An arrow from (x,y,z) by the sizes, with a filled head unless style is SEGMENT. */
public class InteractiveArrow extends InteractiveElement {
  public double depth(Projection p) { return p.project(x + getSizeX() / 2, y + getSizeY() / 2, z + sizez / 2)[2]; }

  public void draw(Graphics2D g, Projection p) {
    arrow(g, p, x, y, z, getSizeX(), getSizeY(), sizez, color, fill(), stroke, style.equals("SEGMENT"));
  }
}
