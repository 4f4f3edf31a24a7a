/*
 * Starts utrkaApplet inside the AppletHost frame and checks that the view's controls sit in the
 * applet while the model's own Frame stays hidden. Playing and the host's window-closing event run
 * in one Swing task. Afterwards the model must not be playing, and PT must be null.
 */
package melvovia;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import host.AppletHost;

public class UtrkaAppletTest {
  @After
  public void disposeWindows() throws Exception {
    SwingUtilities.invokeAndWait(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  @Test
  public void runsInsideTheHostFrameAndStopEndsTheModel() throws Exception {
    JFrame frame = AppletHost.start("melvovia.utrkaApplet");
    utrkaApplet applet = (utrkaApplet) frame.getContentPane().getComponent(0);
    utrka model = (utrka) applet._model;
    SwingUtilities.invokeAndWait(() -> {
      assertTrue(SwingUtilities.isDescendingFrom(model._view.Sliderv1, applet));
      assertTrue(model._view.playpause.isShowing());
      assertFalse(model._view.Frame.isShowing());
      model._play();
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse(model._isPlaying());
    assertNull(model.PT);
  }
}
