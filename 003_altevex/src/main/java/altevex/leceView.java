/*
 * Builds a Swing window for a two-dimensional optics model and keeps its elements and the model's
 * public fields in step through shared variable names. The constructor resets the model, then
 * builds every element on the event dispatch thread, then registers one listener per model
 * variable. After that, data moves both ways under the same names: propagateValues copies each
 * model field into the view variable of that name, and read(String) copies one named view variable
 * back into its model field. The property strings in createControl refer to those same names, so a
 * name must be spelled identically in createControl, read, propagateValues and the listener list.
 * reset restores the constant element properties and then hands over to the base class.
 */
package altevex;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Owns every display element through the EjsControl base and meets the View interface with read,
 * propagateValues and reset; it holds no state of its own beyond the simulation, the model and the
 * element references.
 */
class leceView extends EjsControl implements View {
	/**
	 * Supplies the play and pause state in propagateValues and the translateString lookup used for
	 * every visible text, size and image path.
	 */
	private leceSimulation _simulation;
	/**
	 * Cast from simulation.getModel() in the constructor, so a model of any other class fails
	 * there with a ClassCastException; read and propagateValues use its public fields directly.
	 */
	private lece           _model;

  /**
   * References to the Swing and drawing objects that createControl builds; each stays null until
   * createControl has run. Each cast there assumes the element's getObject returns that type.
   */
  public Component Frame;
  public DrawingPanel2D DrawingPanel;
  public ElementSet ArrowSet;
  public InteractivePoligon Poligon;
  public ElementSet ArrowSet2;
  public ElementSet ArrowSet3;
  public ElementSet ArrowSet4;
  public JPanel PanelDown;
  public JPanel Panel2;
  public JLabel leftCurvature;
  public JLabel nOutside;
  public JLabel width;
  public JLabel nInside;
  public JLabel rightCurvature;
  public JPanel Panel3;
  public JSlider SliderL;
  public JSlider SliderN1;
  public JSlider SliderH;
  public JSlider SliderN2;
  public JSlider SliderR;
  public JLabel refractionIndex;
  public JPanel PanelLeft;
  public JSlider topSlider;
  public JSlider bottomSlider;
  public JPanel PanelTop;
  public JButton reset;
  public JPanel Panel;
  public JCheckBox surfaceNormalsCheckBox;
  public JCheckBox checkBoxMirror;
  public JSlider Slider2;

/** Constructor */
  public leceView(leceSimulation simulation, String _viewName, Frame _frame) {
    // The base constructor receives the simulation, view name and frame before any field here is
    // set.
    super(simulation, _viewName, _frame);
    _simulation = simulation;
    _model = (lece) simulation.getModel();
    // The action strings in createControl begin with "_model." (for example
    // "_model._method_for_reset_action()"), and they reach the model through the names registered
    // here.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before the first update, so the first values pushed
    // into the view come from a freshly reset model.
    _model.reset();
    initialize();
    // Updates back to the simulation stay off while elements are built and filled, and are turned
    // on again only after the second update.
    setUpdateSimulation(false);
    try {
		// Reads the codebase from the jnlp.codebase system property. If the property is absent or
		// is not a valid URL, the constructor throws, the empty catch takes it, and
		// setUserCodebase is skipped.
		this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
	} catch (Exception e) {}
    update();
    // Swing components belong on the event dispatch thread. When the constructor already runs
    // there, createControl is called directly; otherwise invokeAndWait blocks until it has
    // finished, so the elements exist before the next steps. An exception thrown inside
    // createControl arrives as InvocationTargetException and is dropped, so construction continues
    // with whatever elements were added.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
        	createControl();
        }
      });
    } catch (InvocationTargetException exc) {}
      catch (java.lang.InterruptedException exc) {}
    // Runs only after createControl, because the menu entries cover the elements just added.
    addElementsMenuEntries();
    // This second update pushes the model's values into the newly created elements; the first one
    // ran before any element existed.
    update();
    setUpdateSimulation(true);
	// One listener per model variable, each with the action string apply("name") for that same
	// variable. The names match those handled by read(String) and set by propagateValues, apart
	// from _isPlaying and _isPaused.
	addListener("xmin","apply(\"xmin\")");
	addListener("xmax","apply(\"xmax\")");
	addListener("ymin","apply(\"ymin\")");
	addListener("ymax","apply(\"ymax\")");
	addListener("D0","apply(\"D0\")");
	addListener("D","apply(\"D\")");
	addListener("dmin","apply(\"dmin\")");
	addListener("dmax","apply(\"dmax\")");
	addListener("D2","apply(\"D2\")");
	addListener("D3","apply(\"D3\")");
	addListener("W","apply(\"W\")");
	addListener("W2","apply(\"W2\")");
	addListener("dx","apply(\"dx\")");
	addListener("dL","apply(\"dL\")");
	addListener("dR","apply(\"dR\")");
	addListener("n","apply(\"n\")");
	addListener("N","apply(\"N\")");
	addListener("PX","apply(\"PX\")");
	addListener("PY","apply(\"PY\")");
	addListener("N1","apply(\"N1\")");
	addListener("n2","apply(\"n2\")");
	addListener("n31","apply(\"n31\")");
	addListener("RL","apply(\"RL\")");
	addListener("RR","apply(\"RR\")");
	addListener("no","apply(\"no\")");
	addListener("ni","apply(\"ni\")");
	addListener("nr","apply(\"nr\")");
	addListener("m","apply(\"m\")");
	addListener("x1","apply(\"x1\")");
	addListener("y1","apply(\"y1\")");
	addListener("x2","apply(\"x2\")");
	addListener("y2","apply(\"y2\")");
	addListener("x3","apply(\"x3\")");
	addListener("y3","apply(\"y3\")");
	addListener("dx1","apply(\"dx1\")");
	addListener("dx2","apply(\"dx2\")");
	addListener("dy2","apply(\"dy2\")");
	addListener("dx3","apply(\"dx3\")");
	addListener("dy3","apply(\"dy3\")");
	addListener("H","apply(\"H\")");
	addListener("nlx","apply(\"nlx\")");
	addListener("nly","apply(\"nly\")");
	addListener("nldx","apply(\"nldx\")");
	addListener("nldy","apply(\"nldy\")");
	addListener("nl","apply(\"nl\")");
	addListener("ocolor","apply(\"ocolor\")");
	addListener("icolor","apply(\"icolor\")");
	addListener("mirrormode","apply(\"mirrormode\")");
	addListener("lensmode","apply(\"lensmode\")");
	addListener("showNormalLine","apply(\"showNormalLine\")");
  }

