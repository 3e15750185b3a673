/*
 * Drives the date-capture dialog and the date-picker button end to end under Swing. Each scenario
 * starts the modal call through abrir, finds the window by its title, sets a date in the embedded
 * JCalendar on the event thread, presses a button, and then reads the value with resultado. Dates
 * are compared as text through FechasUtil.fechaPara, which gives day-month-year with dashes in
 * these assertions. The @After hook closes every window, so a failed scenario does not leave a
 * dialog open for the next one.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.presionar;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.GregorianCalendar;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.toedter.calendar.JCalendar;

import mx.net.dorririx.util.FechasUtil;
import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class CalendarioTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    /**
     * Takes a one-based month and converts it for GregorianCalendar, whose months start at zero.
     * For 5, 3, 2021 it builds GregorianCalendar(2021, 2, 5), the fifth of March. The date is set
     * on the event thread before Aceptar is pressed, so the dialog reads the new value when it
     * accepts.
     */
    static void elegirDia(Window dialogo, int dia, int mes, int anio) throws Exception {
        JCalendar calendario = buscar(dialogo, JCalendar.class);
        enEDT(() -> calendario.setCalendar(new GregorianCalendar(anio, mes - 1, dia)));
        presionar(dialogo, "Aceptar");
    }

    @Test
    public void capturaLaFechaElegida() throws Exception {
        // A date that is chosen and then accepted must come back as that same day.
        FutureTask<java.sql.Date> r = abrir(() -> TGCCalendar.capturarFecha(null, "Fecha", true));
        elegirDia(ventana("Fecha"), 5, 3, 2021);
        assertEquals("05-03-2021", FechasUtil.fechaPara(resultado(r)));

        // Accepting without touching the calendar returns today. The comparison goes through
        // fechaPara, so only the day matters and not the time of day.
        r = abrir(() -> TGCCalendar.capturarFecha(null, "Fecha", true));
        presionar(ventana("Fecha"), "Aceptar");
        assertEquals(FechasUtil.fechaPara(FechasUtil.fechaDeHoy()), FechasUtil.fechaPara(resultado(r)));

        // Cancelar must return null rather than any date.
        r = abrir(() -> TGCCalendar.capturarFecha(null, "Fecha", true));
        presionar(ventana("Fecha"), "Cancelar");
        assertNull(resultado(r));

        // Closing the window must return null even after a date was set. Month 2 here is
        // zero-based March, so the date differs from today and would show if the close were
        // treated as an acceptance.
        r = abrir(() -> TGCCalendar.capturarFecha(null, "Fecha", true));
        Window cerrada = ventana("Fecha");
        JCalendar calendario = buscar(cerrada, JCalendar.class);
        enEDT(() -> calendario.setCalendar(new GregorianCalendar(2021, 2, 5)));
        // A WINDOW_CLOSING event acts like the title-bar close button without pressing either
        // dialog button.
        enEDT(() -> cerrada.dispatchEvent(new WindowEvent(cerrada, WindowEvent.WINDOW_CLOSING)));
        assertNull(resultado(r));
    }

    @Test
    public void elSelectorLlenaSuCampo() throws Exception {
        // The picker writes its chosen date into the text field linked by setCampoMostrar.
        JTextField campo = new JTextField(10);
        JDatePicker selector = new JDatePicker();
        enEDT(() -> {
            JFrame marco = new JFrame("Marco");
            JPanel panel = new JPanel();
            panel.add(campo);
            panel.add(selector);
            selector.setCampoMostrar(campo);
            selector.setContenedor(panel);
            marco.getContentPane().add(panel);
            marco.pack();
            marco.setVisible(true);
        });
        // doClick opens a modal dialog and does not return until it closes, so it runs through
        // abrir. Its end is awaited with resultado only after the date has been chosen.
        FutureTask<Object> clic = abrir(() -> {
            selector.doClick();
            return null;
        });
        elegirDia(ventana("Capture la fecha"), 9, 11, 2020);
        resultado(clic);
        assertEquals("09-11-2020", campo.getText());

        // Moves the picker's container into a new dialog. The second pick must still fill the same
        // field, which shows the picker keeps working after its container changes window.
        JDialog dialogo = new JDialog();
        enEDT(() -> {
            dialogo.getContentPane().add(selector.getContenedor());
            dialogo.pack();
            dialogo.setVisible(true);
        });
        clic = abrir(() -> {
            selector.doClick();
            return null;
        });
        elegirDia(ventana("Capture la fecha"), 10, 11, 2020);
        resultado(clic);
        assertEquals("10-11-2020", campo.getText());
    }
}
