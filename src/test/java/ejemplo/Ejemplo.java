/*
 * Sample application built on the library: a frame whose menu comes from three hand-made module
 * descriptions, and whose event handler opens a single capture card holding a date field with a
 * calendar. main creates the frame on the event thread, shows it and then feeds the handler a
 * command shaped like a menu option's, so the card appears at once. The card, Tarjeta, wraps a
 * PanelCaptura and forwards every call to it, while Modulo only carries values. The Monitoreable
 * methods switch the wait cursor, close the frame and rewrite its title.
 */
package ejemplo;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mx.net.dorririx.util.FechasUtil;
import mx.net.dorririx.util.swing.GUIPanel;
import mx.net.dorririx.util.swing.JDatePicker;
import mx.net.dorririx.util.swing.JTextFieldValidator;
import mx.net.dorririx.util.swing.MenuSwing;
import mx.net.dorririx.util.swing.MenuUtil;
import mx.net.dorririx.util.swing.ModuloSwing;
import mx.net.dorririx.util.swing.Monitoreable;
import mx.net.dorririx.util.swing.OpcionesMenu;
import mx.net.dorririx.util.swing.RootPanel;
import mx.net.dorririx.util.swing.TGCFrame;
import mx.net.dorririx.util.swing.Validator;

/**
 * Ejemplo de un programa que usa la biblioteca: un marco con su menu, desde el que se abre un
 * panel de captura con una fecha. Se corre con
 * mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=ejemplo.Ejemplo
 */
public class Ejemplo extends TGCFrame implements Monitoreable {
    /**
     * Passed to addGUIPanel as the user of the capture card.
     */
    public static final String USUARIO = "DEMO";

    public Ejemplo() {
        // Module 0 has empty transition and controller; modules 1 and 2 use the transitions
        // catalogos and captura, and only captura is acted on by getEventHandler.
        Vector modulos = new Vector();
        modulos.add(new Modulo(0, "Ejemplo", OpcionesMenu.TAB, "", ""));
        modulos.add(new Modulo(1, "Catalogos", OpcionesMenu.TAB, "catalogos", "EjemploCtrl"));
        modulos.add(new Modulo(2, "Captura", OpcionesMenu.HEADER, "captura", "EjemploCtrl"));
        setJMenuBar(MenuUtil.construyeMenu(new MenuSwing(modulos), this, "Ejemplo", "1.0"));
        setNombreAplicacion("Ejemplo");
        // Closing the window disposes this frame instead of ending the program outright.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(900, 650);
    }

    /** Las opciones del menu llegan aqui con su comando transicion-modulo-controlador. */
    public ActionListener getEventHandler() {
        // Commands not starting with "captura-", such as one for catalogos, are ignored; and
        // because the key "Captura" is checked before adding, a second captura command adds
        // nothing while that card is present.
        return e -> {
            if (e.getActionCommand().startsWith("captura-") && !getPanels().containsKey("Captura")) {
                addGUIPanel(new Tarjeta("Captura", 2), "Captura", USUARIO);
            }
        };
    }

    /**
     * The wait cursor stays until deshabilitaEspera resets it, so each call needs its matching
     * reset.
     */
    public void habilitaEspera() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void deshabilitaEspera() {
        setCursor(Cursor.getDefaultCursor());
    }

    public void cerrar() {
        dispose();
    }

    /**
     * Only the application name and the work date reach the title; exchange rate, company and
     * branch are ignored. With "Ejemplo" and 5 March 2021 the title is "Ejemplo 05-03-2021".
     */
    public void refreshTitle(java.sql.Date fechaTrabajo, Double tipoCambioDolar, Long idEmpresa,
                             Integer idSucursal, String aplicacion) {
        setTitulo(aplicacion + " " + FechasUtil.fechaPara(fechaTrabajo));
    }

    /** La tarjeta del marco: el contenedor propio del que el panel se desprende y al que vuelve. */
    public static class Tarjeta extends JPanel implements GUIPanel {
        /**
         * Final: the card never replaces its panel, so every forwarded call below goes to the same
         * instance.
         */
        public final PanelCaptura panel;

        public Tarjeta(String nombre, int noModulo) {
            super(new BorderLayout());
            setName(nombre);
            // The card passes itself as the panel's container and then adds the panel in the
            // center, so the panel fills the card.
            panel = new PanelCaptura(this, nombre, noModulo);
            add(panel, BorderLayout.CENTER);
        }

