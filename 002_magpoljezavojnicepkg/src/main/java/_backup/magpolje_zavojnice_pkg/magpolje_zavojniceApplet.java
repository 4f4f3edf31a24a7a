/*
 * Runs the model inside an applet. init adds the codebase and relative resource paths, builds the
 * model embedded in the parent frame when there is one, and starts the simulation. reset,
 * initialize and stop are forwarded to the model.
 */
package _backup.magpolje_zavojnice_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

 public class magpolje_zavojniceApplet extends LauncherApplet {

 public void init() {
  super.init();
  ResourceLoader.addSearchPath(getCodeBase()+"_backup/");
  ResourceLoader.addSearchPath("_backup/");
  // A null parent frame leads to the model being built with no layout type.
  if( (getParentFrame()!=null) && (getParentFrame() instanceof Frame) ) {
    _model = new  magpolje_zavojnice("Frame", getParentFrame(), getCodeBase(), this, null, true);
    _simulation = _model. getSimulation();
    _view = _model. getView();
    }
   else { 
    _model = new  magpolje_zavojnice(null, null, getCodeBase(), this, null, true);
    _simulation = _model. getSimulation();
    _view = _model. getView();
    }
    _simulation.initEmersion();
    }
    
 public void _reset() {
   ( ( magpolje_zavojnice) _model)._reset();
   }
   
 public void _initialize() {
   ( ( magpolje_zavojnice) _model)._initialize();
   }
   
 public void stop() {
   ( ( magpolje_zavojnice) _model)._onExit();
   }

 }
