/*
 * Stand-in for JDeveloper's runtime layout class of this name, which no registry serves: the
 * position (x, y) and size (width, height) of one child of an XYLayout.
 */
package oracle.jdeveloper.layout;

public class XYConstraints {
    int x;
    int y;
    int width;
    int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
