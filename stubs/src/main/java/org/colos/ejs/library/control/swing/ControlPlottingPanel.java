/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/** The element whose getObject() is a PlottingPanel2D: adds title, titleX and interiorBackground. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }

  protected void apply(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    if ("title".equals(property)) plot.setTitle(toText(value));
    else if ("titleX".equals(property)) plot.setTitleX(toText(value));
    else if ("interiorBackground".equals(property)) plot.setInteriorBackground(toColor(value));
    else super.apply(property, value);
  }
}
