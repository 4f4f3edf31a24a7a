/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveBox;

public class ControlBox extends ControlInteractiveElement {
  public ControlBox() { super(new InteractiveBox()); }
}
