/*
 * Sets up the repository for the calendar screen by having the application's dependency component
 * inject its inherited fields as soon as it is constructed.
 */
package net.cyritro.features.mycalendar.fragments.mvvm.repository;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;
import net.cyritro.utils.logs.AppLog;

public class MyCalendarRepository extends BaseRepository {

    public MyCalendarRepository() {
        // Injection runs only when both the application instance and its component exist;
        // otherwise the case is logged and the app is asked to restart.
        if (AppCrueApplication.Companion.getAppInstance() != null && AppCrueApplication.Companion.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
        } else {
            // The logged flag records whether the application instance itself is the missing part.
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.Companion.getAppInstance() == null));
            AppCrueApplication.Companion.getAppInstance().restartApp();
        }
    }

    public static MyCalendarRepository newInstance() {
        return new MyCalendarRepository();
    }
}
