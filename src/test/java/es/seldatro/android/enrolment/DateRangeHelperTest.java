package es.seldatro.android.enrolment;

import static org.junit.Assert.assertEquals;

import es.seldatro.android.enrolment.utils.DateRangeHelper;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The birth date picker's range in the card request: the backend's dates where they parse, else today less 15 (latest) or 18 (shown) years. */
public class DateRangeHelperTest {

    private static String yearsAgo(int years) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -years);
        return new SimpleDateFormat(DateRangeHelper.DATE_FORMAT).format(day.getTime());
    }

    @Test
    public void takesTheGivenDatesAndFallsBackOnTheOthers() {
        DateRangeHelper range = new DateRangeHelper("01/01/1950", "31-12-2010", null);
        assertEquals("01/01/1950", range.getMinDate());
        assertEquals(yearsAgo(15), range.getMaxDate());
        assertEquals(yearsAgo(18), range.getCurrentDate());
    }
}
