/*
 * Captures what a Runnable prints to System.out by swapping in a byte buffer for the call and
 * restoring the previous stream in a finally block, even if the call throws.
 */
package mx.net.dorririx.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a call prints to standard output. */
public final class Consola {
    private Consola() {
    }

    public static String salidaDe(Runnable accion) {
        PrintStream original = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            accion.run();
        } finally {
            System.setOut(original);
        }
        // The bytes are decoded with the platform's default charset.
        return salida.toString();
    }
}
