/*
 * Tests for FechasUtil: building dates from numbers and from strings in several layouts,
 * formatting them as digits, Spanish text, time and ISO 8601, rejecting malformed input, and
 * arithmetic on days, months and periods of a year. Most cases pivot on 5 March 2021 and 14:07 on
 * that day. The ISO test changes the default time zone and restores it in finally so the other
 * tests keep theirs.
 */
package mx.net.dorririx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Date;
import java.util.TimeZone;

import org.junit.Test;

public class FechasUtilTest {

    @Test
    public void construyeYFormateaFechas() {
        Date fecha = FechasUtil.fechaPara(5, 3, 2021);
        assertEquals("05-03-2021", FechasUtil.fechaPara(fecha));
        // The bare eight digits and the slash-separated form parse to the same date; another
        // separator has to be passed explicitly, as in the next line.
        assertEquals(fecha, FechasUtil.fechaPara("05032021"));
        assertEquals(fecha, FechasUtil.fechaPara("05/03/2021"));
        assertEquals(fecha, FechasUtil.fechaPara("05.03.2021", "."));
        assertEquals(fecha, FechasUtil.fechaPara(Integer.valueOf(5), Integer.valueOf(3), Integer.valueOf(2021)));
        assertEquals("5 DE MARZO DE 2021", FechasUtil.fechaTexto(fecha));
        // The registry form writes DEL before the year where fechaTexto writes DE.
        assertEquals("5 DE MARZO DEL 2021", FechasUtil.fechaTextoRegistro(fecha));
        assertEquals("MARZO", FechasUtil.mesCompleto(fecha));
        assertEquals("05032021", FechasUtil.fechaParaDigito(fecha));
        assertEquals("20210305", FechasUtil.fechaParaAnioDigito(fecha));

        Date fechaHora = FechasUtil.fechaHoraPara("05-03-2021 14:07");
        assertEquals("14:07:00", FechasUtil.horaDe(fechaHora));
        assertEquals("05-03-2021 14:07", FechasUtil.fechaHoraPara2(fechaHora));
        // fechaHoraPara(Date) leaves hours, minutes and seconds unpadded, unlike fechaHoraPara2,
        // so 14:07:00 comes out as 14:7:0.
        assertEquals("05-03-2021 14:7:0", FechasUtil.fechaHoraPara(fechaHora));
    }

    @Test
    public void fechaHoraMalFormadaSeRechaza() {
        try {
            FechasUtil.fechaHoraPara("05-03-2021");
            fail();
        } catch (IllegalArgumentException e) {
            // Without a time part the string is rejected with IllegalArgumentException and this
            // exact message.
            assertEquals("El formato de los parametros es incorrecto. dd-MM-aaaa hh:mm", e.getMessage());
        }
    }

    @Test
    public void formatoISO8601LlevaElDesfaseConDosPuntos() {
        TimeZone anterior = TimeZone.getDefault();
        // A fixed GMT-06:00 offset makes the expected string independent of the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"));
        try {
            Date fecha = FechasUtil.fechaHoraPara("05-03-2021 14:07");
            assertEquals("2021-03-05T14:07:00-06:00", FechasUtil.fechaToISO8601(fecha));
        } finally {
            TimeZone.setDefault(anterior);
        }
    }

    @Test
    public void aritmeticaDeFechasYPeriodos() {
        // Day counts: 5 to 20 January is 15; 1 January to 1 March 2020 is 31 + 29 = 60 because
        // 2020 is a leap year; 15 December 2019 to 10 January 2021 is 17 + 366 + 9 = 392.
        assertEquals(15, FechasUtil.diferenciaDias(FechasUtil.fechaPara(5, 1, 2020), FechasUtil.fechaPara(20, 1, 2020)));
        assertEquals(60, FechasUtil.diferenciaDias(FechasUtil.fechaPara(1, 1, 2020), FechasUtil.fechaPara(1, 3, 2020)));
        assertEquals(392, FechasUtil.diferenciaDias(FechasUtil.fechaPara(15, 12, 2019), FechasUtil.fechaPara(10, 1, 2021)));
        // One day after 28 February 2021 rolls into March, and two months after 15 November 2021
        // crosses into the next year.
        assertEquals(FechasUtil.fechaPara(1, 3, 2021), FechasUtil.incrementarFecha(FechasUtil.fechaPara(28, 2, 2021), 1));
        assertEquals(FechasUtil.fechaPara(15, 1, 2022), FechasUtil.aumentaMes(FechasUtil.fechaPara(15, 11, 2021), 2));
        // February ends on the 29th in 2024 but the 28th in 1900, since a century year is a leap
        // year only when divisible by 400.
        assertEquals(FechasUtil.fechaPara(29, 2, 2024), FechasUtil.diaUltimoPara(Integer.valueOf(2), Integer.valueOf(2024)));
        assertEquals(FechasUtil.fechaPara(28, 2, 1900), FechasUtil.diaUltimoPara(Integer.valueOf(2), Integer.valueOf(1900)));
        // July is bimester 4 (months 7 and 8). With 6 periods a year each period spans two months,
        // so July is period 4; with 4 periods each spans three, so July is period 3.
        assertEquals(Integer.valueOf(4), FechasUtil.bimestrePara(Integer.valueOf(7)));
        assertEquals(Integer.valueOf(4), FechasUtil.periodoPara(Integer.valueOf(7), Integer.valueOf(6)));
        assertEquals(Integer.valueOf(3), FechasUtil.periodoPara(Integer.valueOf(7), Integer.valueOf(4)));
        Date julio = FechasUtil.fechaPara(15, 7, 2021);
        assertEquals("2021 / 4", FechasUtil.fechaToAnioPeriodo(julio, Integer.valueOf(6)));
        // Passing 2022 as the third argument turns July 2021 into period 6, while passing 2021
        // keeps the plain period 4.
        assertEquals("2021 / 6", FechasUtil.fechaToAnioPeriodo(julio, Integer.valueOf(6), Integer.valueOf(2022)));
        assertEquals("2021 / 4", FechasUtil.fechaToAnioPeriodo(julio, Integer.valueOf(6), Integer.valueOf(2021)));
        assertEquals(Integer.valueOf(8), FechasUtil.bimestresEntreFechas(FechasUtil.fechaPara(1, 1, 2020), FechasUtil.fechaPara(15, 4, 2021)));
    }

    @Test
    public void periodoEntreRangoDeVariosAnios() throws Exception {
        // Periods are written "year/period"; the range 2020/3 to 2022/2 includes both ends and all
        // of 2021, so 2020/1, 2022/3 and 2023/1 fall outside.
        assertFalse(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2020/1"));
        assertTrue(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2020/3"));
        assertTrue(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2021/6"));
        assertTrue(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2022/1"));
        assertFalse(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2022/3"));
        assertFalse(FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2023/1"));
    }

    @Test
    public void periodoMalFormado() throws Exception {
        try {
            // A period without a slash fails with a general Exception, not NumberFormatException,
            // carrying this message.
            FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "2021");
            fail();
        } catch (NumberFormatException e) {
            fail();
        } catch (Exception e) {
            assertEquals("El formato de los parámetros es incorrecto.", e.getMessage());
        }
        try {
            // A non-numeric year fails with NumberFormatException and its own message.
            FechasUtil.validarPeriodoEntreRango("2020/3", "2022/2", "20x1/2");
            fail();
        } catch (NumberFormatException e) {
            assertEquals("Ocurrió un error al convertir el año/periodo a entero.", e.getMessage());
        }
    }
}
