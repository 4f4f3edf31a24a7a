/*
 * Builds the Swing and 3D interface of a simulation and binds named view variables to public
 * fields of the model object in both directions. The constructor resets the model, builds every
 * element on the event dispatch thread, fills the elements from the model, and then registers one
 * listener per variable name. A change in the interface reaches read with that name, which copies
 * the value into the matching model field, while propagateValues pushes each model field back
 * under the same name. The name strings in the listener list, in read, in propagateValues and in
 * the element properties must therefore agree. reset reapplies the fixed element properties and
 * then hands over to the superclass reset.
 */
package _backup.magpolje_zavojnice_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlVectorField3D;
import org.colos.ejs.library.control.drawables.ControlZContourPlot;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

// class based on Easy Java Simulations
class magpolje_zavojniceView extends EjsControl implements View
{

  /**
   * Simulation that owns this view, used for the playing and paused state and for translateString
   * lookups of titles, formats and sizes.
   */
  private magpolje_zavojniceSimulation            _simulation;
  /**
   * Model whose public fields are read and written by name. It is taken from the simulation by a
   * cast, so getModel must return a magpolje_zavojnice or construction fails with
   * ClassCastException.
   */
  private magpolje_zavojnice _model;

  /**
   * Widget references set by createControl from each element's getObject. They stay null until
   * createControl has run, and also if it failed inside invokeAndWait.
   */
  public Component Frame;
  public JSlider Sliderz;
  public JPanel Panel1;
  public JButton reset;
  public JButton initialize;
  public JButton playpause;
  public JSlider SliderR;
  public JPanel Panel;
  public DrawingPanel3D DrawingPanel3D;
  public InteractivePoligon Polygon2;
  public VectorField3D VectorField;
  public InteractiveArrow ArrowI;
  public JDialog MagnetciFlux;
  public DrawingPanel2D DrawingPanel;
  public Plot2DWrapper ContourPlot;
  public InteractivePoligon Polygon;

  // ----------------------------------------------------------------------
  // Constructor
  // ----------------------------------------------------------------------

