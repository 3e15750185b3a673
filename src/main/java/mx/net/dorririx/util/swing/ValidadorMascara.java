package mx.net.dorririx.util.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.StringCharacterIterator;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Validator que se encarga de validar una mascara al perder el foco
 */
public class ValidadorMascara extends FocusAdapter {
    private String mascara;
    private int numeroSeparadores;
    /**
     * Crea el validador con una mascara determinada
     *
     * @param mascara valida para el campo, no puede estar vacio
     */
    public ValidadorMascara(String mascara){
        if (mascara == null || mascara.length()==0) {
            throw new IllegalArgumentException("No se indico la mascara");
        }
        this.mascara=mascara;
        contarSeparadores();
    }
    private void contarSeparadores(){
        StringCharacterIterator sci = new StringCharacterIterator(this.mascara);
        numeroSeparadores = 0;
        for (char caracter = sci.current(); caracter != StringCharacterIterator.DONE;
                caracter = sci.next()) {
          if (!Character.isDigit(caracter) && !Character.isLetter(caracter)){
              numeroSeparadores++;
          }
      }
    }
    /**
     * Regresa una cadena con la mascara aplicada. Si el texto no corresponde con la
     * mascara lanza RuntimeException.
     *
     * @param texto cadena con datos completos o parciales, no puede ser null
     * @return cadena con la mascara aplicada
     */
    public String aplicaMascara(String texto) {
        String textoFinal = null;
        if (texto.length() == mascara.length()) {
          validarMascara(texto);
          textoFinal = texto;
        } else if ((mascara.length() - numeroSeparadores) != texto.length()) {
          throw new RuntimeException("Formato incorrecto\n" + mascara);
        } else {
          textoFinal = agregarSeparadores(texto);
        }

        return textoFinal;
    }
    private String agregarSeparadores(String texto) {
        StringCharacterIterator msci = new StringCharacterIterator(mascara);
        StringCharacterIterator tsci = new StringCharacterIterator(texto);
        char caracterMascara = msci.current();
        char caracterTexto = tsci.current();
        StringBuffer sb = new StringBuffer(mascara.length());
        while (caracterMascara != StringCharacterIterator.DONE) {
            if (!Character.isLetterOrDigit(caracterMascara)) {
                sb.append(caracterMascara);
                sb.append(caracterTexto);
                msci.next();
            } else {
                sb.append(caracterTexto);
            }
            caracterMascara = msci.next();
            caracterTexto = tsci.next();
        }
        return sb.toString();
    }
    private void validarMascara(String texto) {
        StringCharacterIterator msci = new StringCharacterIterator(mascara);
        StringCharacterIterator tsci = new StringCharacterIterator(texto);
        char caracterMascara = msci.current();
        char caracterTexto = tsci.current();
        while (caracterMascara != StringCharacterIterator.DONE) {
            if (!Character.isLetterOrDigit(caracterMascara)) {
                if (caracterMascara != caracterTexto) {
                    throw new RuntimeException("Formato incorrecto\n" + mascara);
                }
            }
            caracterMascara = msci.next();
            caracterTexto = tsci.next();
        }
    }
    /**
     * Aplica la validacion al perder el foco, en caso de error muestra el mensaje y le
     * coloca el foco al componente.
     */
    public void focusLost(FocusEvent e) {
     if (! e.isTemporary()) {
       final JTextComponent jtc = (JTextComponent) e.getSource();
       try {
         if (jtc.getText().length() > 0) {
           jtc.setText(aplicaMascara(jtc.getText()));
         }
       } catch (RuntimeException rte) {
         JOptionPane.showMessageDialog(jtc.getParent(), rte.getMessage());
         jtc.setCaretPosition(jtc.getText().length());
         SwingUtilities.invokeLater(new Runnable() {
           public void run() {
             jtc.requestFocus();
           }
         });
       }
     }
    }


    public static void main(String[] args) {
        ValidadorMascara vm = new ValidadorMascara("999/999/AAA");
        System.out.println(vm.aplicaMascara("123123123"));
    }
}
