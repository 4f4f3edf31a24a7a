package altevex;

import java.awt.Color;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;

/**
 * Model state for the lens and mirror demo: a lens of height D and width W centred at (dx,0), with
 * circular faces, and m parallel rays from the left edge traced through it by Snell's law. In
 * mirror mode the left face reflects. There is no ODE; every value follows from the sliders.
 */
public class lece
     extends AbstractModel
{                   public leceSimulation    _simulation = null;
                    public leceView          _view = null;
                    public lece              _model = this;

  /**
   * Only -_lookAndFeel consumes a following argument. Unknown arguments are skipped.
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
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(".");
    boolean _isRunningFromEJS = false;
    try { 
      if (System.getProperty("osp_ejs")!=null) { 
        Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
        _isRunningFromEJS = true; 
      }
    } catch (Exception _e) {_isRunningFromEJS = false;}
    // A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
    // then left unchanged.
    try { 
       EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception _e) { }
    // The library path is set in both cases, whether or not osp_ejs is present.
    if (!_isRunningFromEJS) { 
      Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
    }
    new lece(_args);
  }
        public lece() {  this (null, null, null, null /*no applet*/, null /*no arguments*/, false); }
        public lece(String[] _args)
        {  this (null, null, null, null /*no applet*/, _args, true); }
        /**
         * Field initializers run after super() and before this body, so every derived field is
         * ready before the simulation is built.
         */
        public lece(String _name, java.awt.Frame _parentFrame, java.net.URL _codebase,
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
          _simulation = new leceSimulation(this, _name, _parentFrame, _codebase, _firstTime);
          _view = (leceView) _simulation.getView();
          _simulation.processArguments(_mainArgs);
        }
  public org.colos.ejs.library.View getView() { return _view; }
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }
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
   * The world box is twice as wide as it is high. The lens may move over ymin..ymax and be at
   * most ymax high and wide, so it always stays right of xmin, where the rays start.
   */
  public double  xmin = -300.0;
  public double  xmax = 300.0;
  public double  ymin = -150.0;
  public double  ymax = 150.0;
  public double  D0 = 50.0; // smallest lens height
  public double  D = 150.0; // lens height
  public double  dmin = 50.0; // least face parameter (flat face): W2
  public double  dmax = 100.0; // greatest face parameter (most curved face): W
  public double  D2 = D/2.0; // half the lens height, the greatest source width
  public double  D3 = D/3.0; // a third of the lens height, the source width at reset
  public double  W = 100.0; // lens width on the axis
  public double  W2 = W/2.0;
  public double  dx = 0.0; // lens centre
  /**
   * A face with parameter d bulges by d-W2 from its edge to its vertex, which lies W2 from the
   * centre: d=W2 is flat, d=W makes the two faces meet at the lens edge.
   */
  public double  dL = 75.0;
  public double  dR = 75.0;
  public int  n = 30; // points on each face
  public int  N = 2*n; // points of the polygon
  public double  PX[], PY[];
  public int  N1 = n-1; // index of the left face's last point
  public int  n2 = n; // index of the right face's first point
  public int  n31 = N-1; // index of the polygon's last point
  public double  RL = 0.0; // radius of the left face (infinite when flat)
  public double  RR = 0.0; // radius of the right face (infinite when flat)
  public double  no = 1.0; // refractive index outside
  public double  ni = 1.5; // refractive index inside
  public double  nr = ni/no; // relative index
  public int  m = 9; // number of rays
  public double  x1[], y1[], dx1[];
  public double  x2[], y2[], dx2[], dy2[];
  public double  x3[], y3[], dx3[], dy3[];
  public double  H = D3; // source width: the rays span -H/2..H/2
  public double  nlx[], nly[], nldx[], nldy[];
  public double  nl = 40.0; // length of a normal
  public Object  ocolor = Color.white;
  public Object  icolor = Color.blue;
  public boolean  mirrormode = false;
  public boolean  lensmode = true;
  public boolean  showNormalLine = false;


  /**
   * Runs on every update. Keeps the slider chain D -> W -> dL,dR and D -> H within range, then
   * builds the lens polygon and traces every ray.
   */
  public void _constraints1()
  {
    if (W>D) W=D;
    W2=W/2; D2=D/2; D3=D/3;
    dmin=W2; dmax=W;
    dL=Math.max(dmin,Math.min(dmax,dL));
    dR=Math.max(dmin,Math.min(dmax,dR));
    if (H>D2) H=D2;
    lensmode=!mirrormode;
    nr=ni/no;
    // Radius from the half chord D2 and the bulge s: R = (D2²+s²)/(2s).
    double sL=dL-W2, sR=dR-W2;
    RL=sL>1e-3 ? (D2*D2+sL*sL)/(2*sL) : Double.POSITIVE_INFINITY;
    RR=sR>1e-3 ? (D2*D2+sR*sR)/(2*sR) : Double.POSITIVE_INFINITY;
    // The left face runs top to bottom, then the right face bottom to top.
    for (int i=0; i<=N1; i++) {
      double y=D2-i*D/N1;
      PX[i]=sL>1e-3 ? dx-W2+RL-Math.sqrt(RL*RL-y*y) : dx-W2;
      PY[i]=y;
    }
    for (int i=n2; i<=n31; i++) {
      double y=-D2+(i-n2)*D/(n31-n2);
      PX[i]=sR>1e-3 ? dx+W2-RR+Math.sqrt(RR*RR-y*y) : dx+W2;
      PY[i]=y;
    }
    // Colours darken from white (outside) and blue (inside) as the index grows from 1 to 3.
    int co=(int)(255-50*(no-1)), ci=(int)(255-70*(ni-1));
    ocolor=new Color(co,co,co);
    icolor=new Color(0,0,ci);
    for (int i=0; i<m; i++) {
      double y=m>1 ? -H/2+i*H/(m-1) : 0;
      double[] a=hit(xmin,y,1,0,-1);
      x1[i]=xmin; y1[i]=y; dx1[i]=a[0];
      double px=xmin+a[0], py=y;
      nlx[i]=px-a[1]*nl/2; nly[i]=py-a[2]*nl/2;
      nldx[i]=a[1]*nl; nldy[i]=a[2]*nl;
      x2[i]=x3[i]=px; y2[i]=y3[i]=py;
      dx3[i]=dy3[i]=0;
      double[] u=bend(1,0,a[1],a[2],mirrormode ? 0 : 1/nr);
      // Turned back out by the mirror or by total reflection: off to the edge, no third part.
      if (u[0]*a[1]+u[1]*a[2]>0) {
        double t=edge(px,py,u[0],u[1]);
        dx2[i]=t*u[0]; dy2[i]=t*u[1];
        continue;
      }
      double[] b=hit(px,py,u[0],u[1],(int)a[3]);
      dx2[i]=b[0]*u[0]; dy2[i]=b[0]*u[1];
      px+=dx2[i]; py+=dy2[i];
      x3[i]=px; y3[i]=py;
      double[] v=bend(u[0],u[1],b[1],b[2],nr);
      // Leaves the lens to the edge, or is totally reflected and stops where it meets a face again.
      double t=v[0]*b[1]+v[1]*b[2]>0 ? edge(px,py,v[0],v[1]) : hit(px,py,v[0],v[1],(int)b[3])[0];
      dx3[i]=t*v[0]; dy3[i]=t*v[1];
    }
  }
  /**
   * Where the ray from (px,py) along the unit vector (ux,uy) first meets the lens outline:
   * {distance, outward normal x, normal y, piece}; pieces 0 left face, 1 right face, 2 bottom
   * and 3 top edge. A flat piece the ray starts on (skip) is left out.
   */
  private double[] hit(double px, double py, double ux, double uy, int skip)
  {
    double[] r={Double.POSITIVE_INFINITY,0,0,-1};
    for (int k=0; k<2; k++) {
      double s=(k==0 ? dL : dR)-W2, R=k==0 ? RL : RR, sg=2*k-1, xv=dx+sg*W2;
      if (s<=1e-3) {
        double t=ux!=0 ? (xv-px)/ux : -1, y=py+t*uy;
        if (k!=skip && t>=0 && t<r[0] && Math.abs(y)<=D2+1e-9) r=new double[] {t,sg,0,k};
        continue;
      }
      double cx=xv-sg*R, ox=px-cx, b=ox*ux+py*uy, d=b*b-(ox*ox+py*py-R*R);
      if (d<0) continue;
      for (int j=-1; j<=1; j+=2) {
        double t=-b+j*Math.sqrt(d), x=px+t*ux, y=py+t*uy;
        if (t>1e-6 && t<r[0] && Math.abs(y)<=D2+1e-9 && sg*(x-cx)>=0) r=new double[] {t,(x-cx)/R,y/R,k};
      }
    }
    for (int k=2; k<4; k++) {
      double sg=2*k-5, t=uy!=0 ? (sg*D2-py)/uy : -1, x=px+t*ux;
      if (k!=skip && t>=0 && t<r[0] && x>=dx-W+dL-1e-9 && x<=dx+W-dR+1e-9) r=new double[] {t,0,sg,k};
    }
    return r;
  }
  /**
   * Direction after meeting a surface of normal (nx,ny), going from index n1 to n2 with r=n1/n2
   * (Snell's law). Where no refracted ray exists (total internal reflection) the ray is
   * reflected; r=0 stands for a mirror.
   */
  private double[] bend(double ux, double uy, double nx, double ny, double r)
  {
    double c=-(ux*nx+uy*ny);
    if (c<0) { nx=-nx; ny=-ny; c=-c; }
    double k=1-r*r*(1-c*c);
    if (r==0 || k<0) return new double[] {ux+2*c*nx, uy+2*c*ny};
    double f=r*c-Math.sqrt(k);
    return new double[] {r*ux+f*nx, r*uy+f*ny};
  }
  /**
   * Distance from (px,py) along (ux,uy) to the edge of the world box.
   */
  private double edge(double px, double py, double ux, double uy)
  {
    double t=Double.POSITIVE_INFINITY;
    if (ux>0) t=Math.min(t,(xmax-px)/ux);
    if (ux<0) t=Math.min(t,(xmin-px)/ux);
    if (uy>0) t=Math.min(t,(ymax-py)/uy);
    if (uy<0) t=Math.min(t,(ymin-py)/uy);
    return t;
  }
  public void _method_for_ArrowSet_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_SliderL_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_SliderN1_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_SliderH_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_SliderN2_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_SliderR_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_topSlider_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_bottomSlider_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_reset_action() { _simulation.disableLoop();
    _reset();
    _simulation.enableLoop(); }
  public void _method_for_checkBoxMirror_action() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  public void _method_for_Slider2_dragaction() { _simulation.disableLoop();
    _constraints1();
    _simulation.enableLoop(); }
  /**
   * The arrays are sized from n and m, then filled by _constraints1().
   */
  synchronized public void reset() {
    xmin = -300;
    xmax = 300;
    ymin = -150;
    ymax = 150;
    D0 = 50;
    D = 150;
    dmin = 50;
    dmax = 100;
    D2 = D/2;
    D3 = D/3;
    W = 100;
    W2 = W/2;
    dx = 0;
    dL = 75;
    dR = 75;
    n = 30;
    N = 2*n;
    PX = new double[N];
    PY = new double[N];
    N1 = n-1;
    n2 = n;
    n31 = N-1;
    RL = 0;
    RR = 0;
    no = 1;
    ni = 1.5;
    nr = ni/no;
    m = 9;
    x1 = new double[m];
    y1 = new double[m];
    dx1 = new double[m];
    x2 = new double[m];
    y2 = new double[m];
    dx2 = new double[m];
    dy2 = new double[m];
    x3 = new double[m];
    y3 = new double[m];
    dx3 = new double[m];
    dy3 = new double[m];
    H = D3;
    nlx = new double[m];
    nly = new double[m];
    nldx = new double[m];
    nldy = new double[m];
    nl = 40;
    ocolor = Color.white;
    icolor = Color.blue;
    mirrormode = false;
    lensmode = true;
    showNormalLine = false;
    _constraints1();
  }

  synchronized public void initialize() {
    _resetSolvers();
  }

  synchronized public void step() {

  }

  synchronized public void update() {
    _constraints1();
  }

  /**
   * After this call _constraints1() dereferences null arrays until reset() rebuilds them.
   */
  public void _freeMemory() {
    // release array variables
    PX = null;
    PY = null;
    x1 = null;
    y1 = null;
    dx1 = null;
    x2 = null;
    y2 = null;
    dx2 = null;
    dy2 = null;
    x3 = null;
    y3 = null;
    dx3 = null;
    dy3 = null;
    nlx = null;
    nly = null;
    nldx = null;
    nldy = null;
    System.gc();
  }

}
