/*
 * Reads device calendar events over a wide window around the current time and exposes two boolean
 * LiveData values; asking for the calendar value also marks loading as started.
 */
package net.cyritro.features.mycalendar.fragments.mvvm.viewmodel;

import android.content.ContentResolver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

import net.cyritro.utils.calendar.CalendarUtils;

public class MyCalendarViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mMyCalendar = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();

    public void getAccountCalendarEvents(ContentResolver cr, CalendarUtils.EventsReadCallback callback) {

        Calendar startTime = Calendar.getInstance();
        // The window reaches 1560 days back and ahead: 1560·24·60·60·1000 = 134,784,000,000 ms,
        // about 4.3 years, and the 1000L makes the product a long because it would overflow an
        // int.
        startTime.setTimeInMillis(System.currentTimeMillis() - (1560 * 24 * 60 * 60 * 1000L));

        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(System.currentTimeMillis() + (1560 * 24 * 60 * 60 * 1000L));

        // Events are not returned here; they arrive later through the callback.
        CalendarUtils.getDeviceCalEvents(cr, startTime, endTime, callback);
    }

    public LiveData<Boolean> getLoading() {
        return this.mLoading;
    }

    /**
     * Each call sets loading to true before returning, so it belongs on the main thread, where
     * LiveData.setValue must run.
     */
    public MutableLiveData<Boolean> getMyCalendar() {
        this.mLoading.setValue(true);
        return this.mMyCalendar;
    }
}
