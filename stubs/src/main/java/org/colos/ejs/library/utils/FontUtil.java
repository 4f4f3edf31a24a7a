/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** The fonts stay Swing's defaults; a simulation only holds one. */
public class FontUtil {
  public FontUtil(Simulation simulation) { }
}
