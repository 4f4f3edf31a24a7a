/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/** An applet that shows a simulation's window inside itself. */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;
  private JFrame captured = null;

  /** The frame the applet sits in, if any. */
  public java.awt.Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof java.awt.Frame ? (java.awt.Frame) window : null;
  }

  /** The named window of the model is never shown on its own; its content comes here instead. */
  public void captureWindow(AbstractModel model, String windowName) {
    ControlFrame frame = (ControlFrame) model.getView().getElement(windowName);
    frame.capture();
    captured = (JFrame) frame.getObject();
  }

  void emerge() {
    if (captured == null) return;
    Container content = captured.getContentPane();
    captured.setContentPane(new JPanel());
    setPreferredSize(captured.getSize());
    setContentPane(content);
    validate();
    repaint();
  }
}
