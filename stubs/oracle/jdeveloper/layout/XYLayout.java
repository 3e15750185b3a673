/*
 * Stand-in for JDeveloper's runtime layout class of this name, which no registry serves: places
 * each child at its XYConstraints' x, y with that width and height (0 or less takes the child's
 * preferred size). Its preferred size is the width and height set on it, or else what the
 * children's bounds cover.
 */
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
    private int width;
    private int height;
    private Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, (XYConstraints) constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private XYConstraints constraintsFor(Component comp) {
        XYConstraints c = constraints.get(comp);
        return c != null ? c : new XYConstraints(0, 0, 0, 0);
    }

    private int[] bounds(Component comp) {
        XYConstraints c = constraintsFor(comp);
        Dimension preferred = comp.getPreferredSize();
        return new int[] {c.x, c.y, c.width > 0 ? c.width : preferred.width,
                          c.height > 0 ? c.height : preferred.height};
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            for (Component comp : parent.getComponents()) {
                int[] b = bounds(comp);
                comp.setBounds(insets.left + b[0], insets.top + b[1], b[2], b[3]);
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int w = width;
            int h = height;
            for (Component comp : parent.getComponents()) {
                int[] b = bounds(comp);
                if (width <= 0) {
                    w = Math.max(w, b[0] + b[2]);
                }
                if (height <= 0) {
                    h = Math.max(h, b[1] + b[3]);
                }
            }
            return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
