/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.displayejs.ControlInteractiveElement;

/** A z grid drawn in colour bands: z, minimumX..maximumY, levels, colormode. */
public class ControlZContourPlot extends ControlInteractiveElement {
  public ControlZContourPlot() { super(new Plot2DWrapper()); }
}
