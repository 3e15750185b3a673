package mx.net.dorririx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Esta clase abstracta se encarga de las funciones que sirven para convertir
 * los datos a una cadena que represente un n&uacute;mero especifico. No se
 * pueden instanciar ya que todos sus metodos son est&aacute;ticos
 */
public abstract class FormatoNumero
{
   public static final int CHAR_FILLER_LEFT = 0;
   public static final int CHAR_FILLER_RIGHT = 1;
   
   
   /**
    * This method take a float number and build it´s letter equivalent number
    * @param importe
    *           The quantity in a float number
    * @param moneda
    *           The denomination of the currency
    * @param monedaAbrev
    *           The abbreviation currency
    * @return String
    *            The money in it´s letter equivalent number
    */
   public static String NumeroALetras( Float importe, String moneda, String monedaAbrev )
   {
   String descripcion = "";
   float cantidad = importe.floatValue( );
   long s = (long)cantidad;

   long n12 = s/ 1000000000000L ;  s %= 1000000000000L;    // 12 Ceros
   long n9 =  s / 1000000000L   ;  s %= 1000000000L  ;     //  9 Ceros
   long n6 =  s / 1000000L      ;  s %= 1000000L     ;     //  6 Ceros
   long n3 =  s / 1000L         ;  s %= 1000L        ;         // 3 Ceros
   long n0 =  s                            ;            // 0 Ceros
   // Se obtienen los centavos y a su vez se reestablece la cantidad como cantidad entera
   float sinDecimales = (float) Math.floor( cantidad );
   int c =  (int) Math.round( (double) ( ( cantidad - sinDecimales )* 100 ) );

    if ( n12 > 0 )
    {
        descripcion  = cenWord( n12 ) + " BILLON" ;
        if ( n12 > 1 )
        descripcion +="ES" ;
        if ( n9 > 0 || n6 > 0 || n3 > 0 || n0 > 0 )
            descripcion +=" ";
    }

    if ( n9 > 0 )
    {
      descripcion += cenWord( n9 );
      descripcion += ( " MIL " ) ;
    }

    if ( n6 > 0 )
       descripcion += cenWord( n6 ) + " ";
    if ( n9 > 0 || n6 > 0 )
    {
       descripcion += "MILLON";
       if ( n9 >  0 || n6 > 1 )
        descripcion += "ES";
    if ( n3 > 0 || n0 >  0 )
          descripcion += " ";
    }
    if ( n3 > 0 )
    {
        descripcion += cenWord( n3 ) + " MIL";
        if ( n0 >  0 )
            descripcion += " ";
    }
    if ( n0 >  0 )
        descripcion += cenWord( n0 );
    if(moneda==null)
        descripcion+= " PESOS";
    else
        descripcion+=" "+moneda;
    if(monedaAbrev==null)
        descripcion+= " "+dosDigitos(c)+"/100 M.N.";
    else
        descripcion+=" "+dosDigitos(c)+"/100 "+monedaAbrev;
    return descripcion ;
  }

  /**
   * Este metodo recibe un String y devulve un Double
   * @param cantidad
   * @return Double
   *   Double correspondiente a la cantidad
   * @throws NumberFormatException
   */
  public static Double cantidadADouble( String cantidad ) throws NumberFormatException
  {
   char[ ] chars = cantidad.toCharArray( );
   StringBuffer numero = new StringBuffer( );

   // se omiten los signos de pesos y las comas
   for ( int i = 0; i < chars.length; i++)
   {
   if ( chars [ i ]!= '$' && chars [ i ] != ',' )
   numero.append( chars [ i ] );
   }
         return new Double( numero.toString( ) );
  }
  
  /**
   * Agrega el caracter del lado indicado del numero, tantas veces como la
   * diferencia entre la cantidad y la longitud del numero
   * @param numero
   * @param cantidad
   * @param lado
   * @param caracter
   * @return
   */
  public static String charFiller( Long numero, int cantidad, int lado, String caracter )
  {
	  String numeroStr = "";
	  
	  if( numero != null && cantidad > 0 )
	  {
		  numeroStr = numero.toString();
		  int cantidadTl = cantidad - numeroStr.length(); 
		  for( int i = 0; i < cantidadTl; i++ )
		  {
			  switch ( lado )
			  {
				  case CHAR_FILLER_LEFT : numeroStr = caracter + numeroStr; break;
				  case CHAR_FILLER_RIGHT: numeroStr = numeroStr + caracter; break;
			  }
		  }
	  }
	  
	  return numeroStr;
  }
  
