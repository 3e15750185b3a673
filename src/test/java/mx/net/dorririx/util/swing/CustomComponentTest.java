/*
 * Checks that three different input components can all be read through the shared CustomComponent
 * type, each giving its current value as a string: the check box gives "false" or "true", the
 * combo gives the text of its selected item, and the text field gives its text. It also checks
 * that setRequerido, called through the interface, reaches the field's Validator.
 */
package mx.net.dorririx.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomComponentTest {

    @Test
    public void unaFormaLeeSusCamposPorElMismoTipo() {
        JCheckBoxTgc casilla = new JCheckBoxTgc();
        JComboBoxTgc combo = new JComboBoxTgc();
        combo.addItem("Norte");
        // The combo holds items of mixed types. Index 1 selects the Integer 2, which is read back
        // as the string "2".
        combo.addItem(Integer.valueOf(2));
        combo.setSelectedIndex(1);
        JTextFieldValidator campo = new JTextFieldValidator();
        campo.setInputVerifier(new Validator(Validator.VALIDACION_ALFA));
        campo.setText("Texto");

        CustomComponent[] forma = {casilla, combo, campo};
        assertEquals("false", forma[0].getValorCapturado());
        casilla.setSelected(true);
        assertEquals("true", forma[0].getValorCapturado());
        assertEquals("2", forma[1].getValorCapturado());
        assertEquals("Texto", forma[2].getValorCapturado());
        // Marking the field as required through the common interface is checked on its input
        // verifier, cast back to Validator.
        forma[2].setRequerido(true);
        assertTrue(((Validator) campo.getInputVerifier()).isRequerido());
    }
}
