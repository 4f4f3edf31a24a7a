/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePlane;

public class ControlPlane extends ControlInteractiveElement {
  public ControlPlane() { super(new InteractivePlane()); }
}
