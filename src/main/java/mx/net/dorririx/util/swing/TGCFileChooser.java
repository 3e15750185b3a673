/*
 * File chooser that registers one TGCFileFilter per given pattern and offers a static helper that
 * shows an "Abrir" dialog and returns the picked file.
 */
package mx.net.dorririx.util.swing;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class TGCFileChooser extends JFileChooser {
    
    public TGCFileChooser(String[] filtro){
        for(int i=0; i<filtro.length; i++){
            addChoosableFileFilter(new TGCFileFilter(filtro[i]));
        }
    }
    
    public TGCFileChooser(){
        
    }
    
    /**
     * Returns null when the dialog is cancelled or closed; a null filter array gives a chooser
     * with no added filters.
     */
    public static File chooseFile(String[] filtro, JFrame frame) {
        int returnVal; 
        File file = null;
        TGCFileChooser choose;
        if (filtro != null)
            choose = new TGCFileChooser(filtro);
        else
            choose = new TGCFileChooser();
        
        returnVal = choose.showDialog(frame, "Abrir");
        
        if(returnVal == JFileChooser.APPROVE_OPTION) {
            file = choose.getSelectedFile();
        }
        
        choose.setSelectedFile(null);
        return file;
    }
    
    
}
