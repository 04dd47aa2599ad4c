/*
 * Converts dates and times between the text patterns the app uses (dd/MM/yyyy, dd-MM-yyyy,
 * yyyy-MM-dd, HH:mm:ss, hh:mm a and combinations of these), reads the device clock into those
 * patterns, and measures the gap between two moments. Each method builds its own SimpleDateFormat,
 * so no formatter is shared between calls or threads. Most converters parse with one pattern and
 * format with another. On a parse failure they print the stack trace and fall back to a default
 * (the current time, null, zero, false or an empty string) rather than throwing. getDeviceTime2
 * and getAlertViaTimeDif both parse HH:mm:ss text, which puts each time on the same epoch day, so
 * subtracting them compares only the time of day.
 */
package dev.bhakti.common;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeFormat {

	/**
	 * format=dd/MM/yyyy
	 *
	 */
	public static String dateFormatDD_MM_YYYY(Date inDate){
		// Locale.US keeps the digits ASCII whatever the device locale is.
		DateFormat sdf=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		String date=sdf.format(inDate);
		return date;
	}

	/**
	 * convert string of dd/MM/yyyy to dd-MM-yyyy
	 *
	 */
	public static Date changetoDate(String Datebefore){
		Date date = null;
		Log.d("DateBefore",Datebefore);
		// No locale is given here, so the device's default locale drives parsing.
		DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
			DateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");
			try {
				date = originalFormat.parse(Datebefore);
				// Formatting and then reparsing with dd-MM-yyyy gives back the same midnight, so
				// the returned Date equals the first parse. If parsing fails, date stays null; the
				// log shows "null" and the caller receives null.
				date = targetFormat.parse(targetFormat.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		Log.d("DateAfter", String.valueOf(date));
		return date;

	}
	/**
	 * get no of days between 2 dates
	 *
	 */
    public static long getDaysBetweenDates(String startDate,String endDate) {
        // The single-letter d and M accept both 5/3/2024 and 05/03/2024.
        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy", Locale.US);
        // Read as UTC midnights, so a daylight-saving change between the dates costs no day.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		long diff=0;
		try {
			Date fdate=sdf.parse(startDate);
			Date tdate=sdf.parse(endDate);
			// Example: 1/3/2024 to 5/3/2024 is 345600000 ms, which converts to 4. An end before
			// the start gives a negative count, and a parse failure leaves 0.
			diff=getUnitBetweenDates(fdate,tdate, TimeUnit.DAYS);


		} catch (ParseException e) {
			e.printStackTrace();
		}
		return diff;
    }

	private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit)
    {
        long timeDiff = endDate.getTime() -  startDate.getTime();
        // TimeUnit.convert truncates toward zero, so 36 hours becomes 1 day.
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

	/**
	 * format=dd-mm-yyyy
	 *
	 */
	public static String format_drawdate(String yyyy_mm_dd){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			// Example: 2024-03-05 becomes 05-03-2024. If parsing fails, dt keeps the current time,
			// so today's date is returned.
			dt=sdf2.parse(yyyy_mm_dd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf1.format(dt);
		return date;
	}

	/**
	 * format=HH:mm:ss
	 *
	 */
	public static Date getDeviceTime2(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss", Locale.US);
		String T = sdf.format(date);
		try {
			// Round-tripping through HH:mm:ss drops the date and the milliseconds, leaving the
			// current clock time on 1 January 1970 in the default zone.
			date=sdf.parse(T);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * get alert if minutes difference between given and device date time
	 * in a range of ( 1 to {minute*60000} ) milliseconds
	 *
	 */
	public static boolean getAlertViaTimeDif(String time24HR,int minute){
		Date inputTime;
		Date deviceTime=getDeviceTime2();
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss", Locale.US);
		try {
			inputTime=sdf.parse(time24HR);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		// Both times sit on the same epoch day, so dif is the gap in time of day only. For
		// example, 23:59:00 and 00:01:00 are 23h58m apart, not two minutes.
		long dif=Math.abs(inputTime.getTime()- deviceTime.getTime());
		// Example: minute=5 gives a 300000 ms limit, and input 10:00:00 against a device time of
		// 10:03:00 gives 180000, so the result is true. Both values are whole seconds, so dif>1
		// only rules out identical times.
		if(dif>1 && dif<(minute*60000) ){
			if(CommonVar.debugFlag)
				Log.d("Date time class ","time difference--"+dif+"server date"+inputTime+"device-"+deviceTime);
			return true;
		}
		else{
			// This is logged whether or not debugFlag is set.
			Log.d("Date time class02 ","time difference--"+dif+"server date"+inputTime+"device-"+deviceTime);
			return false;
		}
	}

	/**
	 * add days variable in given date
	 *
	 */
	public static Date  addDays(Date date,int days){
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTime(date);
        // Calendar.add rolls over months and years and accepts negative days; for example, 30
        // January plus 3 is 2 February.
        gc.add(Calendar.DATE, days);
		return gc.getTime();
	}

	/**
	 * convert time between 24 to 12 hour
	 *  Format=hh:mm a
	 */
	public static String timeAmPm(String Hour24){
		String hourat12="";
		 Date outputTime = null;
		SimpleDateFormat sdf1=new SimpleDateFormat("hh:mm a", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss", Locale.US);
		try {
			// Example: 13:05:00 becomes 01:05 PM, and the seconds are dropped.
			outputTime=sdf2.parse(Hour24);
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that is not HH:mm:ss gives "".
			return hourat12;
		}
		hourat12=sdf1.format(outputTime);

		return hourat12;
	}

	/**
	 *convert time between 12 to 24 hour Format=hh:mm a
	 *Format=HH:mm:ss
	 */
	public static String time24hour(String HourAm){
		String hourAt24="";
		Date outputTime = null;
		SimpleDateFormat sdf1=new SimpleDateFormat("hh:mm a", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss", Locale.US);
		try {
			// Example: 01:05 PM becomes 13:05:00, and the seconds are always 00.
			outputTime=sdf1.parse(HourAm);
		} catch (ParseException e) {
			e.printStackTrace();
			// Text that is not hh:mm a gives "".
			return hourAt24;
		}
		hourAt24=sdf2.format(outputTime);

		return hourAt24;
	}

	/**
	 * format=yyyy-MM-dd
	 *
	 */
	public static String format_yyyymmdd(String dd_mm_yyyy){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		try {
			// Example: 05-03-2024 becomes 2024-03-05. Unparsable input leaves dt at the current
			// time, so today's date comes back.
			dt=sdf2.parse(dd_mm_yyyy);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf1.format(dt);
		return date;
	}

	/**
	 * format=dd-mm-yy hh:mm:ss
	 *
	 */
	public static String format_ddmmyyhis(String yy_mm_dd_his){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		try {
			// Only the date part is reordered and the time is kept, so 2024-03-05 10:15:00 becomes
			// 05-03-2024 10:15:00. Unparsable input yields the current date and time.
			dt=sdf1.parse(yy_mm_dd_his);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf2.format(dt);
		return date;
	}




	/**
	 * format=dd-mm-yyyy
	 *
	 */
	public static String get_ddmmyy(String s){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		try {
			// Reads text in Date.toString style, such as Tue Mar 05 10:00:00 GMT 2024. The day is
			// then written in the device zone, which can differ from the zone named in the text.
			dt=sdf1.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf2.format(dt);
		return date;
	}

	/**
	 * format=dd-mm-yyyy
	 *
	 */
	public static String format_ddmmyy(Date d){
		SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		return sdf1.format(d);
	}

	/**
	 * format=dd-MM-yyyy HH:mm:ss
	 *
	 */
	public static String getDeviceDateTime(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		return sdf.format(date);	}

	/**
	 * format=yyyy-MM-dd HH:mm:ss
	 *
	 */
	public static Date getDeviceDateTime_yymmdd(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		if(CommonVar.debugFlag)
			System.out.println("debuging: getDeviceDateTime :"+sdf.format(date));
		String T = sdf.format(date);
		try {
			// Round-tripping through the pattern drops milliseconds, so the value has whole-second
			// precision, like the server times that isSameDTime parses.
			date=sdf.parse(T);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * format=dd-MM-yyyy
	 *
	 */
	public static String getDeviceDate(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		if(CommonVar.debugFlag)
			System.out.println("debuging: getDeviceDate :"+sdf.format(date));
		// The value is formatted twice from the same Date, so the debug print and the return value
		// always agree.
		return sdf.format(date);
	}

	/**
	 * format=HH:mm:ss
	 *
	 */

	public static String getDeviceTime(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss", Locale.US);
		return sdf.format(date);
	}
	
	/**
	 * format=ddMMyyyy
	 *
	 */
	public static String getDDMMYYYY(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("ddMMyyyy", Locale.US);
		return sdf.format(date);
	}

	/**
	 * format=yyyy-MM-dd
	 *
	 */
	public static String format_yymmddslash(String dd_mm_yyyy_slash){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		try {
			// Converts dd/MM/yyyy to yyyy-MM-dd; unparsable input yields today's date.
			dt=sdf2.parse(dd_mm_yyyy_slash);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf1.format(dt);
		return date;
	}

	/**
	 * format=dd-MM-yyyy
	 */
	public static String format_saledate(String dd_mm_yyyy_slash){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		try {
			// Converts dd/MM/yyyy to dd-MM-yyyy; unparsable input yields today's date.
			dt=sdf2.parse(dd_mm_yyyy_slash);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf1.format(dt);
		return date;
	}

	/**
	 * Returns true when the server time, read as yyyy-MM-dd HH:mm:ss, is within two minutes either
	 * way of the device clock, bounds included. Unparsable text gives false.
	 */
	public static boolean isSameDTime(String ServerDate){
		Date ddate=getDeviceDateTime_yymmdd();
		Date sdate;
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

		try {
			sdate=sdf1.parse(ServerDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}

		long dif=sdate.getTime()-ddate.getTime();
		// Example: a server time of 10:02:00 against a device time of 10:00:00 gives dif 120000,
		// exactly the limit, so the result is true; 10:02:01 gives false.
		return !(dif > (1000 * 60 * 2) || dif < (1000 * 60 * 2 * (-1)));
	}


	/**
	 * format=dd/MM/yyyy
	 *
	 */
	public static String format_showdate(String yy_mm_dd){
		Date dt = new Date();
		SimpleDateFormat sdf1=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		try {
			// Converts yyyy-MM-dd to dd/MM/yyyy; unparsable input yields today's date.
			dt=sdf2.parse(yy_mm_dd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String date=sdf1.format(dt);
		return date;
	}

	/**
	 * format=yyyy-MM-dd
	 *
	 */
	public static String getDeviceDateYY(){
		Date date = new Date();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		return sdf.format(date);
	}

	/**
	 * get time difference between 2
	 * format: dd-MM-yyyy HH:mm:ss
	 */
	public static long getTimeDiff(String first, String Second){
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		long timeDiff=0;
		try {
			Date firstDate = sdf.parse(first);
			Date secondDate = sdf.parse(Second);
			// The result is in milliseconds and is negative when Second is earlier. If either
			// string fails to parse the result is 0, the same as for equal times.
			timeDiff=secondDate.getTime() - firstDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeDiff;
	}

}
