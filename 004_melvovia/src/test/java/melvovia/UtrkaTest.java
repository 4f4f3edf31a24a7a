/*
 * Drives a utrka model and its utrkaView through button clicks, slider drags and synthetic mouse
 * events, then reads model fields and view elements to check positions, velocities, traces and
 * labels. Each test builds a fresh model. close pauses a running simulation before it disposes
 * every window, so no animation outlives the test. edt runs work on the Swing thread, and waitFor
 * polls a condition there every 20 ms for up to 30 s. race and runAWhile build on these: one plays
 * until showt turns true, the other until t has moved more than 0.5.
 */
package melvovia;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.lang.reflect.InvocationTargetException;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** The dog race as its user drives it: real model, simulation and view, Swing on the EDT. */
public class UtrkaTest {
  private utrka m;
  private utrkaView v;

  @Before public void start() { m = new utrka(new String[0]); v = m._view; }

  @After public void close() throws Throwable {
    edt(() -> { if (m._isPlaying()) m._pause(); for (Window w : Window.getWindows()) w.dispose(); });
  }

  static void edt(Runnable r) throws Throwable {
    // invokeAndWait wraps whatever the task throws in InvocationTargetException, and unwrapping
    // keeps the AssertionError as the failure JUnit reports.
    try { SwingUtilities.invokeAndWait(r); } catch (InvocationTargetException e) { throw e.getCause(); }
  }

  void waitFor(BooleanSupplier c) throws Throwable {
    // The result lives in a one-element array because the lambda cannot assign a local variable.
    boolean[] ok = {false};
    for (long end = System.currentTimeMillis() + 30000; !ok[0] && System.currentTimeMillis() < end; Thread.sleep(20))
      edt(() -> ok[0] = c.getAsBoolean());
    assertTrue("timed out", ok[0]);
  }

  /** A drag of the knob to a step, then its release. */
  static void drag(JSlider s, int value) throws Throwable {
    // Setting and then clearing the adjusting flag around setValue imitates a press, a move and a
    // release of the knob.
    edt(() -> { s.setValueIsAdjusting(true); s.setValue(value); s.setValueIsAdjusting(false); });
  }

  /**
   * After the play click the test waits on showt, which job3 shows is set once the model has
   * paused itself.
   */
  void race() throws Throwable { edt(v.playpause::doClick); waitFor(() -> m.showt); }

  void runAWhile() throws Throwable {
    // t0 is read before play, and the second click pauses again once t has passed t0 + 0.5.
    double t0 = m.t;
    edt(v.playpause::doClick);
    waitFor(() -> m.t > t0 + 0.5);
    edt(v.playpause::doClick);
  }

