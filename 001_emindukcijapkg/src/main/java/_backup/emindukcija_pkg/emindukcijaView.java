/*
 * Connects the simulation's model object to a Swing window that holds sliders, buttons, check
 * boxes and a 3D drawing panel. The constructor builds every element and then adds one listener
 * per model variable. read(String) copies a single named value from the view into the matching
 * public model field, and propagateValues copies every such field, plus the simulation's play and
 * pause state, back into the view. Both directions work on the model object's public fields, which
 * the model and this view share. Construction follows a set order: reset the model, initialize,
 * fill the view with values, build the elements on the Swing event thread, update again, enable
 * simulation updates, then add the listeners.
 */
package _backup.emindukcija_pkg;

import java.lang.reflect.InvocationTargetException;

/**
 * View is the view class for a simulation.
 * It provides access to all the elements created in the Easy Java Simulations interface.
 **/
@SuppressWarnings("all")
class emindukcijaView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

/**
 * The simulation this view belongs to
 */
  private emindukcijaSimulation _simulation = null;

/**
 * The model whose variables the view shows
 */
  private emindukcija _model = null;

/**
 * The constructor that enables the communication between the view and the customized model
 */
  public emindukcijaView(emindukcijaSimulation _simulation0, String _viewName, java.awt.Frame _mainFrame) {
    // Java requires this call first, so the simulation and its model are stored in this class's
    // fields only afterwards.
    super(_simulation0,_viewName,_mainFrame);  // Call super class constructor
    _simulation = _simulation0;
    // The cast requires the simulation's model to be an emindukcija; any other model type throws
    // ClassCastException here, before any element exists.
    _model = (emindukcija) _simulation.getModel();
    // Registering both objects under these names lets the property strings in createControl that
    // begin with _model, such as the button actions, be resolved against this model object.
    addTarget("_simulation", _simulation); // Make _simulation a target for the view
    addTarget("_model", _model); // Make _model a target for the view
    // Resetting before initialize and the first update means the view's first values come from
    // freshly reset model fields and not from whatever the model held before.
    _model.reset();                    // Force the model to reset all its variables
    initialize();
    setUpdateSimulation(false);  // disable during the view construction
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then
    // throws; the catch lets construction carry on with no user codebase set.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception e) {
    }
    // This first pass puts the model's values into the view before createControl runs, so
    // properties that name a variable, such as a slider minimum of xmin, have a value to read.
    update();                                          // send data from _model to _view through propagateValues() method

    // Swing components must be built on the event dispatch thread. If the constructor already runs
    // there, createControl is called directly, because invokeAndWait called from that thread
    // throws an Error.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
          // invokeAndWait blocks the constructing thread until createControl returns, so the menu
          // entries, the second update and the listeners below are added only after the element
          // fields have been set.
          javax.swing.SwingUtilities.invokeAndWait(new Runnable(){
              public void run() {
                // If createControl throws or the wait is interrupted, the catch below drops the
                // exception and construction continues with the steps that follow.
                createControl();
              }
          });
      } catch( InvocationTargetException | InterruptedException exc) {}
    }
    // Menu entries are added only now because they need the elements that createControl just
    // registered.
    addElementsMenuEntries();
    // A second update, now that every element exists, pushes the model's current values into the
    // controls, replacing the literal start values createControl gave the sliders and check boxes.
    update();            
    setUpdateSimulation(true);  // enable the view actions to update the simulation
    // Each listener's action string applies one variable by its own name. The names match the
    // variables handled in read(String), so a model variable added or removed has to be changed in
    // the listener list, read(String) and propagateValues together.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("zmin","apply(\"zmin\")");
    addListener("zmax","apply(\"zmax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("label","apply(\"label\")");
    addListener("h","apply(\"h\")");
    addListener("h2","apply(\"h2\")");
    addListener("h4","apply(\"h4\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("stroke2","apply(\"stroke2\")");
    // PI is an ordinary model field here: read(String) assigns to it, so it is listened to and
    // copied like any other double, not treated as a constant.
    addListener("PI","apply(\"PI\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("zero","apply(\"zero\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("l_coildir","apply(\"l_coildir\")");
    addListener("l_mdir","apply(\"l_mdir\")");
    addListener("l_change","apply(\"l_change\")");
    addListener("l_mc","apply(\"l_mc\")");
    addListener("l_hint","apply(\"l_hint\")");
    addListener("l_xc","apply(\"l_xc\")");
    addListener("l_xm","apply(\"l_xm\")");
    addListener("l_showm","apply(\"l_showm\")");
    addListener("l_showa","apply(\"l_showa\")");
    addListener("l_turn","apply(\"l_turn\")");
    addListener("l_radius","apply(\"l_radius\")");
    addListener("xc","apply(\"xc\")");
    addListener("xm","apply(\"xm\")");
    addListener("d","apply(\"d\")");
    addListener("ds","apply(\"ds\")");
    addListener("cst","apply(\"cst\")");
    addListener("sign","apply(\"sign\")");
    addListener("sc","apply(\"sc\")");
    addListener("sm","apply(\"sm\")");
    addListener("c","apply(\"c\")");
    addListener("cta","apply(\"cta\")");
    addListener("ctamax","apply(\"ctamax\")");
    addListener("cy","apply(\"cy\")");
    addListener("cz","apply(\"cz\")");
    // The four polygon coordinate arrays are listened to by name like scalars; when one is
    // applied, read(String) copies its elements into the model's existing array and does not
    // replace the array.
    addListener("pyl","apply(\"pyl\")");
    addListener("pzl","apply(\"pzl\")");
    addListener("pyr","apply(\"pyr\")");
    addListener("pzr","apply(\"pzr\")");
    // The colour variables are copied by read(String) as plain objects, with no check on their
    // type at this point.
    addListener("red","apply(\"red\")");
    addListener("green","apply(\"green\")");
    addListener("blue","apply(\"blue\")");
    addListener("springcolor","apply(\"springcolor\")");
    addListener("clr1","apply(\"clr1\")");
    addListener("clr2","apply(\"clr2\")");
    addListener("dira","apply(\"dira\")");
    addListener("dirb","apply(\"dirb\")");
    addListener("pmz","apply(\"pmz\")");
    addListener("pmyL","apply(\"pmyL\")");
    addListener("pmyR","apply(\"pmyR\")");
    addListener("showmc","apply(\"showmc\")");
    addListener("showa","apply(\"showa\")");
    addListener("bl","apply(\"bl\")");
    addListener("br","apply(\"br\")");
    addListener("alphaa","apply(\"alphaa\")");
    // nturn is the only int variable; read(String) fetches it with getInt, and it is the variable
    // behind the snapping Slidernturn.
    addListener("nturn","apply(\"nturn\")");
    addListener("springturn","apply(\"springturn\")");
    addListener("tcst","apply(\"tcst\")");
    // rcst is the last listener and the variable that SliderRcst changes, within its fixed range
    // of 30 to 60.
    addListener("rcst","apply(\"rcst\")");
  } // end of the constructor

/**
 * Does nothing; values are read one variable at a time through read(String).
 */
  public void read() {}

/**
 * Copies the value of the named variable from the view into the model.
 * @param name String
 */
  public void read(String name) {
    // The checks are separate ifs, not an else chain, so every call compares the name against
    // every variable. A name that matches none, including null, leaves the model unchanged, since
    // equals(null) is false.
    if("range".equals(name)) _model.range = getDouble("range");
    if("xmin".equals(name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(name)) _model.xmax = getDouble("xmax");
    if("ymin".equals(name)) _model.ymin = getDouble("ymin");
    if("ymax".equals(name)) _model.ymax = getDouble("ymax");
    if("zmin".equals(name)) _model.zmin = getDouble("zmin");
    if("zmax".equals(name)) _model.zmax = getDouble("zmax");
    if("t".equals(name)) _model.t = getDouble("t");
    if("dt".equals(name)) _model.dt = getDouble("dt");
    if("size".equals(name)) _model.size = getDouble("size");
    if("size2".equals(name)) _model.size2 = getDouble("size2");
    // label and the l_ fields are the only string variables besides springturn, so they are read
    // with getString and stored as given.
    if("label".equals(name)) _model.label = getString("label");
    if("h".equals(name)) _model.h = getDouble("h");
    if("h2".equals(name)) _model.h2 = getDouble("h2");
    if("h4".equals(name)) _model.h4 = getDouble("h4");
    if("stroke".equals(name)) _model.stroke = getDouble("stroke");
    if("stroke2".equals(name)) _model.stroke2 = getDouble("stroke2");
    // Even though the name suggests a constant, PI is overwritten from the view whenever it is
    // applied.
    if("PI".equals(name)) _model.PI = getDouble("PI");
    if("alpha".equals(name)) _model.alpha = getDouble("alpha");
    if("zero".equals(name)) _model.zero = getDouble("zero");
    if("l_play".equals(name)) _model.l_play = getString("l_play");
    if("l_pause".equals(name)) _model.l_pause = getString("l_pause");
    if("l_reset".equals(name)) _model.l_reset = getString("l_reset");
    if("l_init".equals(name)) _model.l_init = getString("l_init");
    if("l_coildir".equals(name)) _model.l_coildir = getString("l_coildir");
    if("l_mdir".equals(name)) _model.l_mdir = getString("l_mdir");
    if("l_change".equals(name)) _model.l_change = getString("l_change");
    if("l_mc".equals(name)) _model.l_mc = getString("l_mc");
    if("l_hint".equals(name)) _model.l_hint = getString("l_hint");
    if("l_xc".equals(name)) _model.l_xc = getString("l_xc");
    if("l_xm".equals(name)) _model.l_xm = getString("l_xm");
    if("l_showm".equals(name)) _model.l_showm = getString("l_showm");
    if("l_showa".equals(name)) _model.l_showa = getString("l_showa");
    if("l_turn".equals(name)) _model.l_turn = getString("l_turn");
    if("l_radius".equals(name)) _model.l_radius = getString("l_radius");
    if("xc".equals(name)) _model.xc = getDouble("xc");
    if("xm".equals(name)) _model.xm = getDouble("xm");
    if("d".equals(name)) _model.d = getDouble("d");
    if("ds".equals(name)) _model.ds = getDouble("ds");
    if("cst".equals(name)) _model.cst = getDouble("cst");
    if("sign".equals(name)) _model.sign = getDouble("sign");
    if("sc".equals(name)) _model.sc = getDouble("sc");
    if("sm".equals(name)) _model.sm = getDouble("sm");
    if("c".equals(name)) _model.c = getDouble("c");
    if("cta".equals(name)) _model.cta = getDouble("cta");
    if("ctamax".equals(name)) _model.ctamax = getDouble("ctamax");
    if("cy".equals(name)) _model.cy = getDouble("cy");
    if("cz".equals(name)) _model.cz = getDouble("cz");
    // Array variables are cast to double[]; a view value of any other type throws
    // ClassCastException here.
    if("pyl".equals(name)) {
double[] _t_ = (double[]) getValue("pyl").getObject();
      int _n_ = _t_.length;
      // The copy count is the shorter of the two lengths. With a view array of 5 and a model array
      // of 3 only the first 3 are copied; with a view array of 2 the model's last element keeps
      // its old value.
      if(_n_>_model.pyl.length) _n_ = _model.pyl.length;
      // Writing element by element keeps the model's array object; any other code holding that
      // array sees the new values.
      for(int _i_=0; _i_<_n_; _i_++) _model.pyl[_i_] = _t_[_i_];
    }
    if("pzl".equals(name)) {
double[] _t_ = (double[]) getValue("pzl").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pzl.length) _n_ = _model.pzl.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pzl[_i_] = _t_[_i_];
    }
    if("pyr".equals(name)) {
double[] _t_ = (double[]) getValue("pyr").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pyr.length) _n_ = _model.pyr.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pyr[_i_] = _t_[_i_];
    }
    if("pzr".equals(name)) {
double[] _t_ = (double[]) getValue("pzr").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pzr.length) _n_ = _model.pzr.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pzr[_i_] = _t_[_i_];
    }
    // getObject stores whatever object the view holds, so the model field takes the view's colour
    // object itself.
    if("red".equals(name)) _model.red = getObject("red");
    if("green".equals(name)) _model.green = getObject("green");
    if("blue".equals(name)) _model.blue = getObject("blue");
    if("springcolor".equals(name)) _model.springcolor = getObject("springcolor");
    if("clr1".equals(name)) _model.clr1 = getObject("clr1");
    if("clr2".equals(name)) _model.clr2 = getObject("clr2");
    // dira and dirb are the arrays bound to the Plane's two direction properties, so applying them
    // changes the Plane's orientation.
    if("dira".equals(name)) {
double[] _t_ = (double[]) getValue("dira").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.dira.length) _n_ = _model.dira.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.dira[_i_] = _t_[_i_];
    }
    if("dirb".equals(name)) {
double[] _t_ = (double[]) getValue("dirb").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.dirb.length) _n_ = _model.dirb.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.dirb[_i_] = _t_[_i_];
    }
    // pmz is shared as the z array of both PolygonmL and PolygonmR, so one copy here moves the z
    // coordinates of both polygons.
    if("pmz".equals(name)) {
double[] _t_ = (double[]) getValue("pmz").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pmz.length) _n_ = _model.pmz.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pmz[_i_] = _t_[_i_];
    }
    if("pmyL".equals(name)) {
double[] _t_ = (double[]) getValue("pmyL").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pmyL.length) _n_ = _model.pmyL.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pmyL[_i_] = _t_[_i_];
    }
    if("pmyR".equals(name)) {
double[] _t_ = (double[]) getValue("pmyR").getObject();
      int _n_ = _t_.length;
      if(_n_>_model.pmyR.length) _n_ = _model.pmyR.length;
      for(int _i_=0; _i_<_n_; _i_++) _model.pmyR[_i_] = _t_[_i_];
    }
    // The two check box variables are read as booleans; showm, bound to the third check box, has
    // no case here and no listener.
    if("showmc".equals(name)) _model.showmc = getBoolean("showmc");
    if("showa".equals(name)) _model.showa = getBoolean("showa");
    if("bl".equals(name)) _model.bl = getDouble("bl");
    if("br".equals(name)) _model.br = getDouble("br");
    if("alphaa".equals(name)) _model.alphaa = getDouble("alphaa");
    // nturn goes through getInt because the model field is an int.
    if("nturn".equals(name)) _model.nturn = getInt("nturn");
    // springturn is kept as a string; createControl passes it to the Spring's resolution property.
    if("springturn".equals(name)) _model.springturn = getString("springturn");
    if("tcst".equals(name)) _model.tcst = getDouble("tcst");
    // A name handled earlier in the method still reaches this last test; every if runs on every
    // call.
    if("rcst".equals(name)) _model.rcst = getDouble("rcst");
  }

