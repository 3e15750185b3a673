package mx.net.dorririx.util;

public class StringFormatter {
    public static final int LEFT =0;
    public static final int RIGHT =1;
    
    /**
     * Rellena el texto con espacios hasta offset, o lo recorta con ".." si es mas largo.
     */
    public static String formatString(String texto, int offset, int alignment){
        String result = "";
        int spaceNo = offset - texto.length();
        String spaces = "";
        if(spaceNo >= 0)
            for(int i = 0; i < spaceNo; i++)
                spaces += " ";
        else
            texto = texto.substring(0,offset-2)+"..";
        
        if(alignment == LEFT)
            result = texto+spaces;
        else if(alignment == RIGHT)
            result = spaces+texto;
        return result;
    }
}
