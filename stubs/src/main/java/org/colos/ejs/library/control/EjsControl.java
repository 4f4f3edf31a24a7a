/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * Holds a view's variables, targets and elements. Values flow from the model through
 * propagateValues() and update(); user gestures flow back through the listeners (apply) and the
 * elements' actions.
 */
public class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Value> variables = new HashMap<String, Value>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;
  private boolean resetDone = false;
  private URL userCodebase = null;

  public EjsControl(Simulation simulation, String name, java.awt.Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Runs the model's initialization. */
  public void initialize() { simulation.getModel().initialize(); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** Nothing to add: the description pages bring their own menu. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String action) {
    List<String> actions = listeners.get(variable);
    if (actions == null) listeners.put(variable, actions = new ArrayList<String>());
    actions.add(action);
    if (!variables.containsKey(variable)) variables.put(variable, new Value(null));
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Sends the model's values to the view; the views override it. */
  public void propagateValues() { }

  /** Model values to the variables, then every bound property to its element, then repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.refresh();
  }

  /** Clears what the elements have accumulated and shows the windows that waited for the reset. */
  public void reset() {
    clearViews();
    if (!resetDone) {
      resetDone = true;
      for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.resetDone();
    }
  }

  public boolean isResetDone() { return resetDone; }

  /** Clears the traces of the view. */
  public void clearViews() {
    for (ControlElement element : new ArrayList<ControlElement>(elements.values())) element.clearView();
  }

  // Variables

  public boolean hasVariable(String name) { return variables.containsKey(name); }

  public void setValue(String name, double value) { variables.put(name, new Value(value)); }
  public void setValue(String name, int value) { variables.put(name, new Value(value)); }
  public void setValue(String name, boolean value) { variables.put(name, new Value(value)); }
  public void setValue(String name, String value) { variables.put(name, new Value(value)); }
  public void setValue(String name, Object value) { variables.put(name, new Value(value)); }

  public Value getValue(String name) {
    Value value = variables.get(name);
    return value == null ? new Value(null) : value;
  }

  public Object getObject(String name) { return getValue(name).getObject(); }
  public double getDouble(String name) { return ControlElement.toDouble(getObject(name)); }
  public int getInt(String name) { return ControlElement.toInt(getObject(name)); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(getObject(name)); }
  public String getString(String name) { return ControlElement.toText(getObject(name)); }

  /** A user gesture sets a variable: it is stored, then its listeners run. */
  void userSetValue(String name, Object value) {
    variables.put(name, new Value(value));
    List<String> actions = listeners.get(name);
    if (actions != null) for (String action : actions) runAction(action);
  }

  // Actions

  /** Copies the variable back into the model while the view may update the simulation. */
  public void apply(String variable) {
    if (updateSimulation && this instanceof View) ((View) this).read(variable);
  }

  /** The model's update, then the view's. */
  public void updateAfterModelAction() {
    simulation.getModel().update();
    update();
  }

  /** Runs an action string: target.method(), method() of this control, or apply("name"). */
  public void runAction(String action) {
    if (action == null || action.trim().isEmpty()) return;
    action = action.trim();
    if (action.startsWith("apply(")) {
      apply(action.substring(6, action.length() - 1).replace("\"", "").trim());
      return;
    }
    call(action);
  }

  /** Calls the public no-argument method named by "target.method()" or "method()". */
  Object call(String expression) {
    String path = expression.trim();
    if (path.endsWith(";")) path = path.substring(0, path.length() - 1);
    path = path.substring(0, path.lastIndexOf('(')).trim();
    int dot = path.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(path.substring(0, dot));
    String method = path.substring(dot + 1);
    if (target == null) return null;
    try {
      Method m = target.getClass().getMethod(method);
      m.setAccessible(true);
      return m.invoke(target);
    }
    catch (java.lang.reflect.InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      throw new RuntimeException(cause);
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No method " + expression, exc);
    }
  }
}