/**
 * Updates the views with values from the model.
 */
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model, and read(String) has no
    // case for them, so the view can show them but never writes them back.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every model variable is pushed on each call whether or not it changed, so the cost grows
    // with the number of variables, not with the number of changes.
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("zmin", _model.zmin);
    setValue("zmax", _model.zmax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("label", _model.label);
    setValue("h", _model.h);
    setValue("h2", _model.h2);
    setValue("h4", _model.h4);
    setValue("stroke", _model.stroke);
    setValue("stroke2", _model.stroke2);
    setValue("PI", _model.PI);
    setValue("alpha", _model.alpha);
    setValue("zero", _model.zero);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("l_coildir", _model.l_coildir);
    setValue("l_mdir", _model.l_mdir);
    setValue("l_change", _model.l_change);
    setValue("l_mc", _model.l_mc);
    setValue("l_hint", _model.l_hint);
    setValue("l_xc", _model.l_xc);
    setValue("l_xm", _model.l_xm);
    setValue("l_showm", _model.l_showm);
    setValue("l_showa", _model.l_showa);
    setValue("l_turn", _model.l_turn);
    setValue("l_radius", _model.l_radius);
    setValue("xc", _model.xc);
    setValue("xm", _model.xm);
    setValue("d", _model.d);
    setValue("ds", _model.ds);
    setValue("cst", _model.cst);
    setValue("sign", _model.sign);
    setValue("sc", _model.sc);
    setValue("sm", _model.sm);
    setValue("c", _model.c);
    setValue("cta", _model.cta);
    setValue("ctamax", _model.ctamax);
    setValue("cy", _model.cy);
    setValue("cz", _model.cz);
    // The model's own array objects are passed to setValue; the polygons use them as coordinate
    // lists of up to three points.
    setValue("pyl", _model.pyl);
    setValue("pzl", _model.pzl);
    setValue("pyr", _model.pyr);
    setValue("pzr", _model.pzr);
    // Colour objects go to the view as the model holds them; Spring, the polygons and the cubes
    // take their colours from these variables.
    setValue("red", _model.red);
    setValue("green", _model.green);
    setValue("blue", _model.blue);
    setValue("springcolor", _model.springcolor);
    setValue("clr1", _model.clr1);
    setValue("clr2", _model.clr2);
    setValue("dira", _model.dira);
    setValue("dirb", _model.dirb);
    setValue("pmz", _model.pmz);
    setValue("pmyL", _model.pmyL);
    setValue("pmyR", _model.pmyR);
    // showmc drives the visibility of the magnet-side polygons, Springm and the battery segments,
    // and whether the showm check box is enabled.
    setValue("showmc", _model.showmc);
    setValue("showa", _model.showa);
    setValue("bl", _model.bl);
    setValue("br", _model.br);
    setValue("alphaa", _model.alphaa);
    // nturn goes back to the view as an int, where Slidernturn shows it.
    setValue("nturn", _model.nturn);
    setValue("springturn", _model.springturn);
    setValue("tcst", _model.tcst);
    // rcst is the last value pushed; the order here does not depend on any other call.
    setValue("rcst", _model.rcst);
  }

