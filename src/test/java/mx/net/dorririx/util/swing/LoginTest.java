/*
 * Tests the login dialog opened by Login.capturarUsuario. It stays open while the password is
 * empty, returns user and password in upper case, limits typed user text, and returns an array of
 * two nulls when cancelled. Each dialog is found by its title "Acceso" and closed by the @After
 * hook.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.escribir;
import static mx.net.dorririx.util.Gui.presionar;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.FutureTask;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class LoginTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    @Test
    public void capturaUsuarioYContrasenaEnMayusculas() throws Exception {
        FutureTask<String[]> r = abrir(() -> Login.capturarUsuario(null, "juan", null, "Acceso"));
        Window dialogo = ventana("Acceso");
        JPasswordField contrasena = buscar(dialogo, JPasswordField.class);
        // With a preset user but an empty password, Aceptar must leave the dialog showing.
        presionar(dialogo, "Aceptar");
        assertTrue(dialogo.isShowing());
        escribir(contrasena, "secreto");
        presionar(dialogo, "Aceptar");
        // Both values come back in upper case, including the preset user that was never typed.
        assertArrayEquals(new String[] {"JUAN", "SECRETO"}, resultado(r));
    }

    @Test
    public void cancelarDevuelveNulos() throws Exception {
        FutureTask<String[]> r = abrir(() -> Login.capturarUsuario(null, null, null, "Acceso"));
        Window dialogo = ventana("Acceso");
        JTextField usuario = buscar(dialogo, JTextField.class);
        // Typing 36 characters leaves only the first 30 in the field, upper-cased. The field
        // therefore both converts and cuts off input as it is typed.
        escribir(usuario, "abcdefghijklmnopqrstuvwxyz0123456789");
        assertTrue(usuario.getText().equals("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123"));
        presionar(dialogo, "Cancelar");
        // Cancelling returns a two-element array holding two nulls, not null itself.
        assertArrayEquals(new String[] {null, null}, resultado(r));
    }
}
