package mx.net.dorririx.util;

/**
 * Clase para el calculo de gastos de ejecucion de adeudos.
 */

public abstract class GastosEjecucionUtil 
{

  private static Double gastosEjecucionMultas( Double importe,
                                               Double salarioMinimo )
  {
    // valor de retorno
    Double gastosEjecucion = null;
    
    //Se obtiene el importe de gastos de ejecucion multas 
    gastosEjecucion = 
    new Double( 
         importe.doubleValue() * 0.10 // * 10%
         + ( salarioMinimo.doubleValue() * 2.00 ) // * 2 Salarios Minimos
    );
    
    //se redondea
    gastosEjecucion = FormatoNumero.redondear( gastosEjecucion, 2 );

    //se devuelven los gastos de ejecucion de multas
    return gastosEjecucion;
  }

  private static Double gastosEjecucionLimpia( Double importe,
                                               Double salarioMinimo )
  {
    // valor de retorno
    Double gastosEjecucion = null;
    
    //Se obtiene el importe de gastos de ejecucion cuota Limpia
    gastosEjecucion = 
      new Double(
           importe.doubleValue() * 0.10 // * 10%
         + ( salarioMinimo.doubleValue() * 2.00 ) // * 2 Salarios Minimos
      );
      
    //se redondea
    gastosEjecucion = FormatoNumero.redondear( gastosEjecucion, 2 );
    
    //se devuelven los gastos de ejecucion de Limpia
    return gastosEjecucion;
  }
  
  private static Double gastosEjecucionPredial( Double importe,
                                                Double salarioMinimo )
  {
    // valor de retorno
    Double gastosEjecucion = null;
    
    //Importe de los gastos de ejecucion de predial
    gastosEjecucion =
      new Double(
        importe.doubleValue() * 0.10 // * 10%
        + ( salarioMinimo.doubleValue() * 2.00 )  // * 2 * Salarios Minimos
      );

    //se redondea
    gastosEjecucion = FormatoNumero.redondear( gastosEjecucion, 2 );

    //devolver los gastos de ejecucion de predial
    return gastosEjecucion;
  }

  
  public static Double gastosEjecucion( Double importe,
                                        Double salarioMinimo,
                                        String tipoObjeto )
  {
    // valor de retorno
    Double gastosEjecucion = null;
    
    
    //predial
    if( tipoObjeto.equals( "PR" ) )
    {
      gastosEjecucion = gastosEjecucionPredial( importe, salarioMinimo );
    }
    else
    // limpia
    if( tipoObjeto.equals( "LI" ) )
    {
      gastosEjecucion = gastosEjecucionLimpia( importe, salarioMinimo );
    }
    else
    // multas   
    if( tipoObjeto.equals( "MU" ) )
    {
      gastosEjecucion = gastosEjecucionMultas( importe, salarioMinimo );
    }    
    
    //se retornan los gastos de ejecucion
    return gastosEjecucion;
  }
  
  
  
}
