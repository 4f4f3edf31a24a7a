/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.external;

/** No external application exists here, so the model's one has nothing to reset. */
public class ExternalApp {
  public void resetIC() { }
}
