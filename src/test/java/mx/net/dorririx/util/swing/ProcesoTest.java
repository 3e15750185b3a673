/*
 * Tests GUIDialogoDobleProceso, a waiting dialog with a partial and a total progress bar driven by
 * a Proceso. The first test checks the dialog's fixed layout and that the process's setters reach
 * the bars and the status label. The second repeats, fifty times, a process that closes at once
 * and is launched from a plain thread, to check that the launching call returns.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.todos;
import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Test;

public class ProcesoTest {

    @Test
    public void elProcesoAvanzaLasBarrasYCierraElDialogo() throws Exception {
        Proceso proceso = new Proceso() {
            public void run() {
                try {
                    // The process waits until its dialog is showing, so the updates land on a
                    // visible dialog. close runs whether or not the wait was interrupted, and an
                    // interrupt re-sets the thread's flag.
                    while (!dialogo.isShowing()) {
                        Thread.sleep(10);
                    }
                    setMaxValueProcesoParcial(4);
                    setCurrentProcesoTotal(1);
                    setCurrentProcesoParcial(3);
                    setEstatus("Paso 1 de 2");
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                close();
            }
        };
        FutureTask<Object> r = abrir(() -> {
            // The total bar's maximum comes from the argument 2, which the later getMaximum
            // assertion checks.
            GUIDialogoDobleProceso.lanzarDialogo(null, proceso, 2, 10);
            return null;
        });
        // The launch call returns after the process has closed the dialog. Its state is then read
        // through the process's dialog field.
        resultado(r);

        GUIDialogoDobleProceso dialogo = proceso.dialogo;
        assertEquals("Espere un momento...", dialogo.getTitle());
        // The content pane is 400 by 186. The total bar sits above the partial one, at y 35 and y
        // 90, both 200 wide starting at x 100. The bars are found in component order, partial
        // first.
        assertEquals(400, dialogo.getContentPane().getWidth());
        assertEquals(186, dialogo.getContentPane().getHeight());
        List<JProgressBar> barras = todos(dialogo.getContentPane(), JProgressBar.class);
        JProgressBar parcial = barras.get(0);
        JProgressBar total = barras.get(1);
        assertEquals(new Rectangle(100, 90, 200, 20), parcial.getBounds());
        assertEquals(new Rectangle(100, 35, 200, 20), total.getBounds());
        assertEquals(2, total.getMaximum());
        assertEquals(1, total.getValue());
        // The partial maximum of 4 is read through the dialog's getter, while the bar supplies the
        // current value of 3.
        assertEquals(4, dialogo.getMaxValueProcesoParcial());
        assertEquals(3, parcial.getValue());
        assertEquals("Paso 1 de 2", todos(dialogo.getContentPane(), JLabel.class).get(0).getText());
        assertEquals(new Rectangle(10, 120, 370, 20), todos(dialogo.getContentPane(), JLabel.class).get(0).getBounds());
    }

    /** A process that ends at once, launched off the event thread, still releases its caller. */
    @Test
    public void unProcesoBreveNoDejaElDialogoAbierto() throws Exception {
        // Fifty rounds make a race between the process closing and the dialog opening more likely
        // to show up. Each launch runs on a daemon thread, so a hung call cannot keep the JVM
        // alive, and resultado waits for it.
        for (int i = 0; i < 50; i++) {
            Proceso breve = new Proceso() {
                public void run() {
                    close();
                }
            };
            FutureTask<Object> r = new FutureTask<Object>(() -> {
                GUIDialogoDobleProceso.lanzarDialogo(null, breve, 1, 1);
                return null;
            });
            Thread llamador = new Thread(r);
            llamador.setDaemon(true);
            llamador.start();
            resultado(r);
        }
    }
}
