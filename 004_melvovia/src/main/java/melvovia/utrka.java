package melvovia;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;

/**
 * A class to implement the dynamics of an Easy Java Simulation.
 * It is independent of any GUI.
 */
@SuppressWarnings({"all"})
public class utrka extends AbstractModel {

//----------------------------------------------------------------------
// Variables section
//----------------------------------------------------------------------

  /* Internal variable declaration section */
  private _ODE_evolution1 _ODEi_evolution1;
  public utrkaSimulation _simulation = null;
  public utrkaView _view = null;

  public utrka _model = this;

  // Names the model file EJS loads for this simulation.
  public static String _getEjsModel() {
    return "./utrka.xml";
  }
  public static String _getModelDirectory() {
    return "";
  }
  // Lists the two images the view sets on Image and Image2. Keep this list matched with those
  // image properties.
  public static java.util.Set<String> _getEjsResources() {
    java.util.Set<String> set = new java.util.HashSet<String>();
    set.add("_examples/_data/dog.gif");
    set.add("_examples/_data/dogy.gif");
    return set;
  }

  /* Main function to start the simulation running in an animation */
  public static void main(String[] args)
  {
    String _lookAndFeel = null;
    boolean _decorateWindows = true;
    if(args!=null) {
      for(int _i=0; _i<args.length; _i++) {
        // "-_lookAndFeel" takes the following argument as its value. The two decoration flags
        // override each other, so the last one given wins.
        if(args[_i].equals("-_lookAndFeel")) {
          _lookAndFeel = args[++_i];
        } else if(args[_i].equals("-_decorateWindows")) {
          _decorateWindows = true;
        } else if(args[_i].equals("-_doNotDecorateWindows")) {
          _decorateWindows = false;
        }
      }
    }
    // A look and feel is applied only when one was named. The decoration flag alone changes
    // nothing.
    if(_lookAndFeel!=null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(".");
    boolean _isRunningFromEJS = false;
    try {
      // Any value of osp_ejs counts here, while the simulation itself requires exactly "true".
      if (java.lang.System.getProperty("osp_ejs") != null) {
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
        _isRunningFromEJS = true;
      }
    }
    catch(Exception _ee) { _isRunningFromEJS = false; }
    try {
      // A missing or non-numeric screen property makes parseInt throw, which is ignored so the
      // default screen stays.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(java.lang.Integer.parseInt(java.lang.System.getProperty("screen")));
    } catch(Exception _ee) {}
    if(!_isRunningFromEJS) org.colos.ejs.library.Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
    new utrka(args);
  }

  /* Constructors */
  public utrka() {
    this(null,null,null,null,null,false);
  } // end of public constructor
  public utrka(String[] _args) {
    this(null,null,null,null,_args,true);
  } // end of public constructor
  public utrka(String _wName, java.awt.Frame _parent, java.net.URL _codebase, LauncherApplet _applet, String[] _args, boolean _firstTime) {
    __theArguments = _args;
    __theApplet = _applet;
    java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
    if (_nf instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols _dfs = ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols();
      _dfs.setDecimalSeparator('.');
      ((java.text.DecimalFormat) _nf).setDecimalFormatSymbols(_dfs);
    }
    // utrkaSimulation already assigns _model._simulation and _model._view while it is being built,
    // so both are set before these two lines run.
    _simulation = new utrkaSimulation(this, _wName, _parent, _codebase, _firstTime);
    _view = (utrkaView) _simulation.getView();
    _simulation.processArguments(_args);
  } // end of constructor

  /* The getters for the view and simulation objects */
  public org.colos.ejs.library.View getView() { return _view; }
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  //----------------------------------------------------------------------
  //Methods for the interaction with external applications
  //----------------------------------------------------------------------
  public String _externalInitCommand(String _command) {
    return new StringBuffer().toString(); }
  public synchronized void _externalSetValues(boolean _first, org.colos.ejs.library.external.ExternalApp _external) {
    {
    }
  }
  public synchronized void _externalGetValues(boolean _last, org.colos.ejs.library.external.ExternalApp _external) {
    {
    }
  }

  /* Declaration and initialization of variables */
  public double range = 200;
  public double xmin = -range/2.0;
  public double xmax = range/2.0;
  public double ymin = -range/20.0;
  public double ymax = range/20.0;
  public double t = 0;
  public double dt = .05;
  public double size = range/80.0;
  public String label = "pokreni";
  public double zero = 0;
  public int ns = 11;
  public String l_play = "pokreni";
  public String l_pause = "zaustavi";
  public String l_reset = "obriši sve";
  public String l_init = "nova utrka";
  public double x10 = xmin;
  public double x20 = xmin;
  public double v10 = 0;
  public double v20 = range/10.0;
  public double x1 = xmin;
  public double y1 = 2*size;
  public double vx1 = 0;
  public double x2 = xmin;
  public double y2 = -2*size;
  // Starts at 40, but _initialization1 replaces it with v20 (20).
  public double vx2 = range/5.0;
  public double amax = range/10.0;
  public double a2 = 0;
  public double vmax = range/2.0;
  public double a1 = amax/2.0;
  public double x1s = -100;
  public double x2s = -100;
  public double v1s = 0;
  public double v2s = 0;
  public double tmax = 5;
  public double sizet = tmax/40.0;
  public double ts = 0;
  public double stroke = 2;
  public boolean showt = false;
  public double vscale = 0.5;
  public int np = 4;
  // PT, PY1 and PY2 stay null until reset() creates them, and _initialization1 writes into them.
  public double[] PT; // Used for plotting
  public double PY1[]; // Auxiliary variable
  public double[] PY2; // Used for plotting

  /* Method to initialize internal variables */
  public void _initialization1() {
    // Starts a new race from x10, x20, v10 and v20. The current values, the stored *s values and
    // time all restart. Clearing showt re-enables the sliders and images. Needs the arrays from
    // reset() first.
    x1s = x1 = x10;
    x2s = x2 = x20;
    t = 0;
    ts = 0;
    PY1[1] = v1s = vx1 = v10;
    PY2[1] = v2s = vx2 = v20;
    showt = false;
  }

  // Motion of both dogs. The state layout is x1, x2, vx1, vx2, t, and resetSolver, step and
  // getRate must all use this order. Time is a state entry with rate 1, so the solver advances it
  // too.
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.EulerRichardson __solver = null;
    private double[] __state = null;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      __state = new double[5];
    }
    /**
     * Builds a new EulerRichardson solver on the current field values. Call it after x1, x2, vx1,
     * vx2, t or dt change outside the solver.
     */
    void resetSolver() {
      int _idx = 0; // auxiliary index
      __state[_idx++] = x1;
      __state[_idx++] = x2;
      __state[_idx++] = vx1;
      __state[_idx++] = vx2;
      __state[_idx++] = t;
      __solver = new org.opensourcephysics.numerics.EulerRichardson(this);
      __solver.initialize(dt);
    }
    void step() {
      // Picks up a dt changed between steps without rebuilding the solver.
      if (dt!=__solver.getStepSize()) {
        __solver.setStepSize(dt);
      }
      // Fields are copied in before every step because drags can change x1 and x2 between steps.
      // Results are copied back afterwards.
      int _idx = 0; // auxiliary index
      __state[_idx++] = x1;
      __state[_idx++] = x2;
      __state[_idx++] = vx1;
      __state[_idx++] = vx2;
      __state[_idx++] = t;
      __solver.step();
      _idx = 0; // auxiliary index
      x1 = __state[_idx++];
      x2 = __state[_idx++];
      vx1 = __state[_idx++];
      vx2 = __state[_idx++];
      t = __state[_idx++];
    }

