/*
 * Builds a reports-server request URL from a base address, a report name and named parameters,
 * then sends it in one of three ways. lanzar opens it in a browser, ejecutar fetches it and
 * discards the response, and imprimir parses the XML response and turns an error element, or a
 * status other than "Finished successfully", into an exception. Parameters are kept sorted by
 * name, so the URL lists them in name order.
 */
package mx.net.dorririx.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class Reporte {

    /**
     * TreeMap of parameter name to string value; adding a name again replaces its value.
     */
    Map parametros;
    String reporte;
    String urlReports;
    
    public Reporte(String urlReports, String reporte) {
        // A null or empty base address or report name is rejected at construction, so getURL can
        // rely on both.
        if(urlReports==null || urlReports.equals("")) throw new IllegalArgumentException("Se debe indicar la direccion del servidor de reportes");
        if(reporte==null || reporte.equals("")) throw new IllegalArgumentException("Se debe indicar el nombre del reporte");
        this.urlReports=urlReports;
        this.reporte=reporte;
        this.parametros = new TreeMap();
    }

    public void addParametro(String nombre, String valor) {
        this.parametros.put(nombre, valor);
    }

    public void addParametro(String nombre, Object valor) {
        // The value is stored as its toString text; a null valor throws NullPointerException here.
        this.parametros.put(nombre, valor.toString());
    }

    private String getURL() {
        StringBuffer url = new StringBuffer(reporte.length()+urlReports.length()+15);
        // When the base already contains "report=", the name is appended right after the base;
        // otherwise "&report=" is added first. Example: base "rwservlet?server=s", report
        // "inscripcion" and parameter P_SERIE=2005 give
        // "rwservlet?server=s&report=inscripcion&P_SERIE=2005".
        if (urlReports.indexOf("report=")==-1) {
            url.append(urlReports+"&report="+reporte);
        } else {
            url.append(urlReports+reporte);
        }

        Iterator iterParams=parametros.keySet().iterator();
        while(iterParams.hasNext()) {
            String nombre=(String)iterParams.next();
            String valor=(String)parametros.get(nombre);
            url.append("&");
            url.append(nombre);
            url.append("=");
            // Only values are URL-encoded as UTF-8 (a space becomes '+'); names go in as given.
            url.append(URLEncoder.encode(valor, StandardCharsets.UTF_8));
        }

        return url.toString();
    }

    public void lanzar() throws Exception {
        try {
            BrowserControl.displayURL(getURL());
        } catch(Exception e) {
            throw new Exception("No se pudo lanzar el reporte", e);
        }
    }

    public void ejecutar() throws Exception {
        try {
            URL url = new URL(getURL());
            URLConnection connection = url.openConnection();
            // getContent performs the request; an InputStream result is closed since its body is
            // not needed.
            Object contenido = connection.getContent();
            if (contenido instanceof InputStream) ((InputStream) contenido).close();
        } catch(Exception e) {
            throw new Exception("No se pudo ejecutar el reporte", e);
        }
    }

    public void imprimir() throws Exception {
        try {
            DocumentBuilderFactory df =DocumentBuilderFactory.newDefaultInstance();
            // no resolver entidades ni DTD externos de la respuesta del servidor
            df.setFeature("http://xml.org/sax/features/external-general-entities", false);
            df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            df.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            df.setExpandEntityReferences(false);
            DocumentBuilder db =df.newDocumentBuilder();
            // The response is parsed straight from the URL. Parse, I/O and configuration failures
            // are rewrapped with their message, while other exceptions, including those thrown
            // below, propagate unchanged.
            Document doc=db.parse(getURL());

            NodeList errorList = doc.getElementsByTagName("error");
            // Only the first error element is used; its code and message attributes form
            // "REP-<code> <message>".
            if(errorList.getLength()!=0) {
                Node error=errorList.item(0);
                Node code= error.getAttributes().getNamedItem("code");
                Node message= error.getAttributes().getNamedItem("message");
                throw new Exception("REP-" + code.getNodeValue() + " " + message.getNodeValue());

            } else {
                // Without an error element, the text of the first status element must be exactly
                // "Finished successfully"; any other status becomes the exception message.
                NodeList nodeList = doc.getElementsByTagName("status");
                Node item = nodeList.item(0);
                String status =  item.getFirstChild().getNodeValue();
                if(!status.equals("Finished successfully")){
                    throw new Exception(status);
                }
            }
        } 
        catch (ParserConfigurationException pcee) {
            throw new Exception(pcee.getMessage(), pcee);
        }
        catch (SAXException saxe) { 
            throw new Exception(saxe.getMessage(), saxe);
        }
        catch (IOException ioe) {
             throw new Exception(ioe.getMessage(), ioe);
        }
    }

    /**
     * Builds a sample report with three parameters, taking the base URL from the reportes.url
     * system property or a built-in default. It prints the URL, sends it with imprimir and prints
     * the stack trace of any failure.
     */
    public static void main(String[] args) {
        String rutaReports = System.getProperty("reportes.url",
                  "http://reports-host.example:7777/reports/rwservlet?server=rep_server01&destype=printer&desname=hplj2200&userid=USUARIO/CONTRASENA@(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=10.0.0.6)(PORT=1521))(CONNECT_DATA=(SID=desa)))");
        Reporte r=new Reporte(rutaReports, "inscripcion");
        r.addParametro("P_IDENTIFICADOR", "1948");
        r.addParametro("P_SERIE", "2005");
        r.addParametro("P_COMERCIO", "N");
        System.out.println(r.getURL());
        try {
            r.imprimir();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
