/*
 * Shared key listener that disposes the window holding the focused component when Escape is
 * pressed, releasing the window instead of only hiding it.
 */
package mx.net.dorririx.util;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class CloseDialogUtil extends KeyAdapter {
    private static CloseDialogUtil instance = null;

    public static CloseDialogUtil getInstance() {
        if (instance == null) {
            instance = new CloseDialogUtil();
        }
        return instance;
    }

    private CloseDialogUtil() {
    }
    public void keyPressed(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            // The source must be a JComponent; with no containing window, windowForComponent
            // returns null and the dispose call throws.
            JComponent c = (JComponent)e.getSource();
            Window w = SwingUtilities.windowForComponent(c);
            w.dispose();
        }
    }

}