  /**
   * Agrega el caracter del lado indicado de la cadena, tantas veces como la
   * diferencia entre la cantidad total y la longitud de la cadena
   * @param cadena
   * @param cantidadTotal
   * @param lado
   * @param caracter
   * @return
   */
  public static String charFiller( String cadena, int cantidadTotal, int lado, String caracter )
  {
	  if( cadena != null && cantidadTotal > 0 )
	  {
		  int cantidadTl = cantidadTotal - cadena.length(); 
		  for( int i = 0; i < cantidadTl; i++ )
		  {
			  switch ( lado )
			  {
				  case CHAR_FILLER_LEFT : cadena = caracter + cadena; break;
				  case CHAR_FILLER_RIGHT: cadena = cadena + caracter; break;
			  }
		  }
	  }
	  
	  return cadena;
  }
   
   
   /**
   * Convierte un n&uacute;mero a una cadena con un "," como separador de las
   * denominaciones del n&uacute;mero; si es menor a 1 se muestran dos decimales
    * @param numero
    *          n&uacute;mero a convertir en texto
    * @return String
	*     cantidad en format
   */
  public static String denominacion( Float numero )
  {
  NumberFormat form = NumberFormat.getInstance() ;
  if ( numero.floatValue() < 1 )
  {
  ( ( DecimalFormat ) form ).applyPattern( "###,###,##0.00" );
  }
  else
  {
  ( ( DecimalFormat ) form ).applyPattern( "###,###,##0" );
  }
  return form.format( numero ) ;
  }

   /**
   * Convierte un n&uacute;mero a una cadena con un "," como separador de las
   * denominaciones del n&uacute;mero; si es menor a 1 se muestran dos decimales
    * @param numero
    *          n&uacute;mero a convertir en texto
    * @return String
	*     cantidad en format
   */
  public static String denominacion( Double numero )
  {
  NumberFormat form = NumberFormat.getInstance() ;
  if ( numero.floatValue() < 1 )
  {
  ( ( DecimalFormat ) form ).applyPattern( "###,###,##0.00" );
  }
  else
  {
  ( ( DecimalFormat ) form ).applyPattern( "###,###,##0" );
  }
  return form.format( numero ) ;
  }

  /**
   * Funcion para calcular el digito verificador de una cadena numerica
   * @param cadenaNumero
   * @return digitoVerificador
   */
  public static Integer digitoVerificador( String cadenaNumero )
  {
      int resp = -1;

      Integer numero []= new Integer[cadenaNumero.length()];
      for ( int i = 0; i < numero.length; i++){
       numero[i]  = new Integer(cadenaNumero.substring(i,i+1));
      }

      resp = 0;
      int multiplicador = 2;
      for ( int i = numero.length-1; i >= 0; i-- )
      {
        resp += sumaNumero( numero[i] , multiplicador );
        if ( multiplicador == 2 )
          multiplicador = 1 ;
        else
          multiplicador = 2 ;
      }

      int entero = resp / 10;
      entero = ( entero + 1)*10;
      resp = entero - resp;
      if ( resp == 10 )
        resp = 0;

      return new Integer( resp );
    }

  
  /**
   * Convierte una cantidad texto a una cantidad con dos digitos decimales y 
   * agrega un "," como separador de las denominaciones del n&uacute;mero
   * @param numero
   *           n&uacute;mero a convertir en texto
   * @return String
   *         cantidad formateada
   */
  public static String dosDecimales( Float numero )
  {
   NumberFormat form = NumberFormat.getInstance( ) ;
   ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###,##0.00;-###,###,###,###,##0.00" );
   return form.format( numero ) ;
  }
  
  /**
   * Convierte una cantidad texto a una cantidad con dos digitos decimales y 
   * agrega un "," como separador de las denominaciones del n&uacute;mero
   * @param numero
   *           n&uacute;mero a convertir en texto
   * @return String
   *         cantidad formateada
   */
  public static String dosDecimales( Double numero )
  {
   NumberFormat form = NumberFormat.getInstance( ) ;
   ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###,##0.00;-###,###,###,###,##0.00" );
   return form.format( numero ) ;
  }

