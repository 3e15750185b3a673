/*
 * Checks the text of a JTextFieldValidator when it is about to lose focus, using the rule chosen
 * by tipoValidacion. verify sends the text to one validar* method. On success that method stores
 * the text to show back in cadena and the parsed value in objeto. On failure it sets errorMessage.
 * shouldYieldFocus runs verify, then either copies cadena and objeto back into the field or shows
 * errorMessage and keeps focus, so getCadena and getObjeto are only meaningful right after a
 * successful verify.
 */
package mx.net.dorririx.util.swing;

import gnu.regexp.RE;
import gnu.regexp.REMatch;

import java.awt.Color;
import java.sql.Date;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import mx.net.dorririx.util.FechasUtil;
import mx.net.dorririx.util.FormatoNumero;

/**
 * Clase utilizada para validar los datos introducidos en un
 * componente JTextFieldValidator.  Generalmente se llama a traves de
 * la clase JTextFieldValidator.  El valor del campo valido se obtiene
 * con getObjeto(), el valor en cadena con getCadena()el cual a sido
 * formateado generalemente con comas, puntos y signo de $,
 */
public class Validator extends InputVerifier {

  // Tipos de Validacion:
  public static final int VALIDACION_FECHA=0;
  public static final int VALIDACION_NUMERICA_ENTERA=1;
  public static final int VALIDACION_NUMERICA_FLOTANTE=2;
  public static final int VALIDACION_ALFA=3;
  public static final int VALIDACION_ALFANUMERICA=4;
  public static final int VALIDACION_RFC=5;
  public static final int VALIDACION_LIBRE=6;
  /**
   * Values 7 and 8 and anything above 12 have no branch in verify, which then returns false.
   */
  public static final int DESHABILITADO=9;
  public static final int VALIDACION_MONEDA=10;
  public static final int VALIDACION_NOMBRES=11;
  public static final int VALIDACION_ALFANUM_ESP=12;
  //Variables varias
  private String errorMessage=null;
  /**
   * Holds the result of the last validation only; every successful validar* call overwrites it,
   * and shouldYieldFocus reads it right after verify.
   */
  private String cadena;
  private String expresionRegular;
  private int tipoValidacion;
  private boolean requerido=false;
  private boolean aplicarMascara;
  private boolean aplicarSigno;
  /**
   * Parsed value of the last accepted text: a Date, Long or Double, or the String itself for text
   * types, empty input and RFCs.
   */
  private Object objeto;
  private boolean obtenerNombre=false;
  private String nombre="";

  /**
   * tipoValidacion keeps the int default 0, which is VALIDACION_FECHA.
   */
  public Validator() {
  }

  /**La expresion regular queda sin asignar*/
  public Validator(int tipoValidacion) {
    this.tipoValidacion=tipoValidacion;

  }
  /**
   * The expression is kept only for VALIDACION_LIBRE; for any other type it stays null and is
   * ignored.
   */
  public Validator(int tipoValidacion, String expresionRegular) {
    this.tipoValidacion=tipoValidacion;
    if (this.tipoValidacion == VALIDACION_LIBRE) {
      this.expresionRegular = expresionRegular;
    }
  }

