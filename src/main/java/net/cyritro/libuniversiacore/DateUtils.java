package net.cyritro.libuniversiacore;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String TAG = "DateUtils";

    /**
     * Parses date with the first pattern and re-formats it with the second, both in the default
     * locale. A string that does not match the input pattern returns "Date Err" rather than
     * throwing.
     */
    public static String getDateFormat(String posServiceDateFormat, String readableDateFormat, String date) {
        java.text.DateFormat inputDateFromat = new SimpleDateFormat(posServiceDateFormat);
        java.text.DateFormat outputDateFromat = new SimpleDateFormat(readableDateFormat);
        try {
            Date itemdate = inputDateFromat.parse(date);
            if (itemdate != null) {
                return outputDateFromat.format(itemdate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "Date Err";
        }
        return "Date Err";
    }

    /**
     * Any exception while formatting, such as an invalid pattern, is turned into "Date Err".
     */
    public static String getDateFormat(String readableDateFormat, Date date) {
        try {
            java.text.DateFormat outputDateFromat = new SimpleDateFormat(readableDateFormat);
            return outputDateFromat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "Date Err";
        }
    }

    /**
     * Formats a timestamp in milliseconds with the given pattern
     * @param timestamp
     * @param dateFormat
     * @return
     */
    public static String getDateFormat(Long timestamp, String dateFormat){
        return new SimpleDateFormat(dateFormat).format(new Date(timestamp));
    }

    /**
     * Unlike the pattern-only overloads, this one names the default locale explicitly.
     */
    public static String convertMilisToFormatedTime(long millis, String format) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String getCurrentFirstMonthDateFormated() {
        Calendar calendar = Calendar.getInstance();
        DecimalFormat mFormat = new DecimalFormat("00");

        // Calendar.MONTH is zero-based, hence the +1. "00" pads month and day to two digits, so
        // month index 2 gives "03" and the result is year, month and day with no separators.
        return calendar.get(Calendar.YEAR) + mFormat.format(calendar.get(Calendar.MONTH) + 1) + mFormat.format(calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
    }

    public static String getCurrentLastMonthDateFormated() {
        Calendar calendar = Calendar.getInstance();
        DecimalFormat mFormat = new DecimalFormat("00");

        // getActualMaximum gives 28 to 31 depending on the current month and leap year.
        return calendar.get(Calendar.YEAR) + mFormat.format(calendar.get(Calendar.MONTH) + 1) + mFormat.format(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static String getFirstMonthDateFormated(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        // month is 1-based (1 to 12) and is shifted to Calendar's zero-based index. Day is set to
        // 1 so the month does not roll forward, as it would when setting day 31 into a 30-day
        // month.
        calendar.set(year, month - 1, 1);

        DecimalFormat mFormat = new DecimalFormat("00");

        return year + mFormat.format(calendar.get(Calendar.MONTH) + 1) + mFormat.format(calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
    }

    public static String getLastMonthDateFormated(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        // Day 1 keeps the calendar in the requested month, so getActualMaximum reports that
        // month's length.
        calendar.set(year, month - 1, 1);

        DecimalFormat mFormat = new DecimalFormat("00");

        return year + mFormat.format(calendar.get(Calendar.MONTH) + 1) + mFormat.format(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static int getLeftTimeFromCurrent(Long to, LeftTimePeriod period){
        // Integer division truncates toward zero. 90 minutes left with HOURS gives 1, and a time
        // in the past gives zero or a negative number. to must not be null.
        return (int) ((to - System.currentTimeMillis()) / period.getValue());
    }

    /**
     * Return the name of the month in the current language give by
     * the LocalHelper
     * @param monthNumber
     * @param context
     * @return
     */
    public static String getMonthForInt(int monthNumber, Context context) {
        // monthNumber is 1-based. Only 1 to 12 return a name; any other value returns "".
        DateFormatSymbols dfs = new DateFormatSymbols(new Locale(LocaleHelper.getInstance(context).getLanguage()));
        String[] months = dfs.getMonths();
        if (monthNumber > 0 && monthNumber <= 12) {
            return months[monthNumber - 1];
        } else {
            return "";
        }
    }

    /**
     * Obtiene la timestamp o milisegunsos de fecha retornada por el servicio
     * según sea segundos o milisegundos
     * @param serviceTimestamp
     * @return
     */
    public static Date getServiceDateInMilis(Long serviceTimestamp){
        // More than 10 decimal digits is read as milliseconds (13 digits, for example), otherwise
        // as seconds multiplied by 1000. A minus sign counts toward the length. Null input returns
        // null.
        if (serviceTimestamp != null) {
            // Verificar si es segundos o milisegundos
            return (String.valueOf(serviceTimestamp).length() > 10) ? new Date(serviceTimestamp) : new Date(serviceTimestamp * 1000);
        }
        return null;
    }

    /**
     * Return the match date with de pattern
     * @param pattern Ej: HH:mm
     * @param date COn la fecha ya pasada por el estandar o dado desde el servicio
     * @return
     */
    public static String getTimeFromDate(String pattern, Date date){
        // A null date gives "" and an invalid pattern gives "No date", so callers can tell the two
        // cases apart.
        if (date == null)
            return "";

        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        }catch (Exception e){
            e.getMessage();
            return "No date";
        }

    }

    /**
     * Remove the prefix for month y year for formater showed in the list
     * @param textParsed
     * @return
     */
    public static String removeMonthPrefix(String textParsed){
        // A part is only taken when the text splits into exactly two. Text with no separator, or
        // with more than one, passes through that step unchanged. Null input throws.
        if (textParsed.split(" ").length == 2)
            textParsed = textParsed.split(" ")[1];
        // The separator is the typographic apostrophe ’, not the ASCII '.
        if (textParsed.split("’").length == 2)
            textParsed = textParsed.split("’")[1];

        return textParsed;
    }

    public enum DateFormat
    {
        // Para ser usado en la APP cuando queremos convertir una fecha con su uso correspondiente
        TIME_ZONE_FORMAT("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        NORMAL_FORMAT("yyyy-MM-dd'T'HH:mm:ss"),
        READABLE_FORMAT("dd MMM yyyy"),
        READABLE_FORMAT_FULL_MONTH("dd MMMM yyyy"),
        /**
         * '|' is not a pattern letter, so SimpleDateFormat copies it literally into the output.
         */
        READABLE_FORMAT_FULL_MONTH_HOUR("dd-MM-yyyy|HH:mm");

        String mValue;

        DateFormat(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * Length of each period in milliseconds
     */
    public enum LeftTimePeriod{

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000, which still fits in an int.
         */
        DAYS(86400000),
        HOURS(3600000),
        MINUTES(60000);

        int value;

        LeftTimePeriod(int value){
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
