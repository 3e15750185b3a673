/*
 * Tests for AuditoriaUtil against an in-memory H2 database built from the audit script on the
 * classpath. Each test gets a connection with autocommit off, an ApplicationModuleImpl with view
 * objects over the audit tables and CLIENTES, and the single client row 7/ACME; the connection is
 * closed afterwards, which drops the in-memory database, so each test starts from the script
 * again. The tests cover the three forms of generaAuditoria (a row, name and old/new value arrays,
 * ready XML), the cases where nothing may be written, and the XML that generaXML builds.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ApplicationModuleImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AuditoriaUtilTest {
    /**
     * Expected XML for client 7/ACME: columns carry the view attribute names Id and Nombre,
     * two-space indentation and newline separators, with no trailing newline.
     */
    static final String XML_CLIENTE = "<AuditoriaSRM>\n  <Tabla nombre=\"CLIENTES\">\n"
        + "    <Columna nombre=\"Id\" valor=\"7\"/>\n    <Columna nombre=\"Nombre\" valor=\"ACME\"/>\n"
        + "  </Tabla>\n</AuditoriaSRM>";
    private Connection cn;
    private ApplicationModuleImpl modulo;
    private Row cliente;

    /** An audit schema from the shipped script, with an enabled insert and a disabled delete on CLIENTES. */
    static Connection baseDeDatos(String nombre) throws Exception {
        // The name keys the in-memory database, so connections using the same name share it while
        // one of them is open.
        Connection cn = DriverManager.getConnection("jdbc:h2:mem:" + nombre);
        cn.setAutoCommit(false);
        try (Statement st = cn.createStatement()) {
            st.execute("RUNSCRIPT FROM 'classpath:/mx/net/dorririx/util/auditoria.sql'");
            // Transaction 1 is the enabled insert and transaction 2 the disabled delete; the
            // assertions below rely on these ids and flags.
            st.execute("INSERT INTO TRANSACCIONES_AUDITORIAS VALUES (1, 'CLIENTES', 'I', 'S'), (2, 'CLIENTES', 'D', 'N')");
            st.execute("CREATE TABLE CLIENTES (ID INTEGER, NOMBRE VARCHAR(50))");
            st.execute("INSERT INTO CLIENTES VALUES (7, 'ACME')");
        }
        cn.commit();
        return cn;
    }

    @Before
    public void preparar() throws Exception {
        cn = baseDeDatos("auditoria");
        modulo = new ApplicationModuleImpl(cn);
        // The view object names must match these exactly; the second test shows that without
        // AuditoriasView1 nothing is written.
        modulo.createViewObject("TransaccionesAuditoriasView1", "TRANSACCIONES_AUDITORIAS");
        modulo.createViewObject("AuditoriasView1", "AUDITORIAS");
        ViewObject clientes = modulo.createViewObject("ClientesView1", "CLIENTES");
        clientes.executeQuery();
        // cliente is the only row, 7/ACME, and serves as the audited record.
        cliente = clientes.first();
    }

    @After
    public void cerrar() throws Exception {
        cn.close();
    }

    private ResultSet auditorias() throws Exception {
        // Sorted by FECHA_HORA so the rows read in call order.
        return cn.createStatement().executeQuery("SELECT * FROM AUDITORIAS ORDER BY FECHA_HORA");
    }

    @Test
    public void cadaFormaEscribeUnRegistro() throws Exception {
        // Three calls, one per form, all on the enabled insert of CLIENTES; the checks below
        // expect exactly three rows in call order.
        AuditoriaUtil.generaAuditoria(modulo, cliente, "CLIENTES", "I", "JUAN", "PC-1", "127.0.0.1");
        AuditoriaUtil.generaAuditoria(modulo, new String[] {"Nombre"}, new Object[] {"ACME"},
                                      new Object[] {"ACME SA"}, "CLIENTES", "I", "ANA", "PC-2", "127.0.0.2");
        AuditoriaUtil.generaAuditoria(modulo, "<x/>", "CLIENTES", "I", "LUIS", "PC-3", "127.0.0.3");

        ResultSet rs = auditorias();
        assertTrue(rs.next());
        // The row form with "I" stores no previous value and the row's XML as the new one, linked
        // to transaction 1 and the given user, host and IP.
        assertEquals(null, rs.getString("VALOR_ANTERIOR"));
        assertEquals(XML_CLIENTE, rs.getString("VALOR_NUEVO"));
        assertEquals("CLIENTES", rs.getString("NOMBRE_TABLA"));
        assertEquals(1, rs.getInt("TRAU_IDENTIFICADOR"));
        assertEquals("JUAN", rs.getString("USUA_USUARIO"));
        assertEquals("PC-1", rs.getString("NOMBRE_CLIENTE"));
        assertEquals("127.0.0.1", rs.getString("IP_CLIENTE"));
        assertTrue(rs.next());
        // The array form turns old and new values into XML each, so only the attribute values are
        // checked here.
        assertTrue(rs.getString("VALOR_ANTERIOR").contains("valor=\"ACME\""));
        assertTrue(rs.getString("VALOR_NUEVO").contains("valor=\"ACME SA\""));
        assertEquals("ANA", rs.getString("USUA_USUARIO"));
        assertTrue(rs.next());
        // Ready XML is stored verbatim as the new value.
        assertEquals("<x/>", rs.getString("VALOR_NUEVO"));
        assertEquals("PC-3", rs.getString("NOMBRE_CLIENTE"));
        assertTrue(!rs.next());
    }

    @Test
    public void sinTransaccionHabilitadaOSinVistaNoEscribe() throws Exception {
        // Delete is disabled for CLIENTES and PROVEEDORES has no transaction at all, so neither
        // call writes a row.
        AuditoriaUtil.generaAuditoria(modulo, cliente, "CLIENTES", "D", "JUAN", "PC-1", "127.0.0.1");
        AuditoriaUtil.generaAuditoria(modulo, cliente, "PROVEEDORES", "I", "JUAN", "PC-1", "127.0.0.1");
        ApplicationModuleImpl sinVista = new ApplicationModuleImpl(cn);
        sinVista.createViewObject("TransaccionesAuditoriasView1", "TRANSACCIONES_AUDITORIAS");
        // With the audit view missing, generaAuditoria reports it on standard output instead of
        // throwing; Consola captures that text.
        String salida = Consola.salidaDe(() ->
            AuditoriaUtil.generaAuditoria(sinVista, "<x/>", "CLIENTES", "I", "JUAN", "PC-1", "127.0.0.1"));
        assertEquals("NO SE ENCUENTRA LA VISTA AuditoriasView1", salida.trim());
        assertTrue(!auditorias().next());
    }

    @Test
    public void xmlDeUnRegistro() throws Exception {
        assertEquals(XML_CLIENTE, AuditoriaUtil.generaXML(cliente, "CLIENTES"));
        // Values are rendered as text: 2.5 as "2.5", a date-time in FechasUtil's unpadded form
        // "05-03-2021 14:7:0", and null as an empty attribute.
        assertEquals("<AuditoriaSRM>\n  <Tabla nombre=\"T\">\n    <Columna nombre=\"Saldo\" valor=\"2.5\"/>\n"
                     + "    <Columna nombre=\"Alta\" valor=\"05-03-2021 14:7:0\"/>\n"
                     + "    <Columna nombre=\"Nota\" valor=\"\"/>\n  </Tabla>\n</AuditoriaSRM>",
                     AuditoriaUtil.generaXML(new String[] {"Saldo", "Alta", "Nota"},
                                             new Object[] {Double.valueOf(2.5), FechasUtil.fechaHoraPara("05-03-2021 14:07"), null}, "T"));
        // A name array longer than the value array yields this message instead of XML, and no
        // exception.
        assertEquals("INCONSISTENCIA EN LOS DATOS", AuditoriaUtil.generaXML(new String[] {"A"}, new Object[0], "T"));
    }
}
