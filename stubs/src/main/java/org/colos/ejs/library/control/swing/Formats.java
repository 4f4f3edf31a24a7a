/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats a value with a pattern such as z=0.0; a text with no digit pattern is followed by the value. */
final class Formats {
  private Formats() { }

  static String format(String pattern, double value) {
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ROOT);
    if (pattern.indexOf('0') >= 0 || pattern.indexOf('#') >= 0) {
      try {
        DecimalFormat f = new DecimalFormat(pattern, symbols);
        // The sign goes with the number: a=-5.0, not -a=5.0
        if (pattern.indexOf(';') < 0) f.setNegativePrefix(f.getPositivePrefix() + "-");
        return f.format(value);
      }
      catch (IllegalArgumentException exc) { }
    }
    return pattern + new DecimalFormat("0.##", symbols).format(value);
  }
}
