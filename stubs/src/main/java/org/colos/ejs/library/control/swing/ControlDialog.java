/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;

import javax.swing.JDialog;

/** A dialog window. */
public class ControlDialog extends ControlWindow {
  private final JDialog dialog = new JDialog();

  protected Window getWindow() { return dialog; }

  protected void setTitle(String title) { dialog.setTitle(title); }
}
