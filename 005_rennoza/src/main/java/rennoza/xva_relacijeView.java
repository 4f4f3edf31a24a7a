/*
 * Builds and runs the window for a moving-image simulation: the constructor links the view to the
 * simulation and its model, builds every widget on the Swing event thread, and registers a
 * listener per model variable. Data flows both ways by name: `propagateValues` copies model
 * fields, plus the play and pause flags, into view variables, and `read(String)` copies one named
 * view variable back into the matching model field. `createControl` lays out the element tree and
 * binds widget properties to those variable names. `reset` reapplies the fixed, unbound properties
 * and then hands over to the superclass.
 */
package rennoza;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class is the view of the interface.
 * It should be linked to the model through an instance of an
 * xva_relacijeSimulation.
 */
class xva_relacijeView extends EjsControl implements View {
/**
 * Set once in the constructor; `_model` is the simulation's model cast to `xva_relacije`, so a
 * model of any other type fails here with a `ClassCastException`.
 */
private xva_relacijeSimulation _simulation = null;
private xva_relacije _model = null;

/**
 * The public fields below hold the Swing and drawing objects returned by `getObject()` in
 * `createControl`; they stay null until that method has run.
 */
public Component Frame;
public JPanel Panel;
public JPanel Panel2;
public JSlider Slidera;
public JSlider SliderV;
public JProgressBar Bart;
public JPanel Panel1;
public JButton reset;
public JButton initialize;
public JButton play;
public JButton clear;
public DrawingPanel2D DrawingPanel;
public InteractiveImage Image;
public InteractiveArrow Arrow;
public JPanel Panel3;
public PlottingPanel2D PlottingPanel;
public InteractiveTrace Trace;
public PlottingPanel2D PlottingPanelV;
public InteractiveTrace Trace2;

/**
 * xva_relacijeView constructor.
 *
 * @param   simulation  the simulation to be viewed
 * @param   ref  the reference name for the view
 * @param   _frame a parent frame, if any
 */
public xva_relacijeView(final xva_relacijeSimulation simulation, final String ref, final Frame _frame) {
  super(simulation, ref, _frame);
  _simulation = simulation;
  _model = (xva_relacije) simulation.getModel();
  // Action and expression strings in `createControl`, such as `_model._method_for_reset_action()`,
  // refer to these two registered names, so renaming a target breaks every string that uses it.
  addTarget("_simulation", _simulation);
  addTarget("_model", _model);
  
  // The model is reset and initialized while updates to the simulation are switched off, so the
  // first `update()` only pushes model values into the view and writes nothing back.
  _model.reset();
  initialize();          // initializes the variables of the simulation, not the view!
  setUpdateSimulation(false);
  try {
    // When `jnlp.codebase` is not set, `getProperty` returns null, the `URL` constructor throws,
    // and the catch leaves the codebase unset.
    setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  } catch(Exception exc) { /* ignore */ }
  update();        // Send default values from simulation into the view
  // Widgets must be created on the event dispatch thread; off that thread, `invokeAndWait` blocks
  // the constructor until `createControl` finishes, and an interruption or a failure inside it is
  // dropped and construction continues.
  if(SwingUtilities.isEventDispatchThread()) 
		createControl();
  else {
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
}});} catch(InterruptedException | InvocationTargetException exc) {}}
  addElementsMenuEntries();	
  // Updates to the simulation are still off during this second `update()` and are switched on only
  // afterwards, so the listeners added below fire only for changes made after construction.
  update();          // Send default values from view to the simulation	
  setUpdateSimulation(true);
  // Each name here must also have a branch in `read(String)` and a `setValue` in
  // `propagateValues`; a model variable added to only one or two of these three places is copied
  // in one direction only, or not at all.
  addListener("range", "apply(\"range\")");
  addListener("xmin", "apply(\"xmin\")");
  addListener("xmax", "apply(\"xmax\")");
  addListener("ymax", "apply(\"ymax\")");
  addListener("ymin", "apply(\"ymin\")");
  addListener("t", "apply(\"t\")");
  addListener("dt", "apply(\"dt\")");
  addListener("size", "apply(\"size\")");
  addListener("label", "apply(\"label\")");
  addListener("x", "apply(\"x\")");
  addListener("y", "apply(\"y\")");
  addListener("vx", "apply(\"vx\")");
  addListener("a", "apply(\"a\")");
  addListener("amax", "apply(\"amax\")");
  addListener("vmax", "apply(\"vmax\")");
  addListener("n", "apply(\"n\")");
  addListener("l_play", "apply(\"l_play\")");
  addListener("l_pause", "apply(\"l_pause\")");
  addListener("l_reset", "apply(\"l_reset\")");
  addListener("l_init", "apply(\"l_init\")");
  addListener("l_clear", "apply(\"l_clear\")");
  addListener("l_a", "apply(\"l_a\")");
  addListener("l_v", "apply(\"l_v\")");
  addListener("l_t", "apply(\"l_t\")");
}

