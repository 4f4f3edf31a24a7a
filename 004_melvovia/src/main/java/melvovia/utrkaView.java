/*
 * Builds and wires the Swing/EJS window of a simulation with two moving objects. The window has a
 * top drawing strip with two images and two horizontal arrows, side-by-side x-t and v-t plots,
 * five sliders and three buttons. The constructor resets the model, builds the elements through
 * createControl on the Swing event thread, then registers one listener per model variable name.
 * Data moves between view and model by variable name: read(String) copies one view value into the
 * matching public field of the model. propagateValues pushes the model fields, plus the
 * simulation's playing and paused flags, back into the view. reset restores the literal element
 * properties before the superclass reset runs.
 */
package melvovia;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;

/**
 * Serves as the View of a utrkaSimulation while extending EjsControl, whose named elements and
 * variable table are what getDouble, setValue, addElement and addListener work on throughout this
 * class.
 */
class utrkaView extends EjsControl implements View {
  /**
   * Kept with its concrete type so propagateValues can read isPlaying and isPaused, and
   * createControl and reset can pass texts through translateString.
   */
  private utrkaSimulation _simulation;
  /**
   * Obtained by casting the simulation's getModel(); read and propagateValues touch its public
   * fields directly, so each name used there must exist on utrka with the Java type of the getter
   * or setter that handles it.
   */
  private utrka            _model;

// --------------------------
// Variables
// --------------------------

