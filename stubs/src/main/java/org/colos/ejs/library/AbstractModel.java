/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/** The base of every model: its life cycle goes through its simulation. */
public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;
  public ExternalApp _external = new ExternalApp();

  public abstract View getView();
  public abstract Simulation getSimulation();
  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();
  public abstract void _resetSolvers();
  public abstract String _externalInitCommand(String command);
  public abstract void _externalSetValues(boolean first, ExternalApp app);
  public abstract void _externalGetValues(boolean first, ExternalApp app);

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _resetView() { getSimulation().resetView(); }
  public void _onExit() { getSimulation().onExit(); }
  public boolean _isPlaying() { return getSimulation() != null && getSimulation().isPlaying(); }
  public boolean _isPaused() { return !_isPlaying(); }
  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