/**
 * Creates the visual Control.
 */
  private void createControl() {
    // A hidden 100 by 100 frame, registered under its own name, with waitForReset set like the
    // main Frame; no other element names it as parent.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window uses a border layout: Panel goes south and DrawingPanel3D in the centre. Its
    // exit action calls the model's _onExit. The title and size pass through translateString with
    // a key and a default text, so a translation can replace either one.
    Frame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","\"Faradayeva indukcija i Lenzovo pravilo\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,13").setProperty("size",_simulation.translateString("View.Frame.size","\"681,572\"")).getObject();
    // Panel uses a vertical box, so the slider row Panel2 sits above the button row Panel1 at the
    // bottom of the window.
    Panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","vbox").getObject();
    // The grid with one row and zero columns lays out Sliderxc, Sliderxm and Panel3 side by side
    // in a single row.
    Panel2 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:1,0,0,0").getObject();
    // Sliderxc is bound to xc, and its range comes from the variables xmin and xmax, so changing
    // those in the model moves the slider bounds. Its label format comes from l_xc, and a model
    // method runs while it is dragged.
    Sliderxc = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderxc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","xc").setProperty("value","1.5280000000000058").setProperty("minimum","xmin").setProperty("maximum","xmax").setProperty("format",_simulation.translateString("View.Sliderxc.format","%l_xc%")).setProperty("dragaction","_model._method_for_Sliderxc_dragaction()").getObject();
    // The bounds of Sliderxm are the results of two model methods rather than fixed numbers or
    // plain variables; the literal value only holds until the first update after construction.
    Sliderxm = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderxm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","xm").setProperty("value","127.41299999999995").setProperty("minimum","%_model._method_for_Sliderxm_minimum()%").setProperty("maximum","%_model._method_for_Sliderxm_maximum()%").setProperty("format",_simulation.translateString("View.Sliderxm.format","%l_xm%")).setProperty("dragaction","_model._method_for_Sliderxm_dragaction()").getObject();
    // Panel3 is a nested one-row grid inside Panel2, so its two sliders share the width of one
    // cell.
    Panel3 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("layout","grid:1,0,0,0").getObject();
    // SliderRcst has a fixed range of 30 to 60 and no action, so moving it only changes rcst
    // through its listener.
    SliderRcst = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"SliderRcst").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","rcst").setProperty("minimum","30.0").setProperty("maximum","60.0").setProperty("format",_simulation.translateString("View.SliderRcst.format","%l_radius%")).getObject();
    // The range 4 to 24 holds 24 - 4 + 1 = 21 whole numbers, so with 21 ticks and closest set, the
    // slider snaps to each integer, matching the int field nturn.
    Slidernturn = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Slidernturn").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3").setProperty("variable","nturn").setProperty("value","15.0").setProperty("minimum","4").setProperty("maximum","24").setProperty("format",_simulation.translateString("View.Slidernturn.format","%l_turn%")).setProperty("ticks","21").setProperty("closest","true").setProperty("action","_model._method_for_Slidernturn_action()").getObject();
    // Panel1 uses a left-aligned flow with no gaps, so the buttons and check boxes line up from
    // the left edge of the bottom row.
    Panel1 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Panel").setProperty("layout","flow:left,0,0").getObject();
    // The reset button runs a model method through its action string; it does not call this view's
    // reset directly.
    reset = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("action","_model._method_for_reset_action()").getObject();
    // mdir and coildir each run their own model method; their captions come from the l_mdir and
    // l_coildir strings.
    mdir = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"mdir").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.mdir.text","%l_mdir%")).setProperty("action","_model._method_for_mdir_action()").getObject();
    coildir = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"coildir").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("text",_simulation.translateString("View.coildir.text","%l_coildir%")).setProperty("action","_model._method_for_coildir_action()").getObject();
    // showmc is bound to the model variable showmc and starts selected until the first update sets
    // it from the model.
    showmc = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showmc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","showmc").setProperty("selected","true").setProperty("text",_simulation.translateString("View.showmc.text","%l_mc%")).getObject();
    // showm can be changed only while showmc is true, because its enabled property is bound to
    // showmc; CubeR and CubeL take their visibility from showm.
    showm = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","showm").setProperty("selected","true").setProperty("text",_simulation.translateString("View.showm.text","%l_showm%")).setProperty("enabled","showmc").getObject();
    // showa is bound to showa, which sets the visibility of Arrowm.
    showa = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"showa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel1").setProperty("variable","showa").setProperty("selected","true").setProperty("text",_simulation.translateString("View.showa.text","%l_showa%")).getObject();
    // The 3D panel's bounds come from the six min and max variables. Its two view angles come from
    // alpha and zero, so beta stays at the zero variable's value.
    DrawingPanel3D = (org.opensourcephysics.displayejs.DrawingPanel3D) addElement(new org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D(),"DrawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("minimumZ","zmin").setProperty("maximumZ","zmax").setProperty("alpha","alpha").setProperty("beta","zero").getObject();
    // base is invisible but enabled. Its z position and depth are computed by model methods, while
    // its x and y sizes come from h2.
    base = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"base").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","zero").setProperty("z","%_model._method_for_base_z()%").setProperty("sizex","h2").setProperty("sizey","h2").setProperty("sizez","%_model._method_for_base_sizez()%").setProperty("visible","false").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("color","lightGray").getObject();
    // The Plane is placed by model methods, and its orientation comes from the dira and dirb
    // arrays.
    Plane = (org.opensourcephysics.displayejs.InteractivePlane) addElement(new org.colos.ejs.library.control.displayejs.ControlPlane(),"Plane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_Plane_y()%").setProperty("z","%_model._method_for_Plane_z()%").setProperty("sizex","h2").setProperty("sizey","%_model._method_for_Plane_sizey()%").setProperty("enabled","false").setProperty("direction1","dira").setProperty("direction2","dirb").setProperty("color","gray").setProperty("secondaryColor","gray").getObject();
    // Both the visibility and the stroke of ArrowIdir are computed by model methods, so it can
    // hide or change thickness as the simulation runs.
    ArrowIdir = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ArrowIdir").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_ArrowIdir_y()%").setProperty("z","%_model._method_for_ArrowIdir_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_ArrowIdir_sizey()%").setProperty("sizez","zero").setProperty("visible","%_model._method_for_ArrowIdir_visible()%").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","%_model._method_for_ArrowIdir_stroke()%").getObject();
    // Every coordinate of CubeR and its depth come from model methods; only its width and height
    // are plain variables.
    CubeR = (org.opensourcephysics.displayejs.InteractiveBox) addElement(new org.colos.ejs.library.control.displayejs.ControlBox(),"CubeR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","%_model._method_for_CubeR_x()%").setProperty("y","%_model._method_for_CubeR_y()%").setProperty("z","%_model._method_for_CubeR_z()%").setProperty("sizex","size").setProperty("sizey","h2").setProperty("sizez","%_model._method_for_CubeR_sizez()%").setProperty("visible","showm").setProperty("enabled","false").setProperty("secondaryColor","clr1").getObject();
    // CubeL differs from CubeR in taking its y position straight from xm, the variable set by
    // Sliderxm, and in using clr2 as its secondary colour.
    CubeL = (org.opensourcephysics.displayejs.InteractiveBox) addElement(new org.colos.ejs.library.control.displayejs.ControlBox(),"CubeL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","%_model._method_for_CubeL_x()%").setProperty("y","xm").setProperty("z","%_model._method_for_CubeL_z()%").setProperty("sizex","size").setProperty("sizey","h2").setProperty("sizez","%_model._method_for_CubeL_sizez()%").setProperty("visible","showm").setProperty("enabled","false").setProperty("secondaryColor","clr2").getObject();
    // The Spring's resolution is the model string springturn, and its radius is computed by a
    // model method, so both follow the model at each update.
    Spring = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new org.colos.ejs.library.control.displayejs.ControlSpring(),"Spring").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_Spring_y()%").setProperty("z","zero").setProperty("sizex","zero").setProperty("sizey","h").setProperty("sizez","zero").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("radius","%_model._method_for_Spring_radius()%").setProperty("color","springcolor").setProperty("stroke","stroke2").setProperty("resolution","%springturn%").getObject();
    // TextR and TextL show fixed letters, passed through translateString, above the magnet at
    // height size; their y positions come from model methods.
    TextR = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(),"TextR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_TextR_y()%").setProperty("z","size").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextR.text","S")).setProperty("color","darkGray").setProperty("font","Dialog,BOLD,16").getObject();
    TextL = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(),"TextL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_TextL_y()%").setProperty("z","size").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextL.text","N")).setProperty("color","darkGray").setProperty("font","Dialog,BOLD,16").getObject();
    // Arrow starts at zmin; its height comes from cz and its length along y from a model method.
    Arrow = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","zero").setProperty("z","zmin").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrow_sizey()%").setProperty("sizez","cz").setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black").setProperty("stroke","stroke").getObject();
    // baseL and baseR are square markers of side size2 at zmin, centred on y positions computed by
    // model methods.
    baseL = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"baseL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_baseL_y()%").setProperty("z","zmin").setProperty("sizex","zero").setProperty("sizey","size2").setProperty("sizez","size2").setProperty("enabled","false").setProperty("elementposition","CENTERED").setProperty("color","gray").getObject();
    baseR = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"baseR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_baseR_y()%").setProperty("z","zmin").setProperty("sizex","zero").setProperty("sizey","size2").setProperty("sizez","size2").setProperty("enabled","false").setProperty("elementposition","CENTERED").setProperty("color","gray").getObject();
    // Each polygon holds at most three points, taken from its y and z arrays with x fixed at the
    // zero variable; closed is false, so the first and last points are not joined.
    PolygonR = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(),"PolygonR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("maxpoints","3").setProperty("x","zero").setProperty("y","pyr").setProperty("z","pzr").setProperty("closed","false").setProperty("secondaryColor","springcolor").setProperty("stroke","stroke2").getObject();
    PolygonL = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(),"PolygonL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("maxpoints","3").setProperty("x","zero").setProperty("y","pyl").setProperty("z","pzl").setProperty("closed","false").setProperty("secondaryColor","springcolor").setProperty("stroke","stroke2").getObject();
    // PolygonmL and PolygonmR share the z array pmz and differ only in their y arrays; both are
    // shown only while showmc is true.
    PolygonmL = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(),"PolygonmL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("maxpoints","3").setProperty("x","zero").setProperty("y","pmyL").setProperty("z","pmz").setProperty("visible","showmc").setProperty("closed","false").setProperty("secondaryColor","springcolor").setProperty("stroke","stroke2").getObject();
    PolygonmR = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(),"PolygonmR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("maxpoints","3").setProperty("x","zero").setProperty("y","pmyR").setProperty("z","pmz").setProperty("visible","showmc").setProperty("closed","false").setProperty("secondaryColor","springcolor").setProperty("stroke","stroke2").getObject();
    // Springm uses the fixed resolution 8,15 and a z position of the literal 0, unlike Spring,
    // which takes both from variables.
    Springm = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new org.colos.ejs.library.control.displayejs.ControlSpring(),"Springm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_Springm_y()%").setProperty("z","0").setProperty("sizex","zero").setProperty("sizey","h").setProperty("sizez","zero").setProperty("visible","showmc").setProperty("enabled","false").setProperty("radius","%_model._method_for_Springm_radius()%").setProperty("color","springcolor").setProperty("stroke","stroke2").setProperty("resolution","8,15").getObject();
    // batteryR and batteryL are drawn as plain segments along z of length br and bl, and are shown
    // only while showmc is true.
    batteryR = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"batteryR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_batteryR_y()%").setProperty("z","%_model._method_for_batteryR_z()%").setProperty("sizex","zero").setProperty("sizey","zero").setProperty("sizez","br").setProperty("visible","showmc").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke2").getObject();
    batteryL = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"batteryL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","%_model._method_for_batteryL_y()%").setProperty("z","%_model._method_for_batteryL_z()%").setProperty("sizex","zero").setProperty("sizey","zero").setProperty("sizez","bl").setProperty("visible","showmc").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke2").getObject();
    // Arrowm sits at y = xm, so it moves with Sliderxm; showa decides whether it is visible.
    Arrowm = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel3D").setProperty("x","zero").setProperty("y","xm").setProperty("z","%_model._method_for_Arrowm_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowm_sizey()%").setProperty("sizez","zero").setProperty("visible","showa").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","stroke2").getObject();
  }