  /**
   * Si el dato es r&uacute;stico, el &aacute;rea es distinta de 1 y el
   * n&uacute;mero es mayor o igual al &aacute;rea, se divide el n&uacute;mero
   * entre el &aacute;rea y se muestra con cuatro decimales y la nomenclatura
   * del dato. En otro caso se muestra con dos decimales.
   *
   * @see {@link #dosDecimales(java.lang.Double)}
   * @param numero
   * @param area
   * @param nomenclatura
   * @param grupo
   * @return
   */
  public static String dosDecimales(Double numero, Double area,String nomenclatura, String grupo)
  {
    boolean esRustico = (grupo != null && grupo.equals("1"));
    boolean esEnMetros = (area != null && area.intValue()==1);
    boolean mostrarConNomenclatura =
        (
            numero != null && area != null
                && area > 0.00 && numero >= area
        );

    if( esRustico && ! esEnMetros && mostrarConNomenclatura )
    {
      String strNumero = "";
      String cadena = "";
      
      StringTokenizer st = new StringTokenizer(nomenclatura, "-");
      try
      {
        cadena = st.nextToken();
      }
      catch(Exception e)
      {
        cadena = "";
      }

      numero = new Double( numero.doubleValue()/area.doubleValue() );
      try
      {
        cadena = st.nextToken();
      }
      catch(Exception e)
      {
        st = new StringTokenizer(nomenclatura, "-");
        try
        {
          cadena = st.nextToken();
        }
        catch(Exception ee)
        {
          cadena = "";
        }
      }
      cadena = (cadena==null)?"":cadena;

      NumberFormat form = NumberFormat.getInstance( ) ;
      ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###,##0.0000;-###,###,###,###,##0.0000" );
      strNumero = form.format( numero ) ;
      strNumero = strNumero + " " + cadena;
      return strNumero;
    }
    else
    {
      NumberFormat form = NumberFormat.getInstance( ) ;
      ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###,##0.00;-###,###,###,###,##0.00" );
      return form.format( numero ) ;
    }
  }

  /**
   * Convierte una cantidad texto a una cantidad con dos digitos decimales y 
   * no agrega un "," como separador de las denominaciones del n&uacute;mero
   * @param numero
   *           n&uacute;mero a convertir en texto
   * @return String
   *         cantidad formateada
   */
  public static String dosDecimalesSinComa( Double numero )
  {
   NumberFormat form = NumberFormat.getInstance( ) ;
   ( ( DecimalFormat ) form ).applyPattern( "##############0.00;-##############0.00" );
   return form.format( numero ) ;
  }

  /**
   * Este metodo convierte un entero en un String con dos digitos 
   * Si si entero es menor de 10 le antepone un 0 a la cantidad
   * @param numero
   *          Entero que se convertir&aacute; en cadena
   * @return String con la cantidad
   */
  public static String dosDigitos( int numero )
  {
   String resp = "";
   if ( numero < 10 )
   resp = "0"+numero;
   else
   resp = ""+numero;
   return resp;
  }
  /**
   * Este metodo convierte un entero en un String con dos digitos 
   * Si si entero es menor de 10 le antepone un 0 a la cantidad
   * @param numero
   *          Entero que se convertir&aacute; en cadena
   * @return String con la cantidad
   */
  public static String dosDigitos( Integer numero )
  {
   String resp = "";
   if ( numero.intValue() < 10 )
   resp = "0"+numero;
   else
   resp = numero.toString();
   return resp;
  }
  /**
   * Convierte un numero a una cantidad sin decimales y con una "," como separador de las denominaciones del numero
   * @param numero
   *          Numero entero que representa la cantidad a convertirse en texto
   * @return String
   *         Cadena que contiene la cantidad formateada
   */
  public static String enteroSinDecimales( Integer numero )
  {
   NumberFormat form = NumberFormat.getInstance( ) ;
   ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###;-###,###,###,###" );
   return form.format( numero ) ;
  }
  
