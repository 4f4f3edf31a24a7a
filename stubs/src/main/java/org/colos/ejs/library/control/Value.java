/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control;

/** The current value of one variable of a control. */
public class Value {
  private final Object object;

  Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
