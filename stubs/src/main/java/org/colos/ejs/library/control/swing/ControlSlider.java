/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

/**
 * A slider over a double variable between minimum and maximum, on the JSlider's int steps (the
 * ticks when closest). A drag runs dragaction at each change; a release or a click also runs action.
 */
public class ControlSlider extends ControlSwingElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private double value = 0, minimum = 0, maximum = 1;
  private int ticks = 0;
  private boolean closest = false, programmatic = false;
  private String format = null;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (programmatic) return;
      value = minimum + slider.getValue() * (maximum - minimum) / slider.getMaximum();
      showFormat();
      userChange("variable", value);
      if (slider.getValueIsAdjusting()) userAction("dragaction");
      else userAction("dragaction", "action");
    });
  }

  public Component getComponent() { return slider; }

  protected void apply(String property, Object object) {
    if ("variable".equals(property)) { if (object != null) show(toDouble(object)); }
    else if ("value".equals(property)) {
      show(toDouble(object));
      if (getProperty("variable") != null) control.setValue(getProperty("variable"), value);
    }
    else if ("minimum".equals(property)) { minimum = toDouble(object); show(value); }
    else if ("maximum".equals(property)) { maximum = toDouble(object); show(value); }
    else if ("ticks".equals(property)) { ticks = toInt(object); show(value); }
    else if ("closest".equals(property)) { closest = toBoolean(object); show(value); }
    else if ("format".equals(property)) { format = toText(object); showFormat(); }
    else if ("orientation".equals(property)) slider.setOrientation("VERTICAL".equalsIgnoreCase(toText(object)) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
    else super.apply(property, object);
  }

  /** Puts the knob at the step nearest to the value, without running any action. */
  private void show(double newValue) {
    value = newValue;
    int steps = closest && ticks > 1 ? ticks - 1 : STEPS;
    programmatic = true;
    slider.setMaximum(steps);
    slider.setPaintTicks(ticks > 1);
    if (ticks > 1) slider.setMajorTickSpacing(Math.max(1, steps / (ticks - 1)));
    double position = maximum == minimum ? 0 : (value - minimum) / (maximum - minimum) * steps;
    slider.setValue((int) Math.round(Math.max(0, Math.min(steps, position))));
    programmatic = false;
    showFormat();
  }

  private void showFormat() {
    if (format != null) slider.setBorder(BorderFactory.createTitledBorder(Formats.format(format, value)));
  }
}
