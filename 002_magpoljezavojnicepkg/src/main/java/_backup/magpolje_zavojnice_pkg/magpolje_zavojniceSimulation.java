/*
 * Configures the simulation engine for the model. The constructor wires fonts, translation, EJS
 * mode and codebase, creates the view, registers it on both the engine and the model, and sets 20
 * frames per second with one step per frame. reset runs during construction in either branch, so
 * the model's arrays exist before the caller processes arguments; only its order relative to
 * disabling autoplay differs. Two description pages and two windows, with Frame as the main one,
 * are registered, and setViewLocale pushes translated titles, sizes and slider formats, falling
 * back to the given defaults.
 */
package _backup.magpolje_zavojnice_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

class  magpolje_zavojniceSimulation
       extends Simulation {


	public  magpolje_zavojniceSimulation (magpolje_zavojnice _model, 
                          String _layoutType,
                          Frame _wrapFrame, 
                          URL _imagesURL, 
                          boolean _firstTime) 
	{
		 fontUtil = new FontUtil (this);
		 translatorUtil = new TranslatorUtilClass (this);
     // A missing property compares false, and an exception leaves EJS mode off.
     try{ setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
       catch(Exception _doNothing) { setUnderEjs(false); }
		setCodebase (_imagesURL);
		setModel (_model);
		_model._simulation = this;
		_model._view =  new  magpolje_zavojniceView (this, _layoutType,_wrapFrame);
		setView (_model._view);
    // When running as an applet, the applet captures the Frame window.
    if( _model._isApplet() ) _model._getApplet().captureWindow( _model, "Frame");
		setFPS (20);
		setStepsPerDisplay (1);
		// here we decide if reset is called or not
		if (_firstTime) {
			setAutoplay (false);
			reset ();
		}
		else {
			reset ();
			setAutoplay (false);
		}

    addDescriptionPage("Magnetsko polje zavojnice","magpolje_zavojnice_Intro 1.html",598,376);
    addDescriptionPage("O programu","magpolje_zavojnice_Intro 2.html",598,376);

  }

  public ArrayList getWindowsList() {
     ArrayList _winList  = new ArrayList ();
    _winList.add("Frame");_winList.add("MagnetciFlux");
    return _winList;
    }

  public String getMainWindow() {return "Frame";}
	/**
	 * Elements fetched without setting properties are only looked up, and super.setViewLocale runs
	 * after the local changes.
	 */
	protected void setViewLocale () {
    getView().getElement("Frame").
      setProperty("title", translateString("View.Frame.title", "\"Magnetsko polje zavojnice\"")).
      setProperty("size", translateString("View.Frame.size", "\"473,439\""));
    getView().getElement("Sliderz").
      setProperty("format", translateString("View.Sliderz.format", "z=0.0")).
      setProperty("size", translateString("View.Sliderz.size", "60,0"));
    getView().getElement("Panel1");
    getView().getElement("reset").
      setProperty("text", translateString("View.reset.text", "\"Ponovo\""));
    getView().getElement("initialize").
      setProperty("text", translateString("View.initialize.text", "\"Postavi\""));
    getView().getElement("playpause").
      setProperty("text", translateString("View.playpause.text", "\"Pokreni/Zaustavi\""));
    getView().getElement("SliderR").
      setProperty("format", translateString("View.SliderR.format", "R=0.0"));
    getView().getElement("Panel");
    getView().getElement("DrawingPanel3D");
    getView().getElement("Polygon2");
    getView().getElement("VectorField");
    getView().getElement("ArrowI");
    getView().getElement("MagnetciFlux").
      setProperty("title", translateString("View.MagnetciFlux.title", "Dialog")).
      setProperty("size", translateString("View.MagnetciFlux.size", "\"300,300\""));
    getView().getElement("DrawingPanel");
    getView().getElement("ContourPlot");
    getView().getElement("Polygon");
    super.setViewLocale();
	}

}
