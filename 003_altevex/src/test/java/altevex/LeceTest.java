/*
 * Exercises a lece model created with no arguments, together with its leceView, and asserts on the
 * model's public arrays after each Swing action. Every test gets a fresh model and view in start.
 * close ends the model and disposes its frame, so each test starts alone. Slider moves and button
 * clicks go through invokeAndWait, so the model has reacted before an assertion reads its fields.
 * lensWidthAt and firstHit turn the polygon and ray arrays into a width for one row of points and
 * an x for the first-face hit.
 */
package altevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * The lens and mirror part driven through its window, the way main starts it: sliders and check
 * boxes are used on the Swing thread, and the arrays that the lens polygon and the ray sets are
 * bound to are checked.
 */
public class LeceTest {
  /**
   * This tolerance applies to values that should match up to floating-point rounding.
   */
  private static final double EPS = 1e-6;
  private lece model;
  private leceView view;

  @Before
  public void start() {
    model = new lece(new String[0]);
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // _onExit runs on the test thread, while the frame disposal is sent to the Swing thread.
    model._onExit();
    SwingUtilities.invokeAndWait(() -> ((Window) view.Frame).dispose());
  }

  /** Moves the knob to a fraction of its track, as a click on the track would. */
  private void slide(JSlider slider, double fraction) throws Exception {
    // The value is fraction times getMaximum, rounded. For example, 0.5 on a slider whose maximum
    // is 100 gives 50, so fraction 0 gives 0 and 1 gives the maximum.
    SwingUtilities.invokeAndWait(() -> slider.setValue((int) Math.round(fraction * slider.getMaximum())));
  }

  private void click(AbstractButton button) throws Exception {
    // doClick fires the button's action as a real press would, and it runs on the Swing thread.
    SwingUtilities.invokeAndWait(button::doClick);
  }

  /**
   * Point i is paired with point N-1-i, counting from the other end of PX, and their x difference
   * is returned.
   */
  private double lensWidthAt(int i) { return model.PX[model.N - 1 - i] - model.PX[i]; }

  /** The x where the ray i meets the first face. */
  private double firstHit(int i) { return model.x1[i] + model.dx1[i]; }

  @Test
  public void startShowsLensBetweenTheRays() {
    assertTrue(view.Frame.isShowing());
    // The polygon must carry all N points of PX, in the same order.
    assertEquals(model.N, view.Poligon.getNumberOfPoints());
    for (int i = 0; i < model.N; i++) assertEquals(model.PX[i], view.Poligon.getPointX(i), EPS);
    assertEquals(model.m, view.ArrowSet3.getNumberOfElements());
    // The middle row of points spans the width W on the axis; top and bottom the height D.
    int mid = model.n / 2;
    // Unlike the other checks here, this one allows a difference of up to 1.0.
    assertEquals(model.W, model.PX[model.N - 1 - mid] - model.PX[mid], 1.0);
    assertEquals(model.D / 2, model.PY[0], EPS);
    assertEquals(-model.D / 2, model.PY[model.n - 1], EPS);
    // Each ray is checked as a chain: segment 1 starts at xmin, segment 2 starts where segment 1
    // ends, segment 3 starts where segment 2 ends, and segment 3 ends at xmax.
    for (int i = 0; i < model.m; i++) {
      assertEquals(model.xmin, model.x1[i], EPS);
      // The first hit must lie within W/2 of dx - W/2, which means anywhere from dx - W to dx.
      assertEquals(model.dx - model.W / 2, firstHit(i), model.W / 2);
      assertEquals(firstHit(i), model.x2[i], EPS);
      assertEquals(model.x2[i] + model.dx2[i], model.x3[i], EPS);
      assertEquals(model.xmax, model.x3[i] + model.dx3[i], EPS);
    }
    // The first and last rays start H apart in y.
    assertEquals(model.H, model.y1[model.m - 1] - model.y1[0], EPS);
  }

