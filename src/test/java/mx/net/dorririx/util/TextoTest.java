/*
 * Tests text helpers: accent escaping and HTML and SQL formatting in HTMLUtil, fixed-width padding
 * and truncation, paragraph wrapping in both list classes, encoding and decoding in Encriptacion,
 * LogicalEvaluator expressions with an optional message, and RefCodeUtil lookups over beans built
 * by Bean.de. No test needs a window or a server.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class TextoTest {

    @Test
    public void acentosSqlYHtml() {
        String sinAcentos = HTMLUtil.removerAcentos("Canción Árbol");
        // Each accented letter becomes an underscore followed by its plain letter, and restoring
        // reverses this.
        assertEquals("Canci_on _Arbol", sinAcentos);
        assertEquals("Canción Árbol", HTMLUtil.restaurarAcentos(sinAcentos));
        // An underscore before a letter that was never accented, or before a space, is left
        // unchanged.
        assertEquals("NOMBRE_CLIENTE _", HTMLUtil.restaurarAcentos("NOMBRE_CLIENTE _"));
        // A camelCase name becomes upper case with an underscore at each word break.
        assertEquals("NOMBRE_CLIENTE", HTMLUtil.formatoSQL("nombreCliente"));
        assertEquals("G&uuml;ereque M&aacute;rquez CR&Eacute;DITO", HTMLUtil.formatoHTML("Güereque Márquez CRÉDITO"));
        // Empty text becomes a non-breaking space entity.
        assertEquals("&nbsp;", HTMLUtil.formatoHTML(""));
        HTMLUtil.main(new String[0]);
    }

    @Test
    public void ajusteDeTexto() {
        assertEquals("ab   ", StringFormatter.formatString("ab", 5, StringFormatter.LEFT));
        assertEquals("   ab", StringFormatter.formatString("ab", 5, StringFormatter.RIGHT));
        // Truncation keeps the width minus two characters and adds two dots, so 8 characters in
        // width 5 give "abc..".
        assertEquals("abc..", StringFormatter.formatString("abcdefgh", 5, StringFormatter.LEFT));
        assertEquals("abc   ", ListaValores.ajustarTexto("abc", 6, "IZQUIERDA"));
        assertEquals("   abc", ListaValores.ajustarTexto("abc", 6, "DERECHA"));
        // Centering 3 characters in 6 leaves 3 spaces, which split as 2 before and 1 after, so the
        // odd space goes to the left.
        assertEquals("  abc ", ListaValores.ajustarTexto("abc", 6, "CENTRADO"));
        assertEquals("abc..", ListaValores.ajustarTexto("abcdefgh", 5, "IZQUIERDA"));
    }

    @Test
    public void parrafosCortadosEnEspacios() {
        // Lines break after the last space that fits in 8: "uno dos " is exactly 8 with its
        // trailing space, then "tres " and "cuatro", and the spaces stay at the ends of the lines.
        assertEquals("uno dos \ntres \ncuatro", ListaValores.formatoParrafo("uno dos tres cuatro", 8));
        assertEquals("uno dos \ntres \ncuatro", ListaValoresDB.formatoParrafo("uno dos tres cuatro", 8));
        // Text with no space is cut at the width.
        assertEquals("abcd\nefgh\nij", ListaValoresDB.formatoParrafo("abcdefghij", 4));
        // Existing newlines are kept, and each 2-character line stays under the width of 4.
        assertEquals("ab\ncd", ListaValoresDB.formatoParrafo("ab\ncd", 4));
    }

    @Test
    public void base64() {
        assertEquals("SG9sYSwgc2XDsW9y", Encriptacion.codificar("Hola, señor"));
        // Decoding the encoded text gives back the original, accented letter included, so the
        // encoding covers non-ASCII characters.
        assertEquals("Hola, señor", Encriptacion.decodificar("SG9sYSwgc2XDsW9y"));
    }

    @Test
    public void expresionesLogicasConMensaje() {
        LogicalEvaluator evaluador = new LogicalEvaluator();
        // Text between $ signs is the message, kept apart from the condition.
        evaluador.setExpression("x > 5 && y < 3 $Fuera de rango$");
        evaluador.addVariable("x", 7.0);
        evaluador.addVariable("y", Double.valueOf(1));
        // With x=7 and y=1 both comparisons hold, and the message is returned as given.
        assertTrue(evaluador.evaluateExpression());
        assertEquals("Fuera de rango", evaluador.getMensaje());
        // Adding x again replaces its value, so 2 > 5 fails.
        evaluador.addVariable("x", 2.0);
        assertFalse(evaluador.evaluateExpression());

        LogicalEvaluator sinMensaje = new LogicalEvaluator();
        // Surrounding spaces are trimmed, and without a $ message the default message is returned.
        sinMensaje.setExpression("  1 == 1 ");
        assertEquals("1 == 1", sinMensaje.getExpression());
        assertTrue(sinMensaje.evaluateExpression());
        assertEquals("Error de validación", sinMensaje.getMensaje());
        sinMensaje.setExpression("1 ==");
        // An incomplete expression evaluates to false instead of throwing.
        assertFalse(sinMensaje.evaluateExpression());
    }

    /**
     * Builds a RefCode through Bean.de from alternating property names and values.
     */
    static RefCode refCode(String dominio, String low, String high, String abreviatura, String significado) {
        return Bean.de(RefCode.class, "rvDomain", dominio, "rvLowValue", low, "rvHighValue", high,
                       "rvAbbreviation", abreviatura, "rvMeaning", significado);
    }

    @Test
    public void codigosDeReferencia() {
        Vector codigos = new Vector();
        codigos.add(refCode("ESTADO", "A", "1", "ACT", "Activo"));
        codigos.add(refCode("ESTADO", "B", "2", "BAJ", "Baja"));
        codigos.add(refCode("SEXO", "A", "3", "AMB", "Ambos"));
        RefCodeUtil util = new RefCodeUtil(codigos);
        assertEquals("BAJ", util.getValue("ESTADO", "B"));
        assertEquals("AMB", util.getValue("SEXO", "A"));
        // An unknown low value gives the text "Error 0001" rather than null, while a blank value
        // gives an empty string.
        assertEquals("Error 0001", util.getValue("ESTADO", "Z"));
        assertEquals("", util.getValue("ESTADO", " "));
        assertEquals("B", util.getLow("ESTADO", "BAJ"));
        // getLow searches only the given domain: BAJ exists under ESTADO but not under SEXO.
        assertEquals("Error 0001", util.getLow("SEXO", "BAJ"));
        assertEquals("2", util.getHigh("ESTADO", "B"));
        assertEquals("Activo", util.getMeaning("ESTADO", "A"));
        assertEquals("Error 0001", util.getMeaning("ESTADO", "Z"));
        // getRefCode returns a code equal to the stored entry, and null when none matches, unlike
        // the string getters.
        assertEquals(codigos.get(2), util.getRefCode("SEXO", "A"));
        assertEquals(null, util.getRefCode("SEXO", "B"));
        // Only the two ESTADO entries count; the SEXO entry is left out.
        assertEquals(2, util.getValuesDomain("ESTADO").size());
    }
}