  /**
   * Flags such as aplicarMascara, aplicarSigno, decimals and the error message are read from the
   * component, not from this validator's own fields. jc must be a JTextFieldValidator or the cast
   * throws.
   */
  public boolean verify(JComponent jc) {

    JTextFieldValidator source = (JTextFieldValidator) jc;

    if (tipoValidacion == VALIDACION_FECHA) {
      return validarFecha(source.getText(),source.isAplicarMascara());
    }

    if (tipoValidacion == VALIDACION_NUMERICA_ENTERA) {
      return validarNumericaEntera(source.getText(),source.isAplicarMascara());
    }

    if (tipoValidacion == VALIDACION_NUMERICA_FLOTANTE) {
      return validarNumericaFlotante(source.getText(),source.getDecimales(),source.isAplicarMascara(),source.isAplicarSigno());
    }
    if (tipoValidacion== VALIDACION_ALFA){
        return validarAlfa(source.getText());
    }
    if (tipoValidacion == VALIDACION_ALFANUMERICA) {
      return validarAlfaNumerica(source.getText());
    }

    if (tipoValidacion== VALIDACION_RFC)
    {
      return validarRFC(source.getText());
    }
    if (tipoValidacion== VALIDACION_LIBRE){
      return validarLibre(source.getText(),source.getExpresionRegular(),source.getMensajeError());
    }
    // Currency reuses the float check with mask and sign turned off, so "$1,000.50" is accepted
    // and cadena becomes the stripped "1000.50".
    if (tipoValidacion == VALIDACION_MONEDA) {
      return validarNumericaFlotante(source.getText(),source.getDecimales(),false,false);
    }
    if(tipoValidacion == VALIDACION_NOMBRES){
      return validarNombres(source.getText(),source.getMensajeError());
    }
    if(tipoValidacion == VALIDACION_ALFANUM_ESP){
      return validarAlfanumericaEspecial(source.getText(),source.getMensajeError());
    }

    // A disabled field always passes: it is made read-only and white, and its text becomes cadena.
    // objeto is left untouched, so it still holds whatever the last validation stored.
    if (tipoValidacion==DESHABILITADO)
    {
      source.setVisible(false);
      source.setEditable(false);
      source.setBackground(Color.white);
      cadena=source.getText();
      source.setVisible(true);
      return true;
    }
    return false;
  }

  public boolean shouldYieldFocus(JComponent jc) {
    final JTextFieldValidator fuente = (JTextFieldValidator)jc;
    if (verify(jc)) {
      fuente.setText(getCadena());
      fuente.setObjeto(getObjeto());
      return true;
    } else {
      // The verifier is removed while the modal dialog is open so the focus change it causes does
      // not run this verifier again. It is put back afterwards so the field stays guarded.
      fuente.setInputVerifier(null);
      String name=fuente.getName();
      // The label set through setObtenerNombre replaces the component name only when the flag is
      // on and the label is not empty.
      if(this.obtenerNombre && !this.nombre.equals("")){
          name=this.nombre;
      }
      JOptionPane.showMessageDialog(SwingUtilities.windowForComponent(fuente),
                                    "Error en campo: "+name+"\n"+getErrorMessage(),
                                    "Alerta", JOptionPane.INFORMATION_MESSAGE);

      fuente.setInputVerifier(this);
      return false;
    }
  }


