/*
 * A tabbed pane that cycles through its tabs with Page Up and Page Down and wraps around at both
 * ends. Key presses reach retrocederTab or avanzarTab through the listener added in the
 * constructor, and keyReleased offers the same routing. Each move records the event's source
 * component under the index of the tab being left. It then queues a focus request so the pane
 * itself holds focus once the new tab is shown.
 */
package mx.net.dorririx.util.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class TGCTabbedPaneImpl extends JTabbedPane implements TGCTabbedPane {

  /**
   * Maps an Integer tab index to the component that raised the key event when that tab was left; a
   * later move away from the same tab replaces the entry.
   */
  private HashMap focos = new HashMap();

  public TGCTabbedPaneImpl() {
    this.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // Events already consumed by another listener are ignored, so they do not cause a second
        // tab change.
        if (!e.isConsumed()) {
          if (e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
            retrocederTab((JComponent)e.getSource());
          } else if (e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
            avanzarTab((JComponent)e.getSource());
          }
        }
      }

    });
  }

  /**
   * With 3 tabs, limite is 2: index 1 moves to 2, and index 2 wraps to 0.
   */
  public void avanzarTab(JComponent e) {
    int limite = this.getTabCount() - 1;
    int seleccionado = this.getSelectedIndex();
    this.focos.put(new Integer(seleccionado), e);

    // Para poder avanzar
    if (seleccionado < limite) {
      seleccionado++;
      this.setSelectedIndex(seleccionado);
    } else {
      this.setSelectedIndex(0);
    }

    // Para restaurar el foco del usuario
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        TGCTabbedPaneImpl.this.requestFocusInWindow();
        TGCTabbedPaneImpl.this.requestFocus();
      }
    });
  }

  /**
   * Index 0 wraps to the last tab; with 3 tabs it moves to index 2, and index 2 moves to 1.
   */
  public void retrocederTab(JComponent e) {
    int seleccionado = this.getSelectedIndex();
    this.focos.put(new Integer(seleccionado), e);

    // Para poder retroceder
    if (seleccionado > 0) {
      seleccionado--;
      this.setSelectedIndex(seleccionado);
    } else {
      this.setSelectedIndex(this.getTabCount() - 1);
    }

    // Para restaurar el foco del usuario
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        TGCTabbedPaneImpl.this.requestFocusInWindow();
        TGCTabbedPaneImpl.this.requestFocus();
      }
    });
  }

  public void focoInicial() {
  }

  public void addTab(String title, JComponent component) {
    super.addTab(title, component);
  }

  public void keyTyped(KeyEvent e) {

  }

  public void keyPressed(KeyEvent e) {

  }

  /**
   * Gives the same Page Up and Page Down handling on key release, for when this object is
   * registered as a key listener.
   */
  public void keyReleased(KeyEvent e) {
    if (!e.isConsumed() && e.getKeyCode() == KeyEvent.VK_PAGE_UP) {
      retrocederTab((JComponent)e.getSource());
    }
    if (!e.isConsumed() && e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
      avanzarTab((JComponent)e.getSource());
    }
  }
}
