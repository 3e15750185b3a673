/*
 * Tests general parameters. ParametrosGenerales converts each stored text value according to its
 * type letter. A ModuleProxy answers lookups from its own map and throws ValidacionException for
 * unknown keys. Each parameter is built through Bean.de from pairs of property names and values.
 */
package mx.net.dorririx.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import mx.net.dorririx.util.Bean;
import mx.net.dorririx.util.FechasUtil;

import org.junit.Test;

public class ParametrosTest {

    static ParametroGeneral parametro(String clave, String tipo, String valor) {
        return Bean.de(ParametroGeneral.class, "clave", clave, "tipo", tipo, "valor", valor);
    }

    @Test
    public void convierteSegunSuTipo() throws Exception {
        // Type C stays a String. Type N becomes a Double for "0.16" and an Integer for "30". Type
        // F is read as day-month-year and equals FechasUtil.fechaPara(31, 12, 2021). An unknown
        // key returns null.
        ParametrosGenerales parametros = new ParametrosGenerales(new HashMap());
        parametros.agregarParametro(parametro("NOMBRE", "C", "Municipio"));
        parametros.agregarParametro(parametro("IVA", "N", "0.16"));
        parametros.agregarParametro(parametro("PLAZO", "N", "30"));
        parametros.agregarParametro(parametro("CIERRE", "F", "31-12-2021"));
        assertEquals("Municipio", parametros.buscaParametro("NOMBRE"));
        assertEquals(Double.valueOf(0.16), parametros.buscaParametro("IVA"));
        assertEquals(Integer.valueOf(30), parametros.buscaParametro("PLAZO"));
        assertEquals(FechasUtil.fechaPara(31, 12, 2021), parametros.buscaParametro("CIERRE"));
        assertNull(parametros.buscaParametro("OTRO"));
    }

    @Test
    public void elModuloDaSusParametros() {
        Map valores = new HashMap();
        valores.put("RUTA", parametro("RUTA", "C", "/tmp"));
        // An anonymous subclass fills the inherited fields directly in an instance initializer.
        // With the error message set this way, hayError is expected to report false.
        ModuleProxy modulo = new ModuleProxy() {
            {
                parametros = valores;
                mensajeError = "";
            }

            public void inicializaSession(String sesion) {
            }
        };
        // getParametro returns the valor "/tmp" of the stored ParametroGeneral rather than the
        // object itself. Unlike buscaParametro, a missing key throws with the key in the message
        // instead of returning null.
        assertEquals("/tmp", modulo.getParametro("RUTA"));
        assertFalse(modulo.hayError());
        try {
            modulo.getParametro("OTRO");
            throw new AssertionError();
        } catch (ValidacionException e) {
            assertEquals("No se encuentra el parametro general OTRO", e.getMessage());
        }
    }
}