    public double[] getState() {
      return __state;
    }
    /**
     * a1 and a2 are read from the fields and stay constant within a step, so each dog is uniformly
     * accelerated.
     */
    public void getRate(double[] _state, double[] _rate) {
      int _idx = 0; // auxiliary index
      double x1 = _state[_idx++];
      double x2 = _state[_idx++];
      double vx1 = _state[_idx++];
      double vx2 = _state[_idx++];
      double t = _state[_idx++];
      _idx = 0; // auxiliary index
      // Assign rate for x1
      _rate[_idx++] = vx1;
      // Assign rate for x2
      _rate[_idx++] = vx2;
      // Assign rate for vx1
      _rate[_idx++] = a1;
      // Assign rate for vx2
      _rate[_idx++] = a2;
      // Assign rate for t
      _rate[_idx++] = 1;
    }
  }

  /* Method to apply the constraints */
  public void _constraints1() {
    // Fixes the lanes: y1 = 5 and y2 = -5 at size 2.5. The rest applies only while playing.
    y1 = 2*size;
    y2 = -2*size;
    if (_isPlaying()) {
      // The race ends when either dog passes xmax: showt is set, the snapshot is recomputed and
      // playpause pauses. dragt still sees the previous ts, because ts is updated only below.
      if (( (x1>xmax)||(x2>xmax))) {
        showt = true;
dragt(); /*_action_*/ // Execute a action
        playpause(); /*_action_*/ // Execute a action
      }
      // The *s fields mirror the latest state so the markers and the time slider follow the run.
      x1s = x1;
      x2s = x2;
      v1s = vx1;
      v2s = vx2;
      ts = t;
      // tmax only grows, so the time axis covers the longest run so far.
      if ((t>tmax)) {
        tmax = t;
      }
    }
  }

  /* Auxiliary methods */
  public void playpause() {
    // Toggles play and pause, and leaves the label showing the action that is now available.
    if ((label==l_play)) {
      label = l_pause;
_play(); /*_action_*/ // Execute a action
    } else {
      label = l_play;
_pause(); /*_action_*/ // Execute a action
    }
  }

  // Restores the label strings, then restarts the race through _initialize.
  public void zh_tw() {
    l_play = "pokreni";
    l_reset = "obriši sve";
    l_pause = "zaustavi";
    l_init = "nova utrka";
    label = l_play;
_initialize(); /*_action_*/ // Execute a action
  }

  public void locale(String _language) {
    // Only "zh_tw" is recognised. Any other value leaves the labels unchanged, and null throws.
    if (_language.equals("zh_tw")) {
zh_tw(); /*_action_*/ // Execute a action
    }
  }

  // Closed-form state at time ts: v = v0 + a·ts and x = x0 + v0·ts + a·ts²/2. With the defaults at
  // ts 2: v1s = 20, x1s = -100 + 10·4/2 = -80, v2s = 20, x2s = -100 + 20·2 = -60. PT becomes
  // {0,0,ts,ts}, and each PY holds {0, start velocity, velocity at ts, 0}.
  public void dragt() {
    PY1[2] = v1s = v10+a1*ts;
    PY2[2] = v2s = v20+a2*ts;
    x1s = x10+v10*ts+a1*ts*ts/2.0;
    x2s = x20+v20*ts+a2*ts*ts/2.0;
    PT[2] = PT[3] = ts;
  }

  // Dragging either image sets both dogs to the stored positions x1s and x2s.
  public void drag() {
    x1 = x1s;
    x2 = x2s;
  }

  /* Methods for the custom interface */
  public boolean _method_for_Sliderv1_enabled() { // Method called to prepare the [enabled] value
    // Starting values can change only while paused and before a race has finished.
    return !(showt)&&(_isPaused());
  }

  public void _method_for_Sliderv1_dragaction() { // Method called to execute the [dragaction] action
    // Each action runs between disableLoop and enableLoop. The drag restarts the race so the new
    // starting value takes effect.
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Slidera1_enabled() { // Method called to prepare the [enabled] value
    return !(showt)&&(_isPaused());
  }

  public void _method_for_Slidera1_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Slidert_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    // Only recomputes the snapshot for the chosen time. x1, x2 and t stay as they are.
    dragt();
    _simulation.enableLoop();
  }

  public boolean _method_for_Sliderv2_enabled() { // Method called to prepare the [enabled] value
    return !(showt)&&(_isPaused());
  }

  public void _method_for_Sliderv2_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Slidera2_enabled() { // Method called to prepare the [enabled] value
    return !(showt)&&(_isPaused());
  }

  public void _method_for_Slidera2_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_reset_action() { // Method called to execute the [action] action
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_initialize_action() { // Method called to execute the [action] action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_playpause_action() { // Method called to execute the [action] action
    _simulation.disableLoop();
    playpause();
    _simulation.enableLoop();
  }

  public double _method_for_Image_sizex() { // Method called to prepare the [sizex] value
    return 4*size;
  }

  public double _method_for_Image_sizey() { // Method called to prepare the [sizey] value
    return 4*size;
  }

  public boolean _method_for_Image_enabled() { // Method called to prepare the [enabled] value
    // The images stay draggable only until a race ends.
    return !(showt);
  }

  public void _method_for_Image_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    drag();
    _simulation.enableLoop();
  }

  public double _method_for_Image2_sizex() { // Method called to prepare the [sizex] value
    return 4*size;
  }

  public double _method_for_Image2_sizey() { // Method called to prepare the [sizey] value
    return 4*size;
  }

  public boolean _method_for_Image2_enabled() { // Method called to prepare the [enabled] value
    return !(showt);
  }

  public void _method_for_Image2_dragaction() { // Method called to execute the [dragaction] action
    _simulation.disableLoop();
    drag();
    _simulation.enableLoop();
  }

  /**
   * Resets the simulation variables to their initial values.
   */
  public synchronized void reset() {
    // Restores every default and allocates fresh arrays. The ODE is built last because its
    // constructor reads x1, x2, vx1, vx2, t and dt.
    range = 200;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/20.0;
    ymax = range/20.0;
    t = 0;
    dt = .05;
    size = range/80.0;
    label = "pokreni";
    zero = 0;
    ns = 11;
    l_play = "pokreni";
    l_pause = "zaustavi";
    l_reset = "obriši sve";
    l_init = "nova utrka";
    x10 = xmin;
    x20 = xmin;
    v10 = 0;
    v20 = range/10.0;
    x1 = xmin;
    y1 = 2*size;
    vx1 = 0;
    x2 = xmin;
    y2 = -2*size;
    vx2 = range/5.0;
    amax = range/10.0;
    a2 = 0;
    vmax = range/2.0;
    a1 = amax/2.0;
    x1s = -100;
    x2s = -100;
    v1s = 0;
    v2s = 0;
    tmax = 5;
    sizet = tmax/40.0;
    ts = 0;
    stroke = 2;
    showt = false;
    vscale = 0.5;
    np = 4;
    // Uses ts, so it must follow the ts reset above.
    PT = new double[] {0,0,ts,ts};
    PY1 = new double[] {0,0,0,0};
    PY2 = new double[] {0,0,0,0};
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes this object.
   */
  public synchronized void initialize() {
    // New values first, then the solver reload; the reverse order would load the old state.
    _initialization1();
    _resetSolvers();
  }

  /**
   * Calls the step method.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  /**
   * Applies the constraints.
   */
  public synchronized void update() {
    _constraints1();
  }

  /**
   * Frees the memory for the arrays and the integrators.
   */
  public void _freeMemory() {
    // After this, step and initialize fail on null until reset() runs again.
    PT = null;
    PY1 = null;
    PY2 = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

} // end of utrka class
