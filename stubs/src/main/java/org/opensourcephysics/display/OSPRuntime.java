/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Sets the Swing look and feel that a program's arguments name. */
public class OSPRuntime {
  private OSPRuntime() { }

  /** The name is an installed look and feel's name (e.g. Nimbus) or a class name. */
  public static void setLookAndFeel(boolean decorated, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
    try {
      for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
        if (info.getName().equalsIgnoreCase(name)) {
          UIManager.setLookAndFeel(info.getClassName());
          return;
        }
      }
      UIManager.setLookAndFeel(name);
    }
    catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
