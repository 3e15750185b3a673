/*
 * Tests ProxyEJB's call by name. invocarMetodo finds a public method of the subclass from a name
 * and a ListaParametros that holds values with their declared types. It returns a Vector whose
 * first element is either the result or the exception raised. TGCSwingUtil.checaError rethrows an
 * exception found in such a Vector. A last test runs the main methods of ListaParametros and
 * TGCException and checks their console output.
 */
package mx.net.dorririx.util.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import mx.net.dorririx.util.Consola;

import org.junit.Test;

public class ProxyEJBTest {

    /**
     * suma takes Integer and Long, so each slot's declared type must match exactly. longitud takes
     * an interface type, and falla throws with code 7.
     */
    public static class Servicio extends ProxyEJB {
        public Integer suma(Integer a, Long b) {
            return Integer.valueOf(a.intValue() + b.intValue());
        }

        public String longitud(CharSequence texto) {
            return "L" + texto.length();
        }

        public String falla(String motivo) throws TGCException {
            throw new TGCException(7, motivo);
        }
    }

    @Test
    public void invocaPorNombreYParametros() throws Exception {
        ListaParametros lista = new ListaParametros(2);
        // setInteger and setLong fix the slot types as Integer and Long, which match suma(Integer,
        // Long). The call adds 2 and 3 and returns 5.
        lista.setInteger(0, Integer.valueOf(2));
        lista.setLong(1, Long.valueOf(3));
        Vector resultado = new Servicio().invocarMetodo("suma", lista);
        TGCSwingUtil.checaError(resultado);
        assertEquals(Integer.valueOf(5), resultado.firstElement());

        ListaParametros interfaz = new ListaParametros(1);
        // setObject names CharSequence explicitly, so the lookup matches longitud(CharSequence)
        // even though the value is a String. "hola" has 4 characters, which gives "L4".
        interfaz.setObject(0, CharSequence.class, "hola");
        assertEquals("L4", new Servicio().invocarMetodo("longitud", interfaz).firstElement());
    }

    @Test
    public void losErroresLleganEnElResultado() throws Exception {
        ListaParametros texto = new ListaParametros(1);
        texto.setString(0, "sin saldo");
        // The TGCException thrown inside falla arrives as the first element of the result instead
        // of being thrown, with its code and message intact. checaError then throws that same
        // instance.
        Vector resultado = new Servicio().invocarMetodo("falla", texto);
        TGCException error = (TGCException) resultado.firstElement();
        assertEquals(7, error.getCodigoError());
        assertEquals("sin saldo", error.getMensajeError());
        try {
            TGCSwingUtil.checaError(resultado);
            fail();
        } catch (TGCException e) {
            assertSame(error, e);
        }

        // An unknown method name produces a TGCException whose message names the method. Its
        // printed trace mentions NoSuchMethodException.
        TGCException noHay = (TGCException) new Servicio().invocarMetodo("otro", texto).firstElement();
        assertEquals("No se ha implementado el metodo otro", noHay.getMessage());
        StringWriter traza = new StringWriter();
        noHay.printStackTrace(new PrintWriter(traza));
        assertTrue(traza.toString().contains("NoSuchMethodException"));

        // checaError also rethrows an exception that is not a TGCException, here an
        // IllegalStateException, unchanged.
        Vector fallo = new Vector();
        fallo.add(new IllegalStateException("x"));
        try {
            TGCSwingUtil.checaError(fallo);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("x", e.getMessage());
        }
    }

    @Test
    public void mainsDePrueba() {
        assertTrue(Consola.salidaDe(() -> ListaParametros.main(new String[0])).contains("[12.0, 1.5, 2, 3, Hola, Hey!]"));
        // System.err is redirected to a buffer while TGCException.main runs and is restored in
        // finally, so later tests get the real stream back. The assertion reads only what
        // Consola.salidaDe returns.
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream errores = new java.io.ByteArrayOutputStream();
        System.setErr(new java.io.PrintStream(errores, true));
        try {
            String salida = Consola.salidaDe(() -> TGCException.main(new String[0]));
            assertTrue(salida, salida.contains("TGCException: Fallo algo") && salida.contains("NullPointerException"));
        } finally {
            System.setErr(err);
        }
    }
}
