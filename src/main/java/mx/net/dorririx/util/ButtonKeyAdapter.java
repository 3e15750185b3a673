/*
 * Shared key listener that turns Enter pressed on a focused button into a click of that button.
 */
package mx.net.dorririx.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

/**
 * Singleton Pattern
 * 
 */
public class ButtonKeyAdapter extends KeyAdapter {
  private static ButtonKeyAdapter instance = null;

  public static ButtonKeyAdapter getInstance() {
    if (instance == null) {
      instance = new ButtonKeyAdapter();
    }
    return instance;
  }

  private ButtonKeyAdapter() {
  }

  public void keyPressed(KeyEvent e) {
    // Events that are already consumed are skipped, so a press handled elsewhere does not also
    // click.
    if (e.getKeyCode() == KeyEvent.VK_ENTER && !e.isConsumed()) {
      // The cast requires the listener to be registered only on AbstractButton components; any
      // other source throws ClassCastException.
      AbstractButton boton = (AbstractButton) e.getSource();
      boton.doClick();
    }
  }
}