/**
 * Send values from the view to the simulation. 
 */
public void read() { }

/**
 * Send values from the view to the simulation, only for the specified variable.
 */
public void read(String _name) {
// The checks are independent `if`s rather than a chain, and since all names differ at most one
// branch matches; an unknown name changes nothing. The getter must match the field type: `getInt`
// for `n`, `getString` for `label` and the `l_` texts, `getDouble` for the rest.
if("range".equals(_name)) _model.range = getDouble("range");
if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
if("ymin".equals(_name)) _model.ymin = getDouble("ymin");
if("t".equals(_name)) _model.t = getDouble("t");
if("dt".equals(_name)) _model.dt = getDouble("dt");
if("size".equals(_name)) _model.size = getDouble("size");
if("label".equals(_name)) _model.label = getString("label");
if("x".equals(_name)) _model.x = getDouble("x");
if("y".equals(_name)) _model.y = getDouble("y");
if("vx".equals(_name)) _model.vx = getDouble("vx");
if("a".equals(_name)) _model.a = getDouble("a");
if("amax".equals(_name)) _model.amax = getDouble("amax");
if("vmax".equals(_name)) _model.vmax = getDouble("vmax");
if("n".equals(_name)) _model.n = getInt("n");
if("l_play".equals(_name)) _model.l_play = getString("l_play");
if("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
if("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
if("l_init".equals(_name)) _model.l_init = getString("l_init");
if("l_clear".equals(_name)) _model.l_clear = getString("l_clear");
if("l_a".equals(_name)) _model.l_a = getString("l_a");
if("l_v".equals(_name)) _model.l_v = getString("l_v");
if("l_t".equals(_name)) _model.l_t = getString("l_t");
}

/**
 * Send the simulation values to the view.
 */
@Override
public void propagateValues() {
// `_isPlaying` and `_isPaused` exist only on the view side and have no branch in `read(String)`,
// so they are never written back; they drive the `enabled` and `connected` properties set in
// `createControl`.
setValue("_isPlaying", _simulation.isPlaying());
setValue("_isPaused", _simulation.isPaused());
setValue("range", _model.range);
setValue("xmin", _model.xmin);
setValue("xmax", _model.xmax);
setValue("ymax", _model.ymax);
setValue("ymin", _model.ymin);
setValue("t", _model.t);
setValue("dt", _model.dt);
setValue("size", _model.size);
setValue("label", _model.label);
setValue("x", _model.x);
setValue("y", _model.y);
setValue("vx", _model.vx);
setValue("a", _model.a);
setValue("amax", _model.amax);
setValue("vmax", _model.vmax);
setValue("n", _model.n);
setValue("l_play", _model.l_play);
setValue("l_pause", _model.l_pause);
setValue("l_reset", _model.l_reset);
setValue("l_init", _model.l_init);
setValue("l_clear", _model.l_clear);
setValue("l_a", _model.l_a);
setValue("l_v", _model.l_v);
setValue("l_t", _model.l_t);
}

/**
 * Creates the visible elements of the view.
 */
private void createControl() {
  // A second, hidden 100 by 100 frame that holds no elements and is never shown by the code here.
  addElement(new ControlFrame(), "_TOP_SECRET_")
  .setProperty("waitForReset", "true")
  .setProperty("visible", "false")
  .setProperty("background", "green")
  .setProperty("size", "100,100");
  
  // Closing this frame runs `_model._onExit()`. `translateString` returns the text for the given
  // key, or the given default when no translation exists.
  Frame = (Component) addElement(
    new ControlFrame(), "Frame")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("exit", "true")
    .setProperty("onExit", "_model._onExit()")
    .setProperty("waitForReset", "true")
    .setProperty("title", _simulation.translateString("View.Frame.title", "Kretanje tigra"))
    .setProperty("layout", "border")
    .setProperty("visible", "true")
    .setProperty("location", "0,504")
    .setProperty("size", _simulation.translateString("View.Frame.size", "\"620,400\""))
    .getObject();
  
  // `Panel` stacks its children vertically at the bottom of `Frame`: `Panel2`, holding the sliders
  // and bar, then `Panel1`, holding the buttons.
  Panel = (JPanel) addElement(
    new ControlPanel(), "Panel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "south")
    .setProperty("parent", "Frame")
    .setProperty("layout", "vbox")
    .getObject();
  
  Panel2 = (JPanel) addElement(
    new ControlPanel(), "Panel2")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel")
    .setProperty("layout", "grid:1,0,0,0")
    .getObject();
  
  // Bound to `a`, the slider runs from the model method's minimum up to `amax`, snaps to the
  // nearest of 11 ticks, and is enabled only while `_isPaused` is true, so `a` cannot be dragged
  // during a run.
  Slidera = (JSlider) addElement(
    new ControlSlider(), "Slidera")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "Panel2")
    .setProperty("variable", "a")
    .setProperty("minimum", "%_model._method_for_Slidera_minimum()%")
    .setProperty("maximum", "amax")
    .setProperty("format", _simulation.translateString("View.Slidera.format", "%l_a%"))
    .setProperty("ticks", "11")
    .setProperty("closest", "true")
    .setProperty("enabled", "_isPaused")
    .getObject();
  
  // Same scheme as `Slidera`, but bound to `vx` with `vmax` as its upper end.
  SliderV = (JSlider) addElement(
    new ControlSlider(), "SliderV")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "Panel2")
    .setProperty("variable", "vx")
    .setProperty("minimum", "%_model._method_for_SliderV_minimum()%")
    .setProperty("maximum", "vmax")
    .setProperty("format", _simulation.translateString("View.SliderV.format", "%l_v%"))
    .setProperty("ticks", "11")
    .setProperty("closest", "true")
    .setProperty("enabled", "_isPaused")
    .getObject();
  
  // Shows `t` on a fixed 0 to 20 scale; unlike the sliders, its limits are constants rather than
  // model variables.
  Bart = (JProgressBar) addElement(
    new ControlBar(), "Bart")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel2")
    .setProperty("variable", "t")
    .setProperty("minimum", "0.0")
    .setProperty("maximum", "20")
    .setProperty("format", _simulation.translateString("View.Bart.format", "t=0.0"))
    .getObject();
  
  Panel1 = (JPanel) addElement(
    new ControlPanel(), "Panel1")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "south")
    .setProperty("parent", "Panel")
    .setProperty("layout", "grid:1,0,0,0")
    .getObject();
  
  // `reset`, `initialize` and `clear` are enabled only while paused; `play` has no `enabled`
  // property, and its caption comes from the model's `label` variable.
  reset = (JButton) addElement(
    new ControlButton(), "reset")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel1")
    .setProperty("text", _simulation.translateString("View.reset.text", "%l_reset%"))
    .setProperty("enabled", "_isPaused")
    .setProperty("action", "_model._method_for_reset_action()")
    .getObject();
  
  initialize = (JButton) addElement(
    new ControlButton(), "initialize")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel1")
    .setProperty("text", _simulation.translateString("View.initialize.text", "%l_init%"))
    .setProperty("enabled", "_isPaused")
    .setProperty("action", "_model._method_for_initialize_action()")
    .getObject();
  
  // The caption is the `label` field, which `propagateValues` pushes on each update, so the model
  // can change this button's text between play and pause states.
  play = (JButton) addElement(
    new ControlButton(), "play")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel1")
    .setProperty("text", _simulation.translateString("View.play.text", "%label%"))
    .setProperty("action", "_model._method_for_play_action()")
    .getObject();
  
  clear = (JButton) addElement(
    new ControlButton(), "clear")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel1")
    .setProperty("text", _simulation.translateString("View.clear.text", "%l_clear%"))
    .setProperty("enabled", "_isPaused")
    .setProperty("action", "_model._method_for_clear_action()")
    .getObject();
  
  // With autoscaling off, the visible world is exactly `xmin`..`xmax` by `ymin`..`ymax`, and
  // `square` keeps one unit the same length on both axes in the 600 by 50 panel.
  DrawingPanel = (DrawingPanel2D) addElement(
    new ControlDrawingPanel(), "DrawingPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "north")
    .setProperty("parent", "Frame")
    .setProperty("autoscaleX", "false")
    .setProperty("autoscaleY", "false")
    .setProperty("minimumX", "xmin")
    .setProperty("maximumX", "xmax")
    .setProperty("minimumY", "ymin")
    .setProperty("maximumY", "ymax")
    .setProperty("square", "true")
    .setProperty("size", _simulation.translateString("View.DrawingPanel.size", "600,50"))
    .getObject();
  
  // Placed at (`x`, `y`) in the drawing panel's world coordinates, with width and height taken
  // from two model methods.
  Image = (InteractiveImage) addElement(
    new ControlImage(), "Image")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "DrawingPanel")
    .setProperty("x", "x")
    .setProperty("y", "y")
    .setProperty("sizex", "%_model._method_for_Image_sizex()%")
    .setProperty("sizey", "%_model._method_for_Image_sizey()%")
    .setProperty("enabled", "true")
    .setProperty("image", _simulation.translateString("View.Image.image", "_examples/_data/tiger.gif"))
    .getObject();
  
  // The arrow starts at the image position with length `vx` along x and zero along y, so it always
  // points horizontally. For example, `vx` = -3 draws it 3 units to the left, and `vx` = 0 draws
  // nothing visible.
  Arrow = (InteractiveArrow) addElement(
    new ControlArrow(), "Arrow")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "DrawingPanel")
    .setProperty("x", "x")
    .setProperty("y", "y")
    .setProperty("sizex", "vx")
    .setProperty("sizey", "0")
    .setProperty("enabled", "true")
    .setProperty("color", "red")
    .setProperty("secondaryColor", "red")
    .getObject();
  
  // A one-row grid in the center of `Frame` that places the x-t and v-t plots side by side.
  Panel3 = (JPanel) addElement(
    new ControlPanel(), "Panel3")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("position", "center")
    .setProperty("parent", "Frame")
    .setProperty("layout", "grid:1,0,0,0")
    .getObject();
  
  // Both plotting panels autoscale, so their axes follow the traced data rather than fixed limits.
  PlottingPanel = (PlottingPanel2D) addElement(
    new ControlPlottingPanel(), "PlottingPanel")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel3")
    .setProperty("autoscaleX", "true")
    .setProperty("autoscaleY", "true")
    .setProperty("title", _simulation.translateString("View.PlottingPanel.title", "x-t"))
    .getObject();
  
  // Plots `x` against `t`. Both `memory` and `drivenby` are bound to the model's integer `n`, and
  // points are joined by lines only while `_isPlaying` is true.
  Trace = (InteractiveTrace) addElement(
    new ControlTrace(), "Trace")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "PlottingPanel")
    .setProperty("x", "t")
    .setProperty("y", "x")
    .setProperty("norepeat", "true")
    .setProperty("connected", "_isPlaying")
    .setProperty("color", "red")
    .setProperty("memory", "n")
    .setProperty("drivenby", "n")
    .getObject();
  
  PlottingPanelV = (PlottingPanel2D) addElement(
    new ControlPlottingPanel(), "PlottingPanelV")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "Panel3")
    .setProperty("autoscaleX", "true")
    .setProperty("autoscaleY", "true")
    .setProperty("title", _simulation.translateString("View.PlottingPanelV.title", "v-t"))
    .getObject();
  
  // Same settings as `Trace`, but plotting the velocity `vx` against `t`.
  Trace2 = (InteractiveTrace) addElement(
    new ControlTrace(), "Trace2")
    .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
    .setProperty("parent", "PlottingPanelV")
    .setProperty("x", "t")
    .setProperty("y", "vx")
    .setProperty("norepeat", "true")
    .setProperty("connected", "_isPlaying")
    .setProperty("color", "red")
    .setProperty("memory", "n")
    .setProperty("drivenby", "n")
    .getObject();
  
}