  @Test
  public void convexLensWithHigherIndexBendsRaysTowardTheAxis() {
    assertTrue(model.ni > model.no);
    for (int i = 0; i < model.m; i++) {
      // A ray whose y1 is exactly 0 has no sign to test, so it is skipped.
      if (model.y1[i] == 0) continue;
      // A negative product means the direction and the start height have opposite signs, so the
      // ray heads back toward y = 0 after each face.
      assertTrue(model.y1[i] * model.dy2[i] < 0);
      assertTrue(model.y1[i] * model.dy3[i] < 0);
    }
  }

  @Test
  public void positionSliderMovesLensAndHitPoints() throws Exception {
    double left = view.Poligon.getPointX(0), hit = firstHit(0);
    slide(view.Slider2, 1);
    // With the knob at the top of its track, dx must equal ymax.
    assertEquals(model.ymax, model.dx, EPS);
    // The default dx is 0 (see resetButtonRestoresDefaults), so the polygon and the first hit must
    // both shift by exactly ymax.
    assertEquals(left + model.ymax, view.Poligon.getPointX(0), EPS);
    assertEquals(hit + model.ymax, view.ArrowSet2.element(0).getX(), EPS);
  }

  @Test
  public void heightSliderChangesLensHeight() throws Exception {
    slide(view.topSlider, 0);
    assertEquals(model.D0, model.D, EPS);
    assertEquals(model.D0 / 2, view.Poligon.getPointY(0), EPS);
    // The lens can be no wider than it is high, and the source no wider than half of it.
    assertTrue(model.W <= model.D);
    assertTrue(model.H <= model.D / 2);
  }

  @Test
  public void widthSliderChangesLensWidth() throws Exception {
    double width = lensWidthAt(model.n / 2);
    // Halfway along the width slider must give W = D/2, and the middle row must narrow by more
    // than 10.
    slide(view.SliderH, 0.5);
    assertEquals(model.D / 2, model.W, EPS);
    assertTrue(lensWidthAt(model.n / 2) < width - 10);
  }

  @Test
  public void leftSliderAtItsMinimumFlattensLeftFace() throws Exception {
    slide(view.SliderL, 0);
    // At the minimum the left radius is infinite, so every left-face point and every first hit sit
    // on the plane x = dx - W/2.
    assertTrue(Double.isInfinite(model.RL));
    for (int i = 0; i < model.n; i++) assertEquals(model.dx - model.W / 2, model.PX[i], EPS);
    for (int i = 0; i < model.m; i++) assertEquals(model.dx - model.W / 2, firstHit(i), EPS);
  }

  @Test
  public void rightSliderCurvesRightFace() throws Exception {
    double edge = model.PX[model.N - 1], radius = model.RR;
    slide(view.SliderR, 1);
    assertTrue(model.RR < radius);
    // After the radius shrinks, the rightmost polygon point must lie at dx + W - dR.
    assertEquals(model.dx + model.W - model.dR, model.PX[model.N - 1], EPS);
    assertTrue(model.PX[model.N - 1] < edge);
  }

  @Test
  public void sourceSliderSpreadsRays() throws Exception {
    slide(view.bottomSlider, 1);
    assertEquals(model.D / 2, model.H, EPS);
    assertEquals(model.H, model.y1[model.m - 1] - model.y1[0], EPS);
  }

  @Test
  public void outsideIndexEqualToInsideLeavesRaysStraightOnDarkerGround() throws Exception {
    // A quarter of the track must give the outside index the same value as the inside one, which
    // is 1.5 by default.
    slide(view.SliderN1, 0.25);
    assertEquals(model.ni, model.no, EPS);
    // The outside colour must have red below 255, and no ray may bend or shift, so each ray ends
    // at its starting height.
    assertTrue(((Color) model.ocolor).getRed() < 255);
    for (int i = 0; i < model.m; i++) {
      assertEquals(0, model.dy2[i], EPS);
      assertEquals(0, model.dy3[i], EPS);
      assertEquals(model.y1[i], model.y3[i] + model.dy3[i], EPS);
    }
  }

