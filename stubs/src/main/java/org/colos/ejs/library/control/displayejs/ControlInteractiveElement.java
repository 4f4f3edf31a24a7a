/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A drawable in a drawing panel: properties go to the drawable; a drag writes the moved values
 * back to their variables and runs dragaction, a release runs action.
 */
public class ControlInteractiveElement extends ControlElement implements InteractiveElement.Mover {
  protected final InteractiveElement element;

  public ControlInteractiveElement(InteractiveElement element) {
    this.element = element;
    element.setMover(this);
  }

  public Object getObject() { return element; }

  protected void apply(String property, Object value) { element.set(property, value); }

  public void moved(int index, String propertyX, double valueX, String propertyY, double valueY) {
    write(index, propertyX, valueX);
    write(index, propertyY, valueY);
    userAction("dragaction");
  }

  /** Stores the value (entry index of an array when index >= 0); the second action shows it. */
  private void write(int index, String property, double value) {
    if (index < 0) userChange(property, value); else userChange(property, index, value);
  }

  public void released() { userAction("action"); }
}
