/*
 * Turns millisecond timestamps into formatted text, or into a day of the month, in a chosen
 * timezone. Both public paths resolve the zone through zone(), so a null, empty or unrecognised ID
 * falls back to the device zone in the same way everywhere.
 */
package net.cyritro.dynsymposium.utils.texts;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the Symposium API's dates (milliseconds) in a language and the event's timezone.
 */
public class SymDateUtils {

    private SymDateUtils() {
    }

    /**
     * Uses the device's language and passes a null timezone, which zone() resolves to the device
     * default.
     */
    public static String getLocaleDateString(long millis, String pattern) {
        return getLocaleDateString(millis, pattern, Locale.getDefault().getLanguage(), null);
    }

    /**
     * A null or unknown timezone falls back to the device's.
     */
    public static String getLocaleDateString(long millis, String pattern, String language, String timezone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, new Locale(language));
        format.setTimeZone(zone(timezone));
        return format.format(new Date(millis));
    }

    public static int getDayOfMonth(long millis, String timezone) {
        Calendar calendar = Calendar.getInstance(zone(timezone));
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not know, so a GMT result for any input
     * other than "GMT" itself means the ID was not recognised. For example, "Nowhere/Zone" falls
     * back to the device zone, while "Europe/Madrid" and "GMT+01:00" keep their own zones.
     */
    private static TimeZone zone(String timezone) {
        if (timezone == null || timezone.isEmpty()) {
            return TimeZone.getDefault();
        }
        TimeZone zone = TimeZone.getTimeZone(timezone);
        return "GMT".equals(zone.getID()) && !"GMT".equals(timezone) ? TimeZone.getDefault() : zone;
    }
}