  /**
   * Accepts DD-MM-AAAA, or eight characters DDMMAAAA that get dashes inserted. Empty text passes
   * with objeto set to the empty string. The aplicarMascara argument is not read.
   */
  public boolean validarFecha(String str,boolean aplicarMascara) {
    int longitud = str.length();
    char checarcadena;
    int contadorguion = 0;
    int caracterinvalido = 0;
    int i = 0;
    String uno, dos, tres;
    if (longitud == 0){
      this.cadena=str;
      objeto=this.cadena;
      return true;
    }
    else
    {
     // The split is done before any digit check, so "ab12cdef" also becomes "ab-12-cdef" and is
     // then rejected by the character count.
     if (longitud==8)
     {
      uno = str.substring(0,2);
      dos = str.substring(2,4);
      tres= str.substring(4,8);
      str = uno + '-'+ dos + '-' + tres;
     }
      longitud = str.length();

    }
    if (longitud == 10) {
      for (i = 0; i <= longitud - 1; i++) {
        checarcadena = str.charAt(i);
        if (checarcadena == '-') {
          contadorguion++;
        } else if (checarcadena != '0' && checarcadena != '1' &&
                   checarcadena != '2' && checarcadena != '3' &&
                   checarcadena != '4' && checarcadena != '5' &&
                   checarcadena != '6' && checarcadena != '7' &&
                   checarcadena != '8' && checarcadena != '9') {
          caracterinvalido++;
        }
      }

      // Exactly two dashes are needed, at indexes 2 and 5. The tokenizer also splits on '/', but a
      // slash was already counted as an invalid character.
      if (caracterinvalido == 0 && contadorguion == 2 && str.charAt(2) == '-' && str.charAt(5) == '-') {
        StringTokenizer strtkn = new StringTokenizer(str, "-/");
        Integer dia = new Integer(strtkn.nextToken());
        Integer mes = new Integer(strtkn.nextToken());
        Integer anio =new Integer(strtkn.nextToken());
        int year = anio.intValue();
        int month = mes.intValue();
        int maxday = 0;
        int day = dia.intValue();
        // A year divisible by 4 but not by 100, or divisible by 400, gets 29 days in February. A
        // year divisible by 100 but not by 400 gets 28.
        if (month == 4 || month == 6 || month == 9 || month == 11) {
          maxday = 30;
        } else {
          if (month == 2) {
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
              maxday = 29;
            } else {
              maxday = 28;
            }
          } else {
            maxday = 31;
          }
        }

        // The day is checked before the month. An out-of-range month such as 13 falls into the
        // 31-day case and then fails the month test with the same message.
        if (day < maxday+1 && day >= 1) {
          if (month <= 12 && month >= 1) {
            Date fecha = FechasUtil.fechaPara(dia,mes,anio);
            objeto=fecha;
            this.cadena= str;
            return true;
          } else {
            errorMessage="Fecha No Valida \n DD-MM-AAAA";
          }}
          else
          {
          errorMessage="Fecha No Valida \n DD-MM-AAAA";}
        }
        else
        {
        if (caracterinvalido != 0) {
          errorMessage=
              "Caracter invalido en formato fecha \n DD-MM-AAAA";
        } else {
          errorMessage=
              "Checar saparadores de la fecha \n DD-MM-AAAA";
        }
      }
    }
    else
    {
      errorMessage="Longitud de fecha incorrecta \n DD-MM-AAAA";
    }
    return false;

  }

  /**
   * Strips '$' and commas, then formats with the US currency format, so "1234.5" becomes
   * "$1,234.50" and objeto becomes the Double. If parsing fails it records errorMessage and
   * returns the stripped text.
   */
  private String validarMoneda(String cadena){
    String cambiar=limpiarCantidad(cadena);
    try{
        NumberFormat nf=NumberFormat.getCurrencyInstance(Locale.US);
        Double numero=new Double(cambiar);
        cambiar=nf.format(numero.doubleValue());
        objeto=numero;
    }catch(NumberFormatException nfe){
        errorMessage="El formato para moneda es 1000.00";
    }

    return cambiar;
  }

  /**
   * Empty input passes with objeto set to Double zero. Otherwise '$' and commas are removed first,
   * so "$1,234.5" is checked as "1234.5".
   */
  private boolean validarNumericaFlotante(String str, int llegadaDecimales,boolean aplicarMascara,boolean aplicarSigno)

