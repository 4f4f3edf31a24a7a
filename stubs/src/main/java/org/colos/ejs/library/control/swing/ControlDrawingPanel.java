/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** The element whose getObject() is a DrawingPanel2D: world box, autoscale, square, showCoordinates. */
public class ControlDrawingPanel extends ControlSwingElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  public Component getComponent() { return panel; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.setMinimumX(toDouble(value)); break;
      case "maximumX": panel.setMaximumX(toDouble(value)); break;
      case "minimumY": panel.setMinimumY(toDouble(value)); break;
      case "maximumY": panel.setMaximumY(toDouble(value)); break;
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "square": panel.setSquare(toBoolean(value)); break;
      case "showCoordinates": panel.setShowCoordinates(toBoolean(value)); break;
      default: super.apply(property, value);
    }
    panel.repaint();
  }

  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof InteractiveElement) panel.addElement((InteractiveElement) child.getObject());
    else super.addChild(child);
  }

  protected void updated() { panel.repaint(); }
}
