/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** No translation files exist, so a simulation's translator has nothing to load. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
}
