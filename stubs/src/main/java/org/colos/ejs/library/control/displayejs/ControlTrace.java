/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace: takes its current point at every view update and forgets them all when the view is cleared. */
public class ControlTrace extends ControlInteractiveElement {
  public ControlTrace() { super(new InteractiveTrace()); }

  protected void updated() { ((InteractiveTrace) element).addPoint(); }

  protected void clearView() { ((InteractiveTrace) element).clear(); }
}
