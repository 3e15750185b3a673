/*
 * Runs ListaValores.main and ListaValoresDB.main in a child JVM started by correr, with this
 * class's main as the child's entry point, and compares the trimmed text they print. In the child,
 * a daemon thread acts as the user on the dialog while the program's main runs on the main thread.
 * An error on the user thread ends the child with status 3, and correr asserts a zero exit status,
 * using the child's output as the failure message.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The mains that end in System.exit run in a child JVM; {@link #main} starts one there and drives
 * its dialog as a user would, from a second thread.
 */
public class MainsConSalidaTest {

    public static void main(String[] args) throws Exception {
        Thread usuario = new Thread(() -> {
            try {
                if (args[0].equals("ListaValores")) {
                    ListaValoresTest.elegir(Gui.ventana("Titulo"), 2);
                } else {
                    ListaValoresDBTest.buscarYElegir(new FutureTask<Object>(() -> null), "Y que jalara", 0, "b", 1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                System.exit(3);
            }
        });
        // Daemon, so a user thread that is still waiting doesn't keep the child JVM alive once the
        // program ends.
        usuario.setDaemon(true);
        usuario.start();
        if (args[0].equals("ListaValores")) {
            ListaValores.main(new String[0]);
        } else {
            ListaValoresDB.main(new String[0]);
        }
    }

    static String correr(String main) throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Under Surefire the test class path comes from surefire.test.class.path; otherwise the
        // JVM's own class path is used.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(java, "-cp", cp, MainsConSalidaTest.class.getName(), main)
            .redirectErrorStream(true).start();
        // After sixty seconds the child is killed, and its exit status then fails the assertion.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
        }
        String salida = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(salida, 0, p.exitValue());
        return salida;
    }

    @Test
    public void mainDeListaValores() throws Exception {
        assertEquals("Banjercito", correr("ListaValores").trim());
    }

    @Test
    public void mainDeListaValoresDB() throws Exception {
        assertEquals("2\nB", correr("ListaValoresDB").trim());
    }
}
