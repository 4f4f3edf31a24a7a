/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;

/**
 * An element shown by a Swing component: size, enabled, tooltip, background, visible and its
 * place in the parent (position). Containers also take layout and children.
 */
public abstract class ControlSwingElement extends ControlElement {
  private Container parentContainer = null;

  /** The component itself. */
  public abstract Component getComponent();

  public Object getObject() { return getComponent(); }

  /** Where children go; null for elements that hold no children. */
  protected Container getContainer() { return null; }

  protected void apply(String property, Object value) {
    Component component = getComponent();
    if ("size".equals(property)) {
      int[] size = toPair(value);
      if (component instanceof JComponent) {
        ((JComponent) component).setPreferredSize(null);
        Dimension natural = component.getPreferredSize();
        component.setPreferredSize(new Dimension(size[0] > 0 ? size[0] : natural.width, size[1] > 0 ? size[1] : natural.height));
      }
      else component.setSize(size[0], size[1]);
      revalidate();
    }
    else if ("enabled".equals(property)) component.setEnabled(toBoolean(value));
    else if ("tooltip".equals(property) && component instanceof JComponent) ((JComponent) component).setToolTipText(toText(value));
    else if ("background".equals(property)) component.setBackground(toColor(value));
    else if ("visible".equals(property)) component.setVisible(toBoolean(value));
    else if ("position".equals(property) && parentContainer != null) {
      parentContainer.remove(component);
      parentContainer.add(component, constraint(toText(value)));
      revalidate();
    }
    else if ("layout".equals(property) && getContainer() != null) {
      Container container = getContainer();
      container.setLayout(layout(container, toText(value)));
      revalidate();
    }
  }

  protected void addChild(ControlElement child) {
    if (!(child instanceof ControlSwingElement) || getContainer() == null) return;
    ControlSwingElement swingChild = (ControlSwingElement) child;
    swingChild.parentContainer = getContainer();
    String position = child.getProperty("position");
    getContainer().add(swingChild.getComponent(), getContainer().getLayout() instanceof BorderLayout ? constraint(position) : null);
    revalidate();
  }

  private void revalidate() {
    Component component = getComponent();
    component.revalidate();
    component.repaint();
  }

  private static String constraint(String position) {
    if (position == null) return BorderLayout.CENTER;
    switch (position.toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  /** border, border:h,v, vbox, hbox, grid:rows,columns,h,v, flow:align,h,v. */
  private static java.awt.LayoutManager layout(Container container, String text) {
    String[] parts = text.split(":", 2);
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    switch (parts[0].trim().toLowerCase()) {
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "grid": return new GridLayout(toInt(args[0]), toInt(args[1]), args.length > 2 ? toInt(args[2]) : 0, args.length > 3 ? toInt(args[3]) : 0);
      case "flow":
        int align = args.length > 0 && args[0].trim().equalsIgnoreCase("left") ? FlowLayout.LEFT
            : args.length > 0 && args[0].trim().equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new WrapLayout(align, args.length > 1 ? toInt(args[1]) : 5, args.length > 2 ? toInt(args[2]) : 5);
      default: return args.length > 1 ? new BorderLayout(toInt(args[0]), toInt(args[1])) : new BorderLayout();
    }
  }

  /** A flow layout whose preferred height holds all the rows its width wraps into. */
  private static class WrapLayout extends FlowLayout {
    WrapLayout(int align, int hgap, int vgap) { super(align, hgap, vgap); }

    public Dimension preferredLayoutSize(Container target) {
      Dimension single = super.preferredLayoutSize(target);
      int width = 0;
      for (Container c = target; c != null && width <= 0; c = c.getParent()) width = c.getWidth();
      if (width <= 0) return single;
      int rowWidth = 0, rowHeight = 0, height = getVgap();
      for (Component child : target.getComponents()) {
        if (!child.isVisible()) continue;
        Dimension size = child.getPreferredSize();
        if (rowWidth > 0 && rowWidth + getHgap() + size.width > width) {
          height += rowHeight + getVgap();
          rowWidth = 0;
          rowHeight = 0;
        }
        rowWidth += (rowWidth > 0 ? getHgap() : 0) + size.width;
        rowHeight = Math.max(rowHeight, size.height);
      }
      return new Dimension(single.width, height + rowHeight + getVgap());
    }
  }
}
