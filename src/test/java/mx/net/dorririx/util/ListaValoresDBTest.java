/*
 * Tests ListaValoresDB's search dialog by opening it on a background task through Gui, typing into
 * its search fields, pressing keys and reading what the opening call returns. A nested module
 * answers the dialog's searches from an in-memory H2 table through its busca method, which is
 * named to the dialog as a string. A second test uses Buscador for the index, label and offset
 * forms of seleccionarValor. The last test checks argument errors that the call raises by itself,
 * and the @After hook closes whatever windows a test left open.
 */
package mx.net.dorririx.util;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.escribir;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.tecla;
import static mx.net.dorririx.util.Gui.todos;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import oracle.jbo.server.ApplicationModuleImpl;

import org.junit.After;
import org.junit.Test;

public class ListaValoresDBTest {

    /** A caller's module whose search method queries the database. */
    public static class ModuloBancos extends ApplicationModuleImpl {
        /**
         * Kept so busca can prepare statements on the same connection that was handed to the
         * superclass constructor.
         */
        private Connection cn;

        public ModuloBancos(Connection cn) {
            super(cn);
            this.cn = cn;
        }

        /**
         * Builds a prefix search: tipo "clave" filters on CLAVE and any other value on
         * DESCRIPCION, and the filter gets a trailing % so the typed text matches from the start.
         * Each row comes back as a ListaValoresDB.Bancos, in description order. The column name is
         * concatenated into the SQL, but it can only be one of the two constants chosen here.
         */
        public Vector busca(String tipo, String filtro) throws SQLException {
            String columna = tipo.equals("clave") ? "CLAVE" : "DESCRIPCION";
            PreparedStatement ps = cn.prepareStatement("SELECT CLAVE, DESCRIPCION FROM BANCOS WHERE "
                                                       + columna + " LIKE ? ORDER BY DESCRIPCION");
            ps.setString(1, filtro + "%");
            Vector bancos = new Vector();
            for (ResultSet rs = ps.executeQuery(); rs.next();) {
                bancos.add(new ListaValoresDB.Bancos(rs.getString(1), rs.getString(2)));
            }
            return bancos;
        }
    }

    @After
    public void cerrar() throws Exception {
        // Runs after each test, even a failed one, so a dialog left open doesn't remain when the
        // next test looks windows up by title.
        Gui.cerrarTodo();
    }

    /** Types in the dialog's n-th search field, presses Enter, then picks a row of the results. */
    static Object buscarYElegir(FutureTask<Object> r, String titulo, int campo, String texto, int renglon) throws Exception {
        Window dialogo = ventana(titulo);
        JTextField buscarEn = todos(dialogo, JTextField.class).get(campo);
        escribir(buscarEn, texto);
        tecla(buscarEn, KeyEvent.VK_ENTER);
        JList lista = buscar(dialogo, JList.class);
        // The selection is changed on the event dispatch thread, as Swing requires, before Enter
        // confirms it.
        enEDT(() -> lista.setSelectedIndex(renglon));
        tecla(lista, KeyEvent.VK_ENTER);
        // Takes the value seleccionarValor returned on the background task once Enter closed the
        // dialog.
        return resultado(r);
    }

