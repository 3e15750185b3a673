/*
 * Converts text between forms: it swaps Spanish accented vowels for underscore markers and back,
 * turns camelCase field names into upper snake case for SQL, and escapes accented letters as HTML
 * entities. Each static method works on its own copy of the input and shares no state with the
 * others, and restaurarAcentos reads back the markers that removerAcentos writes.
 */
package mx.net.dorririx.util;

public abstract class HTMLUtil {
    
    /**
     * Each accented vowel becomes an underscore plus its plain vowel, so "Márquez" gives
     * "M_arquez", and the buffer grows by one character per replacement.
     */
    public static String removerAcentos(String cadena) {
        StringBuffer xmlStringBuffer=new StringBuffer(cadena);
        char[] acentos={'á','é','í','ó','ú','Á','É','Í','Ó','Ú'};
        String[] subrayados={"_a","_e","_i","_o","_u","_A","_E","_I","_O","_U"};
        for(int i=0;i<acentos.length;i++){
             for(int bufferIndex=0;bufferIndex<=xmlStringBuffer.length()-1;bufferIndex++){
                if(xmlStringBuffer.charAt(bufferIndex)==acentos[i]){
                    xmlStringBuffer.deleteCharAt(bufferIndex);
                    // After the insert the index sits on '_' and moves on to the plain vowel,
                    // which is not in the accented list, so the new characters are never matched
                    // again.
                    xmlStringBuffer.insert(bufferIndex,subrayados[i]);
                }
             }
        }
        return xmlStringBuffer.toString();
    }
    
    /**
     * Any underscore followed by one of the ten plain vowels is rewritten, so "M_arquez" gives
     * "Márquez", while an underscore before any other character stays as it is.
     */
    public static String restaurarAcentos(String cadena) {
        StringBuffer xmlStringBuffer=new StringBuffer(cadena);
        char[] acentos={'á','é','í','ó','ú','Á','É','Í','Ó','Ú'};
        char[] subrayados={'a','e','i','o','u','A','E','I','O','U'};
        for(int i=0;i<acentos.length;i++){
            for(int bufferIndex=0;bufferIndex<=xmlStringBuffer.length()-1;bufferIndex++){
                // solo un subrayado seguido de vocal lo puso removerAcentos
                if(xmlStringBuffer.charAt(bufferIndex)=='_' && bufferIndex+1<xmlStringBuffer.length()
                        && new String(subrayados).indexOf(xmlStringBuffer.charAt(bufferIndex+1))>=0){
                    // Deleting '_' shifts the vowel into bufferIndex, so the inner loop compares
                    // that position with the plain vowels and swaps in the accented one with the
                    // same index.
                    xmlStringBuffer.deleteCharAt(bufferIndex);
                    for(int j=0;j<subrayados.length;j++)
                        if(xmlStringBuffer.charAt(bufferIndex)==subrayados[j]){
                              xmlStringBuffer.deleteCharAt(bufferIndex);
                              xmlStringBuffer.insert(bufferIndex,acentos[j]);
                            }
                     }
                }
        }
        return xmlStringBuffer.toString();
    }

    /**
     * Puts an underscore before every ASCII capital and then upper-cases the whole result, so
     * "nombreCliente" gives "NOMBRE_CLIENTE" and "Id" gives "_ID".
     */
    public static String formatoSQL(String campo){
         String cadenaSQL="";
         for(int i=0;i<campo.length();i++){
                String tempo=null;
                if(campo.charAt(i)>='A' && campo.charAt(i)<='Z'){
                    char[] subrayado={'_'};
                    tempo=new String(subrayado);
                }
                if(tempo!=null)
                  cadenaSQL+=tempo;
                cadenaSQL+=campo.charAt(i);
            }
            return cadenaSQL.toUpperCase();
    }
    
    public static String formatoHTML(String cadena){
       // Empty input gives a non-breaking space, and a null input fails here with a
       // NullPointerException.
       if(cadena.equals("")) return "&nbsp;";
       String temp="";
       String acentos="áéíóúÁÉÍÓÚüÜ";
       // A character's position in acentos picks its entity here, and both lists hold twelve
       // entries.
       String[] acentosHTML={"&aacute;","&eacute;","&iacute;","&oacute;","&uacute;","&Aacute;","&Eacute;","&Iacute;","&Oacute;","&Uacute;","&uuml;","&Uuml;"};
       StringBuffer buffer=new StringBuffer(cadena);
       int indice=0;
       // el buffer crece con cada reemplazo, por eso se recorre su longitud actual
       for(int i=0;i<buffer.length();i++){
           temp=buffer.substring(i,i+1);
           indice=acentos.indexOf(temp);
           if(indice>=0){
               // Entity characters are ASCII, so the scan that goes on over them finds no match
               // there, and "Má" gives "M&aacute;".
               buffer.replace(i,i+1,acentosHTML[indice]);
           }
       }
        return buffer.toString();
    }

    public static void main(String args[])
    {
       // This sample has ü and an accented capital, so it uses both the vowel and the umlaut
       // entries of the table.
       String palabra="Güereque Márquez CRÉDITO";

       formatoHTML(palabra);
    }
    
}
