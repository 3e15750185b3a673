/*
 * Returns a fixed list of ListaValoresDB.Bancos entries whatever column and filter are passed.
 * Both arguments are only printed to standard output and take no part in choosing entries.
 */
package mx.net.dorririx.util;

import java.util.Vector;

class Buscador {
    public Vector busca(Integer columna, String filtro){
    System.out.println(columna);
    System.out.println(filtro);
    
        // A new raw Vector on every call holds 21 entries in the order added, each built from two
        // strings. Several first strings repeat and Rerfin appears twice, so callers must not
        // expect unique values.
        Vector valores = new Vector();
        valores.addElement(new ListaValoresDB.Bancos("BAN", "Bancomer"));
        valores.addElement(new ListaValoresDB.Bancos("B", "Bital"));
        valores.addElement(new ListaValoresDB.Bancos("BAN", "Banjercito"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Aantander"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Berfin"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Cerfin"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Derfin"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Eerfin"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Ferfin"));
        valores.addElement(new ListaValoresDB.Bancos("BA", "Gerfin"));
        valores.addElement(new ListaValoresDB.Bancos("CA", "Herfin"));
        valores.addElement(new ListaValoresDB.Bancos("CA", "Ierfin"));
        valores.addElement(new ListaValoresDB.Bancos("DA", "Jerfin"));
        valores.addElement(new ListaValoresDB.Bancos("DA", "Kerfin"));
        valores.addElement(new ListaValoresDB.Bancos("DA", "Lerfin"));
        valores.addElement(new ListaValoresDB.Bancos("EA", "Merfin"));
        valores.addElement(new ListaValoresDB.Bancos("FA", "Oerfin"));
        valores.addElement(new ListaValoresDB.Bancos("GA", "Perfin"));
        valores.addElement(new ListaValoresDB.Bancos("HA", "Qerfin"));
        valores.addElement(new ListaValoresDB.Bancos("IA", "Rerfin"));
        valores.addElement(new ListaValoresDB.Bancos("JA", "Rerfin"));
    
        return valores;
    }
    
    
}
