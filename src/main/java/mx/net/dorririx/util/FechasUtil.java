/*
 * Static helpers that build java.sql.Date values from day, month and year numbers or strings, turn
 * dates into text, read single fields of a date, and compute calendar quantities such as days in a
 * month, day differences, bimestres and periods. Builders subtract one from the month before
 * calling GregorianCalendar, because Calendar months are zero-based while this code uses the 1-12
 * constants below. Several methods format a date with the dd-MM-yyyy pattern and then tokenize on
 * "-" to read the month and year back, so they all depend on that pattern staying the same. Every
 * method creates its own calendar or formatter in the default time zone, so no state is shared
 * between calls.
 */
package mx.net.dorririx.util;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Clase de utileria para mamejar fechas
 */
public abstract class FechasUtil
{
	public static final int ANIO_VIGENCIA = 0;
	public static final int BIMESTRE_VIGENCIA = 1;
	/**
	 * Evaluates to 0 + 1 = 1, the same value as BIMESTRE_VIGENCIA.
	 */
	public static final int PERIODO_VIGENCIA  = ANIO_VIGENCIA + BIMESTRE_VIGENCIA;

	public static final int FECHA_MENSUAL   = 0;
	public static final int FECHA_BIMENSUAL = 1;

	/**
	 * Month numbers are 1-based, one above the matching Calendar.JANUARY to Calendar.DECEMBER
	 * values, so code that moves between the two adds or subtracts one.
	 */
	public static final int ENERO      = 1;
	public static final int FEBRERO    = 2;
	public static final int MARZO      = 3;
	public static final int ABRIL      = 4;
	public static final int MAYO       = 5;
	public static final int JUNIO      = 6;
	public static final int JULIO      = 7;
	public static final int AGOSTO     = 8;
	public static final int SEPTIEMBRE = 9;
	public static final int OCTUBRE    = 10;
	public static final int NOVIEMBRE  = 11;
	public static final int DICIEMBRE  = 12;
	
	/**
	 * SimpleDateFormat patterns; DATE_LONG_FORMAT is used by the one-argument fechaParaAnioDigito.
	 */
	public static final String DATE_SHORT_FORMAT  = "yyMMdd";
	public static final String DATE_LONG_FORMAT   = "yyyyMMdd"; 

	/**
	 * Fecha exacta
	 */ 
	public static Date fechaPara(int dia, int mes, int anio)
	{ 
		// GregorianCalendar is lenient by default, so out-of-range values roll over instead of
		// failing: dia 31 with mes 4 gives the first of May. Hour, minute and second are zero, so
		// the result is midnight in the default time zone.
		Calendar calendario = new GregorianCalendar(anio, mes - 1, dia);

		// The millisecond value is carried over unchanged, so the java.sql.Date holds that same
		// local midnight.
		return new Date(calendario.getTime().getTime());
	}

	/**
	 * Fecha exacta
	 */ 
	public static Date fechaPara(Integer dia, Integer mes, Integer anio)
	{
		// Unboxing with intValue means a null argument throws NullPointerException before any
		// calendar is built.
		Calendar calendario = new GregorianCalendar(anio.intValue(), mes.intValue() - 1, dia.intValue());

		return new Date(calendario.getTime().getTime());
	}

	/**
	 *  Fecha exacta
	 */ 
	public static Date fechaPara(String dia, String mes, String anio)
	{
		// Each string is parsed as a decimal int, so non-numeric text or surrounding spaces throw
		// NumberFormatException to the caller.
		Calendar calendario =
			new GregorianCalendar(new Integer(anio).intValue(),
								  new Integer(mes).intValue() - 1,
								  new Integer(dia).intValue());

		return new Date(calendario.getTime().getTime());
	}

	/**
	 * Fecha y hora exactas
	 */
	public static Date fechaHoraPara(String dia, String mes, String anio, String hora, String minuto)
	{
		// The fourth constructor argument is hour of day (0-23); seconds and milliseconds are left
		// at zero.
		Calendar calendario = new GregorianCalendar(Integer.valueOf(anio).intValue(),
													Integer.valueOf(mes).intValue() - 1,
													Integer.valueOf(dia).intValue(),
													Integer.valueOf(hora).intValue(),
													Integer.valueOf(minuto).intValue());

		return new Date(calendario.getTime().getTime());
	}

