package _backup.magpolje_zavojnice_pkg;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Part 002 driven through its window: buttons clicked, sliders dragged on the Swing thread. */
public class MagpoljeZavojniceTest {
  private magpolje_zavojnice model;
  private magpolje_zavojniceView view;

  @Before
  public void start() {
    model = new magpolje_zavojnice(new String[0]);
    view = model._view;
  }

  @After
  public void close() throws Exception {
    edt(() -> { model._pause(); for (Window w : Window.getWindows()) w.dispose(); });
  }

  private static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private void press() throws Exception { edt(view.playpause::doClick); }

  private void play() throws Exception {
    press();
    assertTrue("the press must start the run", model._isPlaying());
  }

  /** Waits (up to 30 s) for the run to pause itself, then syncs with the Swing thread. */
  private void awaitPause(BooleanSupplier also) throws Exception {
    long end = System.currentTimeMillis() + 30000;
    while (!(model._isPaused() && also.getAsBoolean()) && System.currentTimeMillis() < end) Thread.sleep(20);
    edt(() -> { });
    assertTrue("run did not pause in time", model._isPaused() && also.getAsBoolean());
  }

  private static double fraction(JSlider s) {
    return (s.getValue() - s.getMinimum()) / (double) (s.getMaximum() - s.getMinimum());
  }

  /** Largest distance of the drawn coil's points from the circle of radius r about the y axis. */
  private double offCircle(double r) {
    double worst = 0;
    for (int i = 0; i < view.Polygon2.getNumberOfPoints(); i++)
      worst = Math.max(worst, Math.abs(Math.hypot(view.Polygon2.getPointX(i), view.Polygon2.getPointZ(i)) - r));
    return worst;
  }

  private void assertStraightWire() {
    assertEquals(360, view.Polygon2.getNumberOfPoints());
    for (int i = 0; i < 360; i++) {
      assertEquals(0, Math.hypot(view.Polygon2.getPointX(i), view.Polygon2.getPointY(i)), 1e-12);
      assertEquals(100 - (i + 0.5) * 200 / 360, view.Polygon2.getPointZ(i), 1e-9);
    }
  }

  private double[] arrow(int i, int j) { return view.VectorField.getData()[i][j][0]; }

  @Test
  public void startsWithMainWindowShowingModelValues() {
    assertTrue(view.Frame.isShowing());
    assertEquals("Magnetsko polje zavojnice", ((Frame) view.Frame).getTitle());
    assertEquals((model.R - 10) / 90, fraction(view.SliderR), 1e-9);
    assertEquals((model.z + 100) / 200, fraction(view.Sliderz), 1e-9);
    assertEquals(JSlider.VERTICAL, view.Sliderz.getOrientation());
    assertTrue(view.Sliderz.isEnabled() && view.reset.isEnabled() && view.initialize.isEnabled());
    assertFalse(view.MagnetciFlux.isVisible());
  }

  /** The straight wire carries its current down the z axis; the slice's arrows circle it. */
  @Test
  public void viewShowsWireFieldSliceAndCurrentArrow() {
    assertStraightWire();
    double[][][][] data = view.VectorField.getData();
    assertEquals(25, data.length);
    double[] east = arrow(15, 12), north = arrow(12, 15), far = arrow(24, 12);
    assertEquals(25, east[0], 1e-9);
    assertEquals(model.z, east[2], 0);
    // B = I dl x r: current along -z gives -y at +x and +x at +y, each arrow 8 long.
    assertEquals(-8, east[4], 1e-6);
    assertEquals(8, north[3], 1e-6);
    assertEquals(8, Math.sqrt(far[3] * far[3] + far[4] * far[4] + far[5] * far[5]), 1e-9);
    assertTrue("strength must fall with distance", east[6] > 3 * far[6]);
    // The current arrow ends on the wire's first point and points along the current.
    assertEquals(view.Polygon2.getPointZ(0), view.ArrowI.getZ() + view.ArrowI.getSizeZ(), 1e-9);
    assertTrue(view.ArrowI.getSizeZ() < 0);
  }