  public magpolje_zavojniceView(magpolje_zavojniceSimulation simulation, String _viewName, Frame _mainFrame)
  {
    // The superclass needs the simulation, view name and main frame before any target or element
    // can be added.
    super(simulation,_viewName,_mainFrame);
    _simulation = simulation;
    _model = (magpolje_zavojnice) _simulation.getModel();
    // The target names "_simulation" and "_model" match the prefixes used in the action and
    // property strings given to elements in createControl, such as
    // "_model._method_for_reset_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // The model is reset before any element exists, so the first update below pushes the reset
    // values rather than stale ones.
    _model.reset();

    initialize();
    // Simulation updating stays off while the elements are created and first filled. It is turned
    // back on only after the second update below.
    setUpdateSimulation(false);

    // If the jnlp.codebase property is absent, getProperty returns null and new URL(null) throws
    // MalformedURLException. The empty catch swallows that, and the user codebase is then left
    // unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) {}
    // This first update runs before any element has been created.
    update();

    // Swing components must be built on the event dispatch thread. invokeAndWait throws an Error
    // when called from that thread, so in that case createControl is called directly.
    if(SwingUtilities.isEventDispatchThread())
      createControl();
    else
      try {
        // invokeAndWait blocks until createControl finishes. An exception inside it, or an
        // interrupt, is swallowed, so construction continues with whatever elements were created.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } } );
      } catch(InvocationTargetException | InterruptedException exc) {}

    // Menu entries for the elements can only be added once createControl has registered all of
    // them.
    addElementsMenuEntries();

    // The second update fills the newly built elements with the current model values. Only after
    // that is simulation updating turned back on.
    update();
    setUpdateSimulation(true);

    // Each listener makes a change of the named variable call apply with that same name. The 36
    // names here match the 36 branches of read one for one. _isPlaying and _isPaused have neither
    // a listener nor a read branch, so they flow only from the simulation to the view.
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
    addListener("label","apply(\"label\")");
    addListener("zero","apply(\"zero\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("n","apply(\"n\")");
    addListener("n2","apply(\"n2\")");
    addListener("xn","apply(\"xn\")");
    addListener("yn","apply(\"yn\")");
    addListener("zn","apply(\"zn\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("dc","apply(\"dc\")");
    addListener("np","apply(\"np\")");
    addListener("b","apply(\"b\")");
    addListener("z","apply(\"z\")");
    addListener("vx","apply(\"vx\")");
    addListener("vz","apply(\"vz\")");
    addListener("T","apply(\"T\")");
    addListener("T2","apply(\"T2\")");
    addListener("R","apply(\"R\")");
    addListener("psi","apply(\"psi\")");
    addListener("scale","apply(\"scale\")");
    addListener("showdialog","apply(\"showdialog\")");
    addListener("stroke","apply(\"stroke\")");
  }

  // ----------------------------------------------------------------------
  // Update from the View to the Simulation
  // ----------------------------------------------------------------------

  public void read() { }

  /**
   * Each name is tested by its own if, with no else, so every test runs. Since the names are
   * distinct, at most one branch acts. Scalars and strings are replaced outright, while arrays are
   * copied element by element into the model's existing arrays.
   */
  public void read(String _name) {
    // Putting the literal first makes the test null-safe: a null name matches no branch, and
    // nothing changes.
    if("range".equals(_name))
      _model.range = getDouble("range");

    if("xmin".equals(_name))
      _model.xmin = getDouble("xmin");

    if("xmax".equals(_name))
      _model.xmax = getDouble("xmax");

    if("ymin".equals(_name))
      _model.ymin = getDouble("ymin");

    if("ymax".equals(_name))
      _model.ymax = getDouble("ymax");

    if("zmin".equals(_name))
      _model.zmin = getDouble("zmin");

    if("zmax".equals(_name))
      _model.zmax = getDouble("zmax");

    if("t".equals(_name))
      _model.t = getDouble("t");

    if("dt".equals(_name))
      _model.dt = getDouble("dt");

    if("size".equals(_name))
      _model.size = getDouble("size");

    // String fields use getString, int fields use getInt and the single boolean uses getBoolean,
    // each matching the declared type of the model field.
    if("label".equals(_name))
      _model.label = getString("label");

    if("zero".equals(_name))
      _model.zero = getDouble("zero");

    if("l_play".equals(_name))
      _model.l_play = getString("l_play");

    if("l_pause".equals(_name))
      _model.l_pause = getString("l_pause");

    if("l_reset".equals(_name))
      _model.l_reset = getString("l_reset");

    if("l_init".equals(_name))
      _model.l_init = getString("l_init");

    if("n".equals(_name))
      _model.n = getInt("n");

    if("n2".equals(_name))
      _model.n2 = getInt("n2");

    if("xn".equals(_name))
    {
      // Copies only as many elements as both arrays hold, and the model array keeps its identity.
      // For example, 10 view values and a model array of 8 copy the first 8 and drop the rest.
      // With 6 view values, elements 6 and 7 keep their old model values. A value that is not a
      // double[] fails the cast.
      double[] val = (double[]) getValue("xn").getObject();
      int len = val.length;
      if (len>_model.xn.length)  len = _model.xn.length;
      for(int ii=0;ii<len;ii++) _model.xn[ii] = val[ii];
    }

    if("yn".equals(_name))
    {
      double[] val = (double[]) getValue("yn").getObject();
      int len = val.length;
      if (len>_model.yn.length)  len = _model.yn.length;
      for(int ii=0;ii<len;ii++) _model.yn[ii] = val[ii];
    }

    if("zn".equals(_name))
    {
      double[] val = (double[]) getValue("zn").getObject();
      int len = val.length;
      if (len>_model.zn.length)  len = _model.zn.length;
      for(int ii=0;ii<len;ii++) _model.zn[ii] = val[ii];
    }

    if("cta".equals(_name))
    {
      double[] val = (double[]) getValue("cta").getObject();
      int len = val.length;
      if (len>_model.cta.length)  len = _model.cta.length;
      for(int ii=0;ii<len;ii++) _model.cta[ii] = val[ii];
    }

    if("omega".equals(_name))
      _model.omega = getDouble("omega");

    if("dc".equals(_name))
      _model.dc = getDouble("dc");

    if("np".equals(_name))
      _model.np = getInt("np");

    if("b".equals(_name))
    {
      // The four-level copy clamps each level on its own to the shorter of the two lengths, so
      // ragged shapes never index out of range. For example, if val[0] has 5 rows and b[0] has 3,
      // only jj = 0, 1 and 2 are copied for ii = 0.
      double[][][][] val = (double[][][][]) getValue("b").getObject();
      int len = val.length;
      if (len>_model.b.length)  len = _model.b.length;
      for(int ii=0;ii<len;ii++)
      {
        int len2 = val[ii].length;
        if (len2>_model.b[ii].length)  len2 = _model.b[ii].length;
        for(int jj=0;jj<len2;jj++)
        {
          int len3 = val[ii][jj].length;
          if (len3>_model.b[ii][jj].length)  len3 = _model.b[ii][jj].length;
          for(int kk=0;kk<len3;kk++)
          {
            int len4 = val[ii][jj][kk].length;
            if (len4>_model.b[ii][jj][kk].length)  len4 = _model.b[ii][jj][kk].length;
            for(int ll=0;ll<len4;ll++) _model.b[ii][jj][kk][ll] = val[ii][jj][kk][ll];
          }
        }
      }
    }

    if("z".equals(_name))
      _model.z = getDouble("z");

    if("vx".equals(_name))
    {
      double[] val = (double[]) getValue("vx").getObject();
      int len = val.length;
      if (len>_model.vx.length)  len = _model.vx.length;
      for(int ii=0;ii<len;ii++) _model.vx[ii] = val[ii];
    }

    if("vz".equals(_name))
    {
      double[] val = (double[]) getValue("vz").getObject();
      int len = val.length;
      if (len>_model.vz.length)  len = _model.vz.length;
      for(int ii=0;ii<len;ii++) _model.vz[ii] = val[ii];
    }

    if("T".equals(_name))
      _model.T = getDouble("T");

    if("T2".equals(_name))
      _model.T2 = getDouble("T2");

    if("R".equals(_name))
      _model.R = getDouble("R");

    if("psi".equals(_name))
    {
      // psi is copied with the same two-level clamping. It is the grid that ContourPlot draws.
      double[][] val = (double[][]) getValue("psi").getObject();
      int len = val.length;
      if (len>_model.psi.length)  len = _model.psi.length;
      for(int ii=0;ii<len;ii++)
      {
        int len2 = val[ii].length;
        if (len2>_model.psi[ii].length)  len2 = _model.psi[ii].length;
        for(int jj=0;jj<len2;jj++) _model.psi[ii][jj] = val[ii][jj];
      }
    }

    if("scale".equals(_name))
      _model.scale = getDouble("scale");

    // showdialog is also the variable bound to the visible property of the MagnetciFlux dialog, so
    // changing it opens or closes that window.
    if("showdialog".equals(_name))
      _model.showdialog = getBoolean("showdialog");

    if("stroke".equals(_name))
      _model.stroke = getDouble("stroke");

  }

  // ----------------------------------------------------------------------
  // Update from the Simulation to the View
  // ----------------------------------------------------------------------

  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused are not model fields. They feed the enabled property of Sliderz,
    // reset and initialize, which can be used only while the simulation is paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range",_model.range);

    setValue("xmin",_model.xmin);

    setValue("xmax",_model.xmax);

    setValue("ymin",_model.ymin);

    setValue("ymax",_model.ymax);

    setValue("zmin",_model.zmin);

    setValue("zmax",_model.zmax);

    setValue("t",_model.t);

    setValue("dt",_model.dt);

    setValue("size",_model.size);

    setValue("label",_model.label);

    setValue("zero",_model.zero);

    setValue("l_play",_model.l_play);

    setValue("l_pause",_model.l_pause);

    setValue("l_reset",_model.l_reset);

    setValue("l_init",_model.l_init);

    setValue("n",_model.n);

    setValue("n2",_model.n2);

    // The arrays are handed over under the same names that read copies back from, and the polygons
    // use them as point coordinates.
    setValue("xn",_model.xn);

    setValue("yn",_model.yn);

    setValue("zn",_model.zn);

    setValue("cta",_model.cta);

    setValue("omega",_model.omega);

    setValue("dc",_model.dc);

    setValue("np",_model.np);

    // b is the data of VectorField and psi is the z data of ContourPlot. Both are pushed on every
    // propagation.
    setValue("b",_model.b);

    setValue("z",_model.z);

    setValue("vx",_model.vx);

    setValue("vz",_model.vz);

    setValue("T",_model.T);

    setValue("T2",_model.T2);

    setValue("R",_model.R);

    setValue("psi",_model.psi);

    setValue("scale",_model.scale);

    setValue("showdialog",_model.showdialog);

    setValue("stroke",_model.stroke);
  }

  // ----------------------------------------------------------------------
  // Creation of all the one-block control structure
  // ----------------------------------------------------------------------

  private void createControl() {

    // Registers an invisible 100 by 100 frame element under this exact name before any other
    // element. Elements are looked up later by name, so the name must stay as written.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true")
      .setProperty("visible","false").setProperty("background","green")
      .setProperty("size","100,100");

    // The main window exits the program on close after calling _model._onExit(). It uses a border
    // layout, with Sliderz on the east, Panel1 on the south and Panel in the centre. Its title and
    // its default size of 473,439 come through translateString. Every element gets
    // updateAfterModelAction() as its second action.
    Frame =(Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()").setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Magnetsko polje zavojnice\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","5,0")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"473,439\""))
      .getObject();

