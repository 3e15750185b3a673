/*
 * Test helper that drives Swing windows the way a user would: dialogs are opened by a static call
 * queued on the event thread, windows are found by title, and keys and clicks are delivered on the
 * event thread after focus has settled. All waits poll with short sleeps and have fixed limits: 10
 * seconds for a window or a dialog's result, 3 for focus to reach a window, 2 for a component and
 * 5 for a condition. cerrarTodo disposes every window so a test leaves none behind.
 */
package mx.net.dorririx.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives windows under Xvfb as a user would: opens a dialog through its static call on the event
 * thread, finds its window and components, types keys and presses buttons.
 */
public final class Gui {
    private Gui() {
    }

    /** Runs a call that shows a modal dialog; its result arrives once the dialog closes. */
    public static <T> FutureTask<T> abrir(Callable<T> llamada) {
        // invokeLater, not invokeAndWait: the call blocks until its modal dialog closes, so the
        // test thread must stay free to find and operate the dialog.
        FutureTask<T> tarea = new FutureTask<T>(llamada);
        SwingUtilities.invokeLater(tarea);
        return tarea;
    }

    public static <T> T resultado(FutureTask<T> tarea) throws Exception {
        // Fails with TimeoutException if the call has not finished after 10 seconds.
        return tarea.get(10, TimeUnit.SECONDS);
    }

    public static <T> T enEDT(Callable<T> llamada) throws Exception {
        FutureTask<T> tarea = new FutureTask<T>(llamada);
        // Blocks until the call has run on the event thread; an exception it throws comes out of
        // get wrapped in ExecutionException.
        SwingUtilities.invokeAndWait(tarea);
        return tarea.get();
    }

    public static void enEDT(Runnable accion) throws Exception {
        SwingUtilities.invokeAndWait(accion);
    }

    /**
     * Waits for a showing window with this title, then for its focus to settle, since keys typed
     * while a focus change is pending are held back until it ends.
     */
    public static Window ventana(String titulo) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fin) {
            // The window list is read on the event thread; dialogs and frames are matched by
            // title, and other windows never match.
            for (Window w : enEDT(Window::getWindows)) {
                String t = w instanceof Dialog ? ((Dialog) w).getTitle()
                         : w instanceof Frame ? ((Frame) w).getTitle() : null;
                if (w.isShowing() && titulo.equals(t)) {
                    esperarFoco(w);
                    return w;
                }
            }
            // Polls every 50 ms until the 10 second limit, then fails the test.
            Thread.sleep(50);
        }
        throw new AssertionError("No se abrio la ventana " + titulo);
    }

    private static void esperarFoco(Window w) throws Exception {
        long fin = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < fin) {
            Component foco = enEDT(Gui::foco);
            // Stops once the focus owner is inside this window, or after 3 seconds regardless.
            if (foco != null && SwingUtilities.getWindowAncestor(foco) == w) {
                break;
            }
            Thread.sleep(20);
        }
        // An extra pause and an empty round trip through the event thread let pending focus events
        // be processed before keys are sent.
        Thread.sleep(100);
        enEDT(() -> { });
    }

    /**
     * Depth-first, each parent before its descendants, so buscar's get(0) is the first match in
     * that order; the root itself is never tested.
     */
    public static <T extends Component> List<T> todos(Container raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<T>();
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) {
                lista.add(tipo.cast(c));
            }
            if (c instanceof Container) {
                lista.addAll(todos((Container) c, tipo));
            }
        }
        return lista;
    }

    public static <T extends Component> T buscar(Container raiz, Class<T> tipo) {
        // Throws IndexOutOfBoundsException when nothing matches.
        return todos(raiz, tipo).get(0);
    }

    /**
     * Matching is on the exact text, and the first button in traversal order wins.
     */
    public static AbstractButton boton(Container raiz, String texto) {
        for (AbstractButton b : todos(raiz, AbstractButton.class)) {
            if (texto.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("No hay boton " + texto);
    }

    public static void presionar(Container raiz, String texto) throws Exception {
        AbstractButton b = boton(raiz, texto);
        // doClick runs on the event thread, so the listeners run there as after a real press.
        enEDT(() -> b.doClick());
    }

    /** Waits up to 5 seconds for the condition, checked on the event thread. */
    public static boolean esperar(Callable<Boolean> condicion) throws Exception {
        long fin = System.currentTimeMillis() + 5000;
        // The condition is evaluated at least once; false is returned only after more than 5
        // seconds pass without it holding.
        while (!enEDT(condicion)) {
            if (System.currentTimeMillis() > fin) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    public static Component foco() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    /** Gives the component the focus, as a click into it would, and waits for it. */
    public static void enfocar(Component c) throws Exception {
        long fin = System.currentTimeMillis() + 2000;
        // The request is repeated every 20 ms because a single request may not take effect; after
        // 2 seconds it gives up without an error.
        while (enEDT(Gui::foco) != c && System.currentTimeMillis() < fin) {
            enEDT(() -> c.requestFocusInWindow());
            Thread.sleep(20);
        }
    }

    public static void tecla(Component c, int codigo) throws Exception {
        enfocar(c);
        enEDT(() -> {
            long t = System.currentTimeMillis();
            // Press and release share one timestamp and carry no character, which fits keys such
            // as Enter or the arrows.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, t, 0, codigo, KeyEvent.CHAR_UNDEFINED));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, t, 0, codigo, KeyEvent.CHAR_UNDEFINED));
        });
    }

    public static void escribir(Component c, String texto) throws Exception {
        enfocar(c);
        enEDT(() -> {
            for (char ch : texto.toCharArray()) {
                // Only KEY_TYPED events are sent, so text components insert the characters but
                // KEY_PRESSED listeners never see them.
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                             KeyEvent.VK_UNDEFINED, ch));
            }
        });
    }

    public static void cerrarTodo() throws Exception {
        enEDT(() -> {
            // Every window the JVM knows is disposed, hidden ones included.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
