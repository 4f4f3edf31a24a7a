/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import java.awt.Component;
import java.util.Arrays;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlSwingElement;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveElement;

/** The element whose getObject() is a DrawingPanel3D: box, alpha, beta, displayMode, decoration. */
public class ControlDrawingPanel3D extends ControlSwingElement {
  private static final java.util.List<String> BOUNDS = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  private final DrawingPanel3D panel = new DrawingPanel3D();

  public Component getComponent() { return panel; }

  protected void apply(String property, Object value) {
    int bound = BOUNDS.indexOf(property);
    if (bound >= 0) panel.setBound(bound, toDouble(value));
    else if ("alpha".equals(property)) panel.setAlpha(toDouble(value));
    else if ("beta".equals(property)) panel.setBeta(toDouble(value));
    else if ("displayMode".equals(property)) panel.setPerspective(toText(value).trim().equalsIgnoreCase("PERSPECTIVE"));
    else if ("decoration".equals(property)) panel.setCube(toText(value).trim().equalsIgnoreCase("CUBE"));
    else if (!"showCoordinates".equals(property)) super.apply(property, value);
    panel.repaint();
  }

  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof InteractiveElement) panel.addElement((InteractiveElement) child.getObject());
    else super.addChild(child);
  }

  protected void updated() { panel.repaint(); }
}
