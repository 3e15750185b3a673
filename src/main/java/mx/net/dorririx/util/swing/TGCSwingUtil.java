/*
 * Helper that rethrows an exception left as the first element of a result vector.
 */
package mx.net.dorririx.util.swing;

import java.util.Vector;

public abstract class TGCSwingUtil  {

    
    /**
     * Null, empty, or a first element that is not an exception returns normally.
     */
    public static void checaError(Vector resultado) throws Exception {
        if  (resultado != null && !resultado.isEmpty()) {
        	
        	Object resp = resultado.firstElement();
            
            if ( resp  instanceof TGCException) {
                throw (TGCException) resp;
            } else if ( resp  instanceof Exception) {
                throw (Exception) resp;
            }
        }
    }
    
}
