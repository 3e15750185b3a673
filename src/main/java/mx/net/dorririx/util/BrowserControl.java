package mx.net.dorririx.util;

import java.io.IOException;

/**
 * Abre una direccion en el navegador del sistema, arrancando el programa que
 * la plataforma usa para abrirlas.
 */
public final class BrowserControl {

    private BrowserControl() {
    }

    /**
     * Abre la direccion indicada; si el programa no se puede arrancar lanza IOException.
     */
    public static void displayURL(String url) throws IOException {
        String[] comando;
        if (System.getProperty("os.name", "").startsWith("Windows")) {
            comando = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
        } else {
            comando = new String[] {"xdg-open", url};
        }
        Runtime.getRuntime().exec(comando);
    }
}