  @Test
  public void higherInsideIndexDarkensLensAndFocusesCloser() throws Exception {
    // The blue level and the slope of ray 0 after the last face are taken before the index
    // changes.
    int blue = ((Color) model.icolor).getBlue();
    double slope = model.dy3[0] / model.dx3[0];
    slide(view.SliderN2, 1);
    // The full track must give ni = 3, a bluer-poor lens colour and a larger final slope for ray
    // 0.
    assertEquals(3, model.ni, EPS);
    assertTrue(((Color) model.icolor).getBlue() < blue);
    assertTrue(model.dy3[0] / model.dx3[0] > slope);
  }

  @Test
  public void mirrorSendsRaysBackAndLocksLensControls() throws Exception {
    click(view.checkBoxMirror);
    assertTrue(model.mirrormode);
    assertFalse(model.lensmode);
    // Mirror mode must disable the outside-index, inside-index and right-curvature sliders.
    assertFalse(view.SliderN1.isEnabled() || view.SliderN2.isEnabled() || view.SliderR.isEnabled());
    for (int i = 0; i < model.m; i++) {
      // Each ray must turn back after the first face, and its third segment must have zero length.
      assertTrue(model.dx2[i] < 0);
      assertEquals(0, model.dx3[i], EPS);
      assertEquals(0, model.dy3[i], EPS);
    }
  }

  @Test
  public void normalsCheckBoxShowsNormalsThroughHitPoints() throws Exception {
    click(view.surfaceNormalsCheckBox);
    assertTrue(model.showNormalLine);
    for (int i = 0; i < model.m; i++) {
      // The midpoint of each normal must be the first-face hit, and its length must be nl.
      assertEquals(firstHit(i), model.nlx[i] + model.nldx[i] / 2, EPS);
      assertEquals(model.y1[i], model.nly[i] + model.nldy[i] / 2, EPS);
      assertEquals(model.nl, Math.hypot(model.nldx[i], model.nldy[i]), EPS);
    }
  }

  @Test
  public void totalInternalReflectionTurnsOuterRaysBackInside() throws Exception {
    // The settings are applied in order: inside index 3, a flat left face, the most curved right
    // face and the widest source.
    slide(view.SliderN2, 1);
    slide(view.SliderL, 0);
    slide(view.SliderR, 1);
    slide(view.bottomSlider, 1);
    // Only the outer rays meet the curved right face beyond the critical angle asin(1/3).
    assertTrue(model.dx3[0] < 0);
    assertTrue(model.x3[0] + model.dx3[0] >= model.dx - model.W / 2 - EPS);
    int middle = model.m / 2;
    // The middle ray must still leave through the right face and reach xmax.
    assertEquals(model.xmax, model.x3[middle] + model.dx3[middle], EPS);
  }

  @Test
  public void draggedRayEndGoesBackToTheLens() throws Exception {
    double length = model.dx1[0];
    // The secondary handle of ray 0 is dragged to xmax, and afterwards dx1[0] and the view element
    // must both show the old length again.
    SwingUtilities.invokeAndWait(() -> view.ArrowSet.drag(0, InteractiveElement.SECONDARY, model.xmax, model.y1[0]));
    assertEquals(length, model.dx1[0], EPS);
    assertEquals(length, view.ArrowSet.element(0).getSizeX(), EPS);
  }

  @Test
  public void resetButtonRestoresDefaults() throws Exception {
    // The defaults are copied before any change, so the reset can be compared point for point.
    double[] px = model.PX.clone(), y3 = model.y3.clone();
    slide(view.Slider2, 1);
    slide(view.SliderN2, 1);
    click(view.checkBoxMirror);
    // After reset, ni must be 1.5, dx 0 and W 100, with mirror mode off and its check box
    // unticked.
    click(view.reset);
    assertFalse(model.mirrormode);
    assertFalse(view.checkBoxMirror.isSelected());
    assertEquals(1.5, model.ni, EPS);
    assertEquals(0, model.dx, EPS);
    assertEquals(100, model.W, EPS);
    for (int i = 0; i < model.N; i++) assertEquals(px[i], model.PX[i], EPS);
    for (int i = 0; i < model.m; i++) assertEquals(y3[i], model.y3[i], EPS);
  }
}
