/*
 * Tests Validator, the InputVerifier attached to JTextFieldValidator. Each check sets the text and
 * calls verify, then reads what the validator left behind: the parsed object from the field's
 * getObjeto, the formatted string from getCadena, and the message from getErrorMessage. Some
 * settings, such as the required flag, the error message and the regular expression, are set on
 * the field before the verifier is attached. shouldYieldFocus goes further: valid text is
 * rewritten in its formatted form, and invalid text opens a modal "Alerta" dialog. The @After
 * method closes any window a test leaves open.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.escribir;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import mx.net.dorririx.util.Consola;
import mx.net.dorririx.util.FechasUtil;
import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class ValidatorTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    static JTextFieldValidator campo(Validator validador) {
        JTextFieldValidator campo = new JTextFieldValidator();
        campo.setInputVerifier(validador);
        return campo;
    }

    /** Sets the text and returns what the field's validator says of it. */
    static boolean valida(JTextFieldValidator campo, String texto) {
        campo.setText(texto);
        // verify only checks the text. It neither reformats the field nor opens a dialog;
        // shouldYieldFocus, tested further down, does both.
        return campo.getInputVerifier().verify(campo);
    }

    @Test
    public void campoDeFecha() throws Exception {
        JTextFieldValidator fecha = campo(new Validator(Validator.VALIDACION_FECHA));
        // A date typed without separators is accepted. Its formatted form adds hyphens: "05032021"
        // becomes "05-03-2021".
        assertTrue(valida(fecha, "05032021"));
        assertEquals(FechasUtil.fechaPara(5, 3, 2021), fecha.getObjeto());
        assertEquals("05-03-2021", ((Validator) fecha.getInputVerifier()).getCadena());
        // 31 February fails as a date, while the three strings below fail on format. The last of
        // them gets the separator message instead.
        assertFalse(valida(fecha, "31-02-2021"));
        assertEquals("Fecha No Valida \n DD-MM-AAAA", ((Validator) fecha.getInputVerifier()).getErrorMessage());
        assertFalse(valida(fecha, "05/03/2021"));
        assertFalse(valida(fecha, "5-3-21"));
        assertFalse(valida(fecha, "01--012021"));
        assertEquals("Checar saparadores de la fecha \n DD-MM-AAAA", ((Validator) fecha.getInputVerifier()).getErrorMessage());

        JTextFieldValidator requerida = new JTextFieldValidator();
        requerida.setRequerido(true);
        requerida.setInputVerifier(new Validator(Validator.VALIDACION_FECHA));
        assertTrue(((Validator) requerida.getInputVerifier()).isRequerido());

        fecha.setText("");
        JDialog dialogo = new JDialog();
        enEDT(() -> {
            dialogo.add(fecha);
            dialogo.pack();
            dialogo.setVisible(true);
        });
        // Typing eleven characters leaves ten in the field, so the extra final digit is dropped.
        escribir(fecha, "15-03-20241");
        assertEquals("15-03-2024", fecha.getText());
        assertTrue(enEDT(() -> fecha.getInputVerifier().shouldYieldFocus(fecha)));

        // Once the field is accepted, the date is split into day, month and year, both as numbers
        // and as strings. A date field gives no RFC parts.
        assertArrayEquals(new int[] {15, 3, 2024}, fecha.getObjetoFechaInt());
        assertArrayEquals(new String[] {"15", "03", "2024"}, fecha.getObjetoFechaString());
        assertNull(fecha.getObjetoRFC());
    }

    @Test
    public void camposNumericos() {
        JTextFieldValidator entero = campo(new Validator(Validator.VALIDACION_NUMERICA_ENTERA));
        entero.setAplicarMascara(true);
        assertTrue(valida(entero, "-1234"));
        assertEquals(Long.valueOf(-1234), entero.getObjeto());
        // The mask adds thousands separators, and the parsed object is a Long: -1234 gives
        // "-1,234".
        assertEquals("-1,234", ((Validator) entero.getInputVerifier()).getCadena());
        assertFalse(valida(entero, "12a"));
        assertEquals("Numero Invalido", ((Validator) entero.getInputVerifier()).getErrorMessage());
        // A lone minus sign is not a number.
        assertFalse(valida(entero, "-"));

        JTextFieldValidator dinero = campo(new Validator(Validator.VALIDACION_NUMERICA_FLOTANTE));
        dinero.setAplicarMascara(true);
        dinero.setAplicarSigno(true);
        assertTrue(valida(dinero, "1234.5"));
        assertEquals(Double.valueOf(1234.5), dinero.getObjeto());
        // With both mask and sign, the text gets a "$" and two decimals: 1234.5 gives "$1,234.50".
        // Text already in that form, sign included, is accepted back and parsed to -1234.5.
        assertEquals("$1,234.50", ((Validator) dinero.getInputVerifier()).getCadena());
        assertFalse(valida(dinero, "12.3x"));
        // A second decimal point is rejected, as is a trailing letter.
        assertFalse(valida(dinero, "1.2.3"));
        assertTrue(valida(dinero, "-1234.5"));
        assertEquals("-$1,234.50", ((Validator) dinero.getInputVerifier()).getCadena());
        assertTrue(valida(dinero, "-$1,234.50"));
        assertEquals(Double.valueOf(-1234.5), dinero.getObjeto());

        JTextFieldValidator moneda = campo(new Validator(Validator.VALIDACION_MONEDA));
        // The currency kind accepts the "$" and the commas without any flags being set.
        assertTrue(valida(moneda, "$1,500.25"));
        assertEquals(Double.valueOf(1500.25), moneda.getObjeto());
    }

    @Test
    public void camposDeTexto() {
        // The alphabetic kind allows letters, spaces and Ñ but no digits. The alphanumeric kind
        // allows digits but not a hyphen.
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_ALFA)), "abc DEF"));
        assertFalse(valida(campo(new Validator(Validator.VALIDACION_ALFA)), "AB1"));
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_ALFA)), "PEÑA"));
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_ALFANUMERICA)), "AB 12"));
        assertFalse(valida(campo(new Validator(Validator.VALIDACION_ALFANUMERICA)), "AB-1"));
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_NOMBRES)), "JOSE PEREZ"));
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_NOMBRES)), "JOSÉ MUÑOZ"));
        JTextFieldValidator nombre = campo(new Validator(Validator.VALIDACION_NOMBRES));
        assertFalse(valida(nombre, "JOSE1"));
        // The message names the character that was refused.
        assertEquals("Este campo no acepta el caracter 1", ((Validator) nombre.getInputVerifier()).getErrorMessage());
        // This kind also takes "-" and "/".
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_ALFANUM_ESP)), "CALLE-5/B"));
        JTextFieldValidator especial = new JTextFieldValidator();
        // A message set on the field replaces the default one.
        especial.setMensajeError("Solo letras y numeros");
        especial.setInputVerifier(new Validator(Validator.VALIDACION_ALFANUM_ESP));
        assertFalse(valida(especial, "A@B"));
        assertEquals("Solo letras y numeros", ((Validator) especial.getInputVerifier()).getErrorMessage());

        JTextFieldValidator rfc = campo(new Validator(Validator.VALIDACION_RFC));
        // An RFC of three or four letters, six digits and three characters is accepted, with or
        // without hyphens. The object is rebuilt with both hyphens in place.
        assertTrue(valida(rfc, "ABCD800101XYZ"));
        assertEquals("ABCD-800101-XYZ", rfc.getObjeto());
        assertTrue(valida(rfc, "ABC-800101XYZ"));
        assertEquals("ABC-800101-XYZ", rfc.getObjeto());
        assertTrue(valida(rfc, "ABC800101-AB1"));
        assertEquals("ABC-800101-AB1", rfc.getObjeto());
        assertFalse(valida(rfc, "XYZ"));
        // getObjetoRFC splits the stored object at its hyphens.
        rfc.setObjeto("ABCD-800101-XYZ");
        assertArrayEquals(new String[] {"ABCD", "800101", "XYZ"}, rfc.getObjetoRFC());

        JTextFieldValidator deshabilitado = campo(new Validator(Validator.DESHABILITADO));
        // A disabled-kind field is made non-editable, and its text is upper-cased.
        assertTrue(valida(deshabilitado, "fijo"));
        assertFalse(deshabilitado.isEditable());
        assertEquals("FIJO", deshabilitado.getText());
    }

    @Test
    public void libreConExpresionRegular() {
        JTextFieldValidator postal = new JTextFieldValidator();
        postal.setExpresionRegular("[0-9]{5}");
        postal.setMensajeError("Codigo postal de 5 digitos");
        postal.setInputVerifier(new Validator(Validator.VALIDACION_LIBRE));
        // The field's pattern must match, and its message replaces the default. Empty text still
        // passes, even though the pattern asks for five digits.
        assertTrue(valida(postal, "12345"));
        assertEquals("12345", postal.getObjeto());
        assertFalse(valida(postal, "ABC"));
        assertEquals("Codigo postal de 5 digitos", ((Validator) postal.getInputVerifier()).getErrorMessage());
        assertTrue(valida(postal, ""));

        // A pattern can be passed to the constructor instead. Without any pattern, anything is
        // accepted.
        JTextFieldValidator propia = campo(new Validator(Validator.VALIDACION_LIBRE, "[a-z]+"));
        assertTrue(valida(propia, "abc"));
        assertFalse(valida(propia, "abc1"));
        assertTrue(valida(campo(new Validator(Validator.VALIDACION_LIBRE)), "lo que sea"));
    }

    @Test
    public void alSalirFormateaOAvisa() throws Exception {
        JTextFieldValidator entero = campo(new Validator(Validator.VALIDACION_NUMERICA_ENTERA));
        entero.setAplicarMascara(true);
        entero.setText("1234");
        // Valid text is replaced by its formatted form when focus leaves.
        assertTrue(enEDT(() -> entero.getInputVerifier().shouldYieldFocus(entero)));
        assertEquals("1,234", entero.getText());

        entero.setName("Cantidad");
        entero.setText("12a");
        // Run through abrir so the test can reach the "Alerta" dialog while the call is still
        // waiting. The message starts with the field's name.
        FutureTask<Boolean> r = abrir(() -> entero.getInputVerifier().shouldYieldFocus(entero));
        Window aviso = ventana("Alerta");
        JOptionPane panel = Gui.buscar(aviso, JOptionPane.class);
        assertEquals("Error en campo: Cantidad\nNumero Invalido", panel.getMessage());
        JButton ok = Gui.buscar(aviso, JButton.class);
        enEDT(() -> ok.doClick());
        // After the dialog is dismissed, focus is refused.
        assertFalse(resultado(r));
    }

    @Test
    public void accionAlPerderElFoco() {
        JTextFieldValidator campo = campo(new Validator(Validator.VALIDACION_ALFA));
        AtomicInteger acciones = new AtomicInteger();
        campo.addActionListener(e -> acciones.incrementAndGet());
        campo.setText("ABC");
        // With this flag set, the first focus loss fires the action and clears the flag, so the
        // second loss fires nothing.
        campo.setEnter(true);
        campo.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST, false));
        campo.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST, false));
        assertEquals(1, acciones.get());
        assertFalse(campo.isEnter());
    }

    @Test
    public void mainMuestraElMensaje() {
        // main's demonstration prints the message for a rejected "$".
        assertEquals("Este campo no acepta el caracter $", Consola.salidaDe(() -> Validator.main(new String[0])).trim());
    }
}