/**
 * Resets the view.
 */
@Override
public void reset() {
  // Only properties with constant values are reapplied here; properties bound to model variables
  // are left to the next update. Lookups with no `setProperty` after them only fetch the element.
  getElement("Frame")
  .setProperty("title", _simulation.translateString("View.Frame.title", "Kretanje tigra"))
  .setProperty("visible", "true");
  
  getElement("Panel")
  ;
  
  getElement("Panel2")
  ;
  
  // Only the tick count and snapping are restored here; each slider's variable, limits, format and
  // enabled state stay bound to the model.
  getElement("Slidera")
  .setProperty("ticks", "11")
  .setProperty("closest", "true");
  
  getElement("SliderV")
  .setProperty("ticks", "11")
  .setProperty("closest", "true");
  
  // The bar's limits and format are reset to the same constants used when it was created.
  getElement("Bart")
  .setProperty("minimum", "0.0")
  .setProperty("maximum", "20")
  .setProperty("format", _simulation.translateString("View.Bart.format", "t=0.0"));
  
  getElement("Panel1")
  ;
  
  getElement("reset")
  ;
  
  getElement("initialize")
  ;
  
  getElement("play")
  ;
  
  getElement("clear")
  ;
  
  getElement("DrawingPanel")
  .setProperty("autoscaleX", "false")
  .setProperty("autoscaleY", "false")
  .setProperty("square", "true")
  .setProperty("size", _simulation.translateString("View.DrawingPanel.size", "600,50"));
  
  getElement("Image")
  .setProperty("enabled", "true")
  .setProperty("image", _simulation.translateString("View.Image.image", "_examples/_data/tiger.gif"));
  
  // `sizey` goes back to 0 so the arrow stays horizontal; its length still follows `vx`.
  getElement("Arrow")
  .setProperty("sizey", "0")
  .setProperty("enabled", "true")
  .setProperty("color", "red")
  .setProperty("secondaryColor", "red");
  
  getElement("Panel3")
  ;
  
  getElement("PlottingPanel")
  .setProperty("autoscaleX", "true")
  .setProperty("autoscaleY", "true")
  .setProperty("title", _simulation.translateString("View.PlottingPanel.title", "x-t"));
  
  // Only the fixed style properties are restored; `memory`, `drivenby` and `connected` stay bound
  // to `n` and `_isPlaying`.
  getElement("Trace")
  .setProperty("norepeat", "true")
  .setProperty("color", "red");
  
  getElement("PlottingPanelV")
  .setProperty("autoscaleX", "true")
  .setProperty("autoscaleY", "true")
  .setProperty("title", _simulation.translateString("View.PlottingPanelV.title", "v-t"));
  
  getElement("Trace2")
  .setProperty("norepeat", "true")
  .setProperty("color", "red");
  
  // The superclass reset runs last, after every fixed property has been restored.
  super.reset();
}

}