	/**
	 * Fecha y hora exactas
	 */
	public static Date fechaHoraPara(String fecha)
	{
		Date fechaHora = null;

		try
		{
			// Expects "dd-MM-yyyy HH:mm" split at the first space; without a space indexOf gives
			// -1 and substring throws, which the catch below turns into IllegalArgumentException.
			int espacio = fecha.indexOf(" ");

			StringTokenizer stFecha = new StringTokenizer(fecha.substring(0,espacio), "-");
			StringTokenizer stHora = new StringTokenizer(fecha.substring(espacio+1), ":");

			String dia = stFecha.nextToken();
			String mes = stFecha.nextToken();
			String anio = stFecha.nextToken();
			String hora = stHora.nextToken();
			// Tokens after the minute, such as a seconds part, are read by no call and are
			// ignored.
			String minuto = stHora.nextToken();

			fechaHora = fechaHoraPara(dia, mes, anio, hora, minuto);
		}
		catch (Exception e)
		{
			// Every failure, whether a null input, a missing token or a non-numeric part, ends up
			// as this same IllegalArgumentException, and the original exception is not attached as
			// its cause.
			throw new IllegalArgumentException("El formato de los parametros es incorrecto. dd-MM-aaaa hh:mm");
		}

		return fechaHora;
	}

	/**
	 * Texto
	 */
	public static String fechaPara(Date fecha) 
	{
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe;
		// output uses the default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		return formatter.format(fecha);
	}

	/**
	 * Texto
	 */
	public static String fechaPara(java.util.Date fecha) 
	{
		// Same dd-MM-yyyy output as the java.sql.Date overload; that overload is chosen whenever
		// the argument's static type is java.sql.Date.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		return formatter.format(fecha);
	}

	/**
	 * Fecha.
	 */
	public static Date fechaPara(String fecha)
	{  
		String dia, mes, anio;

		// Exactly eight characters are read positionally as ddMMyyyy, which is the layout
		// fechaParaDigito produces; any other length goes through the tokenizer.
		if( fecha.length() == 8 ) {
			dia = fecha.substring(0,2);
			mes = fecha.substring(2,4);
			anio = fecha.substring(4,8);
		}
		else {
			// Either '-' or '/' separates fields, and fields need no leading zero, so "1/3/"
			// followed by a year works; primerDia relies on this branch.
			StringTokenizer st = new StringTokenizer(fecha, "-/");

			dia = st.nextToken();
			mes = st.nextToken();

			anio = st.nextToken();
		}

		return fechaPara(dia, mes, anio);
	}

	/**
	 * Fecha. 
	 */ 
	public static Date fechaPara(String fecha, String token)
	{ 
		// token is a set of single delimiter characters, not a whole separator string; fewer than
		// three fields throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(fecha, token);

		String dia = st.nextToken(); 
		String mes = st.nextToken();
		String anio = st.nextToken();

		return fechaPara(dia, mes, anio); 
	}

	/**
	 * Hora. h:m:s
	 */
	public static String horaPara(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		// Fields are not padded: 9 hours, 5 minutes and 3 seconds give "9:5:3".
		return calendario.get(Calendar.HOUR_OF_DAY)+":"+
			   calendario.get(Calendar.MINUTE)+":"+
			   calendario.get(Calendar.SECOND); 
	}

	/**
	 * Fecha y Hora.
	 */
	public static String fechaHoraPara(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		// The date part is dd-MM-yyyy from fechaPara; the time part below is unpadded in the same
		// way as horaPara.
		String fecha1 = fechaPara(fecha) + " ";

		return fecha1 + calendario.get(Calendar.HOUR_OF_DAY)+":"+
			   			calendario.get(Calendar.MINUTE)+":"+
			   			calendario.get(Calendar.SECOND); 
	}

	/**
	 * Fecha y Hora. HH:MM
	 */
	public static String fechaHoraPara2(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		String fecha1 = fechaPara(fecha) + " ";
		// Hour and minute are padded by hand to two digits, so 9 and 5 become "09:05"; seconds are
		// left out.
		String sHora = String.valueOf(calendario.get(Calendar.HOUR_OF_DAY));
		if(sHora.length() == 1) sHora = "0"+sHora;
		String sMinuto = String.valueOf(calendario.get(Calendar.MINUTE));
		if(sMinuto.length() == 1) sMinuto = "0"+sMinuto;

		return fecha1 + sHora+":"+sMinuto;
	}

