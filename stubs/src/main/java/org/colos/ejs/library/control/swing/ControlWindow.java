/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;

/** A frame or dialog: title, size, location, and visible, held back until the first reset when waitForReset. */
public abstract class ControlWindow extends ControlSwingElement {
  private boolean waitForReset = false;
  private boolean captured = false;
  private Boolean visible = null;

  protected abstract Window getWindow();

  protected abstract void setTitle(String title);

  public Component getComponent() { return getWindow(); }

  protected Container getContainer() { return ((RootPaneContainer) getWindow()).getContentPane(); }

  protected void apply(String property, Object value) {
    if ("title".equals(property)) setTitle(toText(value));
    else if ("waitForReset".equals(property)) waitForReset = toBoolean(value);
    else if ("location".equals(property)) {
      int[] location = toPair(value);
      Rectangle screen = screenBounds();
      getWindow().setLocation(screen.x + location[0], screen.y + location[1]);
    }
    else if ("size".equals(property)) {
      int[] size = toPair(value);
      getWindow().setSize(size[0], size[1]);
      getWindow().validate();
    }
    else if ("background".equals(property)) getContainer().setBackground(toColor(value));
    else if ("visible".equals(property)) {
      boolean show = toBoolean(value);
      if (visible != null && visible == show) return;
      visible = show;
      show();
    }
    else if (!"exit".equals(property)) super.apply(property, value);
  }

  private void show() {
    if (captured || waitForReset && !control.isResetDone()) return;
    getWindow().setVisible(visible);
  }

  protected void resetDone() { if (visible != null) show(); }

  /** The window's content is shown elsewhere, so the window itself never opens. */
  public void capture() {
    captured = true;
    getWindow().setVisible(false);
  }

  private static Rectangle screenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    return screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
  }
}
