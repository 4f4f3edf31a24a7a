/*
 * Animates a straight wire on the z axis as it bends into a circular loop and then winds into a
 * helix, and draws that wire's magnetic field on a grid of points in the plane z = z. Positions xn
 * and zn, together with cta and t, advance through the inner ODE class, which an EulerRichardson
 * solver steps at the constant velocities vx and vz. After each step update() runs _constraints1,
 * which switches phases by time (loop at T, winding until T2) and then calls updateaction.
 * updateaction sums segment contributions at every grid point through calBfield and calPsi, which
 * hand results back through the shared fields bx, by and bz. reset must allocate the arrays before
 * the ODE object is built, and initialize lays out the wire before the solver copies it into its
 * state.
 */
package _backup.magpolje_zavojnice_pkg;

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

public class  magpolje_zavojnice
       extends AbstractModel {


  public magpolje_zavojniceSimulation _simulation = null;
  public magpolje_zavojniceView _view = null;
  public magpolje_zavojnice _model = this;

  static public String _getEjsModel() { return "_backup/magpolje_zavojnice.xml"; }
  static public String _getModelDirectory() { return "_backup/"; }
  static public Set<String> _getEjsResources() {
    Set<String> _theResources = new HashSet<String>();
    _theResources.add("_examples/_slike/magnetsko_polje_zavojnice.gif");
    _theResources.add("_examples/_slike/magnetsko_polje_petlje.gif");
    return _theResources;
  }

  /**
   * Reads -_lookAndFeel, which consumes the following argument, and the window-decoration flags.
   * It sets the library path whether or not the osp_ejs property is present, applies an optional
   * integer screen property, and builds the model with its view shown.
   */
  public static void main (String argv[]) {
    String _lookAndFeel = null;
    boolean _decorate = true;
    if (argv != null) for(int i=0;i<argv.length;i++) {
      if(argv[i].equals("-_lookAndFeel")) _lookAndFeel = argv[++i];
      else if(argv[i].equals("-_decorateWindows")) _decorate = true;
      else if(argv[i].equals("-_doNotDecorateWindows")) _decorate = false;
      }
    if(_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorate, _lookAndFeel);
    ResourceLoader.addSearchPath("_backup/");
    boolean _ejs = false;
    try{
      String _ejsProp = System.getProperty("osp_ejs");
      if(_ejsProp != null) {
            Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
            _ejs=true;
            }
      }catch(Exception _doNothing) {}
    // A missing or non-numeric screen property throws here and is ignored, so the default screen
    // stays in use.
    try{
      int _initialScreen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(_initialScreen);
      }catch(Exception _doNothing) {}
    if(!_ejs) Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
  
    new  magpolje_zavojnice (argv);
      }

	public magpolje_zavojnice () {
    	this( null, null, null, null, null, false);
  }

  public magpolje_zavojnice (String[] _args) {
    this( null, null, null, null, _args, true);
  }

	/**
	 * The simulation builds the view and calls reset before processArguments runs, so every array
	 * exists by the time arguments are applied.
	 */
	public magpolje_zavojnice ( String layoutType, Frame wrapFrame, URL imagesUrl, LauncherApplet applet, 
            String[] arguments, boolean showView) {
    __theArguments = arguments;
    __theApplet = applet;
    NumberFormat format = NumberFormat.getInstance();
	  if (format instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat) format).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			((DecimalFormat) format).setDecimalFormatSymbols(symbols);
	    }
		_simulation = new  magpolje_zavojniceSimulation(this, layoutType, wrapFrame, 
               imagesUrl, showView);
		_view =  (magpolje_zavojniceView) _simulation. getView();
    _simulation. processArguments( arguments);
	}


	public View getView() { return _view; }

	public Simulation getSimulation() { return _simulation; }

	/**
	 * Rebuilds the ODE solver from the current xn, zn, cta and t, then calls resetIC on _external.
	 */
	public void _resetSolvers() { 
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	public String _externalInitCommand(String executable) {
		return new StringBuffer().toString(); 
	}

	synchronized public void _externalSetValues(boolean first, ExternalApp _theExternal) {
	}

	synchronized public void _externalGetValues(boolean first, ExternalApp _theExternal) {
	}

	/**
	 * The scene is a cube whose limits are ±range/2, which is ±100 for 200; size = range/40 = 5
	 * sets the helix pitch and the near-point cut-off in calPsi.
	 */
	public double range = 200;
	public double xmin = -range/2;
	public double xmax = range/2;
	public double ymin = -range/2;
	public double ymax = range/2;
	public double zmin = -range/2;
	public double zmax = range/2;
	public double t = 0;
	public double dt = 0.05;
	public double size = range/40;
	public String label = "Pokreni";
	public double zero = 0.0;
	public String l_play = "Pokreni";
	public String l_pause = "Zaustavi";
	public String l_reset = "Ponovo";
	public String l_init = "Postavi";
	/**
	 * n points give n-1 segments; n2 = 180 is the index the helix is centred on, and dc = 2π/359
	 * spreads indices 0..n-1 over one full turn.
	 */
	public int n = 360;
	public int n2 = n/2;
	public double[] xn;
	public double[] yn;
	public double[] zn;
	public double[] cta;
	public double omega = 0;
	public double dc = 2*Math.PI/(n-1);
	public int np = 25;
	/**
	 * b[i][j][0] holds, for each grid point, x, y and z in slots 0-2, the arrow components scaled
	 * to gridStep in slots 3-5, and the field magnitude in slot 6.
	 */
	public double[][][][] b;
	public double z = 0;
	public double[] vx;
	public double[] vz;
	/**
	 * T is when the wire reaches the loop, T2 = 5T = 10 is when winding stops, and R is the loop
	 * radius.
	 */
	public double T = 2.0;
	public double T2 = 5*T;
	public double R = 50;
	public double[][] psi;
	public double scale = 0.7;
	public boolean showdialog = false;
	public double stroke = 2.0;

  
  /**
   * Packs xn, zn, cta and t into one state vector [xn | zn | cta | t] of length 3n+1, which is
   * 1081 for n = 360. yn is not integrated and is only set by calShape.
   */
  private class _ODE_evolution1 implements ODE {
    private EulerRichardson __solver = null;
    private double[] __state = null;   
    private double[] _xn;
    private double[] _zn;
    private double[] _cta;
    
    _ODE_evolution1 () {
      initArrays();
      resetSolver();
      }
    private void initArrays() {
      __state = new double[1+xn.length+zn.length+cta.length];
      _xn = new double[xn.length];
      _zn = new double[zn.length];
      _cta = new double[cta.length];
      }
    /**
     * Compares the live array lengths with the private buffers, so arrays reallocated by reset
     * cause the state to be resized.
     */
    private boolean arraysChanged() {
      if(xn.length!=_xn.length) return true;
      if(zn.length!=_zn.length) return true;
      if(cta.length!=_cta.length) return true;
      return false;
      }
    /**
     * Copies the current fields into the state and builds a fresh solver at step dt.
     */
    void resetSolver() {
      if(arraysChanged()) initArrays();
      int _index=0;
 
      System.arraycopy(xn,0,__state,_index,xn.length);
      _index+=xn.length;
      
      System.arraycopy(zn,0,__state,_index,zn.length);
      _index+=zn.length;
      
      System.arraycopy(cta,0,__state,_index,cta.length);
      _index+=cta.length;
      
      __state[_index++]=t;

      __solver = new EulerRichardson( this);
      __solver.initialize( dt);
      }
    /**
     * Fields are copied in before each step and out after it, so edits made by calShape or setcoil
     * between steps are what the solver advances; a changed dt takes effect here.
     */
    void step() {
      if(arraysChanged()) resetSolver();
      if(dt != __solver.getStepSize()) __solver.setStepSize(dt);
      int _index=0;

      System.arraycopy(xn,0,__state,_index,xn.length);
      _index+=xn.length;
      
      System.arraycopy(zn,0,__state,_index,zn.length);
      _index+=zn.length;
      
      System.arraycopy(cta,0,__state,_index,cta.length);
      _index+=cta.length;
      
      __state[_index++]=t;
      
      __solver.step();
      
      _index=0;
      System.arraycopy(__state,_index,xn,0,xn.length);
      _index+=xn.length;
      
      System.arraycopy(__state,_index,zn,0,zn.length);
      _index+=zn.length;
      
      System.arraycopy(__state,_index,cta,0,cta.length);
      _index+=cta.length;
      
      t = __state[_index++];
      }
    public double[] getState() { return __state; }
    /**
     * Rates do not depend on the state: each x moves at vx[i], each z at vz[i], every cta at omega
     * and t at 1. A step is therefore plain linear motion; for example, with dt = 0.05 and vx = 25
     * an x advances by 1.25.
     */
    public void getRate(double[] _state_,double[] _rate_) {
      int _index=0;
      System.arraycopy(_state_,_index,_xn,0,_xn.length);
      _index+=_xn.length;
      
      System.arraycopy(_state_,_index,_zn,0,_zn.length);
      _index+=_zn.length;
      
      System.arraycopy(_state_,_index,_cta,0,_cta.length);
      _index+=_cta.length;
      
      double t = _state_[_index++];

      int _rindex=0;  
      
      for(int i=0, n =_xn.length;i<n;i++) _rate_[_rindex++]=vx [i];
      for(int i=0, n =_zn.length;i<n;i++) _rate_[_rindex++]=vz [i];
      for(int i=0, n =_cta.length;i<n;i++) _rate_[_rindex++]=omega ;

      _rate_[_rindex++] = 1.0;
      }

	  }
  private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * While paused, it only redraws the helix once t is past T2. While playing, the first time t
	 * reaches T with omega still 0 it stops the wire, sets omega = 2π/T (π for T = 2), pauses and
	 * raises showdialog; the nonzero omega keeps that branch from firing again. After that it
	 * pauses at T2 and, between T and T2, rebuilds the helix from t. The field is recomputed on
	 * every call.
	 */
	public void _constraints1() {
    // constraints
  zero = 0;
  if (!_isPlaying()){
      if (t>T2) calShape();}
         else
         if (omega==0 && t>=T) {
            for( int i = 0; i<n;i++){vx[i]=0;vz[i]=0;};
                omega=(2.0*Math.PI)/T;
                playpause();
                showdialog=true;
                }   
          else
          if (t>=T2)  { playpause();}
          else
          if (t>T) calShape();
        updateaction();
	}

	/**
	 * Compares by reference, which holds because label is only ever given l_play, l_pause or the
	 * same interned literal used in reset.
	 */
	public void playpause() {
		if(label == l_play) {
			label = l_pause;
			 _play();
		}
		else {
			label = l_play;
			_pause();
		}
	}


  /**
   * Sets the arrow length to range/np = 8; it is computed once at construction, and reset does not
   * recompute it.
   */
  double gridStep = range/np;
  double xs,ys,zs,angle; 
  
  //                 updateaction

  public void updateaction(){
  // Moves every grid point to the slider height z and clears the old field before summing.
  for (int i=0; i<np; i++) for (int j=0; j<np; j++) {b[i][j][0][2] = z; b[i][j][0][3] = b[i][j][0][4] = b[i][j][0][5] = 0.0;}
  
  for (int i=0; i<np; i++) for (int j=0; j<np; j++) {
      calBfield(b[i][j][0][0], b[i][j][0][1], b[i][j][0][2]);
      b[i][j][0][3] = bx;
      b[i][j][0][4] = by;
      b[i][j][0][5] = bz;
      psi[i][j] =calPsi(b[i][j][0][0], b[i][j][0][1], b[i][j][0][2]);
                                  	             }
  // normalize the arrows to the grid step and keep the magnitude in slot 6
  for (int i=0; i<np; i++) for (int j=0; j<np; j++) {
       bx = b[i][j][0][3];
       by = b[i][j][0][4];
       bz = b[i][j][0][5];
       b2 = Math.sqrt(bx*bx+by*by+bz*bz);
       // Rescales each field vector to length gridStep so all arrows are the same size; for
       // example, (3,0,4) with b2 = 5 becomes (4.8, 0, 6.4). The direction shows the field, and
       // slot 6 keeps the strength.
       b[i][j][0][3] = bx*gridStep/b2;
       b[i][j][0][4] = by*gridStep/b2;
       b[i][j][0][5] = bz*gridStep/b2;
       b[i][j][0][6] = b2;
                                	 }
  	 }
    
    /**
     * These scratch fields are shared by calBfield, calPsi, calShape and setcoil, and calBfield
     * returns its result through bx, by and bz.
     */
    double bx,by,bz,dx,dy,dz,r, r3,b2;
    // Biot-Savart sum over the coil segments at point (x0, y0, z0)
    void calBfield(double x0, double y0, double z0){
    		bz=0;
    		by=0;
    		bx=0;
        // Each segment runs from point i-1 to point i and adds dl × r / |r|^3, where r is measured
        // from the segment start to the field point. No physical constant is applied, so only
        // relative strength is meaningful.
        for (int i=1;i<n;i++){ 
        		dx=xn[i]-xn[i-1];
        		dy=yn[i]-yn[i-1];
        		dz=zn[i]-zn[i-1];
        		xs=x0-xn[i-1];
        		ys=y0-yn[i-1];
        		zs=z0-zn[i-1];r=Math.sqrt(xs*xs+ys*ys+zs*zs);
                          r3 = r*r*r;
       						bz=bz+(dx*ys-dy*xs)/r3;
       						bx=bx+(dy*zs-dz*ys)/r3;
       						by=by+(dz*xs-zs*dx)/r3;
        				                }	
    	 }
    	 
 
    	 
    	 /**
    	  * Sums rs/r over the segment starts, where rs is a start's distance from the z axis in
    	  * the x-y plane and r is its distance from the field point. Starts within size of the
    	  * point add nothing, which keeps the 1/r term bounded.
    	  */
    	 public double calPsi (double x0, double y0, double z0){
    	 double s=0;
    	 	for (int i=1;i<n;i++){ 
    	 			xs=x0-xn[i-1];
        		ys=y0-yn[i-1];
        		zs=z0-zn[i-1];
        		dz=zn[i]-zn[i-1];
        		r=Math.sqrt(xs*xs+ys*ys+zs*zs);
                  double rs = Math.sqrt(xn[i-1]*xn[i-1]+yn[i-1]*yn[i-1]);
        		if (r>size) s=s+rs/r; 
                                                              }
           return s;
        	}
    
   /**
    * Lays the wire on a helix of radius R about the y axis, with y rising 2·size = 10 per turn,
    * and is frozen at its T2 shape after T2. The angle grows with (i - n2) and with t: it spans 4π
    * (2 turns) at t = T and 20π (10 turns) at T2. For example, i = n2 gives angle 0 and the point
    * (R, 0, 0).
    */
   public void calShape(){
          dy=size*2.0;
          for( int i = 0; i<n;i++)
          {
           if(t<T2)
            angle = (i-n2)*dc*t *2.0/T;
          else
            angle = (i-n2)*dc*T2 *2.0/T;
            xn[i] = R*Math.cos(angle);
            zn[i] = R*Math.sin(angle);
            yn[i] = angle/Math.PI/2.0*dy;
             };
         }


	/**
	 * Restores the Croatian labels and re-initialises; label is set to l_play so that playpause's
	 * reference check keeps working.
	 */
	public void hr_hr() {
		l_play = "Pokreni";
		l_reset = "Ponovo";
		l_pause = "Zaustavi";
		l_init = "Postavi";
		label = l_play;
		_initialize();
	}

public void locale(String _locale) {
  if(_locale.equals("hr_hr")) {
    hr_hr();
    }
  }

	/**
	 * Places the n points on the z axis, (zmax-zmin)/n ≈ 0.556 apart with the first at 99.72, and
	 * gives each a velocity that carries it to angle i·dc on the radius-R circle in the x-z plane
	 * in time T. For example, point 0 gets vx = 50/2 = 25 and vz = (0-99.72)/2 ≈ -49.86.
	 */
	public void setcoil() {
		dz = (zmax - zmin)/n;
		for( int i = 0; i<n;i++){
			xn[i] = 0;
			yn[i] = 0;
			zn[i] = zmax-(i+0.5)*dz;
			vx[i] = (R*Math.cos(i*dc) -xn[i])/T;
			vz[i] = (R*Math.sin(i*dc) -zn[i])/T;
         
			           
		};
		
		        

	}


   /**
    * Each view action runs with the simulation loop disabled, so it does not interleave with a
    * step.
    */
   public void _method_for_Sliderz_dragaction() {
    _simulation.disableLoop();
    updateaction();
    _simulation.enableLoop();
    }

   public void _method_for_reset_action() {
   _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
    }

   public void _method_for_initialize_action() {
   _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
    }

   public void _method_for_playpause_action() {
   _simulation.disableLoop();
    playpause();
    _simulation.enableLoop();
    }

   /**
    * Sets the smallest loop radius offered to xmax/10 = 10.
    */
   public double _method_for_SliderR_minimum() {
    return  (xmax/10);
    
    }

   /**
    * Shrinks the 3D view box to scale = 0.7 of the scene, so x runs from -70 to 70.
    */
   public double _method_for_DrawingPanel3D_minimumX() {
    return   xmin*scale;
   }

   public double _method_for_DrawingPanel3D_maximumX() {
     return  xmax*scale;
    }

   public double _method_for_DrawingPanel3D_minimumY() {
    return  ymin*scale;
    }

   public double _method_for_DrawingPanel3D_maximumY() {
     return ymax*scale;
    }

   public double _method_for_DrawingPanel3D_minimumZ() {
     return zmin*scale;
    }

   public double _method_for_DrawingPanel3D_maximumZ() {
     return zmax*scale;
    }

   /**
    * The current arrow starts five segment lengths behind point 0 and, with size 5·(p1 - p0), ends
    * on point 0, pointing along the wire's first segment.
    */
   public double _method_for_ArrowI_x() {
    return 6*xn[0]-5*xn[1];
   }
							
   public double _method_for_ArrowI_y() {
    return 6*yn[0]-5*yn[1];
   }

   public double _method_for_ArrowI_z() {
    return 6*zn[0]-5*zn[1];
   }
   
   public double _method_for_ArrowI_sizex() {
    return 5*xn[1]-5*xn[0];
   }
							
   public double _method_for_ArrowI_sizey() {
    return 5*yn[1]-5*yn[0];
   }

   public double _method_for_ArrowI_sizez() {
    return 5*zn[1]-5*zn[0];
   }
   
   public double _method_for_ArrowI_stroke() {
     return stroke*1.5;
    }
   
   /**
    * Restores every field to its start value and reallocates the arrays with the current n and np.
    * The ODE object is created last because its constructor sizes and fills its state from xn, zn,
    * cta and t.
    */
   public synchronized void reset() {
		range = 200;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		zmin = -range/2;
		zmax = range/2;
		t = 0;
		dt = 0.05;
		size = range/40;
		label = "Pokreni";
		zero = 0.0;
		l_play = "Pokreni";
		l_pause = "Zaustavi";
		l_reset = "Ponovo";
		l_init = "Postavi";
		n = 360;
		n2 = n/2;
		xn = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			xn[_k]=0;
			}
		yn = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			yn[_k]=0;
			}
		zn = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			zn[_k]=0;
			}
		cta = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			cta[_k]=0;
			}
		omega = 0;
		dc = 2*Math.PI/(n-1);
		np = 25;
		b = new double[np][np][1][7];
		for (int _k = 0, _n = np; _k<_n; _k++) {
			for (int _j = 0, _m = np; _j<_m; _j++) {
				for (int _i = 0, _l = 1; _i<_l; _i++) {
					for (int _h = 0, _p = 7; _h<_p; _h++) {
						b[_k][_j][_i][_h]=0;
						}
					}
				}
			}
		z = 0;
		vx = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			vx[_k]=0;
			}
		vz = new double[n];
		for (int _k = 0, _n = n; _k<_n; _k++) {
			vz[_k]=0;
			}
		T = 2.0;
		T2 = 5*T;
		R = 50;
		psi = new double[np][np];
		for (int _k = 0, _n = np; _k<_n; _k++) {
			for (int _j = 0, _m = np; _j<_m; _j++) {
				psi[_k][_j]=0;
				}
			}
		scale = 0.7;
		showdialog = false;
		stroke = 2.0;

    _ODEi_evolution1 = new _ODE_evolution1();
    
	}

	public synchronized void update() {
  
  _constraints1();
	}

	/**
	 * Drops the arrays and the ODE object; reset allocates them again.
	 */
	public void _freeMemory() {
		xn = null;
		yn = null;
		zn = null;
		cta = null;
		b = null;
		vx = null;
		vz = null;
		psi = null;

    _ODEi_evolution1 = null;
    
    System.gc();
	}

	/**
	 * Order matters here: the wire and grid are laid out first, and only then does the solver copy
	 * them into its state.
	 */
	public synchronized void initialize() {
 
     _initialization1();

    _resetSolvers();
    }

	/**
	 * Grid spacing is range/(np-1) = 200/24 ≈ 8.33, so the 25 points on each side reach both
	 * edges, -100 and 100. The local dx, dy and dz hide the shared fields.
	 */
	public void _initialization1 () {
    setcoil();
    t = 0;
    omega = 0;
    double dx = range/(np-1);
    double dy = dx;
    double dz = dx;
  // grid of starting points in the xy plane
  for (int i=0; i<np; i++) for (int j=0; j<np; j++) {
          b[i][j][0][0] = xmin + i*dx;
          b[i][j][0][1] = ymin + j*dy;
                     				             }
  showdialog = false;            				             
	}
			
  /**
   * Advances positions, cta and t by one step of dt.
   */
  public synchronized void step() {
     
    _ODEi_evolution1.step();
    
	}
}
