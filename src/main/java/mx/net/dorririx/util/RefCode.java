/*
 * Contract for one reference code: an identifier, a domain with low and high values, an
 * abbreviation, a meaning and a status, each with a getter and a setter.
 */
package mx.net.dorririx.util;

public interface RefCode {
    public Integer getIdentificador();
    public void setIdentificador(Integer newIdentificador);
    
    public String getRvDomain();
    public void setRvDomain(String newRvDomain);
    
    public String getRvLowValue();
    public void setRvLowValue(String newRvLowValue);
    
    public String getRvHighValue();
    public void setRvHighValue(String newRvHighValue);
    
    public String getRvAbbreviation();
    public void setRvAbbreviation(String newRvAbbreviation);
    
    public String getRvMeaning();
    public void setRvMeaning(String newRvMeaning);
    
    public String getEstatus();
    public void setEstatus(String newEstatus);
    
    /**
     * getLlave has no setter here; the key is read-only through this interface.
     */
    public String getLlave();
    public String toString();
}