    // The slider range follows the variables zmin and zmax, and its value is z. With 21 ticks and
    // closest set to true, the value snaps to the nearest tick. Dragging calls a model method, and
    // the slider is enabled only while the simulation is paused.
    Sliderz = (JSlider) addElement(new ControlSlider(),"Sliderz")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east").setProperty("parent","Frame")
      .setProperty("variable","z").setProperty("minimum","zmin")
      .setProperty("maximum","zmax")
      .setProperty("format",_simulation.translateString("View.Sliderz.format","z=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21").setProperty("closest","true")
      .setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Sliderz_dragaction()")
      .setProperty("size",_simulation.translateString("View.Sliderz.size","60,0"))
      .getObject();

    // The grid:1,0,0,0 layout places the three buttons and SliderR side by side in one row.
    Panel1 = (JPanel) addElement(new ControlPanel(),"Panel1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south").setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();

    // The reset and initialize buttons are enabled only while paused, while playpause is always
    // enabled. Each button runs its own model method.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.reset.text","\"Ponovo\""))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()")
      .getObject();

    initialize = (JButton) addElement(new ControlButton(),"initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.initialize.text","\"Postavi\""))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()")
      .getObject();

    playpause = (JButton) addElement(new ControlButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("text",_simulation.translateString("View.playpause.text","\"Pokreni/Zaustavi\""))
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_playpause_action()")
      .getObject();

    // The minimum is a %...% expression evaluated by a model method, while the maximum follows the
    // variable xmax. The slider writes into R, which read copies back into the model.
    SliderR = (JSlider) addElement(new ControlSlider(),"SliderR")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel1")
      .setProperty("variable","R").setProperty("minimum","%_model._method_for_SliderR_minimum()%")
      .setProperty("maximum","xmax")
      .setProperty("format",_simulation.translateString("View.SliderR.format","R=0.0"))
      .setProperty("ticks","10").setProperty("closest","true")
      .getObject();

    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Frame")
      .setProperty("layout","grid:1,0,0,0")
      .getObject();

    // Every axis bound comes from a model method. The fixed alpha and beta view angles, the
    // perspective mode and the cube decoration are repeated verbatim in reset.
    DrawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"DrawingPanel3D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","Panel")
      .setProperty("minimumX","%_model._method_for_DrawingPanel3D_minimumX()%")
      .setProperty("maximumX","%_model._method_for_DrawingPanel3D_maximumX()%")
      .setProperty("minimumY","%_model._method_for_DrawingPanel3D_minimumY()%")
      .setProperty("maximumY","%_model._method_for_DrawingPanel3D_maximumY()%")
      .setProperty("minimumZ","%_model._method_for_DrawingPanel3D_minimumZ()%")
      .setProperty("maximumZ","%_model._method_for_DrawingPanel3D_maximumZ()%")
      .setProperty("displayMode","PERSPECTIVE").setProperty("alpha","-1.6900000000000015")
      .setProperty("beta","0.7399999999999995")
      .setProperty("decoration","CUBE").setProperty("showCoordinates","true")
      .getObject();