/**
 * Left empty: all transfer from view to model happens one variable at a time in read(String).
 */
public void read() {
}

/** Reads data from the view into its target. */
@SuppressWarnings({ "unchecked", "rawtypes" })
public void read(String _variableName) {
	// A chain of separate if statements rather than else-if, so every comparison runs on each
	// call. String.equals is case-sensitive, so "n" and "N" reach different fields. A null or
	// unknown name matches nothing and leaves the model unchanged. Scalars are fetched with
	// getDouble, getInt or getBoolean to match the field they fill.
	if("xmin".equals(_variableName)) _model.xmin = getDouble("xmin");
	if("xmax".equals(_variableName)) _model.xmax = getDouble("xmax");
	if("ymin".equals(_variableName)) _model.ymin = getDouble("ymin");
	if("ymax".equals(_variableName)) _model.ymax = getDouble("ymax");
	if("D0".equals(_variableName)) _model.D0 = getDouble("D0");
	if("D".equals(_variableName)) _model.D = getDouble("D");
	if("dmin".equals(_variableName)) _model.dmin = getDouble("dmin");
	if("dmax".equals(_variableName)) _model.dmax = getDouble("dmax");
	if("D2".equals(_variableName)) _model.D2 = getDouble("D2");
	if("D3".equals(_variableName)) _model.D3 = getDouble("D3");
	if("W".equals(_variableName)) _model.W = getDouble("W");
	if("W2".equals(_variableName)) _model.W2 = getDouble("W2");
	if("dx".equals(_variableName)) _model.dx = getDouble("dx");
	if("dL".equals(_variableName)) _model.dL = getDouble("dL");
	if("dR".equals(_variableName)) _model.dR = getDouble("dR");
	// n and N are int fields, read with getInt. N is also the polygon's point limit in
	// createControl.
	if("n".equals(_variableName)) _model.n = getInt("n");
	if("N".equals(_variableName)) _model.N = getInt("N");
	// Array variables are copied element by element into the model's existing array, and the copy
	// stops at the shorter of the two lengths. Example: view array of 5 and PX of length 3 gives n
	// = 3, so indices 0 to 2 are copied and the extra two values are dropped. View array of 2 and
	// PX of length 3 leaves PX[2] at its old value. The local n here is unrelated to the model
	// field n.
	if("PX".equals(_variableName)) {
		// The cast assumes the view value holds a double[]; any other type throws
		// ClassCastException.
		double[] data = (double[])getValue("PX").getObject();
		int n  = data.length;
		if(n>_model.PX.length) n=_model.PX.length;
		for(int i=0; i<n; i++) _model.PX[i] = data[i];
	}
	if("PY".equals(_variableName)) {
		double[] data = (double[])getValue("PY").getObject();
		int n  = data.length;
		if(n>_model.PY.length) n=_model.PY.length;
		for(int i=0; i<n; i++) _model.PY[i] = data[i];
	}
	if("N1".equals(_variableName)) _model.N1 = getInt("N1");
	if("n2".equals(_variableName)) _model.n2 = getInt("n2");
	if("n31".equals(_variableName)) _model.n31 = getInt("n31");
	if("RL".equals(_variableName)) _model.RL = getDouble("RL");
	if("RR".equals(_variableName)) _model.RR = getDouble("RR");
	if("no".equals(_variableName)) _model.no = getDouble("no");
	if("ni".equals(_variableName)) _model.ni = getDouble("ni");
	if("nr".equals(_variableName)) _model.nr = getDouble("nr");
	if("m".equals(_variableName)) _model.m = getInt("m");
	// The same bounded copy follows for x1 through dy3, the position and size arrays drawn by
	// ArrowSet, ArrowSet2 and ArrowSet3.
	if("x1".equals(_variableName)) {
		double[] data = (double[])getValue("x1").getObject();
		int n  = data.length;
		if(n>_model.x1.length) n=_model.x1.length;
		for(int i=0; i<n; i++) _model.x1[i] = data[i];
	}
	if("y1".equals(_variableName)) {
		double[] data = (double[])getValue("y1").getObject();
		int n  = data.length;
		if(n>_model.y1.length) n=_model.y1.length;
		for(int i=0; i<n; i++) _model.y1[i] = data[i];
	}
	if("x2".equals(_variableName)) {
		double[] data = (double[])getValue("x2").getObject();
		int n  = data.length;
		if(n>_model.x2.length) n=_model.x2.length;
		for(int i=0; i<n; i++) _model.x2[i] = data[i];
	}
	if("y2".equals(_variableName)) {
		double[] data = (double[])getValue("y2").getObject();
		int n  = data.length;
		if(n>_model.y2.length) n=_model.y2.length;
		for(int i=0; i<n; i++) _model.y2[i] = data[i];
	}
	if("x3".equals(_variableName)) {
		double[] data = (double[])getValue("x3").getObject();
		int n  = data.length;
		if(n>_model.x3.length) n=_model.x3.length;
		for(int i=0; i<n; i++) _model.x3[i] = data[i];
	}
	if("y3".equals(_variableName)) {
		double[] data = (double[])getValue("y3").getObject();
		int n  = data.length;
		if(n>_model.y3.length) n=_model.y3.length;
		for(int i=0; i<n; i++) _model.y3[i] = data[i];
	}
	if("dx1".equals(_variableName)) {
		double[] data = (double[])getValue("dx1").getObject();
		int n  = data.length;
		if(n>_model.dx1.length) n=_model.dx1.length;
		for(int i=0; i<n; i++) _model.dx1[i] = data[i];
	}
	if("dx2".equals(_variableName)) {
		double[] data = (double[])getValue("dx2").getObject();
		int n  = data.length;
		if(n>_model.dx2.length) n=_model.dx2.length;
		for(int i=0; i<n; i++) _model.dx2[i] = data[i];
	}
	if("dy2".equals(_variableName)) {
		double[] data = (double[])getValue("dy2").getObject();
		int n  = data.length;
		if(n>_model.dy2.length) n=_model.dy2.length;
		for(int i=0; i<n; i++) _model.dy2[i] = data[i];
	}
	if("dx3".equals(_variableName)) {
		double[] data = (double[])getValue("dx3").getObject();
		int n  = data.length;
		if(n>_model.dx3.length) n=_model.dx3.length;
		for(int i=0; i<n; i++) _model.dx3[i] = data[i];
	}
	if("dy3".equals(_variableName)) {
		double[] data = (double[])getValue("dy3").getObject();
		int n  = data.length;
		if(n>_model.dy3.length) n=_model.dy3.length;
		for(int i=0; i<n; i++) _model.dy3[i] = data[i];
	}
	// H is the variable of bottomSlider, so this copies that slider's value into the model.
	if("H".equals(_variableName)) _model.H = getDouble("H");
	// nlx, nly, nldx and nldy are the start points and extents of the gray segments in ArrowSet4,
	// copied with the same shorter-length rule.
	if("nlx".equals(_variableName)) {
		double[] data = (double[])getValue("nlx").getObject();
		int n  = data.length;
		if(n>_model.nlx.length) n=_model.nlx.length;
		for(int i=0; i<n; i++) _model.nlx[i] = data[i];
	}
	if("nly".equals(_variableName)) {
		double[] data = (double[])getValue("nly").getObject();
		int n  = data.length;
		if(n>_model.nly.length) n=_model.nly.length;
		for(int i=0; i<n; i++) _model.nly[i] = data[i];
	}
	if("nldx".equals(_variableName)) {
		double[] data = (double[])getValue("nldx").getObject();
		int n  = data.length;
		if(n>_model.nldx.length) n=_model.nldx.length;
		for(int i=0; i<n; i++) _model.nldx[i] = data[i];
	}
	if("nldy".equals(_variableName)) {
		double[] data = (double[])getValue("nldy").getObject();
		int n  = data.length;
		if(n>_model.nldy.length) n=_model.nldy.length;
		for(int i=0; i<n; i++) _model.nldy[i] = data[i];
	}
	if("nl".equals(_variableName)) _model.nl = getDouble("nl");
	// The two colours are stored as the Object that getObject returns, with no conversion. ocolor
	// is the drawing panel background and icolor the polygon colour.
	if("ocolor".equals(_variableName)) _model.ocolor = getObject("ocolor");
	if("icolor".equals(_variableName)) _model.icolor = getObject("icolor");
	// mirrormode is bound to checkBoxMirror, and lensmode enables SliderN1, SliderN2 and SliderR.
	// showNormalLine is bound to surfaceNormalsCheckBox and sets whether ArrowSet4 is visible.
	if("mirrormode".equals(_variableName)) _model.mirrormode = getBoolean("mirrormode");
	if("lensmode".equals(_variableName)) _model.lensmode = getBoolean("lensmode");
	if("showNormalLine".equals(_variableName)) _model.showNormalLine = getBoolean("showNormalLine");
}

