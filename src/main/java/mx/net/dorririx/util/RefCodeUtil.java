package mx.net.dorririx.util;

import java.util.Vector;

public class RefCodeUtil {
    
    /**Lista para almacenar los codigos de referencia, se almacena un RefCode por valor*/
    private Vector listaValores;
    
    public RefCodeUtil() {
        setRefCodes(new Vector());
    }
    
    public RefCodeUtil(Vector vector) {
        this();
        this.setRefCodes(vector);
    }
    
    public Vector getRefCodes() {
        return listaValores;
    }
    
    public void setRefCodes(Vector newRefCodes) {
        listaValores = newRefCodes;
    }
    
    /**
     * Obtiene la abreviatura del codigo de referencia para un dominio y un valor (LOW_VALUE).
     */
    public String getValue(String dominio, String lowValue) {
        RefCode lv=null;
        
        if(lowValue!=null && !lowValue.trim().equals("") ) {
            for(int i=0;i<this.listaValores.size();i++) {
                lv = (RefCode)this.listaValores.elementAt(i);
                if(dominio.equals(lv.getRvDomain()) && lowValue.equals(lv.getRvLowValue())) break;
                lv = null;
            }
            
            if(lv!=null) {
                return lv.getRvAbbreviation();
            } else 
                return "Error 0001";
        } else 
            return "";
    }
    
    /**
     * Obtiene el valor (LOW_VALUE) del codigo de referencia para un dominio y una abreviatura.
     */
    public String getLow(String dominio, String abbreviation) {
        RefCode lv=null;
        
        for(int i=0;i<this.listaValores.size();i++) {
            lv = (RefCode)this.listaValores.elementAt(i);
            if(dominio.equals(lv.getRvDomain()) && abbreviation.equals(lv.getRvAbbreviation())) break;
            lv = null;
        }
        
        if(lv!=null) {
            return lv.getRvLowValue();
        } else 
            return "Error 0001";
    }
    
    /**
     * Obtiene el HIGH_VALUE del codigo de referencia para un dominio y un valor (LOW_VALUE).
     */
    public String getHigh(String dominio, String lowValue) {
        RefCode lv=null;
        
        for(int i=0;i<this.listaValores.size();i++) {
            lv = (RefCode)this.listaValores.elementAt(i);
            if(dominio.equals(lv.getRvDomain()) && lowValue.equals(lv.getRvLowValue())) break;
            lv = null;
        }
        
        if(lv!=null) {
            return lv.getRvHighValue();
        } else 
            return "Error 0001";
    }
    
    /**
     * Obtiene los valores del codigo de referencia para un dominio.
     */
    public Vector getValuesDomain(String dominio) {
        Vector significados = new Vector();
        RefCode lv=null;
        
        for(int i=0;i<this.listaValores.size();i++) {
            lv = (RefCode)this.listaValores.elementAt(i);
            if(dominio.equals(lv.getRvDomain())) {
                significados.add(lv);
            }
        }
        
        return significados;
    }
    /**
     * Obtiene el significado del codigo de referencia para un dominio y un valor (LOW_VALUE).
     */
    public String getMeaning(String dominio, String lowValue) {
        RefCode lv=null;
        
        for(int i=0;i<this.listaValores.size();i++) {
            lv = (RefCode)this.listaValores.elementAt(i);
            if(dominio.equals(lv.getRvDomain()) && lowValue.equals(lv.getRvLowValue())) break;
            lv = null;
        }
        
        if(lv!=null) {
            return lv.getRvMeaning();
        } else 
            return "Error 0001";
    }
    
    /**
     * Obtiene el codigo de referencia para un dominio y un valor (LOW_VALUE).
     */
    public RefCode getRefCode(String dominio, String lowValue) {
        RefCode lv=null;
        
        for(int i=0;i<this.listaValores.size();i++) {
            lv = (RefCode)this.listaValores.elementAt(i);
            if(dominio.equals(lv.getRvDomain()) && lowValue.equals(lv.getRvLowValue())) break;
            lv = null;
        }
        return lv;
    }
    
}
