/*
 * Runs the model as an applet. init() adds resource search paths, builds the model inside the
 * parent frame when one exists and without a name or frame otherwise, then starts the simulation.
 * reset, initialize and stop are forwarded to the model.
 */
package _backup.emindukcija_pkg;

import org.colos.ejs.library.LauncherApplet;

public class emindukcijaApplet
    extends LauncherApplet
{
  public void init()
  {
    super.init();
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase() + "_backup/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("_backup/");
    if ((getParentFrame() != null)&&(getParentFrame() instanceof java.awt.Frame))
    {
      _model = new emindukcija("Frame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    else {
      _model = new emindukcija(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.initEmersion();
  }

  public void _reset()
  {
    ((emindukcija) _model)._reset();
  }

  public void _initialize()
  {
    ((emindukcija) _model)._initialize();
  }

  public void stop()
  {
    ((emindukcija) _model)._onExit();
  }

}
