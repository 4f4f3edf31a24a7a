package melvovia;

import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;

/**
 * A class to construct the simulation for an Easy Java Simulation.
 */
class utrkaSimulation extends Simulation {

  // Constructor
  public utrkaSimulation(utrka _model, String _vName, java.awt.Frame _parent, java.net.URL _codebase, boolean _isStandAlone) {
    fontUtil = new FontUtil(this); // Allows to change the default fonts
    translatorUtil = new TranslatorUtilClass(this); // Auxiliary translation utility
    // Only the exact value "true" counts. A missing property or an exception leaves it false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase); // Necessary if the sim uses resources
    // The model is attached first. The view is then built on this simulation and stored on the
    // model in the same statement.
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new utrkaView(this,_vName,_parent));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    // At 20 frames per second with one step per frame and dt 0.05, one simulated second passes per
    // real second whenever that frame rate is met.
    setFPS(20);
    setStepsPerDisplay(1);
    // Both branches end with autoplay off; they differ only in whether reset runs before or after
    // the flag is set.
    if (_isStandAlone) { // Initialize the simulation by default
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Utrka","utrka_Intro 1.html",558,349);
    addDescriptionPage("O programu","utrka_Intro 2.html",558,349);
  }

  /**
   * Gets the list of the names of the windows in this simulation
   * @return ArrayList the list of the names of the windows
   */
  public ArrayList getWindowsList() {
    // "Frame" is the only window; captureWindow and setViewLocale use the same name.
    ArrayList list = new ArrayList();
    list.add("Frame");
    return list;
  }

  /**
   * Gets the name of the principal window in this model
   * @return String
   */
  public String getMainWindow() {
    return "Frame";
  }

  /**
   * Sets the locale of the view.
   */
  protected void setViewLocale() {
    // Each translateString takes a key and a fallback text. The frame size fallback keeps its
    // inner quotes.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Utrka pasa")).setProperty("size",translateString("View.Frame.size","\"620,400\""));
    getView().getElement("Panel");
    getView().getElement("Panel2");
    getView().getElement("Sliderv1").setProperty("format",translateString("View.Sliderv1.format","v1=0.0"));
    getView().getElement("Slidera1").setProperty("format",translateString("View.Slidera1.format","a1=0.0"));
    getView().getElement("Slidert").setProperty("format",translateString("View.Slidert.format","t=0.0"));
    getView().getElement("Sliderv2").setProperty("format",translateString("View.Sliderv2.format","v2=0.0"));
    getView().getElement("Slidera2").setProperty("format",translateString("View.Slidera2.format","a2=0.0"));
    getView().getElement("Panel1");
    getView().getElement("reset");
    getView().getElement("initialize");
    getView().getElement("playpause");
    getView().getElement("DrawingPanel").setProperty("size",translateString("View.DrawingPanel.size","0,60"));
    getView().getElement("Image").setProperty("image",translateString("View.Image.image","_examples/_data/dog.gif"));
    getView().getElement("Image2").setProperty("image",translateString("View.Image2.image","_examples/_data/dogy.gif"));
    getView().getElement("Arrow1");
    getView().getElement("Arrow2");
    getView().getElement("Panel3");
    getView().getElement("PlottingPanelx").setProperty("title",translateString("View.PlottingPanelx.title","x-t")).setProperty("titleX",translateString("View.PlottingPanelx.titleX","t (s)"));
    getView().getElement("Tracex1");
    getView().getElement("Tracex2");
    getView().getElement("Particlex1");
    getView().getElement("Particlex2");
    getView().getElement("Arrowv1");
    getView().getElement("Arrowv2");
    getView().getElement("PlottingPanelv").setProperty("title",translateString("View.PlottingPanelv.title","v-t")).setProperty("titleX",translateString("View.PlottingPanelv.titleX","t (s)"));
    getView().getElement("Tracev1");
    getView().getElement("Tracev2");
    getView().getElement("Particlev1");
    getView().getElement("Particlev2");
    getView().getElement("Polygon1");
    getView().getElement("Polygon2");
    super.setViewLocale();
  }

} // end of utrkaSimulation class
