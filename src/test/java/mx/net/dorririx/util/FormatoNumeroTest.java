/*
 * Tests for FormatoNumero: grouped and currency formats, padding, rounding and parsing of amounts,
 * amounts and ordinals written in Spanish words, and a check digit, plus the fee
 * GastosEjecucionUtil computes per type. Expected strings pin exact spacing and accents, so any
 * change to the wording shows up here.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatoNumeroTest {

    @Test
    public void formatosDeNumero() {
        assertEquals("1,234.50", FormatoNumero.dosDecimales(Double.valueOf(1234.5)));
        assertEquals("-3.46", FormatoNumero.dosDecimales(Float.valueOf(-3.456f)));
        assertEquals("$1,234.50", FormatoNumero.formatoMoneda(Double.valueOf(1234.5)));
        assertEquals("1,234.568", FormatoNumero.nDecimales(Double.valueOf(1234.5678), 3));
        // For 0.5 denominacion keeps two decimals, while 1234.56 is rounded to the whole 1,235.
        assertEquals("0.50", FormatoNumero.denominacion(Double.valueOf(0.5)));
        assertEquals("1,235", FormatoNumero.denominacion(Double.valueOf(1234.56)));
        assertEquals("1,234,567", FormatoNumero.enteroSinDecimales(Long.valueOf(1234567L)));
        // Left padding with "0" to width 5 turns 42 into 00042; right padding with "*" to width 4
        // turns ab into ab**.
        assertEquals("00042", FormatoNumero.charFiller(Long.valueOf(42L), 5, FormatoNumero.CHAR_FILLER_LEFT, "0"));
        assertEquals("ab**", FormatoNumero.charFiller("ab", 4, FormatoNumero.CHAR_FILLER_RIGHT, "*"));
        assertEquals(Double.valueOf(2.35), FormatoNumero.redondear(Double.valueOf(2.346), 2));
        assertEquals(Double.valueOf(1234.5), FormatoNumero.cantidadADouble("$1,234.50"));
        // main is run only for what it prints: 123 padded with zeros to ten digits.
        assertEquals("0000000123", Consola.salidaDe(() -> FormatoNumero.main(new String[0])).trim());
    }

    @Test(expected = NumberFormatException.class)
    public void cantidadNoNumerica() {
        FormatoNumero.cantidadADouble("$12a");
    }

    @Test
    public void importesEnLetras() {
        assertEquals("UN MIL DOSCIENTOS TREINTA Y CUATRO PESOS 56/100 M.N.",
                     FormatoNumero.numeroALetras(Double.valueOf(1234.56), null, null));
        // Three billion is read as TRES MIL MILLONES, with the half peso shown as 50/100.
        assertEquals("TRES MIL MILLONES PESOS 50/100 M.N.", FormatoNumero.numeroALetras(Double.valueOf(3000000000.5), null, null));
        // For zero the text keeps a leading space, and the given currency name and suffix replace
        // PESOS and M.N.
        assertEquals(" CERO DOLARES 00/100 USD", FormatoNumero.numeroALetras(Double.valueOf(0), "DOLARES", "USD"));
        assertEquals("CIEN PESOS 25/100 M.N.", FormatoNumero.NumeroALetras(Float.valueOf(100.25f), null, null));
        assertEquals("DOS MILLONES QUINIENTOS MIL", FormatoNumero.numeroALetras(Long.valueOf(2500000L)));
        assertEquals("UN MILLON CIENTO QUINCE", FormatoNumero.numeroALetras(Long.valueOf(1000115L)));
        // A stand-alone 21 is written with the short form VEINTIUN.
        assertEquals("VEINTIUN", FormatoNumero.numeroALetras(Long.valueOf(21L)));
        // The boolean picks the masculine (true) or feminine (false) ending; tens and units are
        // joined without a space.
        assertEquals("vigésimotercero", FormatoNumero.numeroALetrasOridinal(Integer.valueOf(23), true));
        assertEquals("décimoprimera", FormatoNumero.numeroALetrasOridinal(Integer.valueOf(11), false));
        assertEquals("quincuagésimooctavo", FormatoNumero.numeroALetrasOridinal(Integer.valueOf(58), true));
    }

    @Test
    public void digitoVerificador() {
        assertEquals(Integer.valueOf(3), FormatoNumero.digitoVerificador("7992739871"));
        assertEquals(Integer.valueOf(0), FormatoNumero.digitoVerificador("0"));
    }

    @Test
    public void gastosDeEjecucionPorTipo() {
        for (String tipo : new String[] {"PR", "LI", "MU"}) {
            // 1012.3 with 50 gives 201.23 for each of PR, LI and MU, while an unknown type returns
            // null.
            assertEquals(Double.valueOf(201.23), GastosEjecucionUtil.gastosEjecucion(Double.valueOf(1012.3), Double.valueOf(50), tipo));
        }
        assertEquals(null, GastosEjecucionUtil.gastosEjecucion(Double.valueOf(1000), Double.valueOf(50), "XX"));
    }
}
