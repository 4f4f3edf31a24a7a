/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.VectorField3D;

public class ControlVectorField3D extends ControlInteractiveElement {
  public ControlVectorField3D() { super(new VectorField3D()); }
}