    // Draws an open 3D line through up to n points taken from xn, yn and zn. The user cannot move
    // it, because both enabled and enabledSecondary are false.
    Polygon2 = (InteractivePoligon) addElement(new ControlPoligon(),"Polygon2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D").setProperty("maxpoints","n")
      .setProperty("x","xn").setProperty("y","yn").setProperty("z","zn")
      .setProperty("enabled","false").setProperty("enabledSecondary","false")
      .setProperty("closed","false")
      .setProperty("stroke","stroke")
      .getObject();

    // Draws the field array b, autoscaled and coloured in 32 levels, inside the same 3D panel as
    // the polygon and the arrow.
    VectorField = (VectorField3D) addElement(new ControlVectorField3D(),"VectorField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D").setProperty("data","b")
      .setProperty("autoscale","true").setProperty("levels","32")
      .getObject();

    // The position, size components and stroke of the red arrow are all computed by model methods.
    // The arrow is not interactive.
    ArrowI = (InteractiveArrow) addElement(new ControlArrow(),"ArrowI")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel3D")
      .setProperty("x","%_model._method_for_ArrowI_x()%")
      .setProperty("y","%_model._method_for_ArrowI_y()%")
      .setProperty("z","%_model._method_for_ArrowI_z()%")
      .setProperty("sizex","%_model._method_for_ArrowI_sizex()%")
      .setProperty("sizey","%_model._method_for_ArrowI_sizey()%")
      .setProperty("sizez","%_model._method_for_ArrowI_sizez()%")
      .setProperty("enabled","false").setProperty("color","red")
      .setProperty("secondaryColor","red")
      .setProperty("stroke","%_model._method_for_ArrowI_stroke()%")
      .getObject();

