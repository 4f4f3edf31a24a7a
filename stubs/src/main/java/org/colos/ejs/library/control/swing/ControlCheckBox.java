/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

/** A check box that writes its boolean variable, then runs its action. */
public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      userChange("variable", checkBox.isSelected());
      userAction("action");
    });
  }

  public Component getComponent() { return checkBox; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) { if (value instanceof Boolean) checkBox.setSelected((Boolean) value); }
    else if ("selected".equals(property)) {
      checkBox.setSelected(toBoolean(value));
      if (getProperty("variable") != null) control.setValue(getProperty("variable"), (Object) checkBox.isSelected());
    }
    else if ("text".equals(property)) checkBox.setText(toText(value));
    else super.apply(property, value);
  }
}
