package rennoza;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Motion along x at constant acceleration a, kept inside [xmin, xmax]. reset, initialize, step and
 * update are synchronized so they cannot run at the same time on this model.
 */
public class xva_relacije extends AbstractModel {

  // Objects 

  /** The simulation that controls this model */
  public  xva_relacijeSimulation   _simulation = null;

  /** The view of this model */
  public xva_relacijeView       _view = null;
     
  /** The model--ie this class */
  public xva_relacije                 _model = this;
  
    public static String _getEjsModel () { return "./xva-relacije.xml"; }
    
    public static String _getModelDirectory () { return ""; }
    
    public static Set<String> _getEjsResources() {
		Set set = new HashSet<String>();
		set.add("_examples/_data/tiger.gif");
		return set;
    }
  
  // Main method -- this is the starting place.
  
  public static void main(String args[]) {
  	String lookandfeel = null;
    boolean decorateWindows = true;

	  // Search the arguments for a -_lookandfeel a -_decorateWindows or a -_doNotDecorateWindows option
	  if (args != null){
		for(int i=0; i<args.length; i++){
		  // The index skips past the look-and-feel value so that value is not tested as an option
		  // too.
		  if(args[i].equals("-_lookAndFeel")) 				  { lookandfeel= args[++i];       }
		  else if(args[i].equals("-_decorateWindows")) 			decorateWindows = true;
		  else if(args[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
		}
	}

	  // The decoration flags take effect only together with a look and feel.
	  if (lookandfeel != null) 
		OSPRuntime.setLookAndFeel(decorateWindows, lookandfeel);
	  
      // Add the current directory to the resource search path
	  ResourceLoader.addSearchPath(".");

      // Try to get the value of the property osp_ejs.
      boolean underejs = false;
      try {
         if(System.getProperty("osp_ejs") != null) { underejs = true; Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/"); }
      } 
      catch (Exception ex) { underejs = false; }

      // Try to get the value of the default screen from the property "screen"
      try {
         // A missing or non-numeric "screen" property throws here and leaves the default screen
         // unchanged.
         EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
      } 
      catch (Exception ex) {}

      // set the path to the library if needed
	  if (!underejs) Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");

      // Create the model
	  new xva_relacije(args);
  }
 
  /**
   * Constructor without arguments
   */
  public xva_relacije() { this(null,null,null,null,null,false); }

  /** Constructor in case it is launched from the console (with arguments) */
  public xva_relacije(String[] args) { this(null,null,null,null,args,true); }

  /**
   * Constructor called by the other constructors. It initializes the model.
   */
  public xva_relacije(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arg, boolean _hasFrame) {
    // Set before the simulation is created, because its constructor already calls _isApplet() and
    // _getApplet() on this model.
    __theArguments = _arg;
	__theApplet    = _applet;
	// Make sure decimals are always dots
	NumberFormat nf = NumberFormat.getInstance();
	if (nf instanceof DecimalFormat) {
	  DecimalFormatSymbols symbols = ((DecimalFormat)nf).getDecimalFormatSymbols();
	  symbols.setDecimalSeparator('.');
	  ((DecimalFormat)nf).setDecimalFormatSymbols(symbols);
	}
    // Create the structure and what is specific to Ejs
    _simulation = new xva_relacijeSimulation(this,_name,_frame,_codebase,_hasFrame); 
    // The simulation constructor has already stored the view in _view; this reads the same view
    // back.
    _view = (xva_relacijeView) _simulation.getView();
    // Process the arguments
	_simulation.processArguments(_arg);
  }
   
   // Get methods   ///////////////////////////////////////////

   /**
    * Get the view for this model.
    */
   public org.colos.ejs.library.View getView() { return _view; }

   /**
    * Get the simulation for this model.
    */
   public Simulation getSimulation() { return _simulation; }

   /**
    * Resets the ODE solver and the initial conditions of the external application.
    */
   public void _resetSolvers() {
    // resetSolver copies the current x, vx and t into the solver, so initialize() runs
    // _initialization1 first.
    _ODEi_evolution1.resetSolver();
	_external.resetIC();	}

  /* Method to initialize the call to an external application. */
   public String _externalInitCommand(String cmd) {
      return new StringBuffer().toString();
   }

  /* Method to set the values of variables from this model to the values in the other program to initialize it */
   public synchronized void _externalSetValues(boolean init, ExternalApp _app) {
	
   }

   /* Method to get the values of the other program and update the corresponding variables in this model */
   public synchronized void _externalGetValues(boolean init, ExternalApp _app) {
  }

   // Model Variables
   public double range = 60.0;
   /**
    * These are derived only once: range 60 gives xmin -30 and xmax 30. A later change to range
    * does not move them until reset().
    */
   public double xmin = -range / 2;
   public double xmax = range / 2;
   public double ymax = 2.5;
   public double ymin = -ymax;
   public double t = 0;
   /**
    * dt 0.05 s. At 20 frames per second and one step per frame, the model advances 1 s per second
    * when that rate is met.
    */
   public double dt = 1 / 20.0;
   /**
    * range 60 gives size 1, so the image is 6 by 3 world units.
    */
   public double size = range / 60;
   /**
    * label must be the very same String object as l_play or l_pause, because playpause compares
    * references.
    */
   public String label = "pokreni";
   public double x = 0.0;// position
   public double y = 0;
   public double vx = 5; // meter/sec
   public double a = 0.0; // meter/sec^2
   public double amax = 5;// meter/sec^2
   public double vmax = 10;// meter/sec
   public int n = 10;
   // Strings for Locale
   public String l_play = "pokreni";
   public String l_pause = "zaustavi";
   public String l_reset = "ponovo";
   public String l_init = "početno";
   public String l_clear = "očisti grafove";
   public String l_a = "akceleracija a=0.0";
   public String l_v = "početna brzina vi=0.0";
   public String l_t = "t=0.0 s";

  // Substates
 
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Only x and t restart. vx and a keep their slider values, so a new run starts at the chosen
   * speed.
   */
  public void _initialization1() {
x = 0;
t = 0;
    } // end of _initialization1 method
    
  /**
   * The state order is x, vx, t. initArrays, resetSolver, step and getRate must all keep that
   * order.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;
  
    _ODE_evolution1() {
       initArrays();
       resetSolver();
    }

  /**
   * Allocates the state array of this ODE.
   */
  private void initArrays() {
   __state = new double[3];
  }
  
  /**
   * Copies the model variables into the state and creates a new solver.
   */
  void resetSolver() {
    int index = 0;
    	__state[index++] = x;
	__state[index++] = vx;
	__state[index++] = t;
	__solver = new EulerRichardson(this);
	__solver.initialize(dt);
  }
  
  /**
   * Increments this ODE once.
   */
  void step() {
	  // update step size if it changed in the model
	  if (dt!= __solver.getStepSize()) 
		  __solver.setStepSize(dt);
	  // copy values into state array
	  int index = 0;
		// The state is reloaded from the model before every step. Slider changes and the wall
		// clamp would otherwise be overwritten by the solver's old state.
		__state[index++] = x;
		__state[index++] = vx;
		__state[index++] = t;
		// advance solver one step
		__solver.step();
		// copy values back into variables
		 index = 0;
			// The results are copied back so the view and _constraints1 see the new values.
			x = __state[index++];
			vx = __state[index++];
			t = __state[index++];
	}
  
  /** Defines the state of this ODE. */
  public double[] getState() { return __state; }
  
  /** Defines the rate of the ODE substate evolution1. */
  public void getRate(double[] _state, double[] _rate) {
    int index = 0;
			 double x = _state[index++];
			 double vx = _state[index++];
			 double t = _state[index++];
		    index = 0;
			 // dx/dt = vx, dvx/dt = a, dt/dt = 1. With a = 2 and dt = 0.05, vx grows by 0.1 per
			 // step.
			 _rate[index++] = vx;
			 _rate[index++] = a;
			 _rate[index++] = 1;
  }
}// end of _ODE_evolution1 class
/**
 * Runs after each step. y is held at 0. Crossing a wall snaps x to that wall and toggles
 * play/pause; vx is left unchanged.
 */
public void _constraints1() {
y = 0;


  if (x > xmax || x < xmin) {
if (x > xmax)
x = xmax;
else
x = xmin;
playpause();
}
  }
public void playpause() {
	// Reference test. The literal "pokreni" in reset() and the field initializers is the same
	// interned object as l_play, and zh_tw assigns label from l_play.
	if (label == l_play) {
		label = l_pause;
		_play();
	} else {
		label = l_play;
		_pause();
	}
}

  /**
   * Replaces the labels, then points label at the new l_play so the reference test in playpause
   * still matches, and reinitializes.
   */
  public void zh_tw() { 
   l_play="\u013d\u02dd\u00a9\u0144";
   l_reset="\u00ad\u00ab\u0142]";
   l_pause="\u013d\u010c\u00b0\u00b1";
   l_init="\u015e\u011b\u00a9l\u00a4\u0106"; 
   l_clear="\u02dbM\u00b0\u0141\u00a6\u00b1\u02ddu";
   l_a="\u0104[\u0142t\u00ab\u00d7 a=0.0";
   l_v="\u015e\u011b\u0142t\u00ab\u00d7 v=0.0";
   l_t="\u00ae\u00c9\u00b6\u02c7 t=0.0 \u00ac\u00ed";
   label = l_play;	
	_initialize();
  }
	 
  public void locale(String _localeString) {
      // _localeString must not be null. Only "zh_tw" changes anything.
      if (_localeString.equals("zh_tw")) zh_tw();
  }
 public double _method_for_Slidera_minimum() {
// The slider range is symmetric: amax 5 gives -5 to 5.
return -amax;
  }

 public double _method_for_SliderV_minimum() {
return -vmax;
  }

 public void _method_for_reset_action() {
// The simulation loop is held off while the button action changes the state, then restarted.
_simulation.disableLoop();
 _reset();
_simulation.enableLoop();
  }

 public void _method_for_initialize_action() {
_simulation.disableLoop();
 _initialize();
_simulation.enableLoop();
  }

 public void _method_for_play_action() {
_simulation.disableLoop();
 playpause();
_simulation.enableLoop();
  }

 public void _method_for_clear_action() {
_simulation.disableLoop();
 _resetView();
_simulation.enableLoop();
  }

 public double _method_for_Image_sizex() {
return size * 6;
  }

 public double _method_for_Image_sizey() {
return size * 3;
  }

  /**
   * Mirrors the field initializers and must be kept in step with them.
   */
  synchronized public void reset() {
      range = 60.0;
      xmin = -range / 2;
      xmax = range / 2;
      ymax = 2.5;
      ymin = -ymax;
      t = 0.0;
      dt = 1 / 20.0;
      size = range / 60;
      label = "pokreni";
      x = 0.0;
      y = 0.0;
      vx = 5.0;
      a = 0.0;
      amax = 5.0;
      vmax = 10.0;
      n = 10;
      l_play = "pokreni";
      l_pause = "zaustavi";
      l_reset = "ponovo";
      l_init = "početno";
      l_clear = "očisti grafove";
      l_a = "akceleracija a=0.0";
      l_v = "početna brzina vi=0.0";
      l_t = "t=0.0 s";
      // Created last so the new ODE copies the reset x, vx, t and dt.
      _ODEi_evolution1 = new _ODE_evolution1();
  }

  synchronized public void initialize() {
    _initialization1();
    _resetSolvers();
  }

  synchronized public void step() {
    _ODEi_evolution1.step();
  }

  synchronized public void update() {
    _constraints1();
  }

  public void _freeMemory() {
    // After this, step() and _resetSolvers() fail until reset() creates a new ODE.
    _ODEi_evolution1 = null;
    System.gc();
    }
}
