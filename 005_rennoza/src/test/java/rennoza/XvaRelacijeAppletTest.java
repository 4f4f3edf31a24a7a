/*
 * Runs the applet in the AppletHost frame and expects the model's controls inside the applet, its
 * own window hidden, and closing the frame (stop() then destroy()) to end play and free the
 * model's state.
 */
package rennoza;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import host.AppletHost;

public class XvaRelacijeAppletTest {
  @After
  public void disposeWindows() throws Exception {
    SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  @Test
  public void runsInsideTheHostFrameAndStopEndsTheModel() throws Exception {
    JFrame frame = AppletHost.start("rennoza.xva_relacijeApplet");
    xva_relacijeApplet applet = (xva_relacijeApplet) frame.getContentPane().getComponent(0);
    xva_relacije model = (xva_relacije) applet._model;
    // Playing and closing share one Swing-thread task, so no timer tick can step the model in
    // between.
    SwingUtilities.invokeAndWait(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(model._view.Slidera, applet));
      assertTrue(model._view.play.isShowing());
      assertFalse(model._view.Frame.isShowing());
      model._play();
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse(model._isPlaying());
    // A freed model has no solver, so step() is expected to throw.
    try { model.step(); fail("the solver outlives _freeMemory()"); } catch (NullPointerException freed) { }
  }
}