	/**
	 * Hora del sistema. hh:mm:ss
	 */
	public static String horaActual()
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		// The calendar already starts at the current instant in the default zone; setting the same
		// zone again does not change the fields read below.
		calendario.setTimeZone(TimeZone.getDefault());

		return  FormatoNumero.dosDigitos(calendario.get(Calendar.HOUR_OF_DAY))+":"+
				FormatoNumero.dosDigitos(calendario.get(Calendar.MINUTE))+":"+
				FormatoNumero.dosDigitos(calendario.get(Calendar.SECOND)); 
	}

	/**
	 * Hora de la fecha. hh:mm:ss
	 */
	public static String horaDe(Date fecha)
	{
		// The no-argument constructor also uses the default time zone, so this reads the same
		// fields as horaParaDigito.
		Calendar calendario = new GregorianCalendar();
		calendario.setTime(fecha);

		return FormatoNumero.dosDigitos(calendario.get(Calendar.HOUR_OF_DAY)) + ":" +   
			   FormatoNumero.dosDigitos(calendario.get(Calendar.MINUTE)) + ":" +   
			   FormatoNumero.dosDigitos(calendario.get(Calendar.SECOND)); 
	}
 
	/**
	 * Fecha del sistema.
	 */
	public static Date fechaDeHoy()
	{
		Calendar fecha = new GregorianCalendar();
		fecha.setTimeZone(TimeZone.getDefault());
		// The current time of day is kept; the value is not truncated to midnight, unlike the
		// dates from the fechaPara builders.
		return new Date(fecha.getTime().getTime());
	}

	/**
	 * Dia del sistema.
	 */
	public static Integer diaDeHoy()
	{
		Calendar fecha = new GregorianCalendar();
		fecha.setTimeZone(TimeZone.getDefault());
		// Calendar.DATE is the same field as DAY_OF_MONTH.
		return new Integer(fecha.get(Calendar.DATE)); 
	}

	/**
	 * Dia de la fecha.
	 */
	public static Integer diaDe(Date fecha)
	{
		Calendar calendario = new GregorianCalendar();
		calendario.setTime( fecha );
		return new Integer( calendario.get(Calendar.DATE) ); 
	}

	/**
	 * Mes del sistema. (1-12)
	 */
	public static Integer mesDeHoy()
	{
		Calendar fecha = new GregorianCalendar();
		fecha.setTimeZone(TimeZone.getDefault());
		return new Integer(fecha.get(Calendar.MONTH) + 1);
	}
	
	/**
	 * Nombre del mes de la fecha en mayusculas.
	 */
	public static String mesCompleto(Date fechaP){
		Calendar fecha = new GregorianCalendar();
		String mes = "";
		fecha.setTime(fechaP);
		// Adding one aligns the zero-based Calendar month with the 1-12 constants; a
		// GregorianCalendar always yields 0-11 here, so some branch always matches and the empty
		// default is not returned.
		final int numMes =  fecha.get(Calendar.MONTH) +1;
		
    	if( numMes == ENERO ){
    		mes = "ENERO";
    	}else if (numMes == FEBRERO ){
    		mes = "FEBRERO";
    	}else if (numMes == MARZO ){
    		mes = "MARZO";
    	}else if (numMes == ABRIL ){
    		mes = "ABRIL";
    	}else if (numMes == MAYO ){
    		mes = "MAYO";
    	}else if (numMes == JUNIO ){
    		mes = "JUNIO";
    	}else if (numMes == JULIO ){
    		mes = "JULIO";
    	}else if (numMes == AGOSTO ){
    		mes = "AGOSTO";
    	}else if (numMes == SEPTIEMBRE ){
    		mes = "SEPTIEMBRE";
    	}else if (numMes == OCTUBRE ){
    		mes = "OCTUBRE";
    	}else if (numMes == NOVIEMBRE ){
    		mes = "NOVIEMBRE";
    	}else if (numMes == DICIEMBRE ){
    		mes = "DICIEMBRE";
    	}
    	return mes;
	}


	/**
	 * Mes de la fecha.
	 */
	public static Integer mesDe(Date fecha)
	{
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(fecha);
		return new Integer(calendar.get(Calendar.MONTH) + 1); 
	}

	/**
	 * Obtiene el anio actual
	 */
	public static Integer serieActual()
	{
		Calendar fecha = new GregorianCalendar();
		fecha.setTimeZone(TimeZone.getDefault());
		// Current year in the default time zone; primerDia builds its text from this value.
		int anio = fecha.get(Calendar.YEAR);
		return new Integer(anio);
	}

	/**
	 * Obtiene una fecha con el ultimo dia del mes/anio
	 */
	public static Date diaUltimoPara(Integer mes, Integer anio)
	{
		
		int year = anio.intValue();
		int month = mes.intValue();
		int day = 0;

		// The table and leap rule match diasDelMes; month values outside 1-12 fall through to 31,
		// and the lenient calendar then rolls over, so mes 13 gives January 31 of the following
		// year.
		if (month == ABRIL || month == JUNIO || month == SEPTIEMBRE || month == NOVIEMBRE) 
		{
			day = 30;
		} 
		else 
		{
			if (month == FEBRERO) 
			{
				// Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 2000
				// is a leap year and 1900 is not.
				if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0))
					day = 29;
				else
					day = 28;
			} 
			else
			{
				day = 31;
			}
		}
		return fechaPara(day, month, year);
	}

	/**
	 *  Diferencia de dias entre dos fechas
	 */
	public static int diferenciaDias(Date fechaInicio, Date fechaFin )
	{
		// Counts calendar days from the day, month and year fields only, so the time of day in
		// either argument has no effect on the result.
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fechaInicio);

		int day1   = calendario.get(Calendar.DAY_OF_MONTH);
		int month1 = calendario.get(Calendar.MONTH) + 1;
		int year1  = calendario.get(Calendar.YEAR);

		calendario.setTime(fechaFin);

		int day2   = calendario.get(Calendar.DAY_OF_MONTH);
		int month2 = calendario.get(Calendar.MONTH) + 1;
		int year2  = calendario.get(Calendar.YEAR);

		int days = 0;

		// The branches assume fechaFin falls on or after fechaInicio; with equal months the result
		// is day2 - day1, which is negative when the end day is earlier.
		if(year1 == year2)
		{
			if(month1 == month2)
			{
				days = day2 - day1;
			}
			else
			{
				// Days left in the start month, then whole months between the two, then the end
				// day: March 30 to April 2 gives (31 - 30) + 2 = 3.
				days += diasDelMes(month1, year1) - day1;

				for ( int  m = month1+1 ; m < month2 ; m++ ) 
				{
					days += diasDelMes(m, year1);
				}

				days += day2;
			}
		}
		else
		{
			// Across years: the rest of the start year, every full year between (366 or 365), then
			// the months and days of the end year. December 30 to January 2 of the next year gives
			// (31 - 30) + 0 + 0 + 2 = 3.
			days += diasDelMes(month1, year1) - day1;

			for ( int  m = month1+1 ; m <= 12 ; m++ ) 
			{
				days += diasDelMes(m, year1);
			}

			for ( int  y = year1+1 ; y < year2 ; y++ )
			{
				if ( esAnioBisiesto(y) )
				{
					days += 366;
				}
				else
				{
					days += 365;
				}
			}

			for ( int  m = 1 ; m < month2 ; m++ )
			{
				days += diasDelMes(m, year2);
			}

			days += day2;
		}

		return days;
	}

	/**
	 * Obtiene los dias en un mes/anio
	 */ 
	public static int diasDelMes(int mes, int anio)
	{
		int day = 0;
		// Any month value outside 1-12 gets 31, since only April, June, September, November and
		// February are singled out.
		if (mes == ABRIL || mes == JUNIO || mes == SEPTIEMBRE || mes == NOVIEMBRE)
		{
			day = 30;
		}
		else
		{
			if (mes == FEBRERO)
			{
				if (((anio % 4 == 0) && !(anio % 100 == 0)) || (anio % 400 == 0))
				{
					day = 29;
				}
				else
				{
					day = 28;
				}
			}
			else
			{
				day = 31; 
			}
		}

		return day;
	}

	/**
	 * Indica si el año es bisiesto
	 */ 
	public static boolean esAnioBisiesto(int anio )
	{
		// Same leap rule as the inline checks in diaUltimoPara and diasDelMes.
		return ((anio % 4 == 0) && !(anio % 100 == 0)) || (anio % 400 == 0);
	}

	/**
	 * Obtiene el bimestre por mes.
	 */ 
	public static Integer bimestrePara(Integer mes)
	{
		int month = mes.intValue();
		int bimestre = 0;

		// Each pair of consecutive months forms one bimestre, so month 7 gives 4 and month 12
		// gives 6; a value outside 1-12 leaves 0.
		if ( month == ENERO || month == FEBRERO)
		{
			bimestre = 1;
		}
		else if ( month == MARZO || month == ABRIL)
		{
			bimestre = 2;
		}
		else if ( month == MAYO || month == JUNIO)
		{
			bimestre = 3;
		}
		else if ( month == JULIO || month == AGOSTO)
		{
			bimestre = 4;
		}
		else if ( month == SEPTIEMBRE || month == OCTUBRE) 
		{
			bimestre = 5;
		}
		else if ( month == NOVIEMBRE || month == DICIEMBRE)
		{
			bimestre = 6;
		}

		return new Integer(bimestre);
	}

	/**
	 *  Obtiene el periodo por mes/periocidad
	 *  @param mes Mes a evaluar.
	 *  @param periodicidad Mensual, bimestral, etc.
	 *  @return Número de periodo correspondiente.
	 */
	public static Integer periodoPara(Integer mes, Integer periodicidad)
	{
		int month = mes.intValue();
		double bimestre = 0;

		// Both divisions are int divisions before widening to double, and periodicidad 0 throws
		// ArithmeticException.
		double vc1 = (( 12 / periodicidad.intValue() ) - 1);
		double vc2 = ( 12 / periodicidad.intValue());

		// With a periodicidad that divides 12 this is the ceiling of month / (12 / periodicidad):
		// for periodicidad 6, month 7 gives floor(8 / 2) = 4; for 4, month 5 gives floor(7 / 3) =
		// 2; for 12 it returns the month itself.
		bimestre = Math.floor( ( month + vc1 ) / vc2 ); 

		return new Integer(new Double(bimestre).intValue());
	}

	/**
	 * Obtiene texto de fecha completa
	 */ 
	public static String fechaTexto(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		int dia  = calendario.get(Calendar.DAY_OF_MONTH);
		int mes  = calendario.get(Calendar.MONTH);
		int anio = calendario.get(Calendar.YEAR); 
		String sMes = "";

		// Calendar constants are zero-based here, so the switch needs no + 1 adjustment.
		switch ( mes )
		{
			case Calendar.JANUARY: 		sMes = "ENERO";
										break;
			case Calendar.FEBRUARY: 	sMes = "FEBRERO";
										break;
			case Calendar.MARCH: 		sMes = "MARZO";
										break;
			case Calendar.APRIL: 		sMes = "ABRIL";
										break;
			case Calendar.MAY: 			sMes = "MAYO";
										break;
			case Calendar.JUNE: 		sMes = "JUNIO";
										break;
			case Calendar.JULY: 		sMes = "JULIO";
										break;
			case Calendar.AUGUST: 		sMes = "AGOSTO";
										break;
			case Calendar.SEPTEMBER: 	sMes = "SEPTIEMBRE";
										break;
			case Calendar.OCTOBER: 		sMes = "OCTUBRE";
										break;
			case Calendar.NOVEMBER: 	sMes = "NOVIEMBRE";
										break;
			case Calendar.DECEMBER: 	sMes = "DICIEMBRE";
										break;
		}

		// The day is not padded: day 5 in March gives "5 DE MARZO DE " followed by the year.
		return dia + " DE " + sMes + " DE " + anio;
	}

	/**
	 * Obtiene texto de fecha completa
	 */ 
	public static String fechaTextoRegistro(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		int dia  = calendario.get(Calendar.DAY_OF_MONTH);
		int mes  = calendario.get(Calendar.MONTH);
		int anio = calendario.get(Calendar.YEAR); 
		String sMes = "";

		switch ( mes )
		{
			case Calendar.JANUARY: 		sMes = "ENERO";
										break;
			case Calendar.FEBRUARY: 	sMes = "FEBRERO";
										break;
			case Calendar.MARCH: 		sMes = "MARZO";
										break;
			case Calendar.APRIL: 		sMes = "ABRIL";
										break;
			case Calendar.MAY: 			sMes = "MAYO";
										break;
			case Calendar.JUNE: 		sMes = "JUNIO";
										break;
			case Calendar.JULY: 		sMes = "JULIO";
										break;
			case Calendar.AUGUST: 		sMes = "AGOSTO";
										break;
			case Calendar.SEPTEMBER: 	sMes = "SEPTIEMBRE";
										break;
			case Calendar.OCTOBER: 		sMes = "OCTUBRE";
										break;
			case Calendar.NOVEMBER: 	sMes = "NOVIEMBRE";
										break;
			case Calendar.DECEMBER: 	sMes = "DICIEMBRE";
										break;
		}

		// Differs from fechaTexto only in writing "DEL" before the year.
		return dia + " DE " + sMes + " DEL " + anio;
	}

	/**
	 * Permite obtener un obtejo date con un día: primero de enero del año en curso.
	 * @return Date
	 */
	public static Date primerDia()
	{
		// The string is longer than eight characters, so fechaPara(String) reads it through the
		// "-/" tokenizer rather than by position.
		String fecha = "01-01-"+ serieActual();

		return FechasUtil.fechaPara(fecha);
	}

	/**
	 * Obtiene cadena por fecha de vigencia anio / bimestre
	 * @param fecha Fecha a formatear
	 * @return Cadena AAAA / Bimestre
	 */
	public static String fechaToAnioBimestre(Date fecha)
	{
		String stringFecha = fechaPara(fecha);

		StringTokenizer st = new StringTokenizer(stringFecha, "-");
		st.nextToken();
		String mes = st.nextToken();
		String anio = st.nextToken();
		// Integer division maps month pairs onto 1-6: (3 + 1) / 2 = 2 and (12 + 1) / 2 = 6,
		// matching bimestrePara.
		int bimestre = (Integer.parseInt(mes) + 1) / 2;

		return anio + " / " + bimestre;
	}

	/**
	 * Obtiene cadena por fecha de vigencia anio / periodo
	 * @param fecha Fecha a formatear
	 * @return Cadena AAAA / Periodo
	 */
	public static String fechaToAnioPeriodo(Date fecha, Integer periodicidad)
	{
		String stringFecha = fechaPara(fecha);

		StringTokenizer st = new StringTokenizer(stringFecha, "-");
		st.nextToken(); String mes = st.nextToken(); String anio = st.nextToken();

		// Division here is in double, unlike periodoPara, so the divisor keeps its fraction;
		// periodicidad 0 gives NaN, which intValue turns into 0.
		double constante1 = (( 12 / periodicidad.doubleValue() ) - 1); 
		double constante2 = ( 12 / periodicidad.doubleValue());

		double periodo = Math.floor( (Integer.parseInt(mes) + constante1) / constante2); 

		return anio + " / " + new Double(periodo).intValue();
	}

	/**
	 * Obtiene cadena por fecha de vigencia anio / periodo; para años anteriores
	 * a anioActual el periodo es el ultimo (periodicidad)
	 * @param fecha Fecha a formatear
	 * @return Cadena AAAA / Periodo
	 */
	public static String fechaToAnioPeriodo(Date fecha, Integer periodicidad, Integer anioActual)

	{
	
		String resp = "";

		String stringFecha = fechaPara(fecha);
		StringTokenizer st = new StringTokenizer(stringFecha, "-");
		
		st.nextToken(); String mes = st.nextToken(); String anio = st.nextToken();

		// anioDe formats and tokenizes the date again, so this year equals the anio text read
		// above.
		Integer anioPeriodo = anioDe(fecha);

		// Any year before anioActual reports periodicidad itself as its final period, e.g.
		// periodicidad 6 gives "year / 6"; the current and later years compute the period from the
		// month.
		if(anioPeriodo.intValue() < anioActual.intValue())
		{
			resp = anio + " / " + periodicidad.toString();
		}
		else
		{
			double constante1 = (( 12 / periodicidad.doubleValue() ) - 1); 
			double constante2 = ( 12 / periodicidad.doubleValue());
			double periodo =  Math.floor( (Integer.parseInt(mes) + constante1) / constante2); 
			resp = anio + " / " + new Double(periodo).intValue();
		}

		return resp;

	}

	
	/**
	 * Obtiene una fecha en terminos de año diciembre (6)
	 * @param fecha
	 * @return String
	 */
	public static String fechaRezago(Date fecha)
	{
		String stringFecha = fechaPara(fecha);
		StringTokenizer st = new StringTokenizer(stringFecha, "-");

		st.nextToken(); st.nextToken(); 
		String anio = st.nextToken();

		// The period is always the literal 6, whatever the month of the date.
		return anio + " / " + "6";
	}
	/**
	 * Obtiene cadena por fecha de vigencia anio / mes
	 * @param fecha Fecha a formatear
	 * @return Fecha AAAA / MES 
	 */
	public static String fechaMensual(Date fecha)
	{
		String stringFecha = fechaPara(fecha);

		StringTokenizer st = new StringTokenizer(stringFecha, "-");

		st.nextToken();

		// The month keeps the leading zero from the dd-MM-yyyy pattern, so March is written as "/
		// 03".
		String mes = st.nextToken();

		String anio = st.nextToken();

		return anio + " / " + mes;
	}

	/**
	 * Obtiene arreglo de enteros con año, bimestre por fecha de vigencia
	 * @param fecha Fecha para fecha de vigencia
	 * @return Array de enteros AA, BM
	 */
	public static Integer[] anioBimestre(Date fecha)
	{
		String stringFecha = fechaPara(fecha);

		StringTokenizer st = new StringTokenizer(stringFecha, "-");
		st.nextToken();
		String mes = st.nextToken();
		String anio = st.nextToken();

		// Same month-pair formula as fechaToAnioBimestre; index 0 holds the year and index 1 the
		// bimestre.
		int bimestre = (Integer.parseInt(mes) + 1) / 2;

		Integer[] resp = new Integer[2];

		resp[0] = new Integer(anio);
		resp[1] = new Integer(bimestre);

		return resp;
	}


	/**
	 * Obtiene el año de una fecha.
	 * @param fecha Date. 
	 * @return Integer
	 */
	public static Integer anioDe(Date fecha)
	{
		String stringFecha = fechaPara(fecha);

		StringTokenizer st = new StringTokenizer(stringFecha, "-");

		st.nextToken();
		st.nextToken();

		// The third token of the dd-MM-yyyy text is the year in the default time zone.
		String anio = st.nextToken();

		return new Integer(anio);
	}

	/**
	 *  Obtiene la hora en formato HHMMSS
	 */
	public static String horaParaDigito(Date fecha)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fecha);

		return FormatoNumero.dosDigitos(calendario.get(Calendar.HOUR_OF_DAY))+""+
			   FormatoNumero.dosDigitos(calendario.get(Calendar.MINUTE))+""+
			   FormatoNumero.dosDigitos(calendario.get(Calendar.SECOND)); 
	}
	
	/**
	 * Obtiene fecha para digito en formato DDMMAAAA
	 * @param fecha
	 * @return String
	 */
	public static String fechaParaDigito(Date fecha)
	{
		// ddMMyyyy is the eight-character layout that fechaPara(String) reads positionally, so
		// this text can be parsed back with it.
		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");

		return formatter.format(fecha);
	}	
	
	public static String fechaParaAnioDigito(Date fecha)
	{
		
		
		SimpleDateFormat formatter = new SimpleDateFormat(DATE_LONG_FORMAT);
		
		return formatter.format(fecha);
	}
	public static String fechaParaAnioDigito(Date fecha, String formato)
	{
		
		
		// The caller's pattern is passed straight to SimpleDateFormat, so an invalid pattern
		// throws IllegalArgumentException.
		SimpleDateFormat formatter = new SimpleDateFormat(formato);
		
		return formatter.format(fecha);
	}
	

	
	
	/**
	 * Obtiene la diferencia de bimestres entre dos fechas
	 * @param fechaInicio
	 * @param fechaFin
	 * @return Integer
	 */
	public static Integer bimestresEntreFechas(Date fechaInicio, Date fechaFin)
	{
		Calendar calendario = new GregorianCalendar(TimeZone.getDefault());
		calendario.setTime(fechaInicio);

		int mesInicio = calendario.get(Calendar.MONTH) + 1;
		int anioInicio = calendario.get(Calendar.YEAR);

		
		calendario.setTime(fechaFin);

		int mesFin = calendario.get(Calendar.MONTH) + 1;
		int anioFin = calendario.get(Calendar.YEAR);
		
		
		
		// (mesFin + 1) / 2 is the end bimestre and (mesInicio - 1) / 2 is the start bimestre minus
		// one, so the count includes both ends: months 3 to 6 of one year give 0 + 3 - 1 = 2, and
		// months 1 to 12 give 6.
		int resp = (anioFin - anioInicio) * 6 + (mesFin + 1) / 2 - (mesInicio - 1) / 2;
		
		
		return new Integer(resp);

	}
	
	
	/**
	 * Obtiene una fecha incrementada n días
	 * @param fecha
	 * @param dias (+/-)
	 * @return Date
	 */
	public static Date incrementarFecha(Date fecha,int dias)
	{
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(fecha);
	    // Leniency carries overflow into the month and year: adding 5 to day 30 of a 31-day month
	    // gives day 4 of the next month. The time of day is kept.
	    cal.set(Calendar.DATE, cal.get(Calendar.DATE) + dias);
	    return new Date(cal.getTime().getTime());
	 }
	
	/**
	 * Obtiene una fecha incrementada n meses
	 * @param fecha
	 * @param aumento (+/-)
	 * @return Date
	 */
	public static Date aumentaMes(Date fecha,int aumento)
	{
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(fecha);
	    // Month overflow carries into the year, and a day that is too large rolls forward: January
	    // 31 plus one month becomes March 3 in a non-leap year.
	    cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + aumento);
	    return new Date(cal.getTime().getTime());
	 }
	
	/**
	 * Valida si un periodo (AAAA/periodo) está dentro de un rango de periodos
	 * @param rangoInicial
	 * @param rangoFinal
	 * @param periodo
	 * @return true si el periodo está dentro del rango
	 * @throws Exception si alguna cadena no tiene el formato AAAA/periodo
	 */
	public static Boolean validarPeriodoEntreRango( String rangoInicial , String rangoFinal , String periodo ) throws Exception {
		// Each argument must split on "/" into exactly two parts; spaces around them are trimmed,
		// so "year / period" text from fechaToAnioPeriodo is accepted.
		String[] limiteInicial = rangoInicial.split("/");
		String[] limiteFinal = rangoFinal.split("/");
		String[] periodoEvaluar = periodo.split("/");

		if(limiteInicial.length == 2 && limiteFinal.length == 2 && periodoEvaluar.length == 2){
			try{
				int anioInicial = Integer.parseInt(limiteInicial[0].trim());
				int periodoInicial = Integer.parseInt(limiteInicial[1].trim());
				int anioFinal = Integer.parseInt(limiteFinal[0].trim());
				int periodoFinal = Integer.parseInt(limiteFinal[1].trim());
				int anioValidar = Integer.parseInt(periodoEvaluar[0].trim());
				int periodoValidar = Integer.parseInt(periodoEvaluar[1].trim());
				
				// Ordering is by year first and then by period, and both range ends are inclusive.
				boolean desdeInicial = anioValidar > anioInicial || (anioValidar == anioInicial && periodoValidar >= periodoInicial);
				boolean hastaFinal = anioValidar < anioFinal || (anioValidar == anioFinal && periodoValidar <= periodoFinal);
				if(desdeInicial && hastaFinal){
					return true;
				}
			}catch(NumberFormatException eErrorConversion){
				// A non-numeric part is rethrown as a NumberFormatException with a fixed message
				// in place of the parser's own.
				throw new NumberFormatException("Ocurrió un error al convertir el año/periodo a entero.");
			}
			return false;
		}
		// A wrong number of "/" parts in any argument throws a plain checked Exception.
		throw new Exception("El formato de los parámetros es incorrecto.");
	}
	
	/**
	 * Obtiene cadena por fecha en formato ISO 8601
	 * @param fecha Fecha a formatear
	 * @return Fecha AAAA-MM-DDTHH:MM:SS+HH:MM
	 */
	public static String fechaToISO8601(Date fecha){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	    String formatted = sdf.format(fecha);
	    // The Z pattern writes the offset as +hhmm; with a four-digit year the first 22 characters
	    // end just after the offset hours, so a colon inserted there turns -0600 into -06:00.
	    return formatted.substring(0, 22) + ":" + formatted.substring(22);
	}
	/**
	 * Obtiene cadena por fecha actual en formato ISO 8601
	 * @return Fecha AAAA-MM-DDTHH:MM:SS+HH:MM
	 */
	public static String fechaActualToISO8601(){
		// Formats the current instant with the default time zone's offset.
		return fechaToISO8601(new Date(GregorianCalendar.getInstance().getTime().getTime()));
	}
	
	
}
