/*
 * Connects the model to its view and sets up the run. The constructor creates the font and
 * translation helpers and records whether the program runs under EJS. It then links model and view
 * in both directions, sets 20 frames per second with one step per frame, resets the model and
 * registers three HTML description pages. setViewLocale applies translated texts to named view
 * elements before the superclass pass.
 */
package _backup.emindukcija_pkg;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class emindukcijaSimulation
       extends Simulation
{
  public emindukcijaSimulation(emindukcija _model, String _name, java.awt.Frame _frame,
                                java.net.URL _codebase, boolean _isStandAlone)
  {
    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);
	// Only the exact text "true" in the osp_ejs property counts as running under EJS; any
	// exception counts as not.
	try {
		setUnderEjs("true".equals(System.getProperty("osp_ejs")));
	} catch (Exception _exc) {
		setUnderEjs(false);
	}
    setCodebase(_codebase);
    setModel(_model);
    // The model's _simulation and _view are set before reset(), because the view is built around
    // this simulation and the model reads _view back afterwards.
    _model._simulation = this;
    setView( _model._view = new emindukcijaView(this,_name,_frame) );
    // In applet mode the Frame window is handed to the applet through captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches turn autoplay off and reset. Standalone runs turn autoplay off before the
    // reset, and other runs turn it off after.
    if (_isStandAlone)
    { setAutoplay(false);
      reset();
    }
    else { reset(); setAutoplay(false); }

	addDescriptionPage("Faradayeva indukcija","emindukcija_Intro 1.html",558,349);
	addDescriptionPage("Lentzovo pravilo","emindukcija_Intro 2.html",558,349);
	addDescriptionPage("O programu","emindukcija_Intro 3.html",558,349);
  }
  public java.util.ArrayList getWindowsList()
  { java.util.ArrayList result = new java.util.ArrayList();
    result.add("Frame"); return result;
  }
  public String getMainWindow()
  { return "Frame"; }
  protected void setViewLocale()
  {
    // Only the frame title and size and the magnet-end labels S and N get translated values here.
    getView().getElement("Frame")
    .setProperty("title",translateString("View.Frame.title","\"Faradayeva indukcija i Lenzovo pravilo\""))
    .setProperty("size",translateString("View.Frame.size", "\"681,572\""));
    getView().getElement("Panel");
    getView().getElement("Panel2");
    getView().getElement("Sliderxc");
    getView().getElement("Sliderxm");
    getView().getElement("Panel3");
    getView().getElement("SliderRcst");
    getView().getElement("Slidernturn");
    getView().getElement("Panel1");
    getView().getElement("reset");
    getView().getElement("mdir");
    getView().getElement("coildir");
    getView().getElement("showmc");
    getView().getElement("showm");
    getView().getElement("showa");
    getView().getElement("DrawingPanel3D");
    getView().getElement("base");
    getView().getElement("Plane");
    getView().getElement("ArrowIdir");
    getView().getElement("CubeR");
    getView().getElement("CubeL");
    getView().getElement("Spring");
    getView().getElement("TextR").setProperty("text",translateString("View.TextR.text", "S"));
    getView().getElement("TextL").setProperty("text",translateString("View.TextL.text", "N"));
    getView().getElement("Arrow");
    getView().getElement("baseL");
    getView().getElement("baseR");
    getView().getElement("PolygonR");
    getView().getElement("PolygonL");
    getView().getElement("PolygonmL");
    getView().getElement("PolygonmR");
    getView().getElement("Springm");
    getView().getElement("batteryR");
    getView().getElement("batteryL");
    getView().getElement("Arrowm");

    super.setViewLocale();
  }
}
