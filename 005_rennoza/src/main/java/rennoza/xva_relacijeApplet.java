/*
 * Starts the model as an applet: init builds an xva_relacije model bound to this applet, inside
 * the parent frame when there is one, then caches its simulation and view; the other methods
 * forward to the model.
 */
package rennoza;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class xva_relacijeApplet extends LauncherApplet {
      
  public void init() {
  	super.init();
    // Lets resources such as the image path resolve against the applet's codebase as well as the
    // bare path.
    ResourceLoader.addSearchPath(this.getCodeBase()+"");
    ResourceLoader.addSearchPath("");
  	// With a parent frame the model is named "Frame" and embedded in it.
  	if(this.getParentFrame()!=null && this.getParentFrame() instanceof Frame) {
  	  _model = new xva_relacije("Frame",this.getParentFrame(),this.getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView(); }
  	else {
      _model = new xva_relacije(null,null,this.getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView(); }
    _simulation.initEmersion();
  }

  /** Resets the model. */
  public void _reset() { 
      ((xva_relacije)_model)._reset();
  }

  /** Initializes the simulation. */
  public void _initialize() { 
     ((xva_relacije)_model)._initialize(); 
  }
  
  /** Stops the model when the applet stops. */
  public void stop() { 
    ((xva_relacije) _model)._onExit(); 
  }
  
}
