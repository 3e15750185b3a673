/*
 * Tests Reporte against a ServidorReportes that is started once for the class with port 0 and
 * stopped after all tests. The real port is read back through getPuerto to build the rwservlet
 * address. The cases print and execute a known report and check the messages for an unknown
 * report, an unreachable server, an HTML reply and an empty address. They also check the address
 * that lanzar opens and run Reporte.main with the server address taken from a system property.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import reportes.ServidorReportes;

public class ReporteTest {
    private static ServidorReportes servidor;
    private static String url;

    @BeforeClass
    public static void iniciar() throws Exception {
        servidor = new ServidorReportes(0, "inscripcion");
        // The server name and printer destination are part of the base address, and Reporte
        // appends the report name and parameters to it, as lanzar's expected address shows.
        url = "http://127.0.0.1:" + servidor.getPuerto() + "/reports/rwservlet?server=rep01&destype=printer";
    }

    @AfterClass
    public static void detener() {
        servidor.detener();
    }

    @Test
    public void imprimeUnReporteConocido() throws Exception {
        Reporte reporte = new Reporte(url, "inscripcion");
        reporte.addParametro("P_SERIE", Integer.valueOf(2005));
        reporte.imprimir();
        reporte.ejecutar();
    }

    @Test
    public void reporteDesconocidoOServidorAusente() throws Exception {
        try {
            new Reporte(url, "otro").imprimir();
            fail();
        } catch (Exception e) {
            assertEquals("REP-2 No existe el reporte otro", e.getMessage());
        }
        try {
            // Port 1 on loopback is expected to refuse the connection, and Reporte replaces the
            // underlying error with its own message.
            new Reporte("http://127.0.0.1:1/reports/rwservlet?server=rep01", "inscripcion").ejecutar();
            fail();
        } catch (Exception e) {
            assertEquals("No se pudo ejecutar el reporte", e.getMessage());
        }
        Path pagina = Files.createTempFile("respuesta", ".html");
        Files.writeString(pagina, "<html><body>Error<br></body></html>");
        try {
            // A file URI returns an HTML page, and parsing it fails with a SAXException kept as
            // the cause.
            new Reporte(pagina.toUri() + "?server=rep01", "inscripcion").imprimir();
            fail();
        } catch (Exception e) {
            assertTrue(e.getCause() instanceof org.xml.sax.SAXException);
        } finally {
            Files.delete(pagina);
        }
        try {
            new Reporte("", "inscripcion");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Se debe indicar la direccion del servidor de reportes", e.getMessage());
        }
    }

    @Test
    public void lanzarAbreLaDireccionEnElNavegador() throws Exception {
        // NAVEGADOR_REGISTRO names the file the test reads the opened address from; it is deleted
        // first so a line from an earlier run can't pass.
        Path registro = Paths.get(System.getenv("NAVEGADOR_REGISTRO"));
        Files.deleteIfExists(registro);
        Reporte reporte = new Reporte(url, "inscripcion");
        reporte.addParametro("P_SERIE", "2005");
        reporte.addParametro("P_IDENTIFICADOR", "1948");
        reporte.addParametro("P_NOMBRE", "Pérez & Hijos");
        reporte.lanzar();
        // Parameters are appended sorted by name rather than in the order they were added, and
        // their values are URL-encoded as UTF-8: é becomes %C3%A9, a space becomes + and & becomes
        // %26.
        String esperada = url + "&report=inscripcion&P_IDENTIFICADOR=1948&P_NOMBRE=P%C3%A9rez+%26+Hijos&P_SERIE=2005";
        // Polls every 100 ms for up to ten seconds for the file to appear after lanzar returns.
        long fin = System.currentTimeMillis() + 10000;
        while (!Files.exists(registro) && System.currentTimeMillis() < fin) {
            Thread.sleep(100);
        }
        List<String> abiertas = Files.readAllLines(registro);
        assertEquals(esperada, abiertas.get(0));
    }

    @Test
    public void mainContraElServidorIndicado() {
        PrintStream err = System.err;
        ByteArrayOutputStream errores = new ByteArrayOutputStream();
        // Standard error is captured so the test can assert afterwards that main wrote nothing to
        // it.
        System.setErr(new PrintStream(errores, true));
        // The address ends in &report= so that the report name and parameters main adds follow it
        // directly, as the expected output shows.
        System.setProperty("reportes.url", url + "&report=");
        try {
            String salida = Consola.salidaDe(() -> Reporte.main(new String[0]));
            assertTrue(salida, salida.contains(url + "&report=inscripcion&P_COMERCIO=N&P_IDENTIFICADOR=1948&P_SERIE=2005"));
        } finally {
            // Restored in finally so later tests see neither the property nor the redirected
            // stream.
            System.clearProperty("reportes.url");
            System.setErr(err);
        }
        assertEquals("", errores.toString());
    }
}