  @Test
  public void playWindsWireIntoCircleThenHelixAndOpensFluxDialog() throws Exception {
    play();
    awaitPause(() -> model.t >= model.T);
    assertEquals(model.T, model.t, model.dt + 1e-9);
    assertTrue(view.MagnetciFlux.isVisible());
    assertEquals(0, offCircle(50), 1e-9);
    for (int i = 0; i < 360; i++) assertEquals(0, view.Polygon2.getPointY(i), 1e-12);
    // The flux picture is the model's psi, largest by the loop's crossing of the slice (x = +-R).
    double[][] psi = view.ContourPlot.getData();
    assertSame(model.psi, psi);
    int bi = 0, bj = 0;
    for (int i = 0; i < 25; i++) for (int j = 0; j < 25; j++) if (psi[i][j] > psi[bi][bj]) { bi = i; bj = j; }
    assertEquals(12, bj);
    assertEquals(50, Math.abs(-100 + bi * 200 / 24.0), 8.4);
    double before = arrow(12, 12)[6];

    play();
    awaitPause(() -> model.t >= model.T2);
    assertEquals(model.T2, model.t, model.dt + 1e-9);
    assertEquals(0, offCircle(50), 1e-9);
    assertTrue(view.Polygon2.getPointY(0) < -45 && view.Polygon2.getPointY(359) > 45);
    assertTrue("a helix's field inside is stronger", arrow(12, 12)[6] > 2 * before);
  }

  @Test
  public void zSliderDragMovesSliceAndRecomputesField() throws Exception {
    double before = arrow(15, 12)[6];
    JSlider s = view.Sliderz;
    edt(() -> { s.setValueIsAdjusting(true); s.setValue(s.getMaximum()); });
    assertEquals(100, model.z, 1e-9);
    assertEquals(100, arrow(15, 12)[2], 1e-9);
    // At the wire's end the field is about half that at its middle.
    assertEquals(0.5, arrow(15, 12)[6] / before, 0.05);
    edt(() -> s.setValueIsAdjusting(false));
    assertEquals(100, model.z, 1e-9);
  }

  @Test
  public void radiusSliderSetsInitializeRadiusAndResetRestoresDefaults() throws Exception {
    play();
    awaitPause(() -> model.t >= model.T);
    JSlider s = view.SliderR;
    int pos = s.getMinimum() + 2 * (s.getMaximum() - s.getMinimum()) / 3;
    edt(() -> s.setValue(pos));
    double r = 10 + fraction(s) * 90;
    assertEquals(r, model.R, 1e-9);
    assertTrue(r > 60);
    edt(view.initialize::doClick);
    assertStraightWire();
    assertFalse(view.MagnetciFlux.isVisible());
    play();
    awaitPause(() -> model.t >= model.T);
    assertEquals(0, offCircle(r), 1e-9);
    assertTrue(view.MagnetciFlux.isVisible());

    edt(view.reset::doClick);
    assertEquals(50, model.R, 0);
    assertEquals((50 - 10) / 90.0, fraction(s), 1e-9);
    assertFalse(view.MagnetciFlux.isVisible());
    assertStraightWire();
    play();
  }

  @Test
  public void localeRestartsFromStraightWire() throws Exception {
    play();
    awaitPause(() -> model.t >= model.T);
    edt(() -> model.locale("hr_hr"));
    assertEquals(0, model.t, 0);
    assertStraightWire();
    assertFalse(view.MagnetciFlux.isVisible());
  }

  /** A press during a run pauses it; the z slider and both buttons work only while paused. */
  @Test
  public void pressDuringRunPausesAndControlsFollowPlayState() throws Exception {
    play();
    long end = System.currentTimeMillis() + 30000;
    while (model.t < 0.5 && System.currentTimeMillis() < end) Thread.sleep(10);
    edt(() -> assertFalse(view.Sliderz.isEnabled() || view.reset.isEnabled() || view.initialize.isEnabled()));
    press();
    double t = model.t;
    assertTrue(model._isPaused() && t < model.T);
    assertTrue(view.Sliderz.isEnabled() && view.reset.isEnabled() && view.initialize.isEnabled());
    assertFalse(view.MagnetciFlux.isVisible());
    Thread.sleep(300);
    assertEquals(t, model.t, 0);
    play();
  }
}