  /**
   * Convierte un numero a una cantidad sin decimales y con una "," como separador de las denominaciones del numero
   * @param numero
   *          Numero entero que representa la cantidad a convertirse en texto
   * @return String
   *         Cadena que contiene la cantidad formateada
   */
  public static String enteroSinDecimales( Long numero )
  {
   NumberFormat form = NumberFormat.getInstance( ) ;
   ( ( DecimalFormat ) form ).applyPattern( "###,###,###,###;-###,###,###,###" );
   return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero a una cantidad con signo de pesos, dos digitos decimales y un "," como separador de 
   * las denominaciones del n&uacute;mero
   * @param numero
   *          n&uacute;mero a convertir en texto
   * @return String
   *         cantidad formateada
   */
  public static String formatoMoneda( Float numero )
  {
    NumberFormat form = NumberFormat.getInstance( ) ;
    ( ( DecimalFormat ) form ).applyPattern( "$###,###,###,##0.00");
    return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero a una cantidad con signo de pesos, dos digitos decimales y un "," como separador de 
   * las denominaciones del n&uacute;mero
  * @param numero
   *          n&uacute;mero a convertir en texto
   * @return String
   *         numerp formateado
   */
  public static String formatoMoneda( Double numero )
  {
    NumberFormat form = NumberFormat.getInstance( ) ;
    ( ( DecimalFormat ) form ).applyPattern( "$###,###,###,##0.00");
    return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero a una cantidad con signo de pesos, los decimales indicados y un "," como separador de 
   * las denominaciones del n&uacute;mero
   * @param numero
   *           n&uacute;mero a convertir en texto
   * @param numeroDecimales
   *           numero de digitos a mostrar, si es menor a uno se mostrar&aacute; tan s&oacute;lo un digito 
   * decimal
   * @return String
   *         numero formateado
   */
  public static String formatoMonedaConNDecimales( Double numero, int numeroDecimales )
  {
    // si el numero de decimales es menor a uno se mostrar&aacute; tan s&oacute;lo un digito
    // decimal
    if (numeroDecimales < 1)
      numeroDecimales = 1;

    NumberFormat form = NumberFormat.getInstance( ) ;
    String formatoPositivo = "$###,###,###,###,###,##0.";
    for( int i = 0; i <= numeroDecimales - 1; i++ )
    {
      formatoPositivo += "0";
    }

    ( ( DecimalFormat ) form )
      .applyPattern( formatoPositivo );
    return form.format( numero ) ;
  }
  
  
  public static void main( String args[] )
  {
	  String dig = FormatoNumero.charFiller( "123", 10, FormatoNumero.CHAR_FILLER_LEFT, "0" );
	  
	  System.out.println( dig );
  }
  
  /**
   * Convierte un n&uacute;mero a una cantidad con signo de pesos, los decimales indicados y un "," como separador de 
   * las denominaciones del n&uacute;mero
   * @param numero
   *           n&uacute;mero a convertir en texto
   * @param numeroDecimales
   *           numero de digitos a mostrar, si es menor a uno se mostrar&aacute; tan s&oacute;lo un digito 
   * decimal
   * @return String
   *         numero formateado
   */
  public static String formatoMonedaConNDecimales( Float numero, int numeroDecimales )
  {
    // si el numero de decimales es menor a uno se mostrar&aacute; tan s&oacute;lo un digito
    // decimal
    if (numeroDecimales < 1)
      numeroDecimales = 1;

    NumberFormat form = NumberFormat.getInstance( ) ;
    String formatoPositivo = "$###,###,###,###,###,##0.";
    for( int i = 0; i <= numeroDecimales - 1; i++ )
    {
      formatoPositivo += "0";
    }

    ( ( DecimalFormat ) form )
      .applyPattern( formatoPositivo );
    return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero en una cantidad con los decimales indicados y con un "," como separador
   * de las denominaciones del n&uacute;mero y un "-" para los negativos
   * @param numero 
   *          n&uacute;mero que se convertir&aacute; en una cadena
   * @param numeroDecimales
   *          n&uacute;mero de decimales que ser&aacute;n mostrados
   * @return String
   */
  public static String nDecimales( Double numero, int numeroDecimales )
  {
    // si el numero de decimales es menor a uno se mostrar&aacute; tan s&oacute;lo un digito
    // decimal
    if (numeroDecimales < 1)
      numeroDecimales = 1;

    NumberFormat form = NumberFormat.getInstance( ) ;
    String formatoPositivo = "###,###,###,###,###,##0.";
    String formatoNegativo = ";-###,###,###,###,###,##0.";
    for( int i = 0; i <= numeroDecimales - 1; i++ )
    {
      formatoPositivo += "0";
      formatoNegativo += "0";
    }
    ( ( DecimalFormat ) form )
      .applyPattern(formatoPositivo + formatoNegativo);
    return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero en una cantidad sin decimales y con un "," como separador
   * de las denominaciones del n&uacute;mero y un "-" para los negativos
   * @param numero 
   *          n&uacute;mero que se convertir&aacute; en una cadena
   * @return String
   */
  public static String nDecimales( Double numero )
  {
    NumberFormat form = NumberFormat.getInstance( ) ;
    String formatoPositivo = "###,###,###,###,###,###";
    String formatoNegativo = ";-###,###,###,###,###,###";

    ( ( DecimalFormat ) form )
      .applyPattern(formatoPositivo + formatoNegativo);
    return form.format( numero ) ;
  }
  
  /** 
   *Convierte un n&uacute;mero en una cantidad con los decimales indicados y no agrega un "," como separador de las 
   *denominaciones del n&uacute;mero
   * @param numero
   *          n&uacute;mero a convertir en texto
   * @param numeroDecimales
   *          n&uacute;mero de decimales que ser&aacute;n mostrados
   * @return String
   *         cantidad formateada
   */
  public static String nDecimalesSinComa( Double numero, int numeroDecimales )
  {
    // si el numero de decimales es menor a uno se mostrar&aacute; tan s&oacute;lo un digito
    // decimal
    if (numeroDecimales < 1)
      numeroDecimales = 1;

    NumberFormat form = NumberFormat.getInstance( ) ;
    String formatoPositivo = "#################0.";
    String formatoNegativo = ";-#################0.";
    
    for( int i = 0; i <= numeroDecimales - 1; i++ )
    {
      formatoPositivo += "0";
      formatoNegativo += "0";
    }
    
    ( ( DecimalFormat ) form )
      .applyPattern( formatoPositivo + formatoNegativo );
      
    return form.format( numero ) ;
  }
  
  public static String numeroALetras( Double importe, String moneda, String monedaAbrev )
  {
   String descripcion = "";
   double cantidad = importe.doubleValue( );
   long s = (long)cantidad;

   long n12 = s/ 1000000000000L ;  s %= 1000000000000L;    // 12 Ceros
   long n9 =   s / 1000000000L   ;  s %= 1000000000L  ;    //  9 Ceros
   long n6 =   s / 1000000L      ;  s %= 1000000L     ;     //  6 Ceros
   long n3 =   s / 1000L         ;  s %= 1000L        ;     // 3 Ceros
   long n0 =   s                 ;                         // 0 Ceros

   if ( cantidad == 0 )
    descripcion += " CERO";

    if (n12 > 0 )
    {
    descripcion  = cenWord( n12 ) + " BILLON" ;
    if ( n12 > 1 )
    descripcion +="ES" ;
    if ( n9 > 0 || n6 > 0 || n3 > 0 || n0 > 0 )
    descripcion +=" ";
    }

    if ( n9 > 0 )
    {
      descripcion += cenWord( n9 );
      descripcion += ( " MIL " ) ;
    }

    if ( n6 > 0 )
    descripcion += cenWord( n6 ) + " ";
    if ( n9 > 0 || n6 > 0 )
    {
    descripcion += "MILLON";
    if ( n9 >  0 || n6 > 1 )
    descripcion += "ES";
    if ( n3 > 0 || n0 >  0 )
    descripcion += " ";
    }
    if ( n3 > 0 )
    {
    descripcion += cenWord( n3 ) + " MIL";
    if ( n0 >  0 )
    descripcion += " ";
    }
    if ( n0 >  0 )
    descripcion += cenWord( n0 );
    if ( moneda == null )
      descripcion+= " PESOS";
    else
      descripcion+=" "+moneda;
    double dif = cantidad - (long)cantidad;
    NumberFormat nf = new DecimalFormat( ".00" );
    String centavos = nf.format( dif ).substring(1);

    if ( monedaAbrev == null )
      descripcion += " " + centavos + "/100 M.N.";
    else
      descripcion += " " + centavos + "/100 " + monedaAbrev;
    return descripcion ;
  }
  
  /**
   * Convierte un n&uacute;mero en una cantidad con un ", " como separador de las denominaciones del
   * n&uacute;mero y n&uacute;mero de decimales indicados
   * @param numero
   *          n&uacute;mero decimal que se convertir&aacute; en una cadena
   * @param decimales
   * 			numero de decimales que tendra el numero
   * @return String
   *          n&uacute;mero formateado
   */
  public static String numeroDecimales( Float numero, int decimales )
  {
    NumberFormat form = NumberFormat.getInstance( ) ;
    String sDecimales = "";
    for ( int i = 0; i < decimales; i++ )
      sDecimales += "#";

    String pattern = ( "###,###,###,###." + sDecimales ) + ( ";-###,###,###,###." + sDecimales );
    ( ( DecimalFormat ) form ).applyPattern( pattern );
    return form.format( numero ) ;
  }

  /**
   * Convierte un n&uacute;mero en una cantidad con un ", " como separador de las denominaciones del
   * n&uacute;mero y n&uacute;mero de decimales indicados
   * @param numero 
   * 			n&uacute;mero que se convertir&aacute; en una cadena
   * @param decimales
   *      n&uacute;mero de decimales que tendra el n&uacute;mero
   * @return String
   *          n&uacute;mero formateado
   */
  public static String numeroDecimales( Double numero, int decimales )
  {
    NumberFormat form = NumberFormat.getInstance( ) ;
    String sDecimales = "";
    for ( int i = 0; i < decimales; i++ )
      sDecimales += "#";

    String pattern = ( "###,###,###,###." + sDecimales ) + ( ";-###,###,###,###." + sDecimales );
    ( ( DecimalFormat ) form ).applyPattern( pattern );
    return form.format( numero ) ;
  }

  /**
   * Redondea un n&uacute;mero float a un n&uacute;mero de decimales y asigna este valor a una 
   * nueva referencia
   * @param numero
   *          n&uacute;mero que se redondear&aacute;
   * @param decimales
   *          n&uacute;mero de decimales que tendra el n&uacute;mero
   * @return Float
   *          nuevo objeto con el n&uacute;mero redondeado
   */
  public static Float redondear( Float numero, int decimales )
  {
    BigDecimal bigDecimal = new BigDecimal ( numero.toString() );
    return new Float ( bigDecimal.setScale( decimales, BigDecimal.ROUND_HALF_UP ).floatValue( ) );
  }

  /**
   * Redondea un n&uacute;mero double
   * @param numero
   *          n&uacute;mero que se redondear&aacute;
   * @param decimales
   *          n&uacute;mero de decimales que tendra el n&uacute;mero
   * @return Double
   * 		se asigna a un nuevo objeto
   */
  public static Double redondear( Double numero, int decimales )
  {
    BigDecimal bigDecimal = new BigDecimal ( numero.toString() );
    return new Double ( bigDecimal.setScale( decimales, BigDecimal.ROUND_HALF_UP ).doubleValue( ) );
  }

/**
 * Convierte la cantidad a texto con el formato de moneda de Estados Unidos.
 */
 public String doubleACantidad(  Double cantidad ) throws NumberFormatException
 {
  NumberFormat nf = NumberFormat.getCurrencyInstance( Locale.US  );
  return  nf.format( cantidad );
 }

/**
 * Convierte un valor num&eacute;rico entero a su representaci&oacute;n en letras
 * @param importe
 *          N&uacute;mero que contiene una cantidad entera
 * @return String
 *         Cantidad en su forma de texto
 */
  public static String numeroALetras( Long importe )
  {

 String descripcion = "";
 long s = importe.longValue( );

 long n12 = s/ 1000000000000L ;  s %= 1000000000000L;    // 12 Ceros
 long n9 =  s / 1000000000L   ;  s %= 1000000000L  ;     //  9 Ceros
 long n6 =  s / 1000000L      ;  s %= 1000000L     ;     //  6 Ceros
 long n3 =  s / 1000L         ;  s %= 1000L        ;     // 3 Ceros
 long n0 =  s                 ;                          // 0 Ceros

   if ( n12 > 0 )
   {
       descripcion  = cenWord( n12 ) + " BILLON" ;
       if ( n12 > 1 )
       descripcion +="ES" ;
       if ( n9 > 0 || n6 > 0 || n3 > 0 || n0 > 0 )
           descripcion +=" ";
   }

   if ( n9 > 0 )
   {
     descripcion += cenWord( n9 );
     descripcion += ( " MIL " ) ;
   }

   if ( n6 > 0 )
      descripcion += cenWord( n6 ) + " ";
   if ( n9 > 0 || n6 > 0 )
   {
      descripcion += "MILLON";
      if ( n9 >  0 || n6 > 1 )
       descripcion += "ES";
   if ( n3 > 0 || n0 >  0 )
         descripcion += " ";
   }
   if ( n3 > 0 )
   {
       descripcion += cenWord( n3 ) + " MIL";
       if ( n0 >  0 )
           descripcion += " ";
   }
   if ( n0 >  0 )
       descripcion += cenWord( n0 );

  return descripcion ;
  }

  /**
   * Convierte un valor num&eacute;rico a su representaci&oacute;n en letras y le agrega el sufijo. 
   * Utilizado para n&uacute;meros ordinales, como  siguientes aliases:
   * <br /><br />
   * <li>primero,
   * <li>segundo,
   * <li>tercero,
   * <li>cuarto,
   * <li>quinto,
   * <li>sexto,
   * <li>s&eacute;ptimo,
   * <li>octavo,
   * <li>noveno,
   * <li>d&eacute;cimo,
   * <li>cent&eacute;simo
   * <li>vig&eacute;simo
   * <li>tricent&eacute;simo
   * <li>etc.
   *
   * @param numero
   *                  entero que contiene el valor del n&uacute;mero
   * @param masculino
   *                  boleano que indica si la palabra se termina con la letra O o con la letra A
   * @return
   *                  cadena con la representaci&oacute;n de la cantidad solicitada
   */
  public static String numeroALetrasOridinal(Integer numero, boolean masculino )
  {
    String[] definiciones =
             {
               "primero",
               "segundo",
               "tercero",
               "cuarto",
               "quinto",
               "sexto",
               "séptimo",
               "octavo",
               "noveno",
               "décimo",
               "centésimo",
               "vi",
               "tri",
               "cuadra",
               "quincua",
               "sexa",
               "septua",
               "octo",
               "nona"
             };

    StringBuffer texto = new StringBuffer();
    String cantidad = numero.toString();
    int size = cantidad.length();
    int unidades = Integer.parseInt(cantidad.substring(size-1,size));
    int decenas = 0;
    int centenas = 0;

    if(cantidad.length() > 1)
    {
      decenas = Integer.parseInt(cantidad.substring(size-2,size-1));
    }

    if(cantidad.length() > 2)
    {
      centenas = Integer.parseInt(cantidad.substring(size-3,size-2));
    }

    if(centenas != 0 )
    {
      texto.append(definiciones[centenas + 9]);
      if(centenas != 1)
        texto.append(definiciones[10]);
    }

    if(decenas != 0 )
    {
      if(decenas == 1)
        texto.append(definiciones[decenas + 8]);
      else
        texto.append(definiciones[decenas + 9]);

       if(decenas != 1)
         texto.append("gésimo");
    }

    if(unidades != 0 )
    {
      texto.append(definiciones[--unidades]);
    }

    if(!masculino)
    {
      texto.replace(texto.length()-1,texto.length(),"a");
    }

    return texto.toString();
  }

  /**
   * Redondea un n&uacute;mero a 2 decimales
   * @param valor N&uacute;mero Double a redondear
   * @return double N&uacute;mero redondeado
   */
  public static double redondeaDecimales( double valor )
  {
  double resp = 0;
  double sinDecimales =
      Math.floor( valor );
  double decimales =
      valor - sinDecimales;
  double nuevasDecimales =
      Math.round( decimales * 100 );
  decimales =
      nuevasDecimales / 100;
  resp=
      sinDecimales
      + decimales;

  return resp;
  }

 /**
  * Funcion para convertir el numero indicado a texto
  *
  * @param numero
  *           numero que se convertira la cantidad a texto
  * @return descripcion
  *           cadena que contiene la cantidad convertida en texto
  */
 private static String cenWord( long numero )
 {
  String UNIDAD[] = new String[ 16 ];
  String DECENA[] = new String[ 10 ];
  String CENTENA[] = new String[ 10 ];
  String descripcion = "";

  UNIDAD[ 1 ] = "UN";
  UNIDAD[ 2 ] = "DOS";
  UNIDAD[ 3 ] = "TRES";
  UNIDAD[ 4 ] = "CUATRO";
  UNIDAD[ 5 ] = "CINCO";
  UNIDAD[ 6 ] = "SEIS";
  UNIDAD[ 7 ] = "SIETE";
  UNIDAD[ 8 ] = "OCHO";
  UNIDAD[ 9 ] = "NUEVE";
  UNIDAD[ 10 ] = "DIEZ";
  UNIDAD[ 11 ] = "ONCE";
  UNIDAD[ 12 ] = "DOCE";
  UNIDAD[ 13 ] = "TRECE";
  UNIDAD[ 14 ] = "CATORCE";
  UNIDAD[ 15 ] = "QUINCE";

  DECENA[ 1 ] = "DIEZ";
  DECENA[ 2 ] = "VEINTE";
  DECENA[ 3 ] = "TREINTA";
  DECENA[ 4 ] = "CUARENTA";
  DECENA[ 5 ] = "CINCUENTA";
  DECENA[ 6 ] = "SESENTA";
  DECENA[ 7 ] = "SETENTA";
  DECENA[ 8 ] = "OCHENTA";
  DECENA[ 9 ] = "NOVENTA";

  CENTENA[ 1 ] = "CIEN";
  CENTENA[ 2 ] = "DOSCIENTOS";
  CENTENA[ 3 ] = "TRESCIENTOS";
  CENTENA[ 4 ] = "CUATROCIENTOS";
  CENTENA[ 5 ] = "QUINIENTOS";
  CENTENA[ 6 ] = "SEISCIENTOS";
  CENTENA[ 7 ] = "SETECIENTOS";
  CENTENA[ 8 ] = "OCHOCIENTOS";
  CENTENA[ 9 ] = "NOVECIENTOS";

  int uni = (int)numero % 10 ;
  int dec = (int)((numero - uni ) % 100 ) / 10;
  int cen = (int)( numero- uni - ( dec * 10 )) / 100;

  if ( cen > 0 )
  {
   if ( cen == 1 && numero > 100 )
    descripcion= "CIENTO";
   else
    descripcion= CENTENA[ cen ];
   if (  ( numero % 100)  >0  )
    descripcion += " ";
  }

  if (  ( numero % 100 ) >= 1  && ( numero % 100 ) <= 15  )
  {
   descripcion += UNIDAD[ (int)( numero % 100 ) ];
   return descripcion;
  }

  if ( dec > 0 )
  {
   if ( dec == 2 && uni > 0 )
    descripcion += "VEINTI";
   else
   {
    descripcion += DECENA[ dec ];
    if ( uni > 0 )
     descripcion += " Y ";
   }
  }

  if ( uni > 0 && ( numero % 100 ) > 15 )
   descripcion += UNIDAD[ uni ];
  return descripcion ;
 }

 /**
  * Funcion para obtener la suma de los numeros
  *
  * @param numero
  *           numero que se descompondra
  * @param pMultiplicador
  *           numero con el que se multiplicara el numero
  * @return resp
  *           resultado de la suma de los digitos del numero
  */
 private static int sumaNumero( Integer numero, int pMultiplicador )
 {
       int resp = numero.intValue( ) * pMultiplicador;

       Integer nuevo = new Integer( resp );
       if ( resp > 9 )
       {
         resp =
             new Integer(
            nuevo.toString( ).substring( 0, 1 ) ).intValue( )
               +
             new Integer(
                 nuevo.toString( ).substring( 1, 2 ) ).intValue( );
       }

       return resp;
 }

}
