/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What the runtime asks of a view. */
public interface View {
  ControlElement getElement(String name);

  /** Copies one variable from the view into the model. */
  void read(String name);

  void update();

  void reset();
}
