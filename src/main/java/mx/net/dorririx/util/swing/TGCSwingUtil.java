package mx.net.dorririx.util.swing;

import java.util.Vector;

public abstract class TGCSwingUtil  {

    
    public static void checaError(Vector resultado) throws Exception {
        if  (resultado != null && !resultado.isEmpty()) {
        	
        	java.lang.Object resp = resultado.firstElement();
            
            if ( resp  instanceof TGCException) {
                TGCException re = (TGCException) resp;
                throw re;
            } else if ( resp  instanceof Exception) {
                Exception e = (Exception) resp;
                throw e;
            }
        }
    }
    
}
