/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JProgressBar;

/** A bar that shows a variable between minimum and maximum, with its formatted value. */
public class ControlBar extends ControlSwingElement {
  private final JProgressBar bar = new JProgressBar(0, 1000);
  private double value = 0, minimum = 0, maximum = 1;
  private String format = "0.00";

  public ControlBar() { bar.setStringPainted(true); }

  public Component getComponent() { return bar; }

  protected void apply(String property, Object object) {
    if ("variable".equals(property)) value = toDouble(object);
    else if ("minimum".equals(property)) minimum = toDouble(object);
    else if ("maximum".equals(property)) maximum = toDouble(object);
    else if ("format".equals(property)) format = toText(object);
    else { super.apply(property, object); return; }
    bar.setValue((int) Math.round(maximum == minimum ? 0 : 1000 * (value - minimum) / (maximum - minimum)));
    bar.setString(Formats.format(format, value));
  }
}
