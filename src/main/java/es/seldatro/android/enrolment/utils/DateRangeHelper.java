package es.seldatro.android.enrolment.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Date range helper.
 * Produces the minimum, maximum and current date in epoch format from string dates, falling back to
 * a number of years subtracted from today's date when a string can't be parsed.
 */
public class DateRangeHelper {

    /**
     * Fallback year offsets from today, used only when a string can't be parsed: today minus 90
     * years for the min date, minus 15 for the max and minus 18 for the current date.
     */
    public static final int DELTA_YEAR_MIN_DATE = -90;
    public static final int DELTA_YEAR_MAX_DATE = -15;
    public static final int DELTA_YEAR_CURRENT_DATE = -18;
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    private long minDate;
    private long maxDate;
    private long currentDate;

    public DateRangeHelper(String minDate, String maxDate, String currentDate) {
        init(minDate, maxDate, currentDate);
    }

    /**
     * Specify min date, max date and current date from a given date string
     *
     * @param minDate
     * @param maxDate
     * @param currentDate
     */
    private void init(String minDate, String maxDate, String currentDate) {
        // Each value is resolved on its own, so nothing here checks that min <= current <= max.
        this.minDate = getDateAsLong(minDate, DELTA_YEAR_MIN_DATE);
        this.maxDate = getDateAsLong(maxDate, DELTA_YEAR_MAX_DATE);
        this.currentDate = getDateAsLong(currentDate, DELTA_YEAR_CURRENT_DATE);
    }

    /**
     * Get current date in set format
     *
     * @return current date in set format
     */
    public String getCurrentDate() {
        return getDateAsString(this.currentDate);
    }

    /**
     * Get current date as epoch
     *
     * @return current date as epoch
     */
    public long getCurrentDateAsLong() {
        return this.currentDate;
    }

    /**
     * Get string date as epoch format. If parsing fails, add yearsToSubstract to todays date
     *
     * @param dateStringToParse
     * @param yearsToSubstract
     * @return the string date as epoch format
     */
    public long getDateAsLong(String dateStringToParse, int yearsToSubstract) {
        // The format is lenient by default, so an out-of-range day such as 32/01/2020 rolls over
        // to 01/02/2020 instead of taking the fallback.
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Calendar selectedDate = Calendar.getInstance();
        try {
            // requireNonNull turns a null parse result into a NullPointerException. That
            // exception, like a null input string, is caught with ParseException and takes the
            // fallback.
            selectedDate.setTime(Objects.requireNonNull(dateFormat.parse(dateStringToParse)));
        } catch (ParseException | NullPointerException e) {
            // If parsing fails, take todays date and add yearsToSubstract
            selectedDate.setTime(new Date());
            selectedDate.add(Calendar.YEAR, yearsToSubstract);
            selectedDate.setTime(selectedDate.getTime());
        }

        // A parsed date gives midnight in the default time zone, while a fallback date keeps the
        // current time of day.
        return selectedDate.getTimeInMillis();
    }

    /**
     * Get date in string format
     *
     * @param date
     * @return date in string format based on DATE_FORMAT
     */
    public String getDateAsString(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        return dateFormat.format(new Date(date));
    }

    /**
     * Get max date in string format
     *
     * @return max date in set format
     */
    public String getMaxDate() {
        return getDateAsString(this.maxDate);
    }

    /**
     * Get max date as epoch format
     *
     * @return max date as epoch format
     */
    public long getMaxDateAsLong() {
        return this.maxDate;
    }

    /**
     * Get min date in string format
     *
     * @return min date in set format
     */
    public String getMinDate() {
        return getDateAsString(this.minDate);
    }

    /**
     * Get min date as epoch format
     *
     * @return min date as epoch format
     */
    public long getMinDateAsLong() {
        return this.minDate;
    }

}
