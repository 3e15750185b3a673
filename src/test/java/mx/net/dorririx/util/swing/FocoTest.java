/*
 * Tests keyboard navigation in three areas. Page Up and Page Down cycle through the tabs of
 * TGCTabbedPaneImpl. TGCFocusPolicy installs traversal key sets on a container. TGCMainFocusPolicy
 * follows its own next and previous sequence and skips disabled components. The tab test shows the
 * pane in a dialog on the event thread before sending keys, and the @After hook closes all
 * windows.
 */
package mx.net.dorririx.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class FocoTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    @Test
    public void avPagYRePagRecorrenLasPestanas() throws Exception {
        TGCTabbedPaneImpl pestanas = new TGCTabbedPaneImpl();
        JTextField campo = new JTextField();
        pestanas.addTab("Uno", campo);
        pestanas.addTab("Dos", new JLabel("2"));
        pestanas.addTab("Tres", new JLabel("3"));
        javax.swing.JDialog dialogo = new javax.swing.JDialog();
        Gui.enEDT(() -> {
            dialogo.add(pestanas);
            dialogo.pack();
            dialogo.setVisible(true);
        });
        // From the first tab, Page Up wraps around to the last tab, index 2. Page Down from the
        // last tab wraps to 0, and one more Page Down goes to 1.
        Gui.tecla(pestanas, KeyEvent.VK_PAGE_UP);
        assertEquals(2, pestanas.getSelectedIndex());
        Gui.tecla(pestanas, KeyEvent.VK_PAGE_DOWN);
        assertEquals(0, pestanas.getSelectedIndex());
        Gui.tecla(pestanas, KeyEvent.VK_PAGE_DOWN);
        assertEquals(1, pestanas.getSelectedIndex());

        Gui.enEDT(() -> pestanas.setSelectedIndex(0));
        // The pane is also a key listener. Once attached to a field inside a tab, it lets Page
        // Down pressed in that field move the selection from tab 0 to tab 1.
        campo.addKeyListener(pestanas);
        Gui.tecla(campo, KeyEvent.VK_PAGE_DOWN);
        assertEquals(1, pestanas.getSelectedIndex());
    }

    @Test
    public void teclasDeRecorrido() {
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        KeyStroke shiftTab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK);
        JPanel panel = new JPanel();
        // putFocoComponente makes both Enter and Tab move focus forward. Shift+Tab alone moves it
        // back, and the backward set is compared exactly.
        TGCFocusPolicy.getInstance().putFocoComponente(panel);
        Set adelante = panel.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        assertTrue(adelante.contains(enter) && adelante.contains(tab));
        assertEquals(Set.of(shiftTab), panel.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));

        JPanel soloTab = new JPanel();
        // putTabTraversalKeys leaves Tab as the only forward key, while putFocusTraversalKeys adds
        // Enter to the forward keys.
        TGCFocusPolicy.getInstance().putTabTraversalKeys(soloTab);
        assertEquals(Set.of(tab), soloTab.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
        JPanel conEnter = new JPanel();
        TGCFocusPolicy.getInstance().putFocusTraversalKeys(conEnter);
        assertTrue(conEnter.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS).contains(enter));
    }

    /**
     * The timeout stops the test if the sequence search loops forever once every button is
     * disabled.
     */
    @Test(timeout = 10000)
    public void secuenciaPropiaSaltaLosDeshabilitados() {
        JButton a = new JButton("a");
        JButton b = new JButton("b");
        JButton c = new JButton("c");
        TGCMainFocusPolicy politica = new TGCMainFocusPolicy();
        // The sequence a, b, c, a forms a ring. With b disabled, the component after a is c, the
        // one before c is a, and the one after c is a again. The default component is a.
        politica.putSecuencia(a, b);
        politica.putSecuencia(b, c);
        politica.putSecuencia(c, a);
        b.setEnabled(false);
        assertEquals(c, politica.getComponentAfter(null, a));
        assertEquals(a, politica.getComponentBefore(null, c));
        assertEquals(a, politica.getComponentAfter(null, c));
        assertEquals(a, politica.getDefaultComponent(null));

        // With all three buttons disabled, both directions return null instead of cycling.
        c.setEnabled(false);
        a.setEnabled(false);
        assertNull(politica.getComponentAfter(null, a));
        assertNull(politica.getComponentBefore(null, a));
    }
}
