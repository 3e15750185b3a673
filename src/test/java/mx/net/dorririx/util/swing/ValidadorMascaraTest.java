/*
 * Tests ValidadorMascara with the mask "999/999/AAA". Bare input gets its separators inserted, and
 * text already in the mask's form comes back unchanged. On focus loss the field's text is
 * rewritten in the same way. Text that does not fit the mask is refused with a message that quotes
 * the mask, and an empty mask is refused at construction.
 */
package mx.net.dorririx.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import mx.net.dorririx.util.Consola;

import org.junit.Test;

public class ValidadorMascaraTest {

    @Test
    public void aplicaLaMascara() {
        ValidadorMascara mascara = new ValidadorMascara("999/999/AAA");
        assertEquals("123/456/ABC", mascara.aplicaMascara("123456ABC"));
        assertEquals("123/456/ABC", mascara.aplicaMascara("123/456/ABC"));
        JTextField campo = new JTextField("123456ABC");
        // The event's source is the field, and focusLost writes the masked text back into it.
        mascara.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST, false));
        assertEquals("123/456/ABC", campo.getText());
        // Consola.salidaDe captures what main prints. Its demonstration prints "123/123/123".
        assertEquals("123/123/123", Consola.salidaDe(() -> ValidadorMascara.main(new String[0])).trim());
    }

    @Test
    public void rechazaTextoQueNoCorresponde() {
        ValidadorMascara mascara = new ValidadorMascara("999/999/AAA");
        // The first string has the wrong separators and the second is too short. Both give the
        // same message.
        for (String texto : new String[] {"123-456-ABC", "1234"}) {
            try {
                mascara.aplicaMascara(texto);
                fail(texto);
            } catch (RuntimeException e) {
                assertEquals("Formato incorrecto\n999/999/AAA", e.getMessage());
            }
        }
        try {
            new ValidadorMascara("");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No se indico la mascara", e.getMessage());
        }
    }
}
