/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlInteractiveElement {
  public ControlPoligon() { super(new InteractivePoligon()); }
}
