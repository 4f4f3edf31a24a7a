/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.colos.ejs.library.control.ControlElement.*;

/** elementnumber arrows; array properties give entry i to arrow i, scalars apply to all. */
public class ElementSet extends InteractiveElement {
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();
  private final List<InteractiveArrow> elements = new ArrayList<InteractiveArrow>();
  private int number = -1;

  public boolean set(String property, Object value) {
    if (property.equals("elementnumber")) { number = Math.max(0, toInt(value)); resize(number); return true; }
    super.set(property, value);
    values.put(property, value);
    if (number < 0 && length(value) > elements.size()) resize(length(value));
    for (int i = 0; i < elements.size(); i++) elements.get(i).set(property, pick(value, i));
    return true;
  }

  private void resize(int n) {
    if (n == elements.size()) return;
    while (elements.size() > n) elements.remove(elements.size() - 1);
    while (elements.size() < n) {
      InteractiveArrow arrow = new InteractiveArrow();
      arrow.mover = mover;
      int i = elements.size();
      for (Map.Entry<String, Object> e : values.entrySet()) arrow.set(e.getKey(), pick(e.getValue(), i));
      elements.add(arrow);
    }
  }

  public int getNumberOfElements() { return elements.size(); }

  public InteractiveElement element(int i) { return elements.get(i); }

  public void draw(Graphics2D g, Projection p) { for (InteractiveArrow a : elements) if (a.isVisible()) a.draw(g, p); }

  public double[] getExtent() {
    double[] e = null;
    for (InteractiveArrow a : elements) e = union(e, a.getExtent());
    return e;
  }

  public int[] hit(Projection p, double mx, double my) {
    if (!visible) return null;
    for (int i = elements.size() - 1; i >= 0; i--) {
      int[] h = elements.get(i).hit(p, mx, my);
      if (h != null) return new int[] {i, h[1]};
    }
    return null;
  }

  public double[] anchor(int index, int kind) { return elements.get(index).anchor(-1, kind); }

  public void drag(int index, int kind, double wx, double wy) { elements.get(index).drag(index, kind, wx, wy); }
}
