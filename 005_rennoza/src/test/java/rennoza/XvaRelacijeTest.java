/*
 * Drives an xva_relacije model and its view on the Swing thread. Sliders set acceleration and
 * velocity, the play button runs and pauses, and drags reach the drawing panel as mouse events.
 * The model's x, vx, a and t are then compared with motion at constant acceleration. Each test
 * builds a fresh model, then pauses it and disposes every window. get carries a value out of the
 * Swing thread through an AtomicReference, and waitFor polls it every 20 ms and fails once 30 s
 * pass. runUntil pauses only after t reaches its target, so t can end slightly past it.
 */
package rennoza;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Part 005 through its real model, simulation and view, driven as a user drives the window. */
public class XvaRelacijeTest {
  private static final double EPS = 1e-9;
  private xva_relacije m;
  private xva_relacijeView v;

  @Before
  public void start() {
    m = new xva_relacije(new String[0]);
    v = m._view;
  }

  @After
  public void dispose() throws Exception {
    // The run is paused before its windows are disposed.
    edt(() -> m._pause());
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  private static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private static <T> T get(Callable<T> c) throws Exception {
    AtomicReference<T> out = new AtomicReference<T>();
    // Checked exceptions from the callable are wrapped so the Runnable can throw them, and
    // invokeAndWait then reports them as an InvocationTargetException.
    edt(() -> { try { out.set(c.call()); } catch (Exception e) { throw new RuntimeException(e); } });
    return out.get();
  }

  private static void waitFor(Callable<Boolean> c) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!get(c)) {
      // The deadline is checked only after a false reading, so a condition that is already true
      // passes with no wait.
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  /** a = -5 + k, vx = -10 + 2k: the slider ticks. */
  private void setSliders(int aTick, int vTick) throws Exception {
    // Both sliders are set in one Swing task; for example, ticks 7 and 7 give a = 2 and vx = 4.
    edt(() -> { v.Slidera.setValue(aTick); v.SliderV.setValue(vTick); });
  }

  /** Plays until t reaches the given time, then pauses with the play button. */
  private void runUntil(double time) throws Exception {
    edt(() -> v.play.doClick());
    waitFor(() -> m.t >= time);
    edt(() -> v.play.doClick());
  }

  private void drag(double fromX, double toX) throws Exception {
    edt(() -> {
      // Both points lie on y = 0 and are converted to pixels at the panel's current scale.
      Point2D.Double a = v.DrawingPanel.toPixel(fromX, 0), b = v.DrawingPanel.toPixel(toX, 0);
      mouse(MouseEvent.MOUSE_PRESSED, a);
      mouse(MouseEvent.MOUSE_DRAGGED, b);
      mouse(MouseEvent.MOUSE_RELEASED, b);
    });
  }

  private void mouse(int id, Point2D.Double p) {
    // Every event carries the left-button mask and BUTTON1, including the release.
    v.DrawingPanel.dispatchEvent(new MouseEvent(v.DrawingPanel, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(p.x), (int) Math.round(p.y), 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void startsAsMainDoesWithTheModelsValuesInItsControls() throws Exception {
    JFrame frame = (JFrame) v.Frame;
    assertTrue(get(() -> frame.isShowing()));
    assertEquals("Kretanje tigra", frame.getTitle());
    assertEquals(5, (int) get(() -> v.Slidera.getValue()));   // a = 0 on -5..5
    assertEquals(m.label, get(() -> v.play.getText()));
    assertEquals("pokreni", v.play.getText());
    // The time bar shows t with one decimal.
    assertEquals("t=0.0", get(() -> v.Bart.getString()));
  }

  @Test
  public void windowShowsTigerArrowPlotsSlidersBarAndButtons() throws Exception {
    assertNotNull("tiger.gif placeholder loaded", v.Image.getImage());
    assertEquals(m.x, v.Image.getX(), EPS);
    assertEquals(6, v.Image.getSizeX(), EPS);
    assertEquals(m.vx, v.Arrow.getSizeX(), EPS);
    assertTrue("track -30..30 in view", get(() -> v.DrawingPanel.getXMin() <= -30 && v.DrawingPanel.getXMax() >= 30));
    assertEquals("x-t", v.PlottingPanel.getTitle());
    assertEquals("v-t", v.PlottingPanelV.getTitle());
    assertEquals("ponovo", v.reset.getText());
    assertEquals("početno", v.initialize.getText());
    assertEquals("očisti grafove", v.clear.getText());
    assertTrue(v.play.isEnabled());
  }

  @Test
  public void slidersSetAccelerationAndVelocityOnlyWhilePaused() throws Exception {
    setSliders(0, 10);
    // Tick 0 gives a = -5, tick 10 gives vx = -10 + 20 = 10, and the slider's border title repeats
    // a.
    assertEquals(-5, m.a, EPS);
    assertEquals(10, m.vx, EPS);
    assertEquals(10, v.Arrow.getSizeX(), EPS);
    assertEquals("akceleracija a=-5.0", ((TitledBorder) v.Slidera.getBorder()).getTitle());
    edt(() -> v.play.doClick());
    // Both sliders must be disabled while playing and enabled again after the second click.
    assertFalse(get(() -> v.Slidera.isEnabled() || v.SliderV.isEnabled()));
    edt(() -> v.play.doClick());
    assertTrue(get(() -> v.Slidera.isEnabled() && v.SliderV.isEnabled()));
  }

  @Test
  public void playRunsWithConstantAccelerationAndPauses() throws Exception {
    setSliders(7, 7);                                         // a = 2, v = 4
    edt(() -> v.play.doClick());
    assertEquals("zaustavi", get(() -> v.play.getText()));
    waitFor(() -> m.t >= 1.0);
    edt(() -> v.play.doClick());
    assertEquals("pokreni", get(() -> v.play.getText()));
    double t = m.t, x = m.x;
    assertTrue(get(() -> m._isPaused()));
    // Starting from x = 0 with a = 2 and v = 4, x = 4t + t² and vx = 4 + 2t. The integrated values
    // get a looser 1e-6 tolerance.
    assertEquals(4 * t + t * t, x, 1e-6);
    assertEquals(4 + 2 * t, m.vx, 1e-6);
    assertEquals(x, v.Image.getX(), EPS);
    int n = v.Trace.getNumberOfPoints();
    assertTrue(n > 10);
    assertEquals(t, v.Trace.getPointX(n - 1), EPS);
    assertEquals(x, v.Trace.getPointY(n - 1), EPS);
    assertEquals(m.vx, v.Trace2.getPointY(v.Trace2.getNumberOfPoints() - 1), EPS);
    // The plot's axes must have grown to cover the last point.
    assertTrue(get(() -> v.PlottingPanel.getXMax() >= t && v.PlottingPanel.getYMax() >= x));
    // Locale.ROOT symbols force a dot as the decimal separator, which matches the bar's text.
    DecimalFormat f = new DecimalFormat("t=0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
    assertEquals(f.format(t), v.Bart.getString());
  }

  @Test
  public void runStopsAtEitherWallAndPausesItself() throws Exception {
    setSliders(10, 10);                                       // a = 5, v = 10: x = 30 at t = 2
    edt(() -> v.play.doClick());
    waitFor(() -> m._isPaused());
    // The run must stop with x exactly at the wall, and with t within 0.06 of the 2 s that x = 10t
    // + 2.5t² needs to reach 30.
    assertEquals(30, m.x, EPS);
    assertEquals(2, m.t, 0.06);
    assertEquals("pokreni", get(() -> v.play.getText()));
    assertTrue(get(() -> v.Slidera.isEnabled()));
    // Initialize puts x and t back at 0, and then a = -5 with v = -10 also reaches -30 at t = 2.
    edt(() -> v.initialize.doClick());
    setSliders(0, 0);                                         // a = -5, v = -10
    edt(() -> v.play.doClick());
    waitFor(() -> m._isPaused());
    assertEquals(-30, m.x, EPS);
    assertEquals(-30, v.Image.getX(), EPS);
  }

  @Test
  public void clearEmptiesBothPlotsOnlyWhilePaused() throws Exception {
    edt(() -> v.play.doClick());
    // Clear must be disabled while playing.
    assertFalse(get(() -> v.clear.isEnabled()));
    waitFor(() -> m.t >= 0.5);
    edt(() -> v.play.doClick());
    assertTrue(v.Trace.getNumberOfPoints() > 5 && v.Trace2.getNumberOfPoints() > 5);
    edt(() -> v.clear.doClick());
    assertEquals(1, v.Trace.getNumberOfPoints());            // only the current point remains
    assertEquals(1, v.Trace2.getNumberOfPoints());
    // The point that remains must be at the current time.
    assertEquals(m.t, v.Trace.getPointX(0), EPS);
  }

  @Test
  public void initializeKeepsAAndVWhileResetRestoresDefaults() throws Exception {
    setSliders(7, 7);
    runUntil(0.5);
    double vNow = m.vx;                                       // the run has changed v
    edt(() -> v.initialize.doClick());
    assertEquals(0, m.x, EPS);
    assertEquals(0, m.t, EPS);
    assertEquals(2, m.a, EPS);
    // Initialize must zero x and t but keep a = 2, the vx the run reached, and the traces.
    assertEquals(vNow, m.vx, EPS);
    assertEquals(0, v.Image.getX(), EPS);
    assertTrue("traces kept", v.Trace.getNumberOfPoints() > 5);
    runUntil(0.3);                                            // the new run starts from x = 0
    // The second run must use the kept velocity, so x = vNow·t + t².
    assertEquals(vNow * m.t + m.t * m.t, m.x, 1e-6);
    edt(() -> v.reset.doClick());
    assertEquals(0, m.x, EPS);
    assertEquals(0, m.t, EPS);
    assertEquals(0, m.a, EPS);
    // Reset must bring a back to 0 (slider tick 5) and vx to 5, and cut each trace to a single
    // point.
    assertEquals(5, m.vx, EPS);
    assertEquals(5, (int) get(() -> v.Slidera.getValue()));
    assertEquals("t=0.0", v.Bart.getString());
    assertEquals(1, v.Trace.getNumberOfPoints());
  }

  @Test
  public void draggingTheTigerOrItsArrowMovesTheTiger() throws Exception {
    assertTrue(v.Image.isEnabled() && v.Arrow.isEnabled());
    drag(-2, 3);                                              // grab the image away from the arrow's tail
    // The 5-unit drag from -2 to 3 must put x at 5, and 0.2 allows for pixel rounding.
    assertEquals(5, m.x, 0.2);
    assertEquals(m.x, v.Image.getX(), EPS);
    assertEquals(m.x, v.Arrow.getX(), EPS);
    assertEquals(0, m.y, EPS);
    double before = m.x;
    drag(before, before - 12);                                // grab the arrow at its tail
    assertEquals(before - 12, m.x, 0.2);
    assertEquals(m.x, v.Image.getX(), EPS);
    assertEquals(m.x, v.Arrow.getX(), EPS);
    runUntil(0.2);                                            // a run goes on from the dragged place
    // After the drags the default vx = 5 and a = 0 hold, so x = before - 12 + 5t.
    assertEquals(before - 12 + 5 * m.t, m.x, 0.2);
  }

  @Test
  public void localeZhTwRelabelsAndRestarts() throws Exception {
    runUntil(0.5);
    String play = m.l_play;
    // The zh_tw locale must change the play label, take all four button texts from the model's
    // fields, and restart x and t at 0.
    edt(() -> m.locale("zh_tw"));
    assertNotEquals(play, m.l_play);
    assertEquals(m.l_play, get(() -> v.play.getText()));
    assertEquals(m.l_reset, v.reset.getText());
    assertEquals(m.l_init, v.initialize.getText());
    assertEquals(m.l_clear, v.clear.getText());
    assertEquals(0, m.x, EPS);
    assertEquals(0, m.t, EPS);
    edt(() -> v.play.doClick());                              // play still toggles on the new labels
    assertTrue(get(() -> m._isPlaying()));
    assertEquals(m.l_pause, get(() -> v.play.getText()));
    edt(() -> v.play.doClick());
    edt(() -> v.reset.doClick());                             // ponovo brings the defaults back
    assertEquals("pokreni", get(() -> v.play.getText()));
    assertEquals("ponovo", v.reset.getText());
  }
}