/** Send data from the target to the views */
public void propagateValues() {
	// Play and pause state go first; this is the only place the class sets _isPlaying and
	// _isPaused, and read(String) never copies them back. Every model field then follows under the
	// name read(String) uses for it.
	setValue("_isPlaying", _simulation.isPlaying());
	setValue("_isPaused", _simulation.isPaused());
	setValue("xmin", _model.xmin);
	setValue("xmax", _model.xmax);
	setValue("ymin", _model.ymin);
	setValue("ymax", _model.ymax);
	setValue("D0", _model.D0);
	setValue("D", _model.D);
	setValue("dmin", _model.dmin);
	setValue("dmax", _model.dmax);
	setValue("D2", _model.D2);
	setValue("D3", _model.D3);
	setValue("W", _model.W);
	setValue("W2", _model.W2);
	setValue("dx", _model.dx);
	setValue("dL", _model.dL);
	setValue("dR", _model.dR);
	setValue("n", _model.n);
	setValue("N", _model.N);
	// PX and PY are the vertices of the polygon, whose point count is limited by N.
	setValue("PX", _model.PX);
	setValue("PY", _model.PY);
	setValue("N1", _model.N1);
	setValue("n2", _model.n2);
	setValue("n31", _model.n31);
	setValue("RL", _model.RL);
	setValue("RR", _model.RR);
	setValue("no", _model.no);
	setValue("ni", _model.ni);
	setValue("nr", _model.nr);
	// m is the element count of all four arrow sets, which take their positions and extents from
	// the arrays that follow.
	setValue("m", _model.m);
	setValue("x1", _model.x1);
	setValue("y1", _model.y1);
	setValue("x2", _model.x2);
	setValue("y2", _model.y2);
	setValue("x3", _model.x3);
	setValue("y3", _model.y3);
	setValue("dx1", _model.dx1);
	setValue("dx2", _model.dx2);
	setValue("dy2", _model.dy2);
	setValue("dx3", _model.dx3);
	setValue("dy3", _model.dy3);
	setValue("H", _model.H);
	setValue("nlx", _model.nlx);
	setValue("nly", _model.nly);
	setValue("nldx", _model.nldx);
	setValue("nldy", _model.nldy);
	setValue("nl", _model.nl);
	setValue("ocolor", _model.ocolor);
	setValue("icolor", _model.icolor);
	setValue("mirrormode", _model.mirrormode);
	setValue("lensmode", _model.lensmode);
	setValue("showNormalLine", _model.showNormalLine);
}