/**
 * Resets the visual objects to their default values.
 */
  @Override
  public void reset() {
    (getElement("Frame")).setProperty("title",_simulation.translateString("View.Frame.title","\"Faradayeva indukcija i Lenzovo pravilo\"")).setProperty("visible","true");
    // Only properties that createControl set to constant values are applied again; properties
    // bound to model variables or methods are not set here and take their values from the model
    // instead.
    getElement("Panel");
    getElement("Panel2");
    (getElement("Sliderxc")).setProperty("value","1.5280000000000058");
    (getElement("Sliderxm")).setProperty("value","127.41299999999995");
    // SliderRcst gets only its fixed bounds back, since createControl gave it no literal start
    // value.
    getElement("Panel3");
    (getElement("SliderRcst")).setProperty("minimum","30.0").setProperty("maximum","60.0");
    (getElement("Slidernturn")).setProperty("value","15.0").setProperty("minimum","4").setProperty("maximum","24").setProperty("ticks","21").setProperty("closest","true");
    getElement("Panel1");
    getElement("reset");
    getElement("mdir");
    // The three check boxes below go back to selected, as createControl left them.
    getElement("coildir");
    (getElement("showmc")).setProperty("selected","true");
    (getElement("showm")).setProperty("selected","true");
    (getElement("showa")).setProperty("selected","true");
    // The 3D elements regain their constant styles, colours and enabled flags; Springm's z is the
    // one position restored, because it was the only one given as a literal.
    getElement("DrawingPanel3D");
    (getElement("base")).setProperty("visible","false").setProperty("enabled","true").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH").setProperty("color","lightGray");
    (getElement("Plane")).setProperty("enabled","false").setProperty("color","gray").setProperty("secondaryColor","gray");
    (getElement("ArrowIdir")).setProperty("enabled","false");
    (getElement("CubeR")).setProperty("enabled","false");
    (getElement("CubeL")).setProperty("enabled","false");
    (getElement("Spring")).setProperty("enabledSecondary","false").setProperty("enabled","false");
    (getElement("TextR")).setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextR.text","S")).setProperty("color","darkGray").setProperty("font","Dialog,BOLD,16");
    (getElement("TextL")).setProperty("enabled","false").setProperty("text",_simulation.translateString("View.TextL.text","N")).setProperty("color","darkGray").setProperty("font","Dialog,BOLD,16");
    (getElement("Arrow")).setProperty("enabled","false").setProperty("color","black").setProperty("secondaryColor","black");
    (getElement("baseL")).setProperty("enabled","false").setProperty("elementposition","CENTERED").setProperty("color","gray");
    (getElement("baseR")).setProperty("enabled","false").setProperty("elementposition","CENTERED").setProperty("color","gray");
    (getElement("PolygonR")).setProperty("maxpoints","3").setProperty("closed","false");
    (getElement("PolygonL")).setProperty("maxpoints","3").setProperty("closed","false");
    (getElement("PolygonmL")).setProperty("maxpoints","3").setProperty("closed","false");
    (getElement("PolygonmR")).setProperty("maxpoints","3").setProperty("closed","false");
    (getElement("Springm")).setProperty("z","0").setProperty("enabled","false").setProperty("resolution","8,15");
    (getElement("batteryR")).setProperty("enabled","false").setProperty("style","SEGMENT");
    (getElement("batteryL")).setProperty("enabled","false").setProperty("style","SEGMENT");
    (getElement("Arrowm")).setProperty("enabled","false");
    // The base class reset runs only after every element has had its constant properties restored.
    super.reset();
  }

