/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** A frame; closing it runs onExit and, with exit, ends the program. */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        control.runAction(getProperty("onExit"));
        if (toBoolean(getProperty("exit"))) System.exit(0);
      }
    });
  }

  protected Window getWindow() { return frame; }

  protected void setTitle(String title) { frame.setTitle(title); }
}
