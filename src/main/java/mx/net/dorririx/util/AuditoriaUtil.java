/*
 * Records audit entries through an ADF Business Components application module. Each
 * generaAuditoria overload searches the module's views for TransaccionesAuditoriasView1 and
 * AuditoriasView1. It queries the first for a configuration row that matches the table name and
 * change type. When that row's Habilitado value is S, it creates a row in the second view holding
 * a timestamp, user and client data and XML text of the audited values, then commits. generaXML
 * builds that XML from column names and values, and formatoObjeto turns each value into escaped
 * text. Exceptions inside the main body are caught and printed; nothing is returned to the caller.
 */
package mx.net.dorririx.util;

import java.sql.Date;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Holds no state; every member used for auditing is static, so no instance is needed to call them.
 */
public class AuditoriaUtil {

  public AuditoriaUtil() {
    super();
  }

  public static void generaAuditoria(ApplicationModuleImpl modulo,
                                     Row registro,
                                     String tabla,
                                     String tipo,
                                     String usuario,
                                     String nombreCliente,
                                     String ipCliente) {
    // This call sits outside the try block, so an exception raised here reaches the caller instead
    // of being printed.
    ViewObject[] vistas = modulo.getViewObjects();
    ViewObject vistaTrans = null;
    ViewObject vistaAuditoria = null;
    String error = "";
    try {
      // Matches the views by exact, case-sensitive instance name; both must be found before
      // anything is queried or written.
      for (int i = 0; i < vistas.length; i++) {
        if (vistas[i].getName().equals("TransaccionesAuditoriasView1")) {
          vistaTrans = vistas[i];
        } else if (vistas[i].getName().equals("AuditoriasView1")) {
          vistaAuditoria = vistas[i];  
        }
      }
      // Only the first missing view is reported: when both are absent, the message names
      // TransaccionesAuditoriasView1 alone.
      if (vistaTrans == null) {
        error = "NO SE ENCUENTRA LA VISTA TransaccionesAuditoriasView1";
      } else if (vistaAuditoria == null) {
        error = "NO SE ENCUENTRA LA VISTA AuditoriasView1";
      }
      if (!error.equals("")) {
        System.out.println(error);
      }
      if (vistaTrans != null && vistaAuditoria != null) {
        // Builds the filter as literal SQL text; escapaComillas turns a name such as O'Brien into
        // O''Brien inside the quotes. setWhereClause replaces any earlier clause on this view
        // instance, and the new clause stays set after this call returns.
        String whereClause = "         NOMBRE = '" + escapaComillas(tabla) + "' AND " +
          " COMPORTAMIENTO = '" + escapaComillas(tipo) + "'";
        vistaTrans.setWhereClause(whereClause);
        vistaTrans.executeQuery();
        // Only the first matching configuration row is used. No match means the table and type are
        // not configured, so nothing is written.
        Row transaccionAuditoriaRow = vistaTrans.first();
        if (transaccionAuditoriaRow == null) {
          System.out.println("No hay registro de auditoría para la tabla " +
                             tabla + ", tipo " + tipo);
        } else {
          String columns[] = getNombreAtributos(transaccionAuditoriaRow);
          Object vals[] = transaccionAuditoriaRow.getAttributeValues();
          String habilitado = null;
          Number identificador = null;
          // Finds Habilitado and Identificador by attribute name, relying on both arrays following
          // attribute index order. If Habilitado is absent or null, the equals call below throws,
          // the catch block prints the trace and no audit row is written.
          for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals("Habilitado")) {
              habilitado = (String) vals[i];
            } else if (columns[i].equals("Identificador")) {
              identificador = (Number) vals[i];
            }

          }
          if (habilitado.equals("S")) {
            String textoXML = AuditoriaUtil.generaXML(registro, tabla);
            Date fechaHora = FechasUtil.fechaDeHoy();
            // The new row becomes a pending change in the module's transaction and is saved only
            // by the commit below.
            Row registroNuevo = vistaAuditoria.createRow();
            registroNuevo.setAttribute("FechaHora", fechaHora);
            if (tipo.equals("D")) {
              registroNuevo.setAttribute("ValorAnterior", textoXML);
            } else if (tipo.equals("I")) {
              registroNuevo.setAttribute("ValorNuevo", textoXML);
            }
            registroNuevo.setAttribute("NombreTabla", tabla);
            // Links the audit entry to the configuration row found above through its Identificador
            // value.
            registroNuevo.setAttribute("TrauIdentificador", identificador);
            registroNuevo.setAttribute("UsuaUsuario", usuario);
            registroNuevo.setAttribute("NombreCliente", nombreCliente);
            registroNuevo.setAttribute("IpCliente", ipCliente);
            // Commits the module's whole transaction, so any other pending changes in it are saved
            // at the same moment as the audit row.
            modulo.getTransaction().commit();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Audits a change given as parallel arrays: campos names the columns, and valoresAnteriores and
   * valoresNuevos hold the before and after values at the same indexes. Both XML texts are always
   * stored whatever tipo is, so here tipo only selects the configuration row.
   */
  public static void generaAuditoria(ApplicationModuleImpl modulo,
                                     String[] campos,
                                     Object[] valoresAnteriores,
                                     Object[] valoresNuevos,
                                     String tabla,
                                     String tipo,
                                     String usuario,
                                     String nombreCliente,
                                     String ipCliente) {
    ViewObject[] vistas = modulo.getViewObjects();
    ViewObject vistaTrans = null;
    ViewObject vistaAuditoria = null;
    String error = "";
    try {
      for (int i = 0; i < vistas.length; i++) {
        if (vistas[i].getName().equals("TransaccionesAuditoriasView1")) {
          vistaTrans = vistas[i];
        } else if (vistas[i].getName().equals("AuditoriasView1")) {
          vistaAuditoria = vistas[i];
        }
      }
      if (vistaTrans == null) {
        error = "NO SE ENCUENTRA LA VISTA TransaccionesAuditoriasView1";
      } else if (vistaAuditoria == null) {
        error = "NO SE ENCUENTRA LA VISTA AuditoriasView1";
      }
      if (!error.equals("")) {
        System.out.println(error);
      }
      if (vistaTrans != null && vistaAuditoria != null) {
        String whereClause = "         NOMBRE = '" + escapaComillas(tabla) + "' AND " +
          " COMPORTAMIENTO = '" + escapaComillas(tipo) + "'";
        vistaTrans.setWhereClause(whereClause);
        vistaTrans.executeQuery();
        Row transaccionAuditoriaRow = vistaTrans.first();
        if (transaccionAuditoriaRow == null) {
          System.out.println("No hay registro de auditoría para la tabla " +
                             tabla + ", tipo " + tipo);
        } else {
          String columns[] = getNombreAtributos(transaccionAuditoriaRow);
          Object vals[] = transaccionAuditoriaRow.getAttributeValues();
          String habilitado = null;
          Number identificador = null;
          for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals("Habilitado")) {
              habilitado = (String) vals[i];
            } else if (columns[i].equals("Identificador")) {
              identificador = (Number) vals[i];
            }

          }
          if (habilitado.equals("S")) {
            // If either value array differs in length from campos, that side's text becomes
            // INCONSISTENCIA EN LOS DATOS and is stored as it is.
            String textoAnteriorXML = generaXML(campos,
                                                valoresAnteriores,
                                                tabla);
            String textoNuevoXML = generaXML(campos,
                                                valoresNuevos,
                                                tabla);
            Date fechaHora = FechasUtil.fechaDeHoy();
            Row registroNuevo = vistaAuditoria.createRow();
            registroNuevo.setAttribute("FechaHora", fechaHora);
            registroNuevo.setAttribute("ValorAnterior", textoAnteriorXML);
            registroNuevo.setAttribute("ValorNuevo", textoNuevoXML);
            registroNuevo.setAttribute("NombreTabla", tabla);
            registroNuevo.setAttribute("TrauIdentificador", identificador);
            registroNuevo.setAttribute("UsuaUsuario", usuario);
            registroNuevo.setAttribute("NombreCliente", nombreCliente);
            registroNuevo.setAttribute("IpCliente", ipCliente);
            modulo.getTransaction().commit();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void generaAuditoria(ApplicationModuleImpl modulo,
                                     String textoXML,
                                     String tabla,
                                     String tipo,
                                     String usuario,
                                     String nombreCliente,
                                     String ipCliente) {
    ViewObject[] vistas = modulo.getViewObjects();
    ViewObject vistaTrans = null;
    ViewObject vistaAuditoria = null;
    String error = "";
    try {
      for (int i = 0; i < vistas.length; i++) {
        if (vistas[i].getName().equals("TransaccionesAuditoriasView1")) {
          vistaTrans = vistas[i];
        } else if (vistas[i].getName().equals("AuditoriasView1")) {
          vistaAuditoria = vistas[i];  
        }
      }
      if (vistaTrans == null) {
        error = "NO SE ENCUENTRA LA VISTA TransaccionesAuditoriasView1";
      } else if (vistaAuditoria == null) {
        error = "NO SE ENCUENTRA LA VISTA AuditoriasView1";
      }
      if (!error.equals("")) {
        System.out.println(error);
      }
      if (vistaTrans != null && vistaAuditoria != null) {
        String whereClause = "         NOMBRE = '" + escapaComillas(tabla) + "' AND " +
          " COMPORTAMIENTO = '" + escapaComillas(tipo) + "'";
        vistaTrans.setWhereClause(whereClause);
        vistaTrans.executeQuery();
        Row transaccionAuditoriaRow = vistaTrans.first();
        if (transaccionAuditoriaRow == null) {
          System.out.println("No hay registro de auditoría para la tabla " +
                             tabla + ", tipo " + tipo);
        } else {
          String columns[] = getNombreAtributos(transaccionAuditoriaRow);
          Object vals[] = transaccionAuditoriaRow.getAttributeValues();
          String habilitado = null;
          Number identificador = null;
          for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals("Habilitado")) {
              habilitado = (String) vals[i];
            } else if (columns[i].equals("Identificador")) {
              identificador = (Number) vals[i];
            }

          }
          if (habilitado.equals("S")) {
            Date fechaHora = FechasUtil.fechaDeHoy();
            Row registroNuevo = vistaAuditoria.createRow();
            registroNuevo.setAttribute("FechaHora", fechaHora);
            if (tipo.equals("D")) {
              registroNuevo.setAttribute("ValorAnterior", textoXML);
            } else if (tipo.equals("I")) {
              registroNuevo.setAttribute("ValorNuevo", textoXML);
            }
            registroNuevo.setAttribute("NombreTabla", tabla);
            registroNuevo.setAttribute("TrauIdentificador", identificador);
            registroNuevo.setAttribute("UsuaUsuario", usuario);
            registroNuevo.setAttribute("NombreCliente", nombreCliente);
            registroNuevo.setAttribute("IpCliente", ipCliente);
            modulo.getTransaction().commit();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes one Columna element per attribute, in attribute order, inside a single Tabla element.
   * Example: Id=5 as an Integer and Nombre="A&B" give valor="5" and valor="A&amp;B". Only the
   * values are escaped; tabla and the column names are concatenated as they are, so they must not
   * contain quotes or angle brackets.
   */
  public static String generaXML(Row registro, String tabla) {
    String resp = "<AuditoriaSRM>\n  <Tabla nombre=\"" + tabla + "\">\n";
    String columnas[] = getNombreAtributos(registro);
    Object valores[] = registro.getAttributeValues();
    if (columnas.length != valores.length) {
      return "INCONSISTENCIA EN LOS DATOS";
    } else {
      for (int i = 0; i < columnas.length; i++) {
        resp += "    <Columna nombre=\"" + columnas[i] + "\" valor=\"";
        resp += formatoObjeto(valores[i]) + "\"/>\n";
      }
    }
    resp += "  </Tabla>\n</AuditoriaSRM>";
    return resp;
  }
  
  public static String generaXML(String[] columnas, Object[] valores, String tabla) {
    String resp = "<AuditoriaSRM>\n  <Tabla nombre=\"" + tabla + "\">\n";
    // A length mismatch returns a fixed error text instead of XML, and callers store that text as
    // the audited value.
    if (columnas.length != valores.length) {
      return "INCONSISTENCIA EN LOS DATOS";
    } else {
      for (int i = 0; i < columnas.length; i++) {
        resp += "    <Columna nombre=\"" + columnas[i] + "\" valor=\"";
        resp += formatoObjeto(valores[i]) + "\"/>\n";
      }
    }
    resp += "  </Tabla>\n</AuditoriaSRM>";
    return resp;
  }
  
  /**
   * Null gives an empty string and an Integer uses toString. Any other Number is converted to
   * double and formatted by FormatoNumero.numeroDecimales with 10 as its second argument. A String
   * is used as it is, and a java.sql.Date goes through FechasUtil.fechaHoraPara. A
   * java.sql.Timestamp is not a java.sql.Date, so it falls through to toString like any other
   * object.
   */
  private static String formatoObjeto(Object objeto) {
    String resp = "";
    if (objeto != null) {
      if (objeto instanceof Number) {
        Number numero = (Number) objeto;
        if (numero instanceof Integer) {
          resp = numero.toString();
        } else {
          Double numeroDouble = new Double(numero.doubleValue());
          resp =
              FormatoNumero.numeroDecimales(numeroDouble,
                                                      10);
        }
      } else if (objeto instanceof String) {
        resp = (String) objeto;
      } else if (objeto instanceof Date) {
        Date fecha = (Date) objeto;
        resp = FechasUtil.fechaHoraPara(fecha);
      } else {
        resp = objeto.toString();
      }
    }
    // The & is replaced first so the ampersands added by the later replacements are not escaped
    // twice; for example, a<"b becomes a&lt;&quot;b. The > character is left unchanged, which XML
    // allows inside attribute values.
    return resp.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  /**
   * Reads names from the row's structure definition in attribute index order, the same order
   * getAttributeValues uses; a row with no attributes gives an empty array.
   */
  public static String[] getNombreAtributos(Row row) {
    String resp[] = new String[row.getAttributeCount()];
    for (int i = 0; i < row.getAttributeCount(); i++) {
      resp[i] = row.getStructureDef().getAttributeDef(i).getName();
    }
    return resp;
  }

  // Duplica las comillas simples para usar el valor dentro de una literal SQL
  private static String escapaComillas(String valor) {
    // A null argument returns null, and the string concatenation in the where clauses then writes
    // it as 'null', matching only a stored value with that text.
    return valor == null ? null : valor.replace("'", "''");
  }

}
