package mx.net.dorririx.util;

import com.Ostermiller.util.Base64;

public abstract class Encriptacion {
    
    /**
     * Recibe una cadena y la codifica
     * @param cadena
     * @return
     */
    public static String codificar(String cadena){
        return Base64.encode(cadena);
    }
    
    /**
     * Recibe una cadena y la decodifica
     * @param cadena
     * @return
     */
    public static String decodificar(String cadena){
         return Base64.decode(cadena);
    }
}
