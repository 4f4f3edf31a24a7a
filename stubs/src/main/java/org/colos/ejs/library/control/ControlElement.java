/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One named element of a view: it keeps its properties as strings, resolves them against the
 * control's variables and targets, and hands the resolved values to {@link #apply}.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();

  /** The Swing component, drawing panel or drawable this element shows. */
  public abstract Object getObject();

  /** Takes the resolved value of a property; called when it is set and, if bound, at every update. */
  protected abstract void apply(String property, Object value);

  /** A child element names this element as its parent. */
  protected void addChild(ControlElement child) { }

  /** Called at the end of every update of the view, after the bound properties. */
  protected void updated() { }

  /** Called when the view is reset or its traces are cleared. */
  protected void clearView() { }

  /** Called once the first reset of the view is done. */
  protected void resetDone() { }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if (isAction(property)) return this;
    if ("parent".equals(property)) {
      ControlElement parent = control.getElement(value);
      if (parent != null) parent.addChild(this);
      return this;
    }
    if ("variable".equals(property) && !control.hasVariable(value)) control.setValue(value, (Object) null);
    apply(property, resolve(value));
    return this;
  }

  public String getProperty(String property) { return properties.get(property); }

  static boolean isAction(String property) {
    return property.equals("action") || property.equals("dragaction") || property.equals("onExit")
        || property.equals("_ejs_SecondAction_");
  }

  /** Re-applies every property that follows a variable or a method, then calls {@link #updated}. */
  void refresh() {
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String property = entry.getKey();
      if (isAction(property) || "parent".equals(property)) continue;
      if (isBound(entry.getValue())) apply(property, resolve(entry.getValue()));
    }
    updated();
  }

  private boolean isBound(String value) {
    return value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.hasVariable(value);
  }

  private Object resolve(String value) {
    if (value == null) return null;
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      if (inner.endsWith(")")) return control.call(inner);
      Object variable = control.getObject(inner);
      return variable == null ? "" : variable.toString();
    }
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    if (control.hasVariable(value)) return control.getObject(value);
    return value;
  }

  /** The variable a property is bound to, or null when its value is not a variable's name. */
  protected String variableOf(String property) {
    String value = properties.get(property);
    if ("variable".equals(property)) return value;
    return value != null && control.hasVariable(value) ? value : null;
  }

  /** A user gesture changed a property: stores the value in its variable and runs the listeners. */
  protected void userChange(String property, Object value) {
    String variable = variableOf(property);
    if (variable != null) control.userSetValue(variable, value);
  }

  /** A user gesture changed entry index of an array property. */
  protected void userChange(String property, int index, double value) {
    String variable = variableOf(property);
    if (variable == null) return;
    Object array = control.getObject(variable);
    if (array instanceof double[] && index < ((double[]) array).length) {
      ((double[]) array)[index] = value;
      control.userSetValue(variable, array);
    }
  }

  /** Runs the given actions of this element, if any, then its second action. */
  protected void userAction(String... actionProperties) {
    for (String property : actionProperties) control.runAction(properties.get(property));
    control.runAction(properties.get("_ejs_SecondAction_"));
  }

  // Conversions of resolved values

  public static double toDouble(Object value) {
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
    try { return Double.parseDouble(String.valueOf(value).trim()); }
    catch (NumberFormatException exc) { return 0; }
  }

  public static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  public static boolean toBoolean(Object value) {
    if (value instanceof Boolean) return (Boolean) value;
    return "true".equalsIgnoreCase(String.valueOf(value).trim());
  }

  public static String toText(Object value) { return value == null ? "" : value.toString(); }

  /** Colour objects pass through; names such as red or lightGray and r,g,b[,a] are parsed. */
  public static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = String.valueOf(value).trim();
    if (text.indexOf(',') >= 0) {
      String[] parts = text.split(",");
      int[] c = new int[] {0, 0, 0, 255};
      for (int i = 0; i < parts.length && i < 4; i++) c[i] = toInt(parts[i]);
      return new Color(c[0], c[1], c[2], c[3]);
    }
    try { return (Color) Color.class.getField(text).get(null); }
    catch (Exception exc) { }
    try { return (Color) Color.class.getField(text.toUpperCase()).get(null); }
    catch (Exception exc) { return null; }
  }

  /** "w,h" as two ints. */
  public static int[] toPair(Object value) {
    String[] parts = String.valueOf(value).split(",");
    return new int[] {toInt(parts[0]), parts.length > 1 ? toInt(parts[1]) : 0};
  }
}
