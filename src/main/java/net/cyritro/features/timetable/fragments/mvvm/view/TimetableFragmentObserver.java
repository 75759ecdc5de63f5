/*
 * Dispatches LiveData changes to one of three static TimetableFragment handlers, chosen by the
 * observerId fixed at construction, so one class can serve as the loading, error or timetable
 * observer.
 */
package net.cyritro.features.timetable.fragments.mvvm.view;

import androidx.lifecycle.Observer;

import net.cyritro.network.responses.TimetableResponse;

public final class TimetableFragmentObserver implements Observer {
    public final int observerId;
    public final TimetableFragment fragment;

    public TimetableFragmentObserver(TimetableFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Id 0 expects a Boolean, id 1 an Integer, and every other id a TimetableResponse; a value
        // of another type fails the cast with ClassCastException.
        switch (this.observerId) {
            case 0:
                TimetableFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
            case 1:
                TimetableFragment.onTimetableErrorReceived(this.fragment, (Integer) obj);
                return;
            default:
                TimetableFragment.onTimetableLoaded(this.fragment, (TimetableResponse) obj);
                return;
        }
    }
}
