/*
 * Stand-in for the reports server (rwservlet), which cannot be had here: a small HTTP server that
 * answers .../reports/rwservlet?... the way Reporte.imprimir reads the answer. It renders nothing:
 * a request naming, with report=, one of the reports it was started with gets
 * <status>Finished successfully</status>; one naming none, or an unknown one, gets
 * <error code="..." message="..."/>. Run: java reportes.ServidorReportes PUERTO REPORTE...
 */
package reportes;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServidorReportes {
    private HttpServer servidor;
    private Set<String> reportes;

    public ServidorReportes(int puerto, String... reportes) throws IOException {
        this.reportes = new HashSet<String>(Arrays.asList(reportes));
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/reports/rwservlet", this::atender);
        servidor.start();
    }

    public int getPuerto() {
        return servidor.getAddress().getPort();
    }

    public void detener() {
        servidor.stop(0);
    }

    private void atender(HttpExchange intercambio) throws IOException {
        String consulta = intercambio.getRequestURI().getRawQuery();
        System.out.println("rwservlet?" + consulta);
        String reporte = null;
        for (String par : (consulta == null ? "" : consulta).split("&")) {
            if (par.startsWith("report=")) {
                reporte = URLDecoder.decode(par.substring(7), StandardCharsets.UTF_8);
            }
        }
        String cuerpo;
        if (reporte == null || reporte.isEmpty()) {
            cuerpo = "<error code=\"1\" message=\"No se indico el reporte\"/>";
        } else if (!reportes.contains(reporte)) {
            cuerpo = "<error code=\"2\" message=\"No existe el reporte " + reporte + "\"/>";
        } else {
            cuerpo = "<status>Finished successfully</status>";
        }
        byte[] respuesta = ("<?xml version=\"1.0\"?>\n<respuesta>" + cuerpo + "</respuesta>\n")
            .getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        intercambio.sendResponseHeaders(200, respuesta.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(respuesta);
        }
    }

    public static void main(String[] args) throws IOException {
        ServidorReportes servidor = new ServidorReportes(Integer.parseInt(args[0]),
                                                         Arrays.copyOfRange(args, 1, args.length));
        System.out.println("Servidor de reportes en http://127.0.0.1:" + servidor.getPuerto() + "/reports/rwservlet");
    }
}