  public Component   Frame;
  /**
   * These component references are assigned only in createControl, from each element's
   * getObject(); until createControl has run they are null.
   */
  public javax.swing.JPanel Panel;
  public javax.swing.JPanel Panel2;
  public javax.swing.JSlider Sliderv1;
  public javax.swing.JSlider Slidera1;
  public javax.swing.JSlider Slidert;
  public javax.swing.JSlider Sliderv2;
  public javax.swing.JSlider Slidera2;
  public javax.swing.JPanel Panel1;
  public javax.swing.JButton reset;
  public javax.swing.JButton initialize;
  public javax.swing.JButton playpause;
  /**
   * Receives the drawing strip that holds the two images and the two arrows; the two plotting
   * panels below hold the traces, particles, arrows and polygons.
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D DrawingPanel;
  public org.opensourcephysics.displayejs.InteractiveImage Image;
  public org.opensourcephysics.displayejs.InteractiveImage Image2;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrow1;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrow2;
  public javax.swing.JPanel Panel3;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D PlottingPanelx;
  public org.opensourcephysics.displayejs.InteractiveTrace Tracex1;
  public org.opensourcephysics.displayejs.InteractiveTrace Tracex2;
  public org.opensourcephysics.displayejs.InteractiveParticle Particlex1;
  public org.opensourcephysics.displayejs.InteractiveParticle Particlex2;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowv1;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowv2;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D PlottingPanelv;
  public org.opensourcephysics.displayejs.InteractiveTrace Tracev1;
  public org.opensourcephysics.displayejs.InteractiveTrace Tracev2;
  public org.opensourcephysics.displayejs.InteractiveParticle Particlev1;
  public org.opensourcephysics.displayejs.InteractiveParticle Particlev2;
  public org.opensourcephysics.displayejs.InteractivePoligon Polygon1;
  public org.opensourcephysics.displayejs.InteractivePoligon Polygon2;


// --------------------------
// Constructor
// --------------------------

  public utrkaView(utrkaSimulation _simulation, String _name, Frame _frame) {
    // The superclass gets the simulation and frame first; the two addTarget calls then make
    // "_simulation" and "_model" resolvable by name, which the action strings in createControl
    // such as "_model._method_for_reset_action()" rely on.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast fails with ClassCastException if the simulation's model is not a utrka, so this
    // view can only be paired with that model type.
    this._model = (utrka) _simulation.getModel();
    addTarget("_simulation", this._simulation);
    addTarget("_model", this._model);

// initialize model
    this._model.reset();

    // Runs after the model reset just above, so the variable initialization starts from the
    // model's freshly reset state.
    initialize(); // calls the automatic variable initialization
    // Simulation updates stay off across both update() calls and the whole element build, and are
    // switched back on only after the second update().
    setUpdateSimulation(false); // Don't update the simulation when setting values in view 

    // set codebase from the jnlp.codebase property, if any
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}; 

    // The first update comes before any element exists; the second update after createControl lets
    // the newly built elements pick up the current model values.
    update(); // Update view
    // Swing components must be created on the event dispatch thread, so a constructor running
    // elsewhere hands createControl to invokeAndWait, which blocks until it returns. Only then
    // does the code below go on with the element fields assigned.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { 
        // Creates the view in the Swing thread

        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });

      } catch (java.lang.reflect.InvocationTargetException exc) {
      } catch (InterruptedException exc) {}
    }

    // Placed after createControl so the menu entries are built from elements that already exist.
    addElementsMenuEntries();

    update(); // Update view again
    setUpdateSimulation(true); // Back to normal behavior, update the simulation when setting values in view

// Establish listeners to process GUI events
    addListener("range","apply(\"range\")");
    // Each model variable name is paired with the action apply(name). These are the same names, in
    // the same order, as the branches of read(String). Registration comes last, after simulation
    // updates have been switched back on.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("ns","apply(\"ns\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("x10","apply(\"x10\")");
    addListener("x20","apply(\"x20\")");
    addListener("v10","apply(\"v10\")");
    addListener("v20","apply(\"v20\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("vx1","apply(\"vx1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx2","apply(\"vx2\")");
    addListener("amax","apply(\"amax\")");
    addListener("a2","apply(\"a2\")");
    addListener("vmax","apply(\"vmax\")");
    addListener("a1","apply(\"a1\")");
    addListener("x1s","apply(\"x1s\")");
    addListener("x2s","apply(\"x2s\")");
    addListener("v1s","apply(\"v1s\")");
    addListener("v2s","apply(\"v2s\")");
    addListener("tmax","apply(\"tmax\")");
    addListener("sizet","apply(\"sizet\")");
    addListener("ts","apply(\"ts\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("showt","apply(\"showt\")");
    addListener("vscale","apply(\"vscale\")");
    addListener("np","apply(\"np\")");
    addListener("PT","apply(\"PT\")");
    addListener("PY1","apply(\"PY1\")");
    addListener("PY2","apply(\"PY2\")");
  
  }

// --------------------------
// Methods
// --------------------------

  public void read() {
  } 

  /**
   * Picks the typed getter from the model field's Java type: getInt for ns and np, getString for
   * label and the l_ texts, getBoolean for showt, and getDouble for the rest. The branches are
   * separate ifs rather than else-if, so each call tests every name, but the names are distinct,
   * so at most one branch runs. A name with no branch changes nothing.
   */
  public void read(String _name) { // sets the value of the given variable in the model to correspond to the view
    if ("range".equals(_name)) { // sets the value of range in the model
      _model.range = getDouble("range");
    }
    if ("xmin".equals(_name)) { // sets the value of xmin in the model
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name)) { // sets the value of xmax in the model
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name)) { // sets the value of ymin in the model
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name)) { // sets the value of ymax in the model
      _model.ymax = getDouble("ymax");
    }
    if ("t".equals(_name)) { // sets the value of t in the model
      _model.t = getDouble("t");
    }
    if ("dt".equals(_name)) { // sets the value of dt in the model
      _model.dt = getDouble("dt");
    }
    if ("size".equals(_name)) { // sets the value of size in the model
      _model.size = getDouble("size");
    }
    if ("label".equals(_name)) { // sets the value of label in the model
      // label is read as a String; createControl uses it, as "%label%", for the playpause button
      // text.
      _model.label = getString("label");
    }
    if ("zero".equals(_name)) { // sets the value of zero in the model
      _model.zero = getDouble("zero");
    }
    if ("ns".equals(_name)) { // sets the value of ns in the model
      // ns is an int because the three velocity/acceleration sliders use it as their tick count.
      _model.ns = getInt("ns");
    }
    if ("l_play".equals(_name)) { // sets the value of l_play in the model
      _model.l_play = getString("l_play");
    }
    if ("l_pause".equals(_name)) { // sets the value of l_pause in the model
      _model.l_pause = getString("l_pause");
    }
    if ("l_reset".equals(_name)) { // sets the value of l_reset in the model
      _model.l_reset = getString("l_reset");
    }
    if ("l_init".equals(_name)) { // sets the value of l_init in the model
      _model.l_init = getString("l_init");
    }
    if ("x10".equals(_name)) { // sets the value of x10 in the model
      _model.x10 = getDouble("x10");
    }
    if ("x20".equals(_name)) { // sets the value of x20 in the model
      _model.x20 = getDouble("x20");
    }
    if ("v10".equals(_name)) { // sets the value of v10 in the model
      _model.v10 = getDouble("v10");
    }
    if ("v20".equals(_name)) { // sets the value of v20 in the model
      _model.v20 = getDouble("v20");
    }
    if ("x1".equals(_name)) { // sets the value of x1 in the model
      _model.x1 = getDouble("x1");
    }
    if ("y1".equals(_name)) { // sets the value of y1 in the model
      _model.y1 = getDouble("y1");
    }
    if ("vx1".equals(_name)) { // sets the value of vx1 in the model
      _model.vx1 = getDouble("vx1");
    }
    if ("x2".equals(_name)) { // sets the value of x2 in the model
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(_name)) { // sets the value of y2 in the model
      _model.y2 = getDouble("y2");
    }
    if ("vx2".equals(_name)) { // sets the value of vx2 in the model
      _model.vx2 = getDouble("vx2");
    }
    if ("amax".equals(_name)) { // sets the value of amax in the model
      _model.amax = getDouble("amax");
    }
    if ("a2".equals(_name)) { // sets the value of a2 in the model
      _model.a2 = getDouble("a2");
    }
    if ("vmax".equals(_name)) { // sets the value of vmax in the model
      _model.vmax = getDouble("vmax");
    }
    if ("a1".equals(_name)) { // sets the value of a1 in the model
      _model.a1 = getDouble("a1");
    }
    if ("x1s".equals(_name)) { // sets the value of x1s in the model
      _model.x1s = getDouble("x1s");
    }
    if ("x2s".equals(_name)) { // sets the value of x2s in the model
      _model.x2s = getDouble("x2s");
    }
    if ("v1s".equals(_name)) { // sets the value of v1s in the model
      _model.v1s = getDouble("v1s");
    }
    if ("v2s".equals(_name)) { // sets the value of v2s in the model
      _model.v2s = getDouble("v2s");
    }
    if ("tmax".equals(_name)) { // sets the value of tmax in the model
      _model.tmax = getDouble("tmax");
    }
    if ("sizet".equals(_name)) { // sets the value of sizet in the model
      _model.sizet = getDouble("sizet");
    }
    if ("ts".equals(_name)) { // sets the value of ts in the model
      _model.ts = getDouble("ts");
    }
    if ("stroke".equals(_name)) { // sets the value of stroke in the model
      _model.stroke = getDouble("stroke");
    }
    if ("showt".equals(_name)) { // sets the value of showt in the model
      // showt is a boolean; it switches visibility of the time markers, the plot arrows and both
      // polygons together.
      _model.showt = getBoolean("showt");
    }
    if ("vscale".equals(_name)) { // sets the value of vscale in the model
      _model.vscale = getDouble("vscale");
    }
    if ("np".equals(_name)) { // sets the value of np in the model
      // np is an int because both polygons use it as their maxpoints.
      _model.np = getInt("np");
    }
    if ("PT".equals(_name)) { // sets the value of PT in the model
      // The view holds the array as an object, so it is fetched with getValue and cast. Copying
      // element by element into the model's existing array keeps the model's array instance and
      // its length unchanged.
      double[] newArray = (double[]) getValue("PT").getObject();
      int newLength = newArray.length;
      // Only the shorter of the two lengths is copied. A 5-element view array into a 3-element
      // model array writes indices 0 to 2 and drops the rest. A 2-element view array overwrites
      // indices 0 and 1 and leaves index 2 of the model as it was.
      if (newLength>_model.PT.length) newLength = _model.PT.length;
      for (int i = 0; i<newLength; i++) _model.PT[i] = newArray[i];
    }
    if ("PY1".equals(_name)) { // sets the value of PY1 in the model
      // Same length-clamped copy as for PT, into the model's PY1 array.
      double[] newArray = (double[]) getValue("PY1").getObject();
      int newLength = newArray.length;
      if (newLength>_model.PY1.length) newLength = _model.PY1.length;
      for (int i = 0; i<newLength; i++) _model.PY1[i] = newArray[i];
    }
    if ("PY2".equals(_name)) { // sets the value of PY2 in the model
      // Same length-clamped copy as for PT, into the model's PY2 array.
      double[] newArray = (double[]) getValue("PY2").getObject();
      int newLength = newArray.length;
      if (newLength>_model.PY2.length) newLength = _model.PY2.length;
      for (int i = 0; i<newLength; i++) _model.PY2[i] = newArray[i];
    }
  }

  @Override
  public void propagateValues() { // sets all view values to correspond to current model values
    // _isPlaying and _isPaused are view-only names with no model field and no read branch. In
    // createControl, Slidert is enabled only while _isPaused, and both plots autoscale y and
    // connect their traces only while _isPlaying.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // From here on the names match the read(String) branches, so every value read can also be
    // pushed back the other way.
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("label",_model.label);
    setValue("zero",_model.zero);
    setValue("ns",_model.ns);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("x10",_model.x10);
    setValue("x20",_model.x20);
    setValue("v10",_model.v10);
    setValue("v20",_model.v20);
    setValue("x1",_model.x1);
    setValue("y1",_model.y1);
    setValue("vx1",_model.vx1);
    setValue("x2",_model.x2);
    setValue("y2",_model.y2);
    setValue("vx2",_model.vx2);
    setValue("amax",_model.amax);
    setValue("a2",_model.a2);
    setValue("vmax",_model.vmax);
    setValue("a1",_model.a1);
    setValue("x1s",_model.x1s);
    setValue("x2s",_model.x2s);
    setValue("v1s",_model.v1s);
    setValue("v2s",_model.v2s);
    setValue("tmax",_model.tmax);
    setValue("sizet",_model.sizet);
    setValue("ts",_model.ts);
    setValue("stroke",_model.stroke);
    setValue("showt",_model.showt);
    setValue("vscale",_model.vscale);
    setValue("np",_model.np);
    // The arrays are passed whole. Both polygons use PT for x; PY1 and PY2 give their y values.
    setValue("PT",_model.PT);
    setValue("PY1",_model.PY1);
    setValue("PY2",_model.PY2);
  }

  /**
   * Each addElement call creates an EJS control, registers it under the given name and sets its
   * properties as strings. Values such as "v10", "zero" or "vmax" name model variables rather than
   * constants, and "parent" nests an element in a named container. In this method every parent is
   * added before its children. Every element also gets "_ejs_SecondAction_" set to
   * updateAfterModelAction().
   */
  private void createControl() {// creates the elements on the control
    // An extra frame, 100 by 100 with visible false, is created under its own name before the main
    // Frame; no field keeps a reference to it.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with border layout: Panel goes south, DrawingPanel north and Panel3 center.
    // Closing it exits, after calling _model._onExit() through the onExit property. Title and size
    // pass through translateString with the defaults shown; the size default carries its own
    // quotes.
    Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Utrka pasa")).setProperty("layout","border").setProperty("visible","true").setProperty("location","29,229").setProperty("size",_simulation.translateString("View.Frame.size","\"620,400\"")).getObject();
    // A vbox stacks Panel2, holding the sliders, above Panel1, holding the buttons, at the bottom
    // of the window.
    Panel = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox").getObject();
    // The grid spec "grid:1,0,0,0" lays its children out in one row, so the sliders appear left to
    // right as v1, a1, t, v2, a2.
    Panel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Edits v10 between zero and vmax with ns ticks, and "closest" set to true. Whether it is
    // enabled and what dragging does both come from model methods. Sliderv2 mirrors this for v20;
    // Slidera1 and Slidera2 do the same for a1 and a2 up to amax.
    Sliderv1 = (javax.swing.JSlider) addElement(new ControlSlider(),"Sliderv1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","v10").setProperty("minimum","zero").setProperty("maximum","vmax").setProperty("format",_simulation.translateString("View.Sliderv1.format","v1=0.0")).setProperty("ticks","ns").setProperty("closest","true").setProperty("enabled","%_model._method_for_Sliderv1_enabled()%").setProperty("dragaction","_model._method_for_Sliderv1_dragaction()").getObject();
    Slidera1 = (javax.swing.JSlider) addElement(new ControlSlider(),"Slidera1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","a1").setProperty("minimum","zero").setProperty("maximum","amax").setProperty("format",_simulation.translateString("View.Slidera1.format","a1=0.0")).setProperty("ticks","ns").setProperty("closest","true").setProperty("enabled","%_model._method_for_Slidera1_enabled()%").setProperty("dragaction","_model._method_for_Slidera1_dragaction()").getObject();
    // Edits ts between zero and tmax, has no ticks, and is enabled only while _isPaused, so it can
    // be moved only when the simulation is paused.
    Slidert = (javax.swing.JSlider) addElement(new ControlSlider(),"Slidert").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","ts").setProperty("minimum","zero").setProperty("maximum","tmax").setProperty("format",_simulation.translateString("View.Slidert.format","t=0.0")).setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Slidert_dragaction()").getObject();
    Sliderv2 = (javax.swing.JSlider) addElement(new ControlSlider(),"Sliderv2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","v20").setProperty("minimum","zero").setProperty("maximum","vmax").setProperty("format",_simulation.translateString("View.Sliderv2.format","v2=0.0")).setProperty("ticks","ns").setProperty("closest","true").setProperty("enabled","%_model._method_for_Sliderv2_enabled()%").setProperty("dragaction","_model._method_for_Sliderv2_dragaction()").getObject();
    Slidera2 = (javax.swing.JSlider) addElement(new ControlSlider(),"Slidera2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","a2").setProperty("minimum","zero").setProperty("maximum","amax").setProperty("format",_simulation.translateString("View.Slidera2.format","a2=0.0")).setProperty("ticks","ns").setProperty("closest","true").setProperty("enabled","%_model._method_for_Slidera2_enabled()%").setProperty("dragaction","_model._method_for_Slidera2_dragaction()").getObject();
    // Panel1 holds the three buttons in a single row below the slider row.
    Panel1 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Button texts go through translateString with defaults "%l_reset%", "%l_init%" and "%label%",
    // so by default they show those model strings. Each click calls the matching
    // _model._method_for_..._action().
    reset = (javax.swing.JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("action","_model._method_for_reset_action()").getObject();
    initialize = (javax.swing.JButton) addElement(new ControlButton(),"initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.initialize.text","%l_init%")).setProperty("action","_model._method_for_initialize_action()").getObject();
    // Unlike the sliders, playpause has its enabled property fixed to true.
    playpause = (javax.swing.JButton) addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
    // Axes are fixed to xmin..xmax and ymin..ymax with autoscaling off. square is true, so one
    // unit spans the same length on both axes. The size default "0,60" sets the strip's height.
    DrawingPanel = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("size",_simulation.translateString("View.DrawingPanel.size","0,60")).getObject();
    // The first image is drawn at (x1s, y1), using the same x1s that Particlex1 and Arrowv1 plot
    // at time ts. Its size, enabled state and drag action come from model methods. Image2 does the
    // same with x2s and y2.
    Image = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new ControlImage(),"Image").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1s").setProperty("y","y1").setProperty("sizex","%_model._method_for_Image_sizex()%").setProperty("sizey","%_model._method_for_Image_sizey()%").setProperty("enabled","%_model._method_for_Image_enabled()%").setProperty("dragaction","_model._method_for_Image_dragaction()").setProperty("image",_simulation.translateString("View.Image.image","_examples/_data/dog.gif")).getObject();
    Image2 = (org.opensourcephysics.displayejs.InteractiveImage) addElement(new ControlImage(),"Image2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2s").setProperty("y","y2").setProperty("sizex","%_model._method_for_Image2_sizex()%").setProperty("sizey","%_model._method_for_Image2_sizey()%").setProperty("enabled","%_model._method_for_Image2_enabled()%").setProperty("dragaction","_model._method_for_Image2_dragaction()").setProperty("image",_simulation.translateString("View.Image2.image","_examples/_data/dogy.gif")).getObject();
    // Starts at the first image's position, with horizontal size v1s scaled by vscale and vertical
    // size zero, so it always lies flat. It is red and not enabled for interaction; Arrow2 does
    // the same with x2s, y2 and v2s.
    Arrow1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrow1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1s").setProperty("y","y1").setProperty("sizex","v1s").setProperty("sizey","zero").setProperty("scalex","vscale").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    Arrow2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2s").setProperty("y","y2").setProperty("sizex","v2s").setProperty("sizey","zero").setProperty("scalex","vscale").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // Panel3 fills the centre with a one-row grid: PlottingPanelx on the left, PlottingPanelv on
    // the right.
    Panel3 = (javax.swing.JPanel) addElement(new ControlPanel(),"Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","grid:1,0,0,0").getObject();
    // The horizontal axis is fixed from zero to tmax; the vertical axis autoscales only while
    // _isPlaying. Interior and border share one background colour.
    PlottingPanelx = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanelx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel3").setProperty("autoscaleX","false").setProperty("autoscaleY","_isPlaying").setProperty("minimumX","zero").setProperty("maximumX","tmax").setProperty("title",_simulation.translateString("View.PlottingPanelx.title","x-t")).setProperty("titleX",_simulation.translateString("View.PlottingPanelx.titleX","t (s)")).setProperty("interiorBackground","200,220,208").setProperty("background","200,220,208").getObject();
    // Plots (t, x1) in white; Tracex2 plots (t, x2) in yellow. Both have norepeat set, connect
    // their points only while _isPlaying, and take their line width from stroke.
    Tracex1 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Tracex1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","t").setProperty("y","x1").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","white").setProperty("stroke","stroke").getObject();
    Tracex2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Tracex2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","t").setProperty("y","x2").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","yellow").setProperty("stroke","stroke").getObject();
    // Marks (ts, x1s) with width sizet and height size; scaley is 3. It is shown only when showt
    // is true and cannot be dragged. Particlex2 is the green twin at (ts, x2s).
    Particlex1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particlex1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x1s").setProperty("sizex","sizet").setProperty("sizey","size").setProperty("scaley","3").setProperty("visible","showt").setProperty("enabled","false").getObject();
    Particlex2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particlex2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x2s").setProperty("sizex","sizet").setProperty("sizey","size").setProperty("scaley","3").setProperty("visible","showt").setProperty("enabled","false").setProperty("color","green").getObject();
    // Drawn from the same point as Particlex1, with vertical size v1s and horizontal size fixed at
    // 1, and shown only with showt. Arrowv2 does the same with x2s and v2s.
    Arrowv1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowv1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x1s").setProperty("sizex","1").setProperty("sizey","v1s").setProperty("visible","showt").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    Arrowv2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Arrowv2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelx").setProperty("x","ts").setProperty("y","x2s").setProperty("sizex","1").setProperty("sizey","v2s").setProperty("visible","showt").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // Same axes, autoscaling rule and colours as PlottingPanelx, titled v-t.
    PlottingPanelv = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanelv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("autoscaleX","false").setProperty("autoscaleY","_isPlaying").setProperty("minimumX","zero").setProperty("maximumX","tmax").setProperty("title",_simulation.translateString("View.PlottingPanelv.title","v-t")).setProperty("titleX",_simulation.translateString("View.PlottingPanelv.titleX","t (s)")).setProperty("interiorBackground","200,220,208").setProperty("background","200,220,208").getObject();
    // Plots (t, vx1) in white; Tracev2 plots (t, vx2) in yellow, with the same norepeat and
    // connection rules as the x-t traces.
    Tracev1 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Tracev1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("x","t").setProperty("y","vx1").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","white").setProperty("stroke","stroke").getObject();
    Tracev2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Tracev2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("x","t").setProperty("y","vx2").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","yellow").setProperty("stroke","stroke").getObject();
    // Marks (ts, v1s) on the v-t plot; unlike the x-t markers it keeps the default vertical scale.
    // Particlev2 is the green twin at (ts, v2s).
    Particlev1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particlev1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("x","ts").setProperty("y","v1s").setProperty("sizex","sizet").setProperty("sizey","size").setProperty("visible","showt").setProperty("enabled","false").getObject();
    Particlev2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particlev2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("x","ts").setProperty("y","v2s").setProperty("sizex","sizet").setProperty("sizey","size").setProperty("visible","showt").setProperty("enabled","false").setProperty("color","green").getObject();
    // Builds a shape from PT as x and PY1 as y, up to np points, shown with showt. The fourth
    // colour component, 64 out of 255, makes it translucent white.
    Polygon1 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlPoligon(),"Polygon1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("maxpoints","np").setProperty("x","PT").setProperty("y","PY1").setProperty("visible","showt").setProperty("color","255,255,255,64").setProperty("stroke","stroke").getObject();
    // Uses the same PT x values as Polygon1 with PY2 as y, in translucent yellow.
    Polygon2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlPoligon(),"Polygon2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanelv").setProperty("maxpoints","np").setProperty("x","PT").setProperty("y","PY2").setProperty("visible","showt").setProperty("color","255,255,0,64").setProperty("stroke","stroke").getObject();
  }