/*
Valida un numero con format double. Si esta vacio regresa vacio
*/
  {
    int i, longitud;
    boolean caracterinvalido = false;
    boolean puntodecimal = false;
    boolean negativo = false;
    char checarcadena;

    longitud = str.length();
    if (longitud == 0) {
    this.cadena=str;
    objeto=new Double(0);
    return true;
    }

    str=limpiarCantidad(str);
    longitud=str.length();

    // A '-' is allowed only at index 0. A '.' is allowed anywhere except the last index, so "5."
    // is rejected; a '-' elsewhere is below '0' and marks the text invalid. The Double parse that
    // follows catches "1.2.3" and a lone "-".
    for (i = 0; i <= longitud - 1; i++) {
      checarcadena = str.charAt(i);
      if (i == 0 && (checarcadena == '-')) {
        negativo = true;
      }


          else if (checarcadena == '.' && i != longitud-1)
          {
            puntodecimal = true;
          } // checarcadena=='.'
          else if (checarcadena < '0' || checarcadena > '9') {
            caracterinvalido = true;
          }
        }
    // dos puntos decimales, o solo el signo, no forman un numero
    try { new Double(str); } catch (NumberFormatException nfe) { caracterinvalido = true; }

    // The four branches differ only in their flags and do the same work, so any text with
    // caracterinvalido false is accepted, for example "-3.25" through the negativo and
    // puntodecimal branch.
    if (caracterinvalido == false && negativo==false && puntodecimal==false)
    {

    Double pasarNumero = new Double(str);
    String nuevo =str;


    // The mask runs before the sign, so validarMoneda receives the text already rounded by
    // FormatoNumero.nDecimales.
    if(aplicarMascara){
        nuevo=FormatoNumero.nDecimales(pasarNumero,llegadaDecimales);
    }
    if(aplicarSigno){
        nuevo=validarMoneda(nuevo);
    }
    objeto=pasarNumero;
    this.cadena=nuevo;
    return true;
    }

    if (caracterinvalido == false && negativo==true && puntodecimal==false){

    Double pasarNumero = new Double(str);
    String nuevo =str;

    if(aplicarMascara){
        nuevo=FormatoNumero.nDecimales(pasarNumero,llegadaDecimales);
    }
    if(aplicarSigno){
        nuevo=validarMoneda(nuevo);
    }
    objeto=pasarNumero;
    this.cadena=nuevo;

    return true;
    }
    if (caracterinvalido == false && negativo==true && puntodecimal==true) {
    Double pasarNumero = new Double(str);
    String nuevo =str;

    if(aplicarMascara){
        nuevo=FormatoNumero.nDecimales(pasarNumero,llegadaDecimales);
    }
    if(aplicarSigno){
        nuevo=validarMoneda(nuevo);
    }
    objeto=pasarNumero;
    this.cadena=nuevo;
    return true;
    }
    if (caracterinvalido == false && negativo==false && puntodecimal==true)
    {
    Double pasarNumero = new Double(str);
    String nuevo =str;
    if(aplicarMascara){
        nuevo=FormatoNumero.nDecimales(pasarNumero,llegadaDecimales);
    }
    if(aplicarSigno){
        nuevo=validarMoneda(nuevo);
    }
    objeto=pasarNumero;
    this.cadena=nuevo;
    return true;
    }
    errorMessage = "Numero Invalido";
    return false;
  }
  /**
   * Accepts an optional leading '-' followed by digits. The Long parse rejects a lone "-" and
   * values outside the long range, so "-42" gives objeto Long -42.
   */
  private boolean validarNumericaEntera(String str, boolean aplicarMascara)
