/*
 * Connects a lece model to its leceView inside the EJS Simulation framework, and supplies the
 * window list and the localized view texts. The constructor creates the font and translation
 * helpers and records whether the osp_ejs system property marks an EJS run. It then links model
 * and simulation both ways before it builds the view. After it fixes the frame rate and the steps
 * per display, it calls reset() with autoplay turned off. setViewLocale later pushes each
 * translated title, label, format and tooltip onto the named view elements, then hands over to the
 * superclass.
 */
package altevex;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class leceSimulation
       extends Simulation
{
  /**
   * Builds the view, registers the model, and resets the model.
   */
  public leceSimulation(lece _model, String _name, java.awt.Frame _frame,
                                java.net.URL _codebase, boolean _isStandAlone)
  {
    // Both helpers take this simulation as their owner and are created before any other setup.
    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);
	try {
		// The osp_ejs property must equal "true" exactly. Any other value or a lookup failure
		// means not running under EJS.
		setUnderEjs("true".equals(System.getProperty("osp_ejs")));
	} catch (Exception _exc) {
		// System.getProperty can throw a SecurityException when a security manager forbids the
		// read, and that case also counts as not running under EJS.
		setUnderEjs(false);
	}
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its back-reference to this simulation before the view is constructed.
    _model._simulation = this;
    // One expression creates the view, stores it in the model's _view field and registers it as
    // this simulation's view.
    setView( _model._view = new leceView(this,_name,_frame) );
    // In applet mode the "Frame" window is handed to the applet.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    // The simulation redraws 20 times per second and takes one model step per redraw.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches leave autoplay off. Only the order relative to reset() differs.
    if (_isStandAlone)
    { setAutoplay(false);
      reset();
    }
    else { reset(); setAutoplay(false); }
  }
  /**
   * Each call returns a new raw-typed list that holds only the name "Frame".
   */
  public java.util.ArrayList getWindowsList()
  { java.util.ArrayList result = new java.util.ArrayList();
    result.add("Frame"); return result;
  }
  /**
   * This is the same name as the only entry in getWindowsList.
   */
  public String getMainWindow()
  { return "Frame"; }
  /**
   * Pushes translatable texts onto the view. The default title and size are quoted property
   * strings.
   */
  protected void setViewLocale()
  {
    // The chained setProperty calls compile because each call returns the element again.
    getView().getElement("Frame")
    .setProperty("title",translateString("View.Frame.title","\"Leće i zrcala\""))
    .setProperty("size",translateString("View.Frame.size", "\"620,400\""));
    // These elements are looked up, but nothing is set on them.
    getView().getElement("DrawingPanel");
    getView().getElement("ArrowSet");
    getView().getElement("Poligon");
    getView().getElement("ArrowSet2");
    getView().getElement("ArrowSet3");
    getView().getElement("ArrowSet4");
    getView().getElement("PanelDown");
    getView().getElement("Panel2");
    getView().getElement("leftCurvature").setProperty("text",translateString("View.leftCurvature.text", "\"zakrivljenost lijeve plohe\""));
    getView().getElement("nOutside").setProperty("text",translateString("View.nOutside.text", "\"n (vanjski)\""));
    getView().getElement("width").setProperty("text",translateString("View.width.text", "\"širina leće\""));
    getView().getElement("nInside").setProperty("text",translateString("View.nInside.text", "\"n (unutarnji)\""));
    getView().getElement("rightCurvature").setProperty("text",translateString("View.rightCurvature.text", "\"zakrivljenost desne plohe\""));
    getView().getElement("Panel3");
    // The slider formats are passed without surrounding quotes, unlike the text properties above.
    getView().getElement("SliderL").setProperty("format",translateString("View.SliderL.format", "R=0.0"));
    getView().getElement("SliderN1").setProperty("format",translateString("View.SliderN1.format", "n=0.00"));
    getView().getElement("SliderH").setProperty("format",translateString("View.SliderH.format", "W=0.0"));
    getView().getElement("SliderN2").setProperty("format",translateString("View.SliderN2.format", "n=0.00"));
    getView().getElement("SliderR").setProperty("format",translateString("View.SliderR.format", "R=0.0"));
    getView().getElement("refractionIndex").setProperty("text",translateString("View.refractionIndex.text", "\"indeks loma[n]: vakuum=1.00, voda=1.33, staklo=1.50, dijamant=2.419\""));
    getView().getElement("PanelLeft");
    getView().getElement("topSlider").setProperty("tooltip",translateString("View.topSlider.tooltip", "\"visina leće\""));
    getView().getElement("bottomSlider").setProperty("tooltip",translateString("View.bottomSlider.tooltip", "\"širina izvora svjetlosti\""));
    getView().getElement("PanelTop");
    // The reset button takes its icon from a classpath resource path, along with a size and a
    // tooltip.
    getView().getElement("reset")
    .setProperty("image",translateString("View.reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
    .setProperty("size",translateString("View.reset.size", "50,30"))
    .setProperty("tooltip",translateString("View.reset.tooltip", "\"Ponovo\""));
    getView().getElement("Panel");
    getView().getElement("surfaceNormalsCheckBox")
    .setProperty("text",translateString("View.surfaceNormalsCheckBox.text", "\"pokaži okomice\""))
    .setProperty("size",translateString("View.surfaceNormalsCheckBox.size", "\"140,0\""));
    getView().getElement("checkBoxMirror")
    .setProperty("text",translateString("View.checkBoxMirror.text", "\"zrcalo\""))
    .setProperty("size",translateString("View.checkBoxMirror.size", "50,0"));
    getView().getElement("Slider2").setProperty("tooltip",translateString("View.Slider2.tooltip", "\"pozicija leće\""));

    // The superclass call comes last, after every element above has received its texts.
    super.setViewLocale();
  }
}