// Variable declaration
  public java.awt.Component Frame;
  /**
   * These fields hold what addElement returned for each element in createControl, so they are null
   * until createControl has run on the event thread.
   */
  public javax.swing.JPanel Panel;
  public javax.swing.JPanel Panel2;
  public javax.swing.JSlider Sliderxc;
  public javax.swing.JSlider Sliderxm;
  public javax.swing.JPanel Panel3;
  public javax.swing.JSlider SliderRcst;
  public javax.swing.JSlider Slidernturn;
  public javax.swing.JPanel Panel1;
  /**
   * reset, mdir and coildir are the three buttons in Panel1, each running its own model method.
   */
  public javax.swing.JButton reset;
  public javax.swing.JButton mdir;
  public javax.swing.JButton coildir;
  /**
   * showmc, showm and showa are the check boxes whose variables control which 3D elements are
   * visible.
   */
  public javax.swing.JCheckBox showmc;
  public javax.swing.JCheckBox showm;
  public javax.swing.JCheckBox showa;
  /**
   * All 3D elements below have DrawingPanel3D as parent and are drawn within the bounds set by the
   * six min and max variables.
   */
  public org.opensourcephysics.displayejs.DrawingPanel3D DrawingPanel3D;
  public org.opensourcephysics.displayejs.InteractiveParticle base;
  public org.opensourcephysics.displayejs.InteractivePlane Plane;
  public org.opensourcephysics.displayejs.InteractiveArrow ArrowIdir;
  /**
   * CubeR and CubeL are the two boxes whose visibility follows showm.
   */
  public org.opensourcephysics.displayejs.InteractiveBox CubeR;
  public org.opensourcephysics.displayejs.InteractiveBox CubeL;
  public org.opensourcephysics.displayejs.InteractiveSpring Spring;
  public org.opensourcephysics.displayejs.InteractiveText TextR;
  public org.opensourcephysics.displayejs.InteractiveText TextL;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrow;
  public org.opensourcephysics.displayejs.InteractiveParticle baseL;
  public org.opensourcephysics.displayejs.InteractiveParticle baseR;
  /**
   * Each of the four polygons draws at most three points from the model's coordinate arrays.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon PolygonR;
  public org.opensourcephysics.displayejs.InteractivePoligon PolygonL;
  public org.opensourcephysics.displayejs.InteractivePoligon PolygonmL;
  public org.opensourcephysics.displayejs.InteractivePoligon PolygonmR;
  public org.opensourcephysics.displayejs.InteractiveSpring Springm;
  public org.opensourcephysics.displayejs.InteractiveArrow batteryR;
  public org.opensourcephysics.displayejs.InteractiveArrow batteryL;
  /**
   * Arrowm is the last element created, and its visibility follows showa.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowm;
// End of variable declaration
}
