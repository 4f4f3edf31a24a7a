/*
 * Builds a fresh model and its window before each test and drives the controls on the Swing thread
 * through small helpers. drag holds a slider mid-adjustment so only its drag action runs, release
 * lets go, set jumps and lets go in one step, and click presses a button. The tests compare
 * drawable positions, sizes, colours and visibility with the model's fields, while the last two
 * tests call update directly without touching the window. After each test _onExit is called and
 * every window is disposed, so no frame leaks into the next test.
 */
package _backup.emindukcija_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Part 001 driven through its window as a user does: sliders dragged (held, then released),
 * buttons and check boxes clicked on the Swing thread; the drawables show what the model computes.
 */
public class EmindukcijaTest {
  /**
   * Expected title of the main frame, also used by the main test to pick its new frame out of all
   * open ones.
   */
  private static final String TITLE = "Faradayeva indukcija i Lenzovo pravilo";
  /**
   * Tolerance for drawable coordinates copied from model values, so they should agree almost
   * exactly.
   */
  private static final double EPS = 1e-9;
  private emindukcija model;
  private emindukcijaView view;

  @Before
  public void start() {
    model = new emindukcija(new String[0]);
    view = model._view;
  }

  @After
  public void close() throws Exception {
    model._onExit();
    edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  /**
   * invokeAndWait blocks until the runnable finishes, so every assertion after a helper sees the
   * state the control's action left behind.
   */
  private static void edt(Runnable r) throws Exception { SwingUtilities.invokeAndWait(r); }

  private static void click(AbstractButton b) throws Exception { edt(b::doClick); }

  /** Grabs the knob and holds it at pos: only the drag action runs. */
  private static void drag(JSlider s, int pos) throws Exception {
    edt(() -> { s.setValueIsAdjusting(true); s.setValue(pos); });
  }

  private static void release(JSlider s) throws Exception { edt(() -> s.setValueIsAdjusting(false)); }

  /** A click on the track: the knob jumps to pos and is let go. */
  private static void set(JSlider s, int pos) throws Exception { edt(() -> s.setValue(pos)); }

  /**
   * Assumes the slider carries a TitledBorder; the cast fails otherwise.
   */
  private static String title(JSlider s) { return ((TitledBorder) s.getBorder()).getTitle(); }

  /** The needle's deflection while the magnet is dragged from knob position a to b. */
  private double pulse(int a, int b) throws Exception {
    set(view.Sliderxm, a);
    drag(view.Sliderxm, b);
    // cta is read while the knob is still held, because the release that follows sets it back to
    // zero, as job2 checks.
    double cta = model.cta;
    release(view.Sliderxm);
    return cta;
  }

  private static <T> void collect(Container c, Class<T> type, List<T> out) {
    // Walks the tree depth first, adding matches in component order, so list indices follow the
    // window's layout order.
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) out.add(type.cast(child));
      if (child instanceof Container) collect((Container) child, type, out);
    }
  }

  @Test
  public void mainShowsTheWindowWithTheModelsStartingValues() throws Exception {
    // Frames open before main runs are recorded so the new window can be told apart from the one
    // the @Before model already showed.
    List<Frame> before = List.of(Frame.getFrames());
    emindukcija.main(new String[0]);
    Frame shown = null;
    // If several new showing frames match, the last one in getFrames order is kept.
    for (Frame f : Frame.getFrames()) if (!before.contains(f) && f.isShowing() && TITLE.equals(f.getTitle())) shown = f;
    assertNotNull("main window shown", shown);
    List<JSlider> sliders = new ArrayList<>();
    List<AbstractButton> buttons = new ArrayList<>();
    collect(shown, JSlider.class, sliders);
    collect(shown, AbstractButton.class, buttons);
    assertEquals(4, sliders.size());
    // Sliderxc over xmin..xmax sits at the model's xc; Slidernturn on its 21 ticks at nturn.
    assertEquals(Math.round((model.xc - model.xmin) / (model.xmax - model.xmin) * 1000), sliders.get(0).getValue());
    // Slidernturn's knob starts at 0, so its value is the turn count less four; 15 turns sits at
    // 11, as the reset test also shows.
    assertEquals(model.nturn - 4, sliders.get(3).getValue());
    // These indices rely on collect's traversal order: reset comes first, the polarity button
    // second, and the fourth button is a selected check box.
    assertEquals(model.l_reset, buttons.get(0).getText());
    assertEquals(model.l_mdir, buttons.get(1).getText());
    assertTrue(buttons.get(3).isSelected());
  }

  @Test
  public void job1SceneInTheYZPlaneAndTheControls() {
    assertTrue(view.Frame.isShowing());
    assertEquals(TITLE, ((Frame) view.Frame).getTitle());
    // Pixels of the origin and of points 50 units along y and along z show how the panel projects
    // the yz plane.
    double[] o = view.DrawingPanel3D.toPixel(0, 0, 0), y = view.DrawingPanel3D.toPixel(0, 50, 0), z = view.DrawingPanel3D.toPixel(0, 0, 50);
    assertTrue("y to the right", y[0] > o[0] + 10 && Math.abs(y[1] - o[1]) < 1e-6);
    assertTrue("z up", z[1] < o[1] - 10 && Math.abs(z[0] - o[0]) < 1e-6);
    assertTrue(view.DrawingPanel3D.getElements().containsAll(List.of(view.Spring, view.CubeL, view.CubeR, view.TextL, view.TextR,
        view.Plane, view.Arrow, view.PolygonL, view.PolygonR, view.Springm, view.batteryL, view.batteryR, view.PolygonmL,
        view.PolygonmR, view.Arrowm)));
    assertTrue(view.CubeR.isVisible() && view.Springm.isVisible() && view.Arrowm.isVisible() && !view.ArrowIdir.isVisible());
    assertEquals("N", view.TextL.getText());
    assertEquals("S", view.TextR.getText());
    // With y to the right, a smaller y puts the N label left of the S label.
    assertTrue(view.TextL.getY() < view.TextR.getY());
    assertEquals(model.red, view.CubeR.getSecondaryColor());
    // The coil is drawn from xc-h2, so it spans h centred on xc; job2 finds its right lead at
    // xc+h2.
    assertEquals(model.xc - model.h2, view.Spring.getY(), EPS);
    // The needle arrow has zero length while nothing moves.
    assertEquals(0, view.Arrow.getSizeY(), EPS);
    for (Component c : new Component[] {view.Sliderxc, view.Sliderxm, view.SliderRcst, view.Slidernturn, view.reset,
        view.mdir, view.coildir, view.showmc, view.showm, view.showa}) assertTrue(c.isShowing());
    assertEquals(model.l_coildir, view.coildir.getText());
  }

  @Test
  public void job2DraggingMovesTheObjectAndDeflectsTheNeedle() throws Exception {
    int at = view.Sliderxm.getValue();
    drag(view.Sliderxm, at - 100); // the magnet comes to the coil
    // While the gap shrinks, cta is negative and the needle arrow points the other way, positive
    // in y.
    assertTrue(model.cta < 0);
    assertTrue(view.Arrow.getSizeY() > 0);
    assertTrue(view.ArrowIdir.isVisible());
    // The current arrow's length is cta scaled by 25, and it shows only while cta is nonzero.
    assertEquals(model.cta * 25, view.ArrowIdir.getSizeY(), EPS);
    assertEquals(model.xm - model.h2, view.CubeR.getY(), EPS);
    assertEquals(model.xm - model.h2, view.PolygonmL.getPointY(0), EPS);
    assertEquals(model.xm - model.h2, view.PolygonmL.getPointY(1), EPS);
    // The right polygon's third point lies half of size2 beyond xm.
    assertEquals(model.xm + model.size2 / 2, view.PolygonmR.getPointY(2), EPS);
    drag(view.Sliderxm, at - 60); // and parts from it
    assertTrue(model.cta > 0);
    assertTrue(view.Arrow.getSizeY() < 0);
    release(view.Sliderxm);
    // Letting go of the knob sets cta back to exactly zero, which hides the current arrow and
    // straightens the needle.
    assertEquals(0, model.cta, 0);
    assertFalse(view.ArrowIdir.isVisible());
    assertEquals(0, view.Arrow.getSizeY(), EPS);

    // Moving the coil toward the magnet gives the same negative sign as moving the magnet toward
    // the coil.
    drag(view.Sliderxc, view.Sliderxc.getValue() + 100); // the coil comes to the magnet
    assertTrue(model.cta < 0);
    assertEquals(model.xc - model.h2, view.Spring.getY(), EPS);
    assertEquals(model.xc - model.h2, view.PolygonL.getPointY(0), EPS);
    assertEquals(model.xc + model.h2, view.PolygonR.getPointY(0), EPS);
    release(view.Sliderxc);
  }

  @Test
  public void job3PolarityFlipsTheMagnetAndTheNeedleCoilDirMirrorsTheCoil() throws Exception {
    int at = view.Sliderxm.getValue();
    // At default polarity a 20-step approach gives a negative pulse. After mdir the N label sits
    // to the right, the cube colours swap, and the same motion gives a positive pulse.
    assertTrue(pulse(at, at - 20) < 0);
    click(view.mdir);
    assertEquals(-1, model.sm, 0);
    assertEquals("N", view.TextL.getText());
    assertTrue("N now on the right", view.TextL.getY() > view.TextR.getY());
    assertEquals(model.blue, view.CubeR.getSecondaryColor());
    assertEquals(model.red, view.CubeL.getSecondaryColor());
    assertTrue("same motion, other way", pulse(at, at - 20) > 0);

    set(view.Sliderxc, 700);
    double xc = model.xc;
    // With xc made nonzero by knob 700, coildir negates both xc and the spring radius. The leads
    // are then redrawn from the spring's new start at -xc-h2 and its end h further on.
    click(view.coildir);
    assertEquals(-model.rcst, view.Spring.getRadius(), EPS);
    assertEquals(-xc, model.xc, EPS);
    assertEquals(-xc - model.h2, view.Spring.getY(), EPS);
    assertEquals("leads on the coil", view.Spring.getY(), view.PolygonL.getPointY(0), EPS);
    assertEquals(view.Spring.getY() + model.h, view.PolygonR.getPointY(0), EPS);
  }

  @Test
  public void job4TurnsAndRadiusChangeCoilAndResponse() throws Exception {
    int at = view.Sliderxm.getValue();
    // Baseline pulse with the default 15 turns; every pulse uses the same 5-step approach, so only
    // the coil changes between readings.
    double base = pulse(at, at - 5);
    set(view.Slidernturn, 0);
    // Knob 0 gives the fewest turns, 4, and the spring's turn string becomes "4,15".
    assertEquals(4, model.nturn);
    assertEquals("4,15", model.springturn);
    assertEquals(4, view.Spring.getLoops());
    assertEquals(0.5, model.tcst, EPS);
    double few = pulse(at, at - 5);
    set(view.Slidernturn, 20);
    assertEquals(24, model.nturn);
    assertEquals(24, view.Spring.getLoops());
    // The pulse scales with the turn count: 24 turns over 4 gives six times, and 24 over 15 scales
    // the baseline.
    assertEquals(6 * few, pulse(at, at - 5), EPS);
    assertEquals(base * 24 / 15, pulse(at, at - 5), EPS);
    set(view.Slidernturn, 7);
    // Knob 7 gives 11 turns, again the knob value plus four.
    assertEquals(11, model.nturn);

    set(view.SliderRcst, 0);
    // The radius runs from 30 at knob 0 to 60 at the maximum, and the spring is drawn at the same
    // radius; doubling the radius halves the pulse.
    assertEquals(30, model.rcst, EPS);
    double narrow = pulse(at, at - 5);
    set(view.SliderRcst, view.SliderRcst.getMaximum());
    assertEquals(60, model.rcst, EPS);
    assertEquals(60, view.Spring.getRadius(), EPS);
    assertEquals(narrow / 2, pulse(at, at - 5), EPS);
  }

  @Test
  public void job5CheckBoxesHideAndShow() throws Exception {
    click(view.showmc);
    // Unticking showmc hides the coil's circuit drawables and disables showm; ticking it again
    // restores both.
    assertFalse(model.showmc);
    for (Object e : List.of(view.Springm, view.batteryL, view.batteryR, view.PolygonmL, view.PolygonmR))
      assertFalse(((org.opensourcephysics.displayejs.InteractiveElement) e).isVisible());
    assertFalse(view.showm.isEnabled());
    click(view.showmc);
    assertTrue(view.Springm.isVisible() && view.batteryL.isVisible() && view.PolygonmR.isVisible());
    assertTrue(view.showm.isEnabled());
    click(view.showm);
    // getBoolean reads the view's copy of the showm variable, which the check box has cleared.
    assertFalse(view.getBoolean("showm"));
    assertFalse(view.CubeL.isVisible() || view.CubeR.isVisible());
    click(view.showm);
    assertTrue(view.CubeL.isVisible() && view.CubeR.isVisible());
    click(view.showa);
    assertFalse(model.showa);
    assertFalse(view.Arrowm.isVisible());
  }

  @Test
  public void job6ResetRestoresEveryDefault() throws Exception {
    set(view.Sliderxc, 100);
    set(view.Sliderxm, 300);
    set(view.Slidernturn, 2);
    set(view.SliderRcst, 900);
    click(view.mdir);
    click(view.coildir);
    click(view.showm);
    click(view.showa);
    click(view.showmc);
    // Reset undoes every slider, button and check box change made above.
    click(view.reset);
    assertEquals(1.528, model.xc, 1e-9);
    assertEquals(127.413, model.xm, 1e-9);
    assertEquals(15, model.nturn);
    assertEquals(44, model.rcst, 0);
    // A product of 1 means the polarity and coil signs agree again after both were flipped.
    assertEquals(1, model.sm * model.sc, 0);
    // Slider positions are derived back from the restored values; Slidernturn's 11 is 15 turns
    // less four.
    assertEquals(508, view.Sliderxc.getValue());
    assertEquals(990, view.Sliderxm.getValue());
    assertEquals(11, view.Slidernturn.getValue());
    assertEquals(467, view.SliderRcst.getValue());
    assertTrue(view.showmc.isSelected() && view.showm.isSelected() && view.showa.isSelected() && view.showm.isEnabled());
    assertTrue(view.CubeR.isVisible() && view.Arrowm.isVisible() && view.Springm.isVisible());
    assertEquals(15, view.Spring.getLoops());
    assertEquals(44, view.Spring.getRadius(), 0);
    assertTrue(view.TextL.getY() < view.TextR.getY());
    assertEquals(model.xc - model.h2, view.PolygonL.getPointY(0), EPS);
  }

  @Test
  public void job7LocaleRelabelsTheControls() throws Exception {
    // locale runs on the Swing thread. Slider titles show their value to one decimal, so xm
    // 127.413 reads 127.4.
    edt(() -> model.locale("hr_hr"));
    assertEquals("magnetsko polje", view.mdir.getText());
    assertEquals("zavojnica", view.coildir.getText());
    assertEquals("mc", view.showmc.getText());
    assertEquals("Pokaži m", view.showm.getText());
    assertEquals("Pokaži a", view.showa.getText());
    assertEquals("xm=127.4", title(view.Sliderxm));
    assertEquals("radijus R=44.0", title(view.SliderRcst));
    // Relabelling leaves cta at zero.
    assertEquals(0, model.cta, 0);
  }

  /** cta after the magnet goes from a to b with the coil at 0. */
  private double cta(double a, double b) {
    model.xc = 0;
    // The first update settles the model with the magnet at a, so the second update's cta reflects
    // only the step from a to b.
    model.xm = a;
    model.update();
    model.xm = b;
    model.update();
    return model.cta;
  }

  @Test
  public void ruleApproachingDeflectsOneWayPartingTheOtherOnEitherSide() {
    // The sign depends only on whether the gap shrinks or grows, not on which side of the coil the
    // magnet is. Flipping sm reverses it, and sm is restored before the exact check.
    assertTrue(cta(100, 90) < 0);
    assertTrue(cta(-100, -90) < 0);
    assertTrue(cta(90, 100) > 0);
    assertTrue(cta(-90, -100) > 0);
    model.sm = -1;
    assertTrue(cta(100, 90) > 0);
    model.sm = 1;
    // 15 turns, radius 44, 10 closer at |d| 90: 1.875*(-10)*5/(90+120)
    assertEquals(1.875 * -10 * 5 / 210, cta(100, 90), 1e-12);
  }

  @Test
  public void ruleDeflectionIsClampedAtCtamaxKeepingItsSign() {
    // A 110-unit step is far past the limit, so cta is clamped to ctamax with the step's sign. cy
    // then holds the needle height h4*sin(ctamax) from the last clamped call.
    assertEquals(-model.ctamax, cta(120, 10), 0);
    assertEquals(model.ctamax, cta(10, 120), 0);
    assertEquals(model.h4 * Math.sin(model.ctamax), model.cy, 1e-12);
    // A 5-unit step stays under the limit.
    assertTrue(Math.abs(cta(100, 95)) < model.ctamax);
  }
}