  /** Drags a dog's image by dx pixels with the mouse; returns the world x the drop lands on. */
  double dragDog(double x, double y, int dx) throws Throwable {
    DrawingPanel2D p = v.DrawingPanel;
    double[] to = new double[1];
    edt(() -> {
      // The drop point is x plus the world distance between the start pixel and the pixel dx to
      // its right, so rounding the start pixel does not shift the result.
      Point2D.Double a = p.toPixel(x, y);
      int px = (int) Math.round(a.x), py = (int) Math.round(a.y);
      to[0] = x + p.toWorld(px + dx, py).x - p.toWorld(px, py).x;
      // Press, drag and release are dispatched straight to the panel, with the button mask set on
      // the press and the drag only.
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, px + dx, py, 0, false));
      p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_RELEASED, 0, 0, px + dx, py, 1, false, MouseEvent.BUTTON1));
    });
    return to[0];
  }

  @Test public void startsLikeMainWithTheModelsValuesInTheWindow() throws Throwable {
    edt(() -> {
      JFrame f = (JFrame) v.Frame;
      assertTrue(f.isShowing());
      assertEquals("Utrka pasa", f.getTitle());
      assertEquals(m.label, v.playpause.getText());
      // Slider steps are tenths of the maximum, rounded: round(value / max * 10).
      assertEquals(Math.round(m.v20 / m.vmax * 10), v.Sliderv2.getValue());
      assertEquals(Math.round(m.a1 / m.amax * 10), v.Slidera1.getValue());
    });
  }

  @Test public void job1_trackShowsBothDogsArrowsPlotsAndControls() throws Throwable {
    edt(() -> {
      assertNotNull(v.Image.getImage());
      assertNotNull(v.Image2.getImage());
      assertEquals(m.x1s, v.Image.getX(), 0);
      assertEquals(m.y1, v.Image.getY(), 0);
      assertEquals(m.x2s, v.Image2.getX(), 0);
      assertEquals(m.y2, v.Image2.getY(), 0);
      assertEquals(m.v2s * m.vscale, v.Arrow2.getSizeX(), 1e-12);
      assertTrue(v.DrawingPanel.getElements().containsAll(java.util.Arrays.asList(v.Image, v.Image2, v.Arrow1, v.Arrow2)));
      assertEquals("x-t", v.PlottingPanelx.getTitle());
      assertEquals("v-t", v.PlottingPanelv.getTitle());
      assertEquals(5, v.Panel2.getComponentCount());
      assertEquals("obriši sve", v.reset.getText());
      assertEquals("nova utrka", v.initialize.getText());
      assertEquals("pokreni", v.playpause.getText());
    });
  }

  @Test public void job2_startSlidersSetTheStartAndRestartTheRace() throws Throwable {
    // Each slider is tried after a short run, so t > 0 before the drag, and every drag must bring
    // t back to 0.
    for (JSlider s : new JSlider[] {v.Sliderv1, v.Slidera1, v.Sliderv2, v.Slidera2}) {
      runAWhile();
      drag(s, 3);
      edt(() -> assertEquals(0, m.t, 0));
    }
    edt(() -> {
      // Step 3 gives 30 for both speeds and 6 for both accelerations, which fits maxima of 100 and
      // 20.
      assertEquals(30, m.v10, 1e-12);
      assertEquals(6, m.a1, 1e-12);
      assertEquals(30, m.v20, 1e-12);
      assertEquals(6, m.a2, 1e-12);
      // The restart must put dog 1 back at -100 with its new speed, and the arrow length must be
      // that speed times vscale.
      assertEquals(-100, m.x1, 0);
      assertEquals(30, m.vx1, 0);
      assertEquals(30, m.vx2, 0);
      assertEquals(30 * m.vscale, v.Arrow1.getSizeX(), 1e-12);
      assertEquals(-100, v.Image.getX(), 0);
    });
  }

  @Test public void job3_playRunsTheRaceUntilADogPassesXmax() throws Throwable {
    edt(() -> {
      v.playpause.doClick();
      assertTrue(m._isPlaying());
      assertEquals("zaustavi", v.playpause.getText());
      assertFalse(v.Sliderv1.isEnabled());
      assertFalse(v.Slidert.isEnabled());
    });
    waitFor(() -> m.showt);
    edt(() -> {
      assertTrue(m._isPaused());
      assertEquals("pokreni", v.playpause.getText());
      double t = m.t;
      assertTrue(m.x1 > 100);
      // The default run must follow x1 = -100 + 5t² and x2 = -100 + 20t, so dog 1 passes 100 at t
      // = √40 ≈ 6.32 s, while dog 2 would need 10 s.
      assertEquals(-100 + 5 * t * t, m.x1, 1e-9);
      assertEquals(-100 + 20 * t, m.x2, 1e-9);
      assertEquals(m.x1, v.Image.getX(), 0);
      assertTrue(v.Tracex1.getNumberOfPoints() > 100);
      assertEquals(m.x1, v.Tracex1.getPointY(v.Tracex1.getNumberOfPoints() - 1), 0);
      assertEquals(m.vx1, v.Tracev1.getPointY(v.Tracev1.getNumberOfPoints() - 1), 0);
      assertTrue(v.Particlex1.isVisible() && v.Arrowv1.isVisible() && v.Polygon1.isVisible() && v.Particlev2.isVisible());
      assertFalse(v.Sliderv1.isEnabled() || v.Slidera1.isEnabled() || v.Sliderv2.isEnabled() || v.Slidera2.isEnabled());
      assertFalse(v.Image.isEnabled());
      // tmax and the x range of both plots must end at the stopping time.
      assertEquals(t, m.tmax, 0);
      assertEquals(t, v.PlottingPanelx.getXMax(), 1e-9);
      assertEquals(t, v.PlottingPanelv.getXMax(), 1e-9);
    });
  }

  @Test public void job4_tSliderPutsDogsMarkersAndArrowsAtTimeTs() throws Throwable {
    drag(v.Sliderv1, 5); // v1 = 50: dog 1 wins in about 3 s
    race();
    double x1 = m.x1;
    edt(() -> {
      assertTrue(v.Slidert.isEnabled());
      // Moving the time slider halfway must give ts = tmax/2 and place the images, markers and
      // arrows there, while x1 stays unchanged.
      v.Slidert.setValue(v.Slidert.getMaximum() / 2);
      double ts = m.tmax / 2;
      assertEquals(ts, m.ts, 1e-12);
      // With v10 = 50, x1s = -100 + 50·ts + 5·ts² and the velocity is 50 + 10·ts; for example, ts
      // = 1 gives x1s = -45 and a velocity of 60.
      assertEquals(-100 + 50 * ts + 5 * ts * ts, m.x1s, 1e-9);
      assertEquals(-100 + 20 * ts, m.x2s, 1e-9);
      assertEquals(m.x1s, v.Image.getX(), 0);
      assertEquals(m.x2s, v.Image2.getX(), 0);
      assertEquals(ts, v.Particlex1.getX(), 0);
      assertEquals(m.x1s, v.Particlex1.getY(), 0);
      assertEquals((50 + 10 * ts) * m.vscale, v.Arrow1.getSizeX(), 1e-9);
      assertEquals(50 + 10 * ts, v.Arrowv1.getSizeY(), 1e-9);
      assertEquals(50 + 10 * ts, v.Particlev1.getY(), 1e-9);
      assertEquals(x1, m.x1, 0);
    });
  }

  @Test public void job5_draggingADogMovesItAndTheRaceRunsOnFromThere() throws Throwable {
    runAWhile();
    // Dog 1 is dragged 60 pixels right from its ts position. x1 must follow the drop, dog 2 must
    // stay where it was, and y1 must become 2·size.
    double to = dragDog(m.x1s, m.y1, 60);
    edt(() -> {
      assertEquals(to, m.x1s, 1e-9);
      assertEquals(to, m.x1, 0);
      assertEquals(m.x2s, m.x2, 0);
      assertEquals(to, v.Image.getX(), 0);
      assertEquals(2 * m.size, m.y1, 0);
    });
    runAWhile();
    // A further run must carry dog 1 on from the drop point.
    assertTrue(m.x1 > to);
  }

  @Test public void job6_newRaceRestartsAndResetRestoresDefaults() throws Throwable {
    drag(v.Sliderv1, 5);
    race();
    int points = v.Tracex1.getNumberOfPoints();
    edt(() -> {
      // New race must keep the slider setting (v10 stays 50) and the traces, hide the time markers
      // and enable the controls again.
      v.initialize.doClick();
      assertFalse(m.showt);
      assertFalse(v.Particlex1.isVisible());
      assertTrue(v.Sliderv1.isEnabled() && v.Image.isEnabled());
      assertEquals(0, m.t, 0);
      assertEquals(-100, v.Image.getX(), 0);
      assertEquals(50, m.v10, 0);
      assertTrue(v.Tracex1.getNumberOfPoints() >= points);
    });
    edt(v.playpause::doClick);
    waitFor(() -> m.t > 0.5);
    edt(() -> {
      // Reset must pause, zero the sliders and the time, set tmax back to 5 and leave at most one
      // trace point.
      v.reset.doClick();
      assertTrue(m._isPaused());
      assertEquals("pokreni", v.playpause.getText());
      assertEquals(0, m.v10, 0);
      assertEquals(0, v.Sliderv1.getValue());
      assertEquals(0, m.t, 0);
      assertEquals(5, m.tmax, 0);
      assertTrue(v.Tracex1.getNumberOfPoints() <= 1);
    });
  }

  @Test public void job7_localeRelabelsAndRestarts() throws Throwable {
    runAWhile();
    edt(() -> {
      // The labels are first replaced by hand, so the locale call can be seen to restore them.
      m.l_reset = "R"; m.l_init = "I"; m.l_play = "P"; m.label = m.l_play;
      v.update();
      assertEquals("P", v.playpause.getText());
      // zh_tw must restore the start labels and restart the race from t = 0 and x1 = -100.
      m.locale("zh_tw");
      assertEquals("obriši sve", v.reset.getText());
      assertEquals("nova utrka", v.initialize.getText());
      assertEquals("pokreni", v.playpause.getText());
      assertEquals(0, m.t, 0);
      assertEquals(-100, m.x1, 0);
      v.playpause.doClick();
      assertTrue(m._isPlaying());
      assertEquals("zaustavi", v.playpause.getText());
    });
  }

  @Test public void raceEndsWhenEitherDogPassesAndTmaxNeverShrinks() throws Throwable {
    drag(v.Sliderv2, 5); // v2 = 50
    // With a1 = 0 and v2 = 50, x2 = -100 + 50t passes 100 at t = 4, while x1 stays below 100. x2
    // must land within one step past 100, since the race stops in the step that crosses.
    drag(v.Slidera1, 0);  // a1 = 0: dog 2 wins after 4 s
    race();
    edt(() -> {
      assertTrue(m.x2 > 100 && m.x2 < 100 + 50 * m.dt + 1e-9);
      assertTrue(m.x1 < 100);
      assertEquals(m.x2, v.Image2.getX(), 0);
      // tmax stays 5 even though the race stops near t = 4, so it does not drop to the stopping
      // time.
      assertEquals(5, m.tmax, 0);
    });
  }

  @Test public void otherLocalesChangeNothing() throws Throwable {
    runAWhile();
    double t = m.t;
    // Any other locale string must leave t unchanged, and the label set by hand must survive
    // update.
    edt(() -> { m.l_init = "I"; m.locale("en"); v.update(); });
    assertEquals(t, m.t, 0);
    assertEquals("I", v.initialize.getText());
  }
}
