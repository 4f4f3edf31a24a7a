/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

public class ControlArrowSet extends ControlInteractiveElement {
  public ControlArrowSet() { super(new ElementSet()); }
}