        /**
         * The card keeps no state of its own: module number, docking and initial focus are all
         * read from and written to the panel.
         */
        public void focoInicial() { panel.focoInicial(); }
        public Integer getNoModulo() { return panel.getNoModulo(); }
        public void setNoModulo(Integer noModulo) { panel.setNoModulo(noModulo); }
        public boolean isDocked() { return panel.isDocked(); }
        public void setDocked(boolean docked) { panel.setDocked(docked); }
    }

    /** Panel acoplable con un campo de fecha y su calendario. */
    public static class PanelCaptura extends RootPanel {
        public final JTextFieldValidator fecha = new JTextFieldValidator();
        public final JDatePicker calendario = new JDatePicker();
        private Integer noModulo;

        public PanelCaptura(Container contenedor, String nombre, int noModulo) {
            super(contenedor);
            this.noModulo = Integer.valueOf(noModulo);
            setName(nombre);
            setTitulo(nombre);
            fecha.setColumns(10);
            // As an InputVerifier, the date check runs when focus tries to leave the field.
            fecha.setInputVerifier(new Validator(Validator.VALIDACION_FECHA));
            calendario.setCampoMostrar(fecha);
            calendario.setContenedor(this);
            // subpanel is inherited from RootPanel; label, field and calendar are added in that
            // order, then the subpanel fills the center.
            subpanel.add(new JLabel("Fecha"));
            subpanel.add(fecha);
            subpanel.add(calendario);
            add(subpanel, BorderLayout.CENTER);
        }

        public void focoInicial() {
            fecha.requestFocus();
        }

        public Integer getNoModulo() {
            return noModulo;
        }

        public void setNoModulo(Integer noModulo) {
            this.noModulo = noModulo;
        }
    }

    /** Un modulo del sistema, como lo describe el menu. */
    public static class Modulo implements ModuloSwing {
        /**
         * Posicion, padre, version, tipoModulo and the four campo fields are not set by the
         * constructor and stay null unless a setter is called.
         */
        private Integer noModulo, posicion, padre;
        private String nombre, tipo, controlador, transicion, version, tipoModulo, campo1, campo2, campo3, campo4;

        public Modulo(int noModulo, String nombre, String tipo, String transicion, String controlador) {
            this.noModulo = Integer.valueOf(noModulo);
            this.nombre = nombre;
            this.tipo = tipo;
            this.transicion = transicion;
            this.controlador = controlador;
        }

        public Integer getNoModulo() { return noModulo; }
        public void setNoModulo(Integer noModulo) { this.noModulo = noModulo; }
        public String getNombre() { return nombre; }
        public void setNombre(String nombre) { this.nombre = nombre; }
        public String getTipo() { return tipo; }
        public void setTipo(String tipo) { this.tipo = tipo; }
        public Integer getPosicion() { return posicion; }
        public void setPosicion(Integer posicion) { this.posicion = posicion; }
        public String getControlador() { return controlador; }
        public void setControlador(String controlador) { this.controlador = controlador; }
        public String getTransicion() { return transicion; }
        public void setTransicion(String transicion) { this.transicion = transicion; }
        public Integer getPadre() { return padre; }
        public void setPadre(Integer padre) { this.padre = padre; }
        public String getVersion() { return version; }
        public void setVersion(String version) { this.version = version; }
        public String getTipoModulo() { return tipoModulo; }
        public void setTipoModulo(String tipoModulo) { this.tipoModulo = tipoModulo; }
        public String getCampo1() { return campo1; }
        public void setCampo1(String campo1) { this.campo1 = campo1; }
        public String getCampo2() { return campo2; }
        public void setCampo2(String campo2) { this.campo2 = campo2; }
        public String getCampo3() { return campo3; }
        public void setCampo3(String campo3) { this.campo3 = campo3; }
        public String getCampo4() { return campo4; }
        public void setCampo4(String campo4) { this.campo4 = campo4; }
    }

    public static void main(String[] args) {
        // Everything runs on the event thread: the frame is created and shown first, and only then
        // the handler is called, so the card is added to a visible frame.
        SwingUtilities.invokeLater(() -> {
            Ejemplo ejemplo = new Ejemplo();
            ejemplo.setVisible(true);
            // The command follows the transicion-modulo-controlador shape for module 2, so it
            // passes the captura- test and opens the capture card without a menu click.
            ejemplo.getEventHandler().actionPerformed(
                new java.awt.event.ActionEvent(ejemplo, 0, "captura-2-EjemploCtrl"));
        });
    }
}