    @Test
    public void buscaEnElModuloYDevuelveElRenglonElegido() throws Exception {
        Connection cn = DriverManager.getConnection("jdbc:h2:mem:bancos");
        // Both statements go in one execute call. ORDER BY DESCRIPCION keeps the insert order, so
        // the rows are 0 BAN, 1 BB, 2 SAN.
        cn.createStatement().execute("CREATE TABLE BANCOS (CLAVE VARCHAR(5), DESCRIPCION VARCHAR(30));"
            + "INSERT INTO BANCOS VALUES ('BAN', 'BANORTE'), ('BB', 'BBVA'), ('SAN', 'SANTANDER')");
        ModuloBancos modulo = new ModuloBancos(cn);
        // CLAVE and FILTRO stand in the positions of busca's tipo and filtro arguments, and both
        // parameters are declared as strings; parametrosIncorrectos shows the call is rejected
        // when neither marker is present.
        Object[] parametros = {ListaValoresDB.CLAVE, ListaValoresDB.FILTRO};
        String[] tipos = {ListaValoresDB.PARAM_STRING, ListaValoresDB.PARAM_STRING};

        // The dialog call doesn't return until the user closes it, so abrir runs it off the test
        // thread and hands back a FutureTask that holds its result.
        FutureTask<Object> r = abrir(() -> ListaValoresDB.seleccionarValor(null, "Bancos", true, "clave", modulo, "busca", parametros, tipos));
        List<JTextField> campos = todos(ventana("Bancos"), JTextField.class);
        // Enter in the first search field with nothing typed moves the focus to the second field;
        // esperar polls until that is true.
        tecla(campos.get(0), KeyEvent.VK_ENTER);
        assertTrue(Gui.esperar(() -> Gui.foco() == campos.get(1)));
        // Prefix b, ordered by description, puts the row with key BB at index 1, and the returned
        // bean's toString is its description.
        Object elegido = buscarYElegir(r, "Bancos", 0, "b", 1);
        assertEquals("BBVA", elegido.toString());
        assertEquals("BB", ((ListaValoresDB.Bancos) elegido).getClave());

        r = abrir(() -> ListaValoresDB.seleccionarValor(null, "Bancos", true, "clave", modulo, "busca",
                                                        new Object[] {ListaValoresDB.CLAVE, ListaValoresDB.FILTRO}, tipos));
        // A second dialog on the same module searches through field 1, where "san" leaves a single
        // row at index 0.
        assertEquals("SANTANDER", buscarYElegir(r, "Bancos", 1, "san", 0).toString());
        // Closing the only connection drops the in-memory H2 database, so each run starts with no
        // BANCOS table.
        cn.close();
    }

    @Test
    public void formasPorIndiceYEtiqueta() throws Exception {
        Buscador buscador = new Buscador();
        // The trailing int is checked against the length of the parameter array: 1 is accepted for
        // two parameters, while parametrosIncorrectos shows that 2 is rejected.
        FutureTask<Object> r = abrir(() -> ListaValoresDB.seleccionarValor(null, "Indice", true, "clave", buscador,
                                                                           "busca", new Object[] {Integer.valueOf(2), "2"}, 1));
        assertEquals("Bital", buscarYElegir(r, "Indice", 0, "b", 1).toString());

        r = abrir(() -> ListaValoresDB.seleccionarValor(null, "Etiqueta", true, "clave", buscador, "busca",
                                                        new Object[] {Integer.valueOf(2), "2"}, 1, "Banco"));
        // The extra string argument becomes the text of the dialog's second label.
        assertEquals("Banco", todos(ventana("Etiqueta"), JLabel.class).get(1).getText());
        assertEquals("Bancomer", buscarYElegir(r, "Etiqueta", 0, "b", 0).toString());

        // A second int selects another overload; this case only checks that Escape on the list
        // closes the dialog with a null result.
        r = abrir(() -> ListaValoresDB.seleccionarValor(null, "Desplazado", true, "clave", buscador, "busca",
                                                        new Object[] {Integer.valueOf(2), "2"}, 1, 50));
        tecla(buscar(ventana("Desplazado"), JList.class), KeyEvent.VK_ESCAPE);
        assertEquals(null, resultado(r));
    }

    @Test
    public void parametrosIncorrectos() throws Exception {
        try {
            // Index 2 equals the parameter count, which is already out of range.
            ListaValoresDB.seleccionarValor(null, "Mal", true, "clave", new Buscador(), "busca",
                                            new Object[] {Integer.valueOf(2), "2"}, 2);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("El indice es mayor que el numero de parametros", e.getMessage());
        }
        try {
            // The Object cast picks the overload that takes a String[] of types, and with neither
            // CLAVE nor FILTRO among the parameters, the call fails before any dialog opens.
            ListaValoresDB.seleccionarValor(null, "Mal", true, "clave", (Object) new Buscador(), "busca",
                                            new Object[] {"C", "X"}, new String[] {"", ""});
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Falta indicar CLAVE o FILTRO", e.getMessage());
        }
    }
}