    // The visibility of this dialog follows showdialog. Its x location of 486 lies just past the
    // main frame's right edge, since 5 + 473 = 478.
    MagnetciFlux = (JDialog) addElement(new ControlDialog(),"MagnetciFlux")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.MagnetciFlux.title","Dialog"))
      .setProperty("layout","border")
      .setProperty("visible","showdialog")
      .setProperty("location","486,5")
      .setProperty("size",_simulation.translateString("View.MagnetciFlux.size","\"300,300\""))
      .getObject();

    // Autoscale is off, so the 2D axes stay exactly on xmin to xmax and ymin to ymax, the same
    // ranges that ContourPlot uses.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center").setProperty("parent","MagnetciFlux")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin").setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin").setProperty("maximumY","ymax")
      .getObject();

    // Contours psi over the same x and y ranges as its parent panel, in 64 spectrum-coloured
    // levels.
    ContourPlot = (Plot2DWrapper) addElement(new ControlZContourPlot(),"ContourPlot")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("z","psi").setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax").setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax").setProperty("levels","64")
      .setProperty("colormode","SPECTRUM")
      .getObject();

    // Draws the same xn and yn points as Polygon2 over the contour plot. Having no z binding, it
    // shows the curve projected onto the x-y plane.
    Polygon = (InteractivePoligon) addElement(new ControlPoligon(),"Polygon")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel").setProperty("maxpoints","n")
      .setProperty("x","xn").setProperty("y","yn")
      .setProperty("enabledSecondary","false").setProperty("closed","false")
      .setProperty("stroke","stroke")
      .getObject();

  }

  // ----------------------------------------------------------------------
  // Reset
  // ----------------------------------------------------------------------

  @Override
  public void reset() {
    // Only constant properties are reapplied here. Bindings to variables and to model methods are
    // set once in createControl and are not repeated.
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Magnetsko polje zavojnice\""))
      .setProperty("visible","true");

    getElement("Sliderz")
      .setProperty("format",_simulation.translateString("View.Sliderz.format","z=0.0"))
      .setProperty("orientation","VERTICAL")
      .setProperty("ticks","21").setProperty("closest","true")
      .setProperty("size",_simulation.translateString("View.Sliderz.size","60,0"));

    // The lookup of Panel1 sets no properties and so changes nothing. The same holds for Panel
    // below.
    getElement("Panel1");

    getElement("reset")
      .setProperty("text",_simulation.translateString("View.reset.text","\"Ponovo\""));

    getElement("initialize")
      .setProperty("text",_simulation.translateString("View.initialize.text","\"Postavi\""));

    getElement("playpause")
      .setProperty("text",_simulation.translateString("View.playpause.text","\"Pokreni/Zaustavi\""))
      .setProperty("enabled","true");

    getElement("SliderR")
      .setProperty("format",_simulation.translateString("View.SliderR.format","R=0.0"))
      .setProperty("ticks","10").setProperty("closest","true");

    getElement("Panel");

    getElement("DrawingPanel3D")
      .setProperty("displayMode","PERSPECTIVE").setProperty("alpha","-1.6900000000000015")
      .setProperty("beta","0.7399999999999995")
      .setProperty("decoration","CUBE").setProperty("showCoordinates","true");

    getElement("Polygon2")
      .setProperty("enabled","false").setProperty("enabledSecondary","false")
      .setProperty("closed","false");

    getElement("VectorField")
      .setProperty("autoscale","true").setProperty("levels","32");

    // Only colour and enabled state are restored here. The arrow's coordinates, sizes and stroke
    // keep their model-method bindings.
    getElement("ArrowI")

      .setProperty("enabled","false").setProperty("color","red")
      .setProperty("secondaryColor","red");

    getElement("MagnetciFlux")
      .setProperty("title",_simulation.translateString("View.MagnetciFlux.title","Dialog"));

    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false");

    getElement("ContourPlot")
      .setProperty("levels","64").setProperty("colormode","SPECTRUM");

    getElement("Polygon")
      .setProperty("enabledSecondary","false").setProperty("closed","false");

    // The superclass reset runs last, after every element has had its fixed properties restored.
    super.reset();
  }

} // end of class magpolje_zavojniceView