// --------------------------
// Reset of the control
// --------------------------

  @Override
  public void reset() {
    // Re-applies only the literal properties set in createControl, such as titles, formats,
    // colours and fixed flags, and makes the Frame visible again. Properties bound to variable
    // names are not set here.
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Utrka pasa")).setProperty("visible","true");
    // Panels and buttons with no literal property to restore are only looked up by name.
    getElement("Panel");
    getElement("Panel2");
    // Each slider's format goes through the same translateString key and default as in
    // createControl, so the reset labels match those first built.
    getElement("Sliderv1").setProperty("format",_simulation.translateString("View.Sliderv1.format","v1=0.0")).setProperty("closest","true");
    getElement("Slidera1").setProperty("format",_simulation.translateString("View.Slidera1.format","a1=0.0")).setProperty("closest","true");
    getElement("Slidert").setProperty("format",_simulation.translateString("View.Slidert.format","t=0.0"));
    getElement("Sliderv2").setProperty("format",_simulation.translateString("View.Sliderv2.format","v2=0.0")).setProperty("closest","true");
    getElement("Slidera2").setProperty("format",_simulation.translateString("View.Slidera2.format","a2=0.0")).setProperty("closest","true");
    getElement("Panel1");
    getElement("reset");
    getElement("initialize");
    // Fixes playpause back to enabled, matching its constant setting in createControl.
    getElement("playpause").setProperty("enabled","true");
    // Axis limits bound to xmin..ymax are not touched here; only the autoscale flags, square
    // aspect and size default are restored.
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("size",_simulation.translateString("View.DrawingPanel.size","0,60"));
    getElement("Image").setProperty("image",_simulation.translateString("View.Image.image","_examples/_data/dog.gif"));
    getElement("Image2").setProperty("image",_simulation.translateString("View.Image2.image","_examples/_data/dogy.gif"));
    getElement("Arrow1").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Arrow2").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Panel3");
    // Restores the fixed x autoscaling, titles and colours of the x-t plot; its y autoscaling
    // stays bound to _isPlaying.
    getElement("PlottingPanelx").setProperty("autoscaleX","false").setProperty("title",_simulation.translateString("View.PlottingPanelx.title","x-t")).setProperty("titleX",_simulation.translateString("View.PlottingPanelx.titleX","t (s)")).setProperty("interiorBackground","200,220,208").setProperty("background","200,220,208");
    getElement("Tracex1").setProperty("norepeat","true").setProperty("color","white");
    getElement("Tracex2").setProperty("norepeat","true").setProperty("color","yellow");
    getElement("Particlex1").setProperty("scaley","3").setProperty("enabled","false");
    getElement("Particlex2").setProperty("scaley","3").setProperty("enabled","false").setProperty("color","green");
    getElement("Arrowv1").setProperty("sizex","1").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Arrowv2").setProperty("sizex","1").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("PlottingPanelv").setProperty("autoscaleX","false").setProperty("title",_simulation.translateString("View.PlottingPanelv.title","v-t")).setProperty("titleX",_simulation.translateString("View.PlottingPanelv.titleX","t (s)")).setProperty("interiorBackground","200,220,208").setProperty("background","200,220,208");
    getElement("Tracev1").setProperty("norepeat","true").setProperty("color","white");
    getElement("Tracev2").setProperty("norepeat","true").setProperty("color","yellow");
    getElement("Particlev1").setProperty("enabled","false");
    getElement("Particlev2").setProperty("enabled","false").setProperty("color","green");
    getElement("Polygon1").setProperty("color","255,255,255,64");
    getElement("Polygon2").setProperty("color","255,255,0,64");
    // The superclass reset runs last, after every literal property above is back in place.
    super.reset();
  }

} // end of class utrkaView