/**
 * Each child names its parent by element name, and every parent here is added before its children.
 * Property values are strings of two kinds: names of model variables that propagateValues sets,
 * such as "xmin" or "lensmode", and literals such as "1.0", "red" or "SEGMENT". reset later
 * reapplies only the literal kind. Every element gets the same second action,
 * "updateAfterModelAction()".
 */
private void createControl() {
	// An invisible 100 by 100 frame with waitForReset set. It is kept in no field, and reset does
	// not touch it.
	addElement(new ControlFrame(),"_TOP_SECRET_")
		.setProperty("waitForReset","true")
		.setProperty("visible","false")
		.setProperty("background","green")
		.setProperty("size","100,100");
	// The main window. Its onExit action calls _model._onExit(). Title and size go through
	// translateString with a key and a default, so another language's resources can replace them.
	Frame = (Component) addElement(new ControlFrame(),"Frame")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("exit","true")
		.setProperty("onExit","_model._onExit()")
		.setProperty("waitForReset","true")
		.setProperty("title",_simulation.translateString("View.Frame.title","\"Leće i zrcala\""))
		.setProperty("layout","border")
		.setProperty("visible","true")
		.setProperty("size",_simulation.translateString("View.Frame.size","\"620,400\""))
		.getObject();
	// Fills the centre of the frame. Autoscaling is off, so the visible area is exactly xmin to
	// xmax by ymin to ymax. square keeps one unit the same length on both axes.
	DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Frame")
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumX","xmin")
		.setProperty("maximumX","xmax")
		.setProperty("minimumY","ymin")
		.setProperty("maximumY","ymax")
		.setProperty("square","true")
		.setProperty("showCoordinates","true")
		.setProperty("background","ocolor")
		.getObject();
	// Draws m horizontal segments: sizey is the literal 0, so segment i runs from (x1[i], y1[i])
	// by dx1[i] along x. It is the only arrow set with enabledSecondary true and a dragaction,
	// while enabled stays false.
	ArrowSet = (ElementSet)addElement(new ControlArrowSet(),"ArrowSet")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("elementnumber","m")
		.setProperty("x","x1")
		.setProperty("y","y1")
		.setProperty("sizex","dx1")
		.setProperty("sizey","0")
		.setProperty("enabledSecondary","true")
		.setProperty("enabled","false")
		.setProperty("dragaction","_model._method_for_ArrowSet_dragaction()")
		.setProperty("style","SEGMENT")
		.setProperty("color","red")
		.getObject();
	// A closed, connected outline through up to N points taken from PX and PY, drawn in icolor.
	Poligon = (InteractivePoligon)addElement(new ControlPoligon(),"Poligon")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("maxpoints","N")
		.setProperty("x","PX")
		.setProperty("y","PY")
		.setProperty("visible","true")
		.setProperty("closed","true")
		.setProperty("color","icolor")
		.setProperty("connected","true")
		.getObject();
	// ArrowSet2 and ArrowSet3 each draw m red segments with both x and y extents taken from
	// arrays; neither has any interaction or drag action.
	ArrowSet2 = (ElementSet)addElement(new ControlArrowSet(),"ArrowSet2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("elementnumber","m")
		.setProperty("x","x2")
		.setProperty("y","y2")
		.setProperty("sizex","dx2")
		.setProperty("sizey","dy2")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","red")
		.getObject();
	ArrowSet3 = (ElementSet)addElement(new ControlArrowSet(),"ArrowSet3")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("elementnumber","m")
		.setProperty("x","x3")
		.setProperty("y","y3")
		.setProperty("sizex","dx3")
		.setProperty("sizey","dy3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","red")
		.getObject();
	// The gray segments, whose visibility follows showNormalLine rather than a literal, so the
	// check box shows and hides them.
	ArrowSet4 = (ElementSet)addElement(new ControlArrowSet(),"ArrowSet4")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","DrawingPanel")
		.setProperty("elementnumber","m")
		.setProperty("x","nlx")
		.setProperty("y","nly")
		.setProperty("sizex","nldx")
		.setProperty("sizey","nldy")
		.setProperty("visible","showNormalLine")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","gray")
		.getObject();
	// The south strip stacks Panel2 (labels), then Panel3 (sliders), then the refractionIndex
	// label.
	PanelDown = (JPanel) addElement(new ControlPanel(),"PanelDown")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","south")
		.setProperty("parent","Frame")
		.setProperty("layout","vbox")
		.getObject();
	Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","PanelDown")
		.setProperty("layout","grid:1,0,0,0")
		.getObject();
	// The five labels enter Panel2 in the same order as the five sliders in Panel3 (SliderL,
	// SliderN1, SliderH, SliderN2, SliderR). Both panels use the same grid spec, so each label
	// sits in the column of the slider it describes.
	leftCurvature = (JLabel) addElement(new ControlLabel(),"leftCurvature")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Panel2")
		.setProperty("text",_simulation.translateString("View.leftCurvature.text","\"zakrivljenost lijeve plohe\""))
		.setProperty("alignment","CENTER")
		.getObject();
	nOutside = (JLabel) addElement(new ControlLabel(),"nOutside")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel2")
		.setProperty("text",_simulation.translateString("View.nOutside.text","\"n (vanjski)\""))
		.setProperty("alignment","CENTER")
		.getObject();
	width = (JLabel) addElement(new ControlLabel(),"width")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel2")
		.setProperty("text",_simulation.translateString("View.width.text","\"širina leće\""))
		.setProperty("alignment","CENTER")
		.getObject();
	nInside = (JLabel) addElement(new ControlLabel(),"nInside")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel2")
		.setProperty("text",_simulation.translateString("View.nInside.text","\"n (unutarnji)\""))
		.setProperty("alignment","CENTER")
		.getObject();
	rightCurvature = (JLabel) addElement(new ControlLabel(),"rightCurvature")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel2")
		.setProperty("text",_simulation.translateString("View.rightCurvature.text","\"zakrivljenost desne plohe\""))
		.setProperty("alignment","CENTER")
		.getObject();
	Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","PanelDown")
		.setProperty("layout","grid:1,0,0,0")
		.getObject();
	// Edits dL between W2 and W. Both bounds are model variables, so this slider's range moves
	// whenever SliderH changes W. Unlike its neighbours it has no enabled binding.
	SliderL = (JSlider) addElement(new ControlSlider(),"SliderL")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel3")
		.setProperty("variable","dL")
		.setProperty("minimum","W2")
		.setProperty("maximum","W")
		.setProperty("format",_simulation.translateString("View.SliderL.format","R=0.0"))
		.setProperty("closest","true")
		.setProperty("dragaction","_model._method_for_SliderL_dragaction()")
		.getObject();
	// Edits no over the literal range 1.0 to 3.0, and is usable only while lensmode is true.
	SliderN1 = (JSlider) addElement(new ControlSlider(),"SliderN1")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel3")
		.setProperty("variable","no")
		.setProperty("minimum","1.0")
		.setProperty("maximum","3.0")
		.setProperty("format",_simulation.translateString("View.SliderN1.format","n=0.00"))
		.setProperty("closest","true")
		.setProperty("enabled","lensmode")
		.setProperty("dragaction","_model._method_for_SliderN1_dragaction()")
		.getObject();
	// Edits W from 0 up to D. So SliderH's value is the upper bound of SliderL and SliderR, and
	// its own upper bound is topSlider's value. It also carries the literal value 100.0, which
	// reset reapplies.
	SliderH = (JSlider) addElement(new ControlSlider(),"SliderH")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel3")
		.setProperty("variable","W")
		.setProperty("value","100.0")
		.setProperty("minimum","0")
		.setProperty("maximum","D")
		.setProperty("format",_simulation.translateString("View.SliderH.format","W=0.0"))
		.setProperty("dragaction","_model._method_for_SliderH_dragaction()")
		.getObject();
	// Same range and lensmode binding as SliderN1, but closest is false here.
	SliderN2 = (JSlider) addElement(new ControlSlider(),"SliderN2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel3")
		.setProperty("variable","ni")
		.setProperty("minimum","1.0")
		.setProperty("maximum","3.0")
		.setProperty("format",_simulation.translateString("View.SliderN2.format","n=0.00"))
		.setProperty("closest","false")
		.setProperty("enabled","lensmode")
		.setProperty("dragaction","_model._method_for_SliderN2_dragaction()")
		.getObject();
	// Same W2 to W range as SliderL, but unlike SliderL it is enabled only while lensmode is true.
	SliderR = (JSlider) addElement(new ControlSlider(),"SliderR")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","Panel3")
		.setProperty("variable","dR")
		.setProperty("minimum","W2")
		.setProperty("maximum","W")
		.setProperty("format",_simulation.translateString("View.SliderR.format","R=0.0"))
		.setProperty("closest","true")
		.setProperty("enabled","lensmode")
		.setProperty("dragaction","_model._method_for_SliderR_dragaction()")
		.getObject();
	// A fixed text line under the sliders; it binds no model variable.
	refractionIndex = (JLabel) addElement(new ControlLabel(),"refractionIndex")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","PanelDown")
		.setProperty("text",_simulation.translateString("View.refractionIndex.text","\"indeks loma[n]: vakuum=1.00, voda=1.33, staklo=1.50, dijamant=2.419\""))
		.setProperty("alignment","LEFT")
		.getObject();
	// The west column is a two-row grid holding topSlider, then bottomSlider.
	PanelLeft = (JPanel) addElement(new ControlPanel(),"PanelLeft")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","Frame")
		.setProperty("layout","grid:2,1,0,0")
		.getObject();
	// Edits D between D0 and ymax. D is SliderH's maximum, so this slider also limits SliderH.
	topSlider = (JSlider) addElement(new ControlSlider(),"topSlider")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","PanelLeft")
		.setProperty("variable","D")
		.setProperty("minimum","D0")
		.setProperty("maximum","ymax")
		.setProperty("orientation","VERTICAL")
		.setProperty("dragaction","_model._method_for_topSlider_dragaction()")
		.setProperty("tooltip",_simulation.translateString("View.topSlider.tooltip","\"visina leće\""))
		.getObject();
	// Edits H between 0 and D2; the literal minimum is reapplied by reset.
	bottomSlider = (JSlider) addElement(new ControlSlider(),"bottomSlider")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","PanelLeft")
		.setProperty("variable","H")
		.setProperty("minimum","0")
		.setProperty("maximum","D2")
		.setProperty("orientation","VERTICAL")
		.setProperty("dragaction","_model._method_for_bottomSlider_dragaction()")
		.setProperty("tooltip",_simulation.translateString("View.bottomSlider.tooltip","\"širina izvora svjetlosti\""))
		.getObject();
	// The north strip: the reset button to the east, the check-box panel to the west and Slider2
	// in the centre.
	PanelTop = (JPanel) addElement(new ControlPanel(),"PanelTop")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","north")
		.setProperty("parent","Frame")
		.setProperty("layout","border:0,0")
		.getObject();
	// The button runs _model._method_for_reset_action(). Its image path and size also pass through
	// translateString, so they can be replaced per language like the texts.
	reset = (JButton) addElement(new ControlButton(),"reset")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","east")
		.setProperty("parent","PanelTop")
		.setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
		.setProperty("action","_model._method_for_reset_action()")
		.setProperty("size",_simulation.translateString("View.reset.size","50,30"))
		.setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Ponovo\""))
		.getObject();
	Panel = (JPanel) addElement(new ControlPanel(),"Panel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","PanelTop")
		.setProperty("layout","hbox")
		.getObject();
	// Writes showNormalLine straight to the model variable with no action method. That variable
	// alone decides whether ArrowSet4 is visible.
	surfaceNormalsCheckBox = (JCheckBox) addElement(new ControlCheckBox(),"surfaceNormalsCheckBox")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","Panel")
		.setProperty("variable","showNormalLine")
		.setProperty("text",_simulation.translateString("View.surfaceNormalsCheckBox.text","\"pokaži okomice\""))
		.setProperty("size",_simulation.translateString("View.surfaceNormalsCheckBox.size","\"140,0\""))
		.getObject();
	// Bound to mirrormode and also runs _model._method_for_checkBoxMirror_action(). Its literal
	// selected value of false is set here and again in reset.
	checkBoxMirror = (JCheckBox) addElement(new ControlCheckBox(),"checkBoxMirror")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","east")
		.setProperty("parent","Panel")
		.setProperty("variable","mirrormode")
		.setProperty("selected","false")
		.setProperty("text",_simulation.translateString("View.checkBoxMirror.text","\"zrcalo\""))
		.setProperty("action","_model._method_for_checkBoxMirror_action()")
		.setProperty("size",_simulation.translateString("View.checkBoxMirror.size","50,0"))
		.getObject();
	// Edits dx, bounded by ymin and ymax from the drawing panel's limits.
	Slider2 = (JSlider) addElement(new ControlSlider(),"Slider2")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","PanelTop")
		.setProperty("variable","dx")
		.setProperty("minimum","ymin")
		.setProperty("maximum","ymax")
		.setProperty("dragaction","_model._method_for_Slider2_dragaction()")
		.setProperty("tooltip",_simulation.translateString("View.Slider2.tooltip","\"pozicija leće\""))
		.getObject();
}

