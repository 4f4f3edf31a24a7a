/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Component;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.FontUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Joins a model and its view and runs the play loop: while playing, every 1/FPS s the model steps
 * stepsPerDisplay times, then the model and the view update. The loop runs on the Swing thread.
 */
public abstract class Simulation {
  private static String pathToLibrary = null;
  public FontUtil fontUtil;
  public TranslatorUtilClass translatorUtil;
  private AbstractModel model;
  private View view;
  private boolean underEjs = false;
  private boolean autoplay = false;
  private volatile boolean playing = false;
  private URL codebase;
  private int stepsPerDisplay = 1;
  private final AtomicInteger loopDisabled = new AtomicInteger();
  private final Timer timer = new Timer(50, event -> step());
  private JPopupMenu pages = null;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean under) { underEjs = under; }

  public void setCodebase(URL url) { codebase = url; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  /** Takes the finished view and puts its translatable texts on it. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / Math.max(1, fps)); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }

  public void setAutoplay(boolean play) { autoplay = play; }

  /** Nothing in the arguments is for the simulation itself. */
  public void processArguments(String[] args) { }

  public String translateString(String key, String defaultValue) { return defaultValue; }

  public java.util.ArrayList getWindowsList() { return new java.util.ArrayList(); }

  public String getMainWindow() { return null; }

  protected void setViewLocale() { }

  public boolean isPlaying() { return playing; }

  public boolean isPaused() { return !playing; }

  public void disableLoop() { loopDisabled.incrementAndGet(); }

  public void enableLoop() { loopDisabled.updateAndGet(n -> Math.max(0, n - 1)); }

  void play() {
    playing = true;
    timer.start();
  }

  void pause() {
    playing = false;
    timer.stop();
  }

  /** One pass of the loop. */
  private void step() {
    if (!playing || loopDisabled.get() > 0) return;
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }

  /** Pauses, then the model's and the view's defaults, then the model's initial state. */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    model.update();
    view.update();
    if (autoplay) play();
  }

  void initialize() {
    model.initialize();
    model.update();
    view.update();
  }

  void resetView() { ((EjsControl) view).clearViews(); }

  void onExit() {
    pause();
    model._freeMemory();
  }

  /** An applet shows the window it captured. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().emerge();
  }

  /** Offers the page in the popup menu of the main window; choosing it opens the page. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    if (pages == null) {
      pages = new JPopupMenu();
      Object window = view.getElement(getMainWindow()).getObject();
      Container content = ((RootPaneContainer) window).getContentPane();
      if (content instanceof JComponent) ((JComponent) content).setComponentPopupMenu(pages);
      inheritPopup(content);
    }
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(event -> openPage(title, file, width, height));
    pages.add(item);
  }

  private static void inheritPopup(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritPopup((Container) child);
    }
  }

  private static void openPage(String title, String file, int width, int height) {
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    try { page.setPage(ResourceLoader.getResource(file)); }
    catch (Exception exc) { page.setText("Missing page: " + file); }
    JFrame frame = new JFrame(title);
    frame.add(new JScrollPane(page));
    frame.setSize(width, height);
    frame.setVisible(true);
  }
}
