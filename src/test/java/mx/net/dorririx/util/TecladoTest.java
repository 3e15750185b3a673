/*
 * Tests the keyboard and focus listeners: ButtonKeyAdapter, CloseDialogUtil, WindowEscapable,
 * EscapableDialog and JTCFocusAdapter. Each key case builds a small dialog on the event dispatch
 * thread, sends keys through Gui.tecla and checks a click count or whether the dialog is still
 * displayable or visible. The focus case calls the adapter directly with events built by hand, and
 * windows are closed after each test.
 */
package mx.net.dorririx.util;

import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.tecla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mx.net.dorririx.util.swing.WindowEscapable;

import org.junit.After;
import org.junit.Test;

public class TecladoTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    /**
     * Builds, sizes and shows the dialog on the event dispatch thread, then returns the same
     * dialog so callers can keep a reference to it.
     */
    static JDialog dialogoCon(JDialog dialogo, java.awt.Component campo) throws Exception {
        enEDT(() -> {
            JPanel panel = new JPanel();
            panel.add(campo);
            dialogo.getContentPane().add(panel);
            dialogo.setSize(200, 100);
            dialogo.setVisible(true);
        });
        return dialogo;
    }

    @Test
    public void enterPresionaElBoton() throws Exception {
        AtomicInteger clics = new AtomicInteger();
        JButton boton = new JButton("Guardar");
        boton.addActionListener(e -> clics.incrementAndGet());
        boton.addKeyListener(ButtonKeyAdapter.getInstance());
        dialogoCon(new JDialog(), boton);
        tecla(boton, KeyEvent.VK_ENTER);
        // A key other than Enter must not click: one Enter and one A leave the counter at 1.
        tecla(boton, KeyEvent.VK_A);
        assertEquals(1, clics.get());
    }

    @Test
    public void escapeCierraLaVentana() throws Exception {
        JTextField campo = new JTextField(10);
        JDialog dialogo = dialogoCon(new JDialog(), campo);
        campo.addKeyListener(CloseDialogUtil.getInstance());
        tecla(campo, KeyEvent.VK_ESCAPE);
        // Escape disposes the dialog rather than only hiding it, so it is no longer displayable.
        assertFalse(dialogo.isDisplayable());

        JTextField otro = new JTextField(10);
        JDialog escapable = dialogoCon(new JDialog(), otro);
        // Installed on the event dispatch thread after the dialog is shown: Enter leaves the
        // dialog open, and only Escape disposes it.
        enEDT(() -> WindowEscapable.getInstance(escapable));
        tecla(otro, KeyEvent.VK_ENTER);
        assertTrue(escapable.isDisplayable());
        tecla(otro, KeyEvent.VK_ESCAPE);
        assertFalse(escapable.isDisplayable());
    }

    @Test
    public void escapeOcultaElDialogoEscapable() throws Exception {
        JTextField campo = new JTextField(10);
        JDialog dialogo = dialogoCon(new EscapableDialog() { }, campo);
        tecla(campo, KeyEvent.VK_ESCAPE);
        // The EscapableDialog subclass only has to hide on Escape, so this case checks visibility,
        // not disposal.
        assertFalse(dialogo.isVisible());
    }

    @Test
    public void alGanarElFocoSeleccionaTodo() throws Exception {
        JTextField campo = new JTextField("texto");
        // Called directly with an event built by hand, the adapter selects the whole text of the
        // field.
        JTCFocusAdapter.getInstance().focusGained(new FocusEvent(campo, FocusEvent.FOCUS_GAINED));
        assertEquals("texto", campo.getSelectedText());
        try {
            // A source that isn't a text component is rejected with IllegalArgumentException.
            JTCFocusAdapter.getInstance().focusGained(new FocusEvent(new JButton(), FocusEvent.FOCUS_GAINED));
            throw new AssertionError();
        } catch (IllegalArgumentException e) {
            assertEquals("Debe set subclase JTextComponent", e.getMessage());
        }
    }
}