/**
 * Reapplies only the literal properties, with the same values createControl used, then calls
 * super.reset(). Properties bound to model variables are left alone here and follow the model
 * through propagateValues. A literal changed in createControl must be changed here too, or a reset
 * brings back the old value.
 */
@SuppressWarnings("unchecked")
public void reset() {
	getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","\"Leće i zrcala\"")).setProperty("visible","true");
	getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("showCoordinates","true");
	getElement("ArrowSet").setProperty("sizey","0").setProperty("enabledSecondary","true").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red");
	getElement("Poligon").setProperty("visible","true").setProperty("closed","true").setProperty("connected","true");
	getElement("ArrowSet2").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red");
	getElement("ArrowSet3").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red");
	getElement("ArrowSet4").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","gray");
	// The panels have only parent, position and layout literals, none of which is reapplied, so
	// these lookups set nothing.
	getElement("PanelDown");
	getElement("Panel2");
	getElement("leftCurvature").setProperty("text",_simulation.translateString("View.leftCurvature.text","\"zakrivljenost lijeve plohe\"")).setProperty("alignment","CENTER");
	getElement("nOutside").setProperty("text",_simulation.translateString("View.nOutside.text","\"n (vanjski)\"")).setProperty("alignment","CENTER");
	getElement("width").setProperty("text",_simulation.translateString("View.width.text","\"širina leće\"")).setProperty("alignment","CENTER");
	getElement("nInside").setProperty("text",_simulation.translateString("View.nInside.text","\"n (unutarnji)\"")).setProperty("alignment","CENTER");
	getElement("rightCurvature").setProperty("text",_simulation.translateString("View.rightCurvature.text","\"zakrivljenost desne plohe\"")).setProperty("alignment","CENTER");
	getElement("Panel3");
	getElement("SliderL").setProperty("format",_simulation.translateString("View.SliderL.format","R=0.0")).setProperty("closest","true");
	getElement("SliderN1").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.SliderN1.format","n=0.00")).setProperty("closest","true");
	// SliderH regains its literal value of 100.0 and minimum of 0; its maximum stays bound to D.
	getElement("SliderH").setProperty("value","100.0").setProperty("minimum","0").setProperty("format",_simulation.translateString("View.SliderH.format","W=0.0"));
	getElement("SliderN2").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.SliderN2.format","n=0.00")).setProperty("closest","false");
	getElement("SliderR").setProperty("format",_simulation.translateString("View.SliderR.format","R=0.0")).setProperty("closest","true");
	getElement("refractionIndex").setProperty("text",_simulation.translateString("View.refractionIndex.text","\"indeks loma[n]: vakuum=1.00, voda=1.33, staklo=1.50, dijamant=2.419\"")).setProperty("alignment","LEFT");
	getElement("PanelLeft");
	getElement("topSlider").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.topSlider.tooltip","\"visina leće\""));
	getElement("bottomSlider").setProperty("minimum","0").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.bottomSlider.tooltip","\"širina izvora svjetlosti\""));
	getElement("PanelTop");
	getElement("reset").setProperty("image",_simulation.translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("size",_simulation.translateString("View.reset.size","50,30")).setProperty("tooltip",_simulation.translateString("View.reset.tooltip","\"Ponovo\""));
	getElement("Panel");
	getElement("surfaceNormalsCheckBox").setProperty("text",_simulation.translateString("View.surfaceNormalsCheckBox.text","\"pokaži okomice\"")).setProperty("size",_simulation.translateString("View.surfaceNormalsCheckBox.size","\"140,0\""));
	// The mirror check box is set back to unselected along with its text and size.
	getElement("checkBoxMirror").setProperty("selected","false").setProperty("text",_simulation.translateString("View.checkBoxMirror.text","\"zrcalo\"")).setProperty("size",_simulation.translateString("View.checkBoxMirror.size","50,0"));
	getElement("Slider2").setProperty("tooltip",_simulation.translateString("View.Slider2.tooltip","\"pozicija leće\""));
	// The base reset runs last, after every literal property has been restored.
	super.reset();
}


}
