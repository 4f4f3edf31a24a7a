/*
 * Models a Faraday-induction demonstration: a bar magnet and a coil sit on one axis, and moving
 * either of them tilts a current arrow by an angle that grows with how far the gap changed.
 * reset() sets every field and allocates the point arrays. update() runs _constraints1(), which
 * derives the tilt cta from the change in distance since the previous update. The _method_for_*
 * getters turn these fields into positions and sizes for the 3D view. Slider and button actions
 * edit positions, signs and the turn count between disableLoop and enableLoop calls, writing into
 * arrays that exist only after reset().
 */
package _backup.emindukcija_pkg;

import java.awt.Color;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;

public class emindukcija
     extends AbstractModel
{                   public emindukcijaSimulation    _simulation = null;
                    public emindukcijaView          _view = null;
                    public emindukcija              _model = this;

  public static String  _getEjsModel()
  { return "_backup/emindukcija.xml"; }
  public static String  _getModelDirectory()
  {  return "_backup/";  }
  public static java.util.Set<String>  _getEjsResources()
  { java.util.Set<String>  result = new java.util.HashSet<String>();
    result.add("_examples/_slike/ls-slika.gif");
    result.add("_examples/_slike/lenz.gif");
    return result;
  }

  /**
   * The argument after -_lookAndFeel is taken as the look-and-feel name, which is applied only if
   * given. The library path and optional default screen are set before the model is built with
   * firstTime true.
   */
  static public void main(String[] _args)
  { String _laf = null;
    boolean _deco = true;
    if (_args != null) {
      for (int _i = 0; _i<_args.length; _i++) {
        if (_args[_i].equals("-_lookAndFeel")) { _laf = _args[++_i]; }
        else if (_args[_i].equals("-_decorateWindows")) { _deco = true; }
        else if (_args[_i].equals("-_doNotDecorateWindows")) { _deco = false; }
      }
    }
    if (_laf!=null) {
      org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_deco, _laf);
    }
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("_backup/");
    boolean _isRunningFromEJS = false;
    try { 
      // The osp_ejs system property marks a run started from the EJS environment; any exception
      // while reading it counts as not running from EJS.
      if (System.getProperty("osp_ejs")!=null) { 
        Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
        _isRunningFromEJS = true; 
      }
    } catch (Exception _e) {_isRunningFromEJS = false;}
    try { 
       // A missing or non-numeric screen property makes parseInt throw, and the empty catch leaves
       // the default screen as it was.
       EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _e) { }
    if (!_isRunningFromEJS) { 
      Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
    }
    new emindukcija(_args);
  }
        public emindukcija() {  this (null, null, null, null /*no applet*/, null /*no arguments*/, false); }
        public emindukcija(String[] _args)
        {  this (null, null, null, null /*no applet*/, _args, true); }
        /**
         * Arguments and applet are stored before the simulation is built, because
         * emindukcijaSimulation calls back into the model (_isApplet, _view) during its own
         * construction. processArguments runs last, once the view exists.
         */
        public emindukcija(String _name, java.awt.Frame _parentFrame, java.net.URL _codebase,
                                  LauncherApplet _applet, String[] _mainArgs, boolean _firstTime)
        { super();
          __theArguments = _mainArgs;
          __theApplet = _applet;
          java.text.NumberFormat _period_coma_formatter = java.text.NumberFormat.getInstance();
          if (_period_coma_formatter instanceof java.text.DecimalFormat) {
            java.text.DecimalFormatSymbols _symbols = ((java.text.DecimalFormat) _period_coma_formatter).getDecimalFormatSymbols();
            _symbols.setDecimalSeparator('.');
            ((java.text.DecimalFormat) _period_coma_formatter).setDecimalFormatSymbols(_symbols);
          }
          _simulation = new emindukcijaSimulation(this, _name, _parentFrame, _codebase, _firstTime);
          _view = (emindukcijaView) _simulation.getView();
          _simulation.processArguments(_mainArgs);
        }
  public org.colos.ejs.library.View getView() { return _view; }
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }
  /**
   * Called from initialize(); it resets the initial conditions of the _external application
   * inherited from AbstractModel.
   */
  public void _resetSolvers()
  {
    _external.resetIC();
  }

  public String _externalInitCommand(String _name)
  { return new StringBuffer().toString(); }

  synchronized  public void _externalSetValues(boolean _first, org.colos.ejs.library.external.ExternalApp _external)
  {
  }

  synchronized  public void _externalGetValues(boolean _first, org.colos.ejs.library.external.ExternalApp _external)
  {
  }
  /**
   * All scene geometry derives from range. With 200, the axes run from -100 to 100, and size is
   * 20, size2 10, h 120, h2 60 and h4 30. reset() recomputes these in the same order.
   */
  public double  range = 200.0;
  public double  xmin = -range/2.0;
  public double  xmax = range/2.0;
  public double  ymin = -range/2.0;
  public double  ymax = range/2.0;
  public double  zmin = -range/2.0;
  public double  zmax = range/2.0;
  public double  t = 0.0;
  public double  dt = 0.05;
  public double  size = range/10.0;
  public double  size2 = size/2.0;
  public String  label = "Pokreni";
  public double  h = size*6.0;
  public double  h2 = h/2.0;
  public double  h4 = h2/2.0;
  public double  stroke = 5.0;
  public double  stroke2 = stroke/2.0;
  public double  PI = Math.PI;
  public double  alpha = 0.0;
  public double  zero = 0.01;
  public String  l_play = "Pokreni";
  public String  l_pause = "Zaustavi";
  public String  l_reset = "Ponovo";
  public String  l_init = "Postavi";
  public String  l_coildir = "Promijeni smjer zavojnice";
  public String  l_mdir = "Promijeni polaritet magneta";
  public String  l_change = "Promijeni";
  public String  l_mc = "Pokaži zavojnicu";
  public String  l_hint = "Smjer struje";
  public String  l_xc = " Promijeni položaj zavojnice: ";
  public String  l_xm = "Promijeni položaj magneta: ";
  public String  l_showm = "Pokaži magnet";
  public String  l_showa = "Pokaži struju ";
  public String  l_turn = "Broj zavoja: ";
  public String  l_radius = "Promjer zavojnice: ";
  /**
   * xc is the coil centre and xm the magnet centre along the view's y axis; the getters place each
   * body at its centre minus h2.
   */
  public double  xc = 1.5280000000000058;
  public double  xm = 127.41299999999995;
  /**
   * d is the current magnet-minus-coil distance and ds its value at the previous update, so d-ds
   * is the movement since then.
   */
  public double  d = xm-xc;
  public double  ds = d;
  public double  cst = 5.0;
  /**
   * sign is +1 when the magnet lies beyond the coil and -1 otherwise; sc and sm are the coil
   * direction and magnet polarity signs, each +1 or -1.
   */
  public double  sign = 1.0;
  public double  sc = 1.0;
  public double  sm = 1.0;
  public double  c = h4;
  public double  cta = 0.0;
  /**
   * Caps the tilt at 0.8 of a right angle, about 1.257 radians.
   */
  public double  ctamax = PI/2.0*0.8;
  public double  cy = c*Math.sin(cta);
  public double  cz = c*Math.cos(cta);
  /**
   * These are the coil's left and right lead polylines, three points each, allocated only in
   * reset().
   */
  public double  pyl[], pzl[], pyr[], pzr[];
  public Object  red = new Color(255,0,0,128);
  public Object  green = new Color(0,255,0,128);
  public Object  blue = new Color(0,0,255,128);
  public Object  springcolor = new Color(100,100,100,255);
  public Object  clr1 = red;
  public Object  clr2 = blue;
  public double  dira[], dirb[], pmz[], pmyL[], pmyR[];
  public boolean  showmc = true;
  public boolean  showa = true;
  /**
   * Heights of the left and right battery blocks; _constraints1 swaps which one is size and which
   * is size/2 when sc*sm changes sign.
   */
  public double  bl = size/2.0;
  public double  br = size;
  public double  alphaa = 0.0;
  public int  nturn = 15; // number of turns of the coil
  /**
   * springturn gives the coil element nturn and a fixed 15 as text. tcst = nturn/8, or 1.875 for
   * 15 turns, scales cta.
   */
  public String  springturn = nturn+",15";
  public double  tcst = nturn/8.0;
  /**
   * cta is scaled by 44/rcst, so the default radius 44 gives a factor of 1.
   */
  public double  rcst = 44.0;


  public void _initialization1()
  {
  }
  /**
   * Runs on every update(). Example with defaults after the magnet moves 1 unit away: d-ds = 1,
   * sm=sc=sign=1, tcst=1.875, cst=5, |xm-xc| about 125.885 and h = 120. That gives cta =
   * 9.375/245.885, about 0.038 radians, well under ctamax.
   */
  public void _constraints1()
  {
    // zero is 0.01 when reset() builds the lead arrays and is held at 0 from the first update on.
    zero=0;
    d=xm-xc;
    if (xm>xc) sign=1; else sign=-1;
    if (sc*sm>0) {bl=size/2;br=size;}
    else {bl=size;br=size/2;}
    // Because ds holds the previous distance, cta is zero whenever nothing moved between updates.
    // A nearer magnet, with a smaller |xm-xc|, gives a larger angle for the same movement.
    cta=tcst*44/rcst*sm*sc*(d-ds)*cst*sign/(Math.abs(xm-xc)+h);
    // The clamp keeps the sign: 2 becomes ctamax and -2 becomes -ctamax.
    if (Math.abs(cta)>ctamax) cta=cta>0?ctamax:-ctamax;
    // The tilted arrow has length h4 = 30, and Arrow's y size is -cy.
    cy=h4*Math.sin(cta); cz=h4*Math.cos(cta);
    // Storing d here makes the next update measure only the movement since this one.
    ds=d;
  }
  /**
   * The button label doubles as the run state: while it shows l_play, a press starts the run and
   * switches it to l_pause, and the reverse.
   */
  public void playpause()
  {
    if (label==l_play) {label=l_pause;_play();}
    else {label=l_play;_pause();}
  }
  /**
   * Reassigns the label texts, puts label back to l_play and then reinitialises the model through
   * _initialize().
   */
  public void hr_hr()
  {
    l_play="Pokreni";
    l_reset="Ponovo";
    l_pause="Zaustavi";
    l_init="Postavi";
    l_coildir="zavojnica";
    l_mdir="magnetsko polje";
    l_mc="mc";
    l_hint="hint";
    l_xc=" xc=0.0";
    l_xm="xm=0.0";
    l_showm="Pokaži m";
    l_showa="Pokaži a";
    l_radius="radijus R=0.0";
    l_turn="zavoj";
    label=l_play;
    _initialize();
  }
  /**
   * Only hr_hr has an effect, and any other code leaves the labels as they are; a null argument
   * throws.
   */
  public void locale(String locale)
  {
    if (locale.equals("hr_hr")) hr_hr();
  }
  /**
   * Mirrors the coil through the origin by flipping xc, ds and sc, then re-anchors the leads. The
   * colour order follows sm: red first when sm is 1. pyl and pyr must already exist.
   */
  public void dir()
  {
    xc=-xc;ds=-ds;sc=-sc;
    pyl[0]=pyl[1]=xc-h2; pyr[0]=pyr[1]=xc+h2; // the leads stay on the mirrored coil's ends
    if (sm==1) {clr1=red;clr2=blue;} else {clr2=red;clr1=blue;}
  }
  /**
   * Only the upper two points of each lead move; the third points stay fixed at -h4+size2 and
   * h4-size2 under the base.
   */
  public void _method_for_Sliderxc_dragaction() { _simulation.disableLoop();
    // The first two points of each lead, its vertical part, follow the coil.
    pyl[0] = pyl[1] = xc - h2; 
    pyr[0] = pyr[1] = xc + h2; 
    _simulation.enableLoop(); }
  /**
   * The magnet slider runs h4 past the scene on each side, from -130 to 130 with the default
   * range.
   */
  public double _method_for_Sliderxm_minimum() {return xmin - h4;}
  public double _method_for_Sliderxm_maximum() {return xmax + h4;}
  /**
   * The first two points of each magnet lead follow its ends, xm-h2 and xm+h2. The third points
   * sit 5 units (size2/2) either side of xm and also place the batteries.
   */
  public void _method_for_Sliderxm_dragaction() { _simulation.disableLoop();
    pmyL[0] = pmyL[1]= xm - h2; 
    pmyL[2] = xm - size2/2; 
    pmyR[0] = pmyR[1]= xm + h2; 
    pmyR[2] = xm + size2/2; 
    _simulation.enableLoop(); }
  /**
   * For example, 8 turns give "8,15" and tcst 1.0, so later tilts shrink by 1/1.875 compared with
   * 15 turns.
   */
  public void _method_for_Slidernturn_action() { _simulation.disableLoop();
    springturn=nturn+",15";
    tcst = nturn/8.0;
    _simulation.enableLoop(); }
  public void _method_for_reset_action() { _simulation.disableLoop();
    _reset();
    _simulation.enableLoop(); }
  /**
   * sc is flipped here and again inside dir(), so it ends unchanged. The net effect is a reversed
   * sm, a mirrored coil position and colours matched to the new sm.
   */
  public void _method_for_mdir_action() { _simulation.disableLoop();
    sm=-sm;
    sc=-sc;
    dir(); 
    _simulation.enableLoop(); }
  /**
   * Reverses only the coil: dir() flips sc and mirrors xc, while sm and the colour order stay put.
   */
  public void _method_for_coildir_action() { _simulation.disableLoop();
    dir(); 
    _simulation.enableLoop(); }
  public double _method_for_base_z() {return zmin - h4/5;}
  public double _method_for_base_sizez() {return h4 * 1.5;}
  public double _method_for_Plane_y() {return -h4;}
  public double _method_for_Plane_z() {return zmin - h4/5;}
  public double _method_for_Plane_sizey() {return h4 * 1.5;}
  public double _method_for_ArrowIdir_y() {return -h4 * 1.5;}
  public double _method_for_ArrowIdir_z() {return zmin + size2/2;}
  /**
   * The arrow is 25 times the angle, about 0.95 for the 0.038-radian example, and it is shown only
   * while cta is non-zero.
   */
  public double _method_for_ArrowIdir_sizey() {return cta*25;}
  public boolean _method_for_ArrowIdir_visible() {return cta != 0;}
  public double _method_for_ArrowIdir_stroke() {return stroke/2;}
  public double _method_for_CubeR_x() {return -size2;}
  public double _method_for_CubeR_y() {return xm - h2;}
  public double _method_for_CubeR_z() {return -size2*1.5;}
  public double _method_for_CubeR_sizez() {return size*0.8;}
  public double _method_for_CubeL_x() {return -size2;}
  public double _method_for_CubeL_z() {return -size2*1.5;}
  public double _method_for_CubeL_sizez() {return size*0.8;}
  public double _method_for_Spring_y() {return xc - h2;}
  /**
   * The radius value carries the sign of sc, so a reversed coil gives -44 with the default rcst.
   */
  public double _method_for_Spring_radius() {return sc*rcst;}
  /**
   * With sm = -1, TextR and TextL trade ends, moving the S label to the left.
   */
  public double _method_for_TextR_y() {return xm + h2*sm;}
  public double _method_for_TextL_y() {return xm - h2*sm;}
  public double _method_for_Arrow_sizey() {return -cy;}
  public double _method_for_baseL_y() {return -h4+size2;}
  public double _method_for_baseR_y() {return h4-size2;}
  public double _method_for_Springm_y() {return xm - h2;}
  public double _method_for_Springm_radius() {return size*sc*1.2;}
  /**
   * Batteries follow the third points of the magnet leads, lowered by half their current heights
   * br and bl.
   */
  public double _method_for_batteryR_y() {return pmyR[2];}
  public double _method_for_batteryR_z() {return pmz[2]-br/2;}
  public double _method_for_batteryL_y() {return pmyL[2];}
  public double _method_for_batteryL_z() {return pmz[2]-bl/2;}
  public double _method_for_Arrowm_z() {return -size*2.2;}
  /**
   * The arrow is 20 long, pointing along +y when sc*sm is 1 and along -y when it is -1.
   */
  public double _method_for_Arrowm_sizey() {return size*sc*sm;}
  /**
   * Restores every field in dependency order, so range comes before size and size before h, h2 and
   * h4. It also allocates all point arrays, which dir() and the drag actions write into.
   */
  synchronized public void reset() {
    range = 200.0;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    zmin = -range/2;
    zmax = range/2;
    t = 0;
    dt = 0.05;
    size = range/10;
    size2 = size/2;
    label = "Pokreni";
    h = size*6;
    h2 = h/2;
    h4 = h2/2;
    stroke = 5;
    stroke2 = stroke/2;
    PI = Math.PI;
    alpha = 0;
    zero = 0.01;
    l_play = "Pokreni";
    l_pause = "Zaustavi";
    l_reset = "Ponovo";
    l_init = "Postavi";
    l_coildir = "Promijeni smjer zavojnice";
    l_mdir = "Promijeni polaritet magneta";
    l_change = "Promijeni";
    l_mc = "Pokaži zavojnicu";
    l_hint = "Smjer struje";
    l_xc = " Promijeni položaj zavojnice: ";
    l_xm = "Promijeni položaj magneta: ";
    l_showm = "Pokaži magnet";
    l_showa = "Pokaži struju ";
    l_turn = "Broj zavoja: ";
    l_radius = "Promjer zavojnice: ";
    xc = 1.5280000000000058;
    xm = 127.41299999999995;
    d = xm-xc;
    ds = d;
    cst = 5;
    sign = 1;
    sc = 1;
    sm = 1;
    c = h4;
    cta = 0;
    ctamax = PI/2*0.8;
    cy = c*Math.sin(cta);
    cz = c*Math.cos(cta);
    pyl = new double[] {xc-h2, xc-h2, -h4+size2};
    pzl = new double[] {zero, zmin, zmin};
    pyr = new double[] {xc+h2, xc+h2, h4-size2};
    pzr = new double[] {zero, zmin, zmin};
    red = new java.awt.Color(255,0,0,128);
    green = new java.awt.Color(0,255,0,128);
    blue = new java.awt.Color(0,0,255,128);
    springcolor = new java.awt.Color(100,100,100,255);
    clr1 = red;
    clr2 = blue;
    dira = new double[] {0, 1, 0};
    dirb = new double[] {0,0,1};
    pmz = new double[] {zero, -size*1.6, -size*1.6};
    pmyL = new double[] {xm-h2, xm-h2, xm-size2/2};
    pmyR = new double[] {xm+h2, xm+h2, xm+size2/2};
    showmc = true;
    showa = true;
    bl = size/2;
    br = size;
    alphaa = 0;
    nturn = 15; // number of turns of the coil
    springturn = nturn+",15";
    tcst = nturn/8.0;
    rcst = 44;
  }

  synchronized public void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * There is no time integration: the scene changes only through user actions and the update-time
   * constraints.
   */
  synchronized public void step() {

  }

  synchronized public void update() {
    _constraints1();
  }

  /**
   * After this, dir() and the drag actions need reset() to reallocate the arrays.
   */
  public void _freeMemory() {
    // release array variables
    pyl = null;
    pzl = null;
    pyr = null;
    pzr = null;
    dira = null;
    dirb = null;
    pmz = null;
    pmyL = null;
    pmyR = null;
    System.gc();
  }

}
