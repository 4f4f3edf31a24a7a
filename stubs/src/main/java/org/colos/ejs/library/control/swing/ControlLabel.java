/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** A label: text and alignment. */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public Component getComponent() { return label; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) label.setText(toText(value));
    else if ("alignment".equals(property)) {
      String alignment = toText(value).toUpperCase();
      label.setHorizontalAlignment("LEFT".equals(alignment) ? SwingConstants.LEFT
          : "RIGHT".equals(alignment) ? SwingConstants.RIGHT : SwingConstants.CENTER);
    }
    else super.apply(property, value);
  }
}