/*
Valida un numero entero. Si esta vacio regresa vacio
*/
{
  int i, longitud;
  boolean caracterinvalido = false;
  boolean negativo = false;
  char checarcadena;

  longitud = str.length();
  // Empty input passes, but objeto becomes the empty String rather than a Long.
  if (longitud == 0) {
   this.cadena=str;
   objeto=this.cadena;
   return true;
  }

  for (i = 0; i <= longitud - 1; i++) {
    checarcadena = str.charAt(i);
    if (i == 0 && (checarcadena == '-')) {
      negativo = true;
    }


        else if (checarcadena != '0' && checarcadena != '1' &&
                 checarcadena != '2' && checarcadena != '3' &&
                 checarcadena != '4' && checarcadena != '5' &&
                 checarcadena != '6' && checarcadena != '7' &&
                 checarcadena != '8' && checarcadena != '9') {
          caracterinvalido = true;
        }

      }
  // solo el signo, o un numero mayor que un long, no se puede convertir
  try { new Long(str); } catch (NumberFormatException nfe) { caracterinvalido = true; }

  if (caracterinvalido == false && negativo == false) {
    Long pasarNumero = new Long(str);
    String nuevo =str;

    if(aplicarMascara){
         nuevo=FormatoNumero.enteroSinDecimales(pasarNumero);
      }

    objeto=pasarNumero;
    this.cadena=nuevo;
    return true;
 }

  if ( caracterinvalido == false && negativo==true) {

  Long pasarNumero = new Long(str);
  String nuevo =str;



    if(aplicarMascara){
        nuevo=FormatoNumero.enteroSinDecimales(pasarNumero);
    }
    objeto=pasarNumero;
    this.cadena=nuevo;
    return true;

  }
  errorMessage = "Numero Invalido";
  return false;
}


 //Si el campo esta vacio regresa un string vacio y True
 private boolean validarAlfa(String str){

  int i,longitud;
  boolean caracterinvalido=false;
  char checarcadena;

  longitud=str.length();

  for (i=0; i<=longitud-1;i++)
  {checarcadena=str.charAt(i);
   // Rejects anything below 'A' except space, the six characters between 'Z' and 'a', and anything
   // above 'z' except ñ and Ñ. Accented vowels are therefore refused, while empty text passes with
   // no loop pass.
   if((checarcadena!=' ' && checarcadena >= 0 && checarcadena < 'A') || checarcadena > 'Z' && checarcadena < 'a' || checarcadena  > 'z' && checarcadena !='\u00f1' && checarcadena !='\u00d1') caracterinvalido=true;
  }

  if (caracterinvalido==false)
    {objeto=str;
     this.cadena=str;
     return true;
    }
    errorMessage="Este campo solo acepta letras";
    return false;
 }
 private boolean validarAlfaNumerica(String str)
 {
  // Only ASCII letters, digits and spaces are accepted; empty text is accepted separately, since
  // "+" would reject it.
  String pattern="[a-zA-Z0-9 ]+";
   if (!"".equals(str)) {
     if (str.matches(pattern)) {
       this.cadena = str;
       objeto = str;
       return true;
     } else
  {errorMessage="Este campo solo acepta letras y/o numeros";
   return false;
  }
   }
   else {
     this.cadena = str;
     objeto = str;
     return true;
   }

 }
 /**
  * Every accepted form is normalised to letters-date-key with two dashes. Any exception ends in
  * false without setting errorMessage.
  */
 private boolean validarRFC(String str){
   try{
     int i,longitud;
     char checarcadena;
     String uno,dos,tres;

     longitud=str.length();
     if (longitud==0) {
       this.cadena=str;
       objeto=this.cadena;
       return true;
     }

     // The pattern asks for three or four uppercase letters, an optional dash, two digits, a month
     // 01-12, a day 01-31, an optional dash and three uppercase letters or digits.
     RE RFC_Pattern = new RE("^[A-Z]{3}[A-Z]?[-]?[0-9][0-9]([0][1-9]|[1][0-2])([0][1-9]|[12][0-9]|[3][01])[-]?[A-Z0-9]{3}$");
     REMatch coincide = RFC_Pattern.getMatch(str);
     if (coincide!= null)
     {
       // Fifteen characters can only be four letters with both dashes, so tokenizing keeps the
       // text as entered.
       if (longitud==15) {
         StringTokenizer strtkn = new StringTokenizer(str, "-");
         String letras = strtkn.nextToken();
         String fecha = strtkn.nextToken();
         String clave = strtkn.nextToken();
         this.cadena = letras + '-' + fecha + '-' + clave;
         objeto=this.cadena;
        return true;
       }
       else if (longitud == 14) {
         // Fourteen characters are either three letters with both dashes (dash at 3), or four
         // letters with one dash, at index 4 or at index 10.
         boolean primerGuion=false;
         boolean segundoGuion=false;
         boolean personaMoral=false;
         for (i=0;i<=longitud-1;i++){
           checarcadena=str.charAt(i);
           if (i==3 && checarcadena=='-')
             personaMoral=true;
           else
             if (i==4 && checarcadena=='-')
               primerGuion=true;
             else
               if (i==10 && checarcadena=='-')
                 segundoGuion=true;

         }

         if (personaMoral){
           StringTokenizer strtkn = new StringTokenizer(str, "-");
           String letras = strtkn.nextToken();
           String fecha = strtkn.nextToken();
           String clave = strtkn.nextToken();
           this.cadena = letras + '-' + fecha + '-' + clave;
           objeto=this.cadena;
           return true;

         }
         else
           if (primerGuion)
           {
             //inserta el guion faltante
             uno=str.substring(0,11);
             // With the dash at 4, the second dash goes after the date, so "ABCD-8001011A2"
             // becomes "ABCD-800101-1A2".
             dos=str.substring(11,14);
             str = uno + '-' + dos;
              StringTokenizer strtkn = new StringTokenizer(str, "-");
              String letras = strtkn.nextToken();
              String fecha = strtkn.nextToken();
              String clave = strtkn.nextToken();
              this.cadena = letras + '-' + fecha + '-' + clave;
              objeto=this.cadena;
              return true;
           }
           else
             if (segundoGuion)
             {
           // With the dash at 10, the missing dash goes after the four letters.
           uno=str.substring(0,4);
           dos=str.substring(4,14);
           str = uno + '-' + dos;
            StringTokenizer strtkn = new StringTokenizer(str, "-");
            String letras = strtkn.nextToken();
            String fecha = strtkn.nextToken();
            String clave = strtkn.nextToken();
            this.cadena = letras + '-' + fecha + '-' + clave;
            objeto=this.cadena;
            return true;
             }
       }
       else if (longitud == 13) {
         // Thirteen characters are four letters without dashes, or three letters with one dash, at
         // index 3 or at index 9.
         boolean primerGuion=false;
         boolean segundoGuion=false;
         boolean personaFisica=false;
         for (i=0;i<=longitud-1;i++){
           checarcadena=str.charAt(i);
           if (i==3 && checarcadena=='-')
             primerGuion=true;
           else
             if (i==9 && checarcadena=='-')
               segundoGuion=true;
         }
         // No dash in a thirteen-character match means four letters, so "ABCD8001011A2" is cut
         // 4/6/3 into "ABCD-800101-1A2".
         personaFisica=!primerGuion && !segundoGuion;
         if (personaFisica){
         uno=str.substring(0,4);
         dos=str.substring(4,10);
         tres=str.substring(10,13);
         str = uno + '-' + dos +'-'+tres;
         StringTokenizer strtkn = new StringTokenizer(str, "-");
         String letras = strtkn.nextToken();
         String fecha = strtkn.nextToken();
         String clave = strtkn.nextToken();
         this.cadena = letras + '-' + fecha + '-' + clave;
         objeto=this.cadena;
         return true;
        }
        else
          if (primerGuion)
           {
             //inserta el guion faltante
             uno=str.substring(0,10);
             // With the dash at 3, the second dash is added after index 10, so "ABC-8001011A2"
             // becomes "ABC-800101-1A2".
             dos=str.substring(10,13);
             str = uno + '-' + dos;
              StringTokenizer strtkn = new StringTokenizer(str, "-");
              String letras = strtkn.nextToken();
              String fecha = strtkn.nextToken();
              String clave = strtkn.nextToken();
              this.cadena = letras + '-' + fecha + '-' + clave;
              objeto=this.cadena;
              return true;
            }
            else
              if (segundoGuion)
              {
                // With the dash at 9, the first dash is added after the three letters.
                uno=str.substring(0,3);
                dos=str.substring(3,13);
                str = uno + '-' + dos;
                StringTokenizer strtkn = new StringTokenizer(str, "-");
                String letras = strtkn.nextToken();
                String fecha = strtkn.nextToken();
                String clave = strtkn.nextToken();
                this.cadena = letras + '-' + fecha + '-' + clave;
                objeto=this.cadena;
                return true;
              }
           }
           else
           {
             // Any other matching length is twelve: three letters and no dashes, cut 3/6/3, so
             // "ABC8001011A2" becomes "ABC-800101-1A2".
             String letras = str.substring(0, 3);
             String fecha = str.substring(3, 9);
             String clave = str.substring(9, 12);
             this.cadena = letras + '-' + fecha + '-' + clave;
             objeto=this.cadena
                 ;
             return true;
           }
         }
         else{
           // Text that does not match the pattern is the only RFC case that sets an error message.
           errorMessage=
               "RFC tiene un formato Invalido";
           return false;
         }
    }
    catch (Exception e)
    {
      return false;
    }
    // Reached only when a fourteen-character match has none of the dash flags set.
    return false;
}

  /**
   * The expression set on the component wins over the one given at construction. Empty text always
   * passes, and a null expression accepts anything. String.matches must match the whole text.
   */
  private boolean validarLibre(String str, String expresionRegular,String mensajeError){
    String expresion = expresionRegular != null ? expresionRegular : this.expresionRegular;
    if (!str.equals("") && expresion != null && !str.matches(expresion)) {
      errorMessage = mensajeError;
      return false;
    }
    this.objeto=str;
    this.cadena=str;
    return true;
  }

  /*
    Obtiene el mensaje de error a desplegar si el texto no tiene el formato correcto el mensaje es
    modificado por funciones internas y puede estar vacio.
   */
  public String getErrorMessage() {
     // Successful validations do not clear it, so it keeps the last failure's text until another
     // failure replaces it.
     return errorMessage;
  }
  public void setErrorMessage(String newErrorMessage) {
    errorMessage = newErrorMessage;
 }
 /*
  Obtiene el texto que sustituira al introducido siempre y cuando pase todas las validaciones de acuerdo al tipo.
  */
 public String getCadena() {
  // Meaningful only after a successful verify; a failed validation leaves the previous value in
  // place.
  return cadena;
 }
  public void setCadena(String cadena) {
    this.cadena = cadena;
  }
  /*
   Obtiene el tipo de validador puede ser:
   VALIDACION_FECHA=0;
   VALIDACION_NUMERICA_ENTERA=1;
   VALIDACION_NUMERICA_FLOTANTE=2;
   VALIDACION_ALFA=3;
   VALIDACION_ALFANUMERICA=4;
   VALIDACION_RFC=5;
   VALIDACION_LIBRE=6;
   DESHABILITADO=9;
   VALIDACION_MONEDA=10;
   VALIDACION_NOMBRES=11;
   VALIDACION_ALFANUM_ESP=12;
   */
  public int getTipoValidacion() {
    return tipoValidacion;
  }
  public void setTipoValidacion(int newTipoValidacion) {
    tipoValidacion = newTipoValidacion;
  }
  public boolean isRequerido() {
    return this.requerido;
  }
  public void setRequerido(boolean requerido) {
    this.requerido=requerido;
   }
   //Esto no se utiliza.
   public boolean isAplicarMascara() {
    return this.aplicarMascara;
  }
  public void setAplicarMascara(boolean aplicarMascara) {
    this.aplicarMascara=aplicarMascara;
   }
   public void setAplicarSigno(boolean aplicarSigno){
     this.aplicarSigno=aplicarSigno;
   }
   public boolean isAplicarSigno(){
     return this.aplicarSigno;
   }
   public Object getObjeto(){
       return this.objeto;
   }
   public void setObjeto(Object objeto){
       this.objeto=objeto;
   }

   /**
    * Removes every '$', then removes commas one at a time. Each removal also stores the partial
    * text in objeto, so "1,234,567" takes two passes and yields "1234567".
    */
   private String limpiarCantidad(String str){

       //Se quitan los signos de moneda
       if(str.indexOf("$")!=-1){
          str=str.replace("$","");
       }
       //Se quitan las comas
       while(str.indexOf(",")!=-1){
        int indice=str.indexOf(",");
          if(indice!=-1){
            str=str.substring(0,indice)+str.substring(indice+1,str.length());
            this.objeto=str;
          }
       }

       return str;
   }
   /**
    * nombre is compared with equals in shouldYieldFocus, so it must not be null when the flag is
    * on.
    */
   public void setObtenerNombre(boolean obtenerNombre,String nombre){
    this.obtenerNombre=obtenerNombre;
    this.nombre=nombre;
   }
   public boolean isObtenerNombre(){
    return this.obtenerNombre;
   }
   /**
    * Stops at the first refused character and reports it, unless a non-empty mensajeError is
    * given. Empty text is accepted.
    */
   private boolean validarNombres(String str,String mensajeError){
    int i,longitud;
    boolean caracterinvalido=false;
    char checarcadena;
    char caracterInvalido=' ';
    longitud=str.length();
    for (i=0; i<=longitud-1;i++)
    {checarcadena=str.charAt(i);
      // In ASCII terms this leaves space, '%', '&', apostrophe, '.', '/' and letters, plus the
      // listed accented vowels, ü, Ü, ñ and Ñ. Digits, '$' and '-' are refused.
      if (  ( checarcadena >= 0   && checarcadena <= 31 ) || //no caracteres especiales
            ( checarcadena >= 33   && checarcadena <= 36 ) ||  //no caracteres especiales
            ( checarcadena >= 40   && checarcadena <= 45 ) || //no caracteres especiales
            ( checarcadena >= 48   && checarcadena <= 64 ) || //no caracteres especiales
            ( checarcadena >= 91   && checarcadena <= 96 ) || //no caracteres especiales
            ( checarcadena >= 123 && "\u00e1\u00e9\u00ed\u00f3\u00fa\u00c1\u00c9\u00cd\u00d3\u00da\u00fc\u00dc\u00f1\u00d1".indexOf(checarcadena) == -1 ) // no caracteres especiales, salvo acentos, dieresis y enie
             )
      {
         caracterinvalido=true;
         caracterInvalido=checarcadena;
         break;
      }
     }

      if (caracterinvalido==false){
        objeto=str;
        this.cadena=str;
        return true;
      }
    errorMessage=(mensajeError!=null && !mensajeError.equals(""))?mensajeError:"Este campo no acepta el caracter "+caracterInvalido;
    return false;
   }

   /**
    * Allows only ASCII letters, digits, '-', '.' and '/'; space (32) falls in the first range and
    * is refused.
    */
   private boolean validarAlfanumericaEspecial(String str,String mensajeError){
    int i,longitud;
    boolean caracterinvalido=false;
    char checarcadena;
    char caracterInvalido=' ';
    longitud=str.length();
    for (i=0; i<=longitud-1;i++)
    {checarcadena=str.charAt(i);
      if (  ( checarcadena >= 0   && checarcadena <= 44 ) || //no caracteres especiales
            ( checarcadena >= 58   && checarcadena <= 64 ) ||  //no caracteres especiales
            ( checarcadena >= 91   && checarcadena <= 96 ) || //no caracteres especiales
            ( checarcadena >= 123 ) // no caracteres especiales
             )
      {
         caracterinvalido=true;
         caracterInvalido=checarcadena;
         break;
      }
     }

      if (caracterinvalido==false){
        objeto=str;
        this.cadena=str;
        return true;
      }
    // mensajeError is dereferenced directly, so it must be non-null here; an empty one selects the
    // default message that names the character.
    errorMessage=mensajeError.equals("")?"Este campo no acepta el caracter "+caracterInvalido:mensajeError;
    return false;
   }

  /**
   * '%' (37) is allowed, so the first refused character is '$' (36), and the message printed is
   * "Este campo no acepta el caracter $".
   */
  public static void main(String[] args) {
    Validator valida=new Validator();
    valida.validarNombres("ABC%$&%AS",null);
    System.out.println(valida.getErrorMessage());
  }
}
