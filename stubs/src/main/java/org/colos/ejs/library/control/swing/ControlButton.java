/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/** A button: pressing it runs its action. */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> userAction("action")); }

  public Component getComponent() { return button; }

  protected void apply(String property, Object value) {
    if ("text".equals(property)) button.setText(toText(value));
    else if ("image".equals(property)) button.setIcon(ResourceLoader.getIcon(toText(value)));
    else super.apply(property, value);
  }
}
