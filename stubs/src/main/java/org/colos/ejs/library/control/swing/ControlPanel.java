/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;

/** A panel that holds other elements. */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();

  public Component getComponent() { return panel; }

  protected Container getContainer() { return panel; }
}
