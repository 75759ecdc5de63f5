/*
 * Shows a calendar widget whose days carry event dots, and lists the events of the selected day
 * below it. Each change of the visible month clears the widget and, after a short delay, asks the
 * events view model for that month. The response is expanded into the static shared event list
 * and, when calendar permission is known to be granted, merged with events read from the phone's
 * calendars. EventsSyncroAsync then turns that list into CalendarDay values off the main thread
 * for the dot decorator. Selecting a day moves the selection decorator and rebuilds the day list
 * by filtering the shared list. A menu item exports the current year's events to the personal
 * calendar at most once per day of the year.
 */
package net.cyritro.features.mycalendar.fragments.mvvm.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.CalendarFragmentMycalendarBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.events.fragments.mvvm.viewmodel.EventsViewModel;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.mycalendar.fragments.adapter.MyCalendarAdapter;
import net.cyritro.features.mycalendar.fragments.mvvm.viewmodel.MyCalendarViewModel;
import net.cyritro.global.models.CalendarEvent;
import net.cyritro.libuniversiacore.BackgroundTask;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.calendar.CalendarAlerts;
import net.cyritro.utils.calendar.CalendarQueryHandler;
import net.cyritro.utils.calendar.CalendarUtils;
import net.cyritro.utils.calendar.decorators.CalendarDayDecorator;
import net.cyritro.utils.calendar.decorators.CustomDayDecorator;
import net.cyritro.utils.calendar.decorators.EventDecorator;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.views.OnSafeMenuItemClickListener;

/**
 * Fragment that shows the user's calendar and the events of the selected day
 */
public class MyCalendarFragment extends BaseFragment
        implements IRefreshListener, MyCalendarAdapter.ListEventOnClick
        , OnDateSelectedListener {

    //Log
    public static final String TAG = "MyCalendarFragment";
    /**
     * Request code passed to requestPermissions from both readCalendars and the sync menu item,
     * and matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_READ_WRITE_CALENDAR_REQUESTID = 1;
    /**
     * Checked with hasPermissions, which counts the pair as granted when either one of the two is
     * granted.
     */
    public final String[] calendarPermissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * 26 days in milliseconds: 26 * 24 * 60 * 60 * 1000 = 2,246,400,000. This is above the int
     * maximum of 2,147,483,647, so the factors are cast to long before they are multiplied.
     */
    public static final long MONTH_INTERVAL = (long) 26 * (long) 24 * (long) 60 * (long) 60 * (long) 1000;
    //Vars
    private CalendarFragmentMycalendarBinding mBinding;

    /**
     * Both view models come from the application-wide factory in onCreateView, before anything
     * observes them.
     */
    private MyCalendarViewModel mCalendarViewModel;
    /**
     * Static, so one list is shared by every instance of the fragment and read by
     * EventsSyncroAsync through getEventsList. It holds the expanded service events followed by
     * the deduplicated account events. It is wrapped as synchronized because the background task
     * copies it while the main thread may clear or fill it.
     */
    private static List<CalendarEvent> mListaEventos = Collections.synchronizedList(new ArrayList<>());
    private EventsViewModel mEventsViewModel;
    /**
     * True while month mode is shown. The toggle button passes it to expandContractCalendar, so
     * each tap switches to the other mode.
     */
    private boolean expanded = false;
    /**
     * Null until a permission outcome is known. It becomes true once calendar permission is found
     * or granted, and false after a denial that followed a sync menu tap. Only true makes
     * checkAccountEvents load phone events.
     */
    private Boolean mGoogleEventsEnabled = null;
    /**
     * Set when the export menu item is tapped, so a denied permission shows the explanation alert
     * only for that flow.
     */
    private boolean mSyncMenuClicked = false;
    /**
     * Tri-state refresh flag for the day list. Null means nothing has been shown yet: the first
     * decorator result shows the list and sets it to false. True is set by a date selection or a
     * permission result and asks for a rebuild. False, set on a month change, lets decorators
     * update without rebuilding the list.
     */
    private Boolean mUpdateBottomEventListFlag = null;
    /**
     * Days holding at least one event, taken from the last EventsSyncroAsync result.
     * addDecoratorSelected uses it to mark whether the selected day has events.
     */
    private List<CalendarDay> mListaEventosConverted = new ArrayList<>();
    /**
     * A single selection decorator that is reconfigured and re-added on every refresh.
     * onDateSelected moves its date.
     */
    private final CustomDayDecorator mCalDayDecorator = new CustomDayDecorator();
    /**
     * Selected day; it drives both the day-list filter and the list title. It starts at today.
     */
    private CalendarDay mCurrentDay = CalendarDay.today();
    /**
     * Month 1..12 and year of the last month the user moved to. Both stay -1 until the first month
     * change. onRequestPermissionsResult reuses them to reload.
     */
    private int mCurrentSelectedMonth = -1;
    private int mCurrentSelectedYear = -1;

    public MyCalendarFragment() {
    }

    /**
     * Method that will return a new instance of the current fragment
     *
     * @return Fragment
     */
    public static MyCalendarFragment newInstance() {
        return new MyCalendarFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException when no activity is attached, so analytics
        // are logged only for an attached fragment.
        requireActivity();
        setupAnalytics();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Init vars
        mCalendarViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getMyCalendarViewModel();
        // The view models are fetched again on every view creation, so observers registered later
        // bind to these instances.
        mEventsViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getEventsViewModel();

        //Init views
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.calendar_fragment_mycalendar, container, false);
        // Needs mBinding, so it must follow the inflate. It empties the static list, which may
        // still hold events from an earlier instance, and removes all decorators.
        clearCalendar();
        initToolbar();
        initCalendarView();

        return mBinding.getRoot();
    }

    /**
     * Initialize top toolbar
     */
    private void initToolbar() {
        setHasOptionsMenu(true);
        // The toolbar must be installed before getSupportActionBar, so that actionBar refers to
        // this toolbar.
        getCompatActivity().setSupportActionBar(mBinding.tbToolbar);
        final ActionBar actionBar = getCompatActivity().getSupportActionBar();

        // Only a CalendarActivity host gets a visible toolbar with a white back arrow and title.
        // In any other host the app bar is INVISIBLE, so it still takes up layout space.
        if (getCompatActivity() instanceof CalendarActivity) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setTitle(getResources().getString(net.cyritro.ucomillas.R.string.MY_PROFILE_CALENDAR));

                final Drawable backArrow = ResourcesCompat.getDrawable(getResources(),
                        com.altevel.core.R.drawable.abc_ic_ab_back_material,
                        getCompatActivity().getTheme());
                // SRC_ATOP with white recolours every opaque pixel of the arrow white, matching
                // the white title text.
                backArrow.setColorFilter(BlendModeColorFilterCompat
                        .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
                actionBar.setHomeAsUpIndicator(backArrow);

                mBinding.tbToolbar.setTitleTextColor(Color.WHITE);
            }
            mBinding.tbToolbar.setNavigationOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // Goes through the back dispatcher, so any registered back callbacks run
                    // before the activity finishes.
                    getCompatActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            });
        } else {
            mBinding.appBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Init the calendar (custom style, listeners, clicks...)
     */
    @SuppressLint("SimpleDateFormat")
    private void initCalendarView() {
        // getShortWeekdays is indexed by Calendar.SUNDAY (1) through Calendar.SATURDAY (7), and
        // index 0 is unused. So days[2] is Monday and days[1] is Sunday.
        final String[] days = new DateFormatSymbols().getShortWeekdays();
        // nDays is built Monday first: indices 0..5 hold Monday..Saturday and index 6 holds
        // Sunday. Each label is the first two characters, capitalized. substring(0, 2) needs every
        // short name to have at least two characters.
        final CharSequence[] nDays = new CharSequence[7];
        nDays[0] = StringUtils.capitalize(days[2].substring(0, 2));
        nDays[1] = StringUtils.capitalize(days[3].substring(0, 2));
        // When the app language is "es", Wednesday is labelled with the single letter X instead of
        // its first two characters.
        nDays[2] = StringUtils.capitalize(LocaleHelper.getInstance(getContext()).getLanguage().equals("es") ? "X" : days[4].substring(0, 2));
        nDays[3] = StringUtils.capitalize(days[5].substring(0, 2));
        nDays[4] = StringUtils.capitalize(days[6].substring(0, 2));
        nDays[5] = StringUtils.capitalize(days[7].substring(0, 2));
        nDays[6] = StringUtils.capitalize(days[1].substring(0, 2));
        // The served material-calendarview (1.4.3) reads the labels by Calendar day of week,
        // Sunday first; the layout starts its columns on Monday.
        mBinding.itemCalendar.setWeekDayLabels(new CharSequence[]{nDays[6], nDays[0], nDays[1], nDays[2], nDays[3], nDays[4], nDays[5]});
        // Showing and selecting today matches the initial mCurrentDay, so the first day list and
        // the selection decorator agree.
        mBinding.itemCalendar.setCurrentDate(CalendarDay.today());
        // The built-in month header is hidden; monthName and yearNumber show the month instead,
        // updated by handleMonthChanged.
        mBinding.itemCalendar.setTopbarVisible(false);
        mBinding.itemCalendar.setDateSelected(CalendarDay.today(), true);
        // Lets the widget shrink to one row in week mode and grow with the number of weeks in
        // month mode.
        mBinding.itemCalendar.setDynamicHeightEnabled(true);
        // A click on a day of the adjacent month fires onDateSelected with that date, like any
        // other day.
        mBinding.itemCalendar.setAllowClickDaysOutsideCurrentMonth(true);
        mBinding.itemCalendar.setContentDescriptionCalendar(CalendarUtils.getCalendarItemsReadableFullDate(getContext()));
        // The served material-calendarview (1.4.3) has no day content-description formatter, so
        // describeDay is not set on the widget.
        mBinding.itemCalendar.addDecorator(
                new CalendarDayDecorator(
                        Global.isDarkModeEnabled(getCompatActivity()) ? Color.WHITE :
                                Color.BLACK));

        // Weekday and date text styles follow dark mode, matching the colour given to
        // CalendarDayDecorator above.
        if (Global.isDarkModeEnabled(getCompatActivity())) {
            mBinding.itemCalendar.setWeekDayTextAppearance(net.cyritro.ucomillas.R.style.calendarWeekDayDark);
            mBinding.itemCalendar.setDateTextAppearance(net.cyritro.ucomillas.R.style.calendarDateDark);
        } else {
            mBinding.itemCalendar.setWeekDayTextAppearance(net.cyritro.ucomillas.R.style.calendarWeekDayLight);
            mBinding.itemCalendar.setDateTextAppearance(net.cyritro.ucomillas.R.style.TextAppearance_MaterialCalendarWidget_Date);
        }

        // Order matters: listeners and the selection decorator are in place before the state
        // commit applies the configured widget.
        addListeners();
        addDecoratorSelected();
        addClicks();
        mBinding.itemCalendar.state().edit().commit();
    }

    /**
     * Add calendar listeners
     */
    private void addListeners() {
        // The fragment itself implements OnDateSelectedListener, so taps land in onDateSelected.
        mBinding.itemCalendar.setOnDateChangedListener(this);
        // Month changes are where loading starts: handleMonthChanged schedules the event request
        // for the newly shown month.
        mBinding.itemCalendar.setOnMonthChangedListener(this::handleMonthChanged);
    }

    /**
     * Add button listeners
     */
    private void addClicks() {
        // Passing the current flag means true collapses to weeks and false expands to months.
        mBinding.imgOpenCloseCalendar.setOnClickListener(v ->
                expandContractCalendar(expanded));
    }

    /**
     * Add decorators
     */
    private void addDecoratorEvents() {
        // A new task is created for each call, so each conversion reads a fresh snapshot of the
        // shared event list.
        final EventsSyncroAsync mTask = new EventsSyncroAsync();
        mTask.setListener(new EventsSyncroAsync.CalendarEventsListener() {

            @Override
            public void onEventsResult(List<CalendarDay> eventsCalDay) {

                // Resolves to a colour resource id; ContextCompat.getColor turns it into the dot
                // colour. Dark mode uses white, other modes the tertiary app colour.
                final int colorDot = Global.isDarkModeEnabled(getCompatActivity()) ? android.R.color.white : R.color.appCrueColorTertiary;
                // Stored so addDecoratorSelected can tell whether the selected day is in the list
                // of event days.
                mListaEventosConverted = eventsCalDay;
                // A new EventDecorator is added for each result. clearCalendar removes them all
                // when the month changes.
                mBinding.itemCalendar.addDecorator(
                        new EventDecorator(ContextCompat.getColor(getCompatActivity(), colorDot), eventsCalDay));

                // After each result the current day goes back to today. A day list rebuilt here
                // therefore shows today's events, even if another day had been selected.
                mCurrentDay = CalendarDay.today();
                updateDecoratorsAndEvents();
            }

            @Override
            public void onEventsError() {
                // On failure only a log line is written. No dots are added and the loader is not
                // touched here.
                AppLog.e(TAG, "onEventsError!!!");
            }
        });
        mTask.execute();
    }

    /**
     * Generate calendar custom decorator
     */
    private void addDecoratorSelected() {
        // Configures the shared selection decorator: selector drawable as background and white
        // text.
        mCalDayDecorator.setBackground(
                ResourcesCompat.getDrawable(getCompatActivity().getResources(),
                        R.drawable.ic_selector_calendar,
                        getCompatActivity().getTheme()));
        mCalDayDecorator.setColorText(Color.WHITE);
        // Recomputed every call from mListaEventosConverted, so the event mark is current after
        // dots arrive or the date moves.
        mCalDayDecorator.setEvent(CalendarUtils.dayHasEvent(mListaEventosConverted, mCurrentDay));
        // Re-added on every call. clearCalendar removes every copy on a month change.
        mBinding.itemCalendar.addDecorators(mCalDayDecorator);
    }

    /**
     * Loads the phone account events when they are enabled, otherwise decorates the loaded events
     */
    private void checkAccountEvents(List<CalendarEvent> eventsList) {
        // The null check avoids unboxing a null Boolean. When account events are enabled the
        // loader stays up until handleAccountEvents, which then adds the decorators. When they are
        // not enabled and the service list is empty, neither dots nor a list refresh happen.
        if (mGoogleEventsEnabled != null && mGoogleEventsEnabled) {
            showLoader(true);
            getAccountCalendarEvents();
        } else if (!eventsList.isEmpty()) {
            addDecoratorEvents();
        }
    }

    /**
     * Gets user calendar events from phone
     */
    private void getAccountCalendarEvents() {
        // The view model reads the phone calendars through the activity's content resolver and
        // hands the result to handleAccountEvents.
        mCalendarViewModel.getAccountCalendarEvents(getCompatActivity().getContentResolver(),
                this::handleAccountEvents);
    }

    /**
     * Saves the events in the personal calendar when exporting is requested
     *
     * @param apiList list of events
     */
    private void saveExportedEvents(boolean exportEvents, List<CalendarEvent> apiList) {
        // Stores today's day of year (1..366) before writing. exportEvents compares it with the
        // current day to show the "already exported" alert instead.
        if (exportEvents) {
            AppCrueCryptedPrefs.getInstance().setEventsExportedDay(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

            // A fresh handler writes every event of the raw service response into the personal
            // calendar.
            CalendarQueryHandler mMcalendarQueryHandler = new CalendarQueryHandler(getCompatActivity().getContentResolver());
            mMcalendarQueryHandler.addEventsToPersonalCalendar(getCompatActivity(), apiList);
        }
    }

    /**
     * Method that calls the service
     * to view events
     */
    public void readCalendars(Integer pMonth, Integer pYear) {
        // Month is 1..12 when called from handleMonthDaySelected. With permission, account events
        // are enabled and the load starts at once. Without it, permission is requested only while
        // the fragment is added and visible, and the load then runs from
        // onRequestPermissionsResult. Otherwise nothing is loaded.
        if (hasPermissions(getCompatActivity(), calendarPermissions)) {
            mGoogleEventsEnabled = true;
            observeContentInfo(pMonth, pYear, false);
        } else {
            if (isAdded() && isVisible()) {
                requestPermissions(calendarPermissions, PERMISSION_READ_WRITE_CALENDAR_REQUESTID);
            }
        }
    }

    /**
     * Returns true as soon as any one permission is granted: READ granted with WRITE denied gives
     * true. It returns false for a null context or array, or when none is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Method to be able to subscribe to the list of elements of the LiveData
     */
    private void observeContentInfo(Integer pMonth, Integer pYear, boolean exportEvents) {
        // exportEvents passes -1 as the month with the current year; month changes pass 1..12.
        // Each call registers new observers on the view lifecycle owner.
        mEventsViewModel.getListData(null, "calendar",
                true, "",pMonth,pYear)
                .observe(getViewLifecycleOwner(), eventsResponse -> {
                    List<CalendarEvent> apiList = eventsResponse.getEventList();
                    // Export runs on the raw response, before the events are retyped or expanded,
                    // and is skipped unless exportEvents is true.
                    saveExportedEvents(exportEvents, apiList);
                    if (!apiList.isEmpty() ) {
                        // Marking them SERVICE_EVENT makes onItemClick open the in-app detail for
                        // them rather than only logging.
                        setEventsToServiceType(apiList);
                        List<CalendarEvent> expandedList = CalendarUtils.expandEvents(apiList);
                        // Replaces rather than merges: after the month switch the shared list
                        // holds only this response, with account events appended later.
                        mListaEventos.clear();
                        mListaEventos.addAll(expandedList);
                    } else {
                        // With an empty response the loader is hidden here. With events it stays
                        // until the loading LiveData emits or handleAccountEvents runs.
                        showLoader(false);
                    }
                    // Runs for empty and non-empty responses, so account events can still load for
                    // a month with no service events.
                    checkAccountEvents(apiList);
                });
        // Any emission of the loading state, true or false, hides the loader.
        mEventsViewModel.getMLoading().observe(getViewLifecycleOwner(),
                this::handleLoadingChanged);
    }

    /**
     * Opens Event detail
     *
     * @param event Event
     */
    private void openEventDetail(CalendarEvent event) {
        Bundle bundle = new Bundle();
        // The event goes to the detail activity as a Parcelable in the bundle.
        bundle.putParcelable("EVENT_DETAIL_KEY", event);
        NavigationManager.navigateToActivity(getActivity(), EventsDetailActivity.class, bundle);

        // The bundle is empty but not null, so logAnalytics does log "clickOnItem".
        logAnalytics(new Bundle(), "clickOnItem");
    }

    /**
     * Logs the selected external Google Calendar event
     *
     * @param eventInfo Event
     */
    private void openEventGoogle(CalendarEvent eventInfo) {
        // Account calendar events open no screen; a tap only writes this info log.
        AppLog.i(TAG, "openEventGoogle: " + eventInfo.toString());
    }


    /**
     * Clearing the static list drops the previous month's events. removeDecorators also removes
     * the day-colour decorator added in initCalendarView and the selection decorator.
     */
    private void clearCalendar() {
        mListaEventos.clear();
        mBinding.itemCalendar.removeDecorators();
    }

    /**
     * Initializes the adapter
     *
     * @return MyCalendarAdapter
     */
    private MyCalendarAdapter getCustomAdapter(List<CalendarEvent> listEventos) {
        MyCalendarAdapter customAdapter = new MyCalendarAdapter(listEventos, getCompatActivity());
        // The adapter is always built, but null is returned for an empty list; showDayEventsOnList
        // uses null to keep the "no events" state.
        return listEventos.isEmpty() ? null : customAdapter;
    }

    /**
     * Builds the title of the selected day events list
     *
     * @return Date
     */
    private String getLocaleDayTitleDate() {
        // Three title formats by app language. CalendarDay months are 0..11, so +1 gives the 1..12
        // that getMonthForInt takes. For "eu" the format is "<month><end-month label> 5": the
        // union-day label plus a space is removed from the month name.
        if (LocaleHelper.getInstance(getCompatActivity()).getLanguage().equals("eu")) {
            return String.format(
                    Locale.getDefault(),
                    "%s %d",
                    DateUtils.getMonthForInt(this.mCurrentDay.getMonth() + 1, getCompatActivity())
                            .replace(getResources().getString(net.cyritro.ucomillas.R.string.LABEL_UNION_TIMETABLE_DAY) + " ", "") +
                            getResources().getString(net.cyritro.ucomillas.R.string.CALENDAR_END_MONTH_LABEL),
                    this.mCurrentDay.getDay());
        } else if (LocaleHelper.getInstance(getCompatActivity()).getLanguage().equals("ca")) {
            // For "ca", e.g. "<today label or day label> 5 <month>". The today label is used only
            // when mCurrentDay equals today.
            return String.format(
                    Locale.getDefault(),
                    "%s %d %s",
                    CalendarDay.today().equals(mCurrentDay) ? getResources().getString(net.cyritro.ucomillas.R.string.LABEL_CURRENT_TIMETABLE_DAY) : getResources().getString(net.cyritro.ucomillas.R.string.DAY),
                    this.mCurrentDay.getDay(),
                    DateUtils.getMonthForInt(this.mCurrentDay.getMonth() + 1, getCompatActivity()));
        } else {
            // For any other language, "<today or day label> 5 <union label> <month>", with the
            // union label passed in with a trailing space.
            return String.format(
                    Locale.getDefault(),
                    "%s %d %s %s",
                    CalendarDay.today().equals(mCurrentDay) ? getResources().getString(net.cyritro.ucomillas.R.string.LABEL_CURRENT_TIMETABLE_DAY) : getResources().getString(net.cyritro.ucomillas.R.string.DAY),
                    this.mCurrentDay.getDay(),
                    getResources().getString(net.cyritro.ucomillas.R.string.LABEL_UNION_TIMETABLE_DAY) + " ",
                    DateUtils.getMonthForInt(this.mCurrentDay.getMonth() + 1, getCompatActivity()));
        }
    }

    /**
     * Toggles between week and month calendar modes
     */
    private void expandContractCalendar(boolean isExpand) {
        // True (currently expanded) collapses to the week view; false expands to the month view.
        if (isExpand) {
            setCalendarModeWeeks();
        } else {
            setCalendarModeMonth();
        }
    }

    /**
     * Set expanded calendar mode (show all the month days)
     */
    private void setCalendarModeMonth() {
        // Both modes play the same 300 ms linear 180-to-0 rotation. Month mode leaves the view
        // rotated 180 and week mode leaves it at 0, so the arrow ends up facing opposite ways. The
        // content description names the mode the next tap switches to.
        this.expanded = true;
        RotateAnimation rotate = new RotateAnimation(
                180,
                0,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        mBinding.imgOpenCloseCalendar.setRotation(180);
        mBinding.imgOpenCloseCalendar.setContentDescription(
                getResources().getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CALENDAR_MODE_WEEKS));
        rotate.setDuration(300);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.imgOpenCloseCalendar.startAnimation(rotate);
        // Display mode changes only take effect through a committed state edit.
        mBinding.itemCalendar.state().edit()
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
    }

    /**
     * Set compress calendar with only the current week
     */
    private void setCalendarModeWeeks() {
        // Mirrors setCalendarModeMonth, with expanded false and a base rotation of 0.
        this.expanded = false;
        RotateAnimation rotate = new RotateAnimation(
                180,
                0,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        mBinding.imgOpenCloseCalendar.setRotation(0);
        mBinding.imgOpenCloseCalendar.setContentDescription(
                getResources().getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CALENDAR_MODE_MONTH));
        rotate.setDuration(300);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.imgOpenCloseCalendar.startAnimation(rotate);

        mBinding.itemCalendar.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();
    }

    /**
     * Asks the user to export the events to the phone calendar, unless they were already exported today
     */
    private void exportEvents() {
        // Day of year, 1..366, compared with the value saveExportedEvents stored on the last
        // export.
        int now = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lastEventsDay = AppCrueCryptedPrefs.getInstance().getEventsExportedDay();
        AppLog.d(TAG, "onOptionsItemSelected: ");
        // A different day opens the export prompt. The same day only opens an informational alert,
        // and nothing is loaded.
        if (now != lastEventsDay) {
            CalendarAlerts.showExportEventsAlert(getCompatActivity(), new CalendarAlerts.CalendarAlertsListener() {
                @Override
                public void onCancel() {
                    // Resets the menu flag so a later permission denial is not treated as coming
                    // from the sync menu.
                    mSyncMenuClicked = false;
                }

                @Override
                public void onCustomButtonClicked() {

                }

                @Override
                public void onAccept() {
                    mSyncMenuClicked = false;
                    final Integer mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
                    // Requests with month -1 and the current year, with exportEvents true, so
                    // saveExportedEvents writes the response and records the day.
                    observeContentInfo(-1, mCurrentYear,true);
                }
            });
        } else {
            CalendarAlerts.showAlreadyExportedEventsAlert(getCompatActivity(), new CalendarAlerts.CalendarAlertsListener() {
                @Override
                public void onCancel() {
                    mSyncMenuClicked = false;
                }

                @Override
                public void onCustomButtonClicked() {

                }

                @Override
                public void onAccept() {

                }
            });
        }
    }

    /**
     * Marks the events as service events
     *
     * @param eventInfoList list of events
     */
    private void setEventsToServiceType(List<CalendarEvent> eventInfoList) {
        // Changes the objects in place, so the same instances that were exported now carry the
        // service type.
        for (CalendarEvent eventInfo : eventInfoList) {
            eventInfo.setEventType(CalendarEvent.EventType.SERVICE_EVENT);
        }
    }

    /**
     * Logs the screen opening analytics event
     */
    private void setupAnalytics() {
        // Logged once per fragment creation, from onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "myCalendar");
        logAnalytics(bundle, "openScreen");
    }

    /**
     * Shows the events of the current day on the list
     */
    private void showDayEventsOnList() {

        // Collects the events of mCurrentDay only; the shared list is not modified.
        List<CalendarEvent> listaEventosDelDia = new ArrayList<>();

        // Reassigns the static field with another synchronized wrapper around the current list.
        mListaEventos = Collections.synchronizedList(mListaEventos);

        // Falls back to today when no day is set.
        if (mCurrentDay == null) {
            mCurrentDay = CalendarDay.today();
        }

        // Indexed loop: size and each get lock the list separately, not as one step.
        for (int i = 0; i < mListaEventos.size(); i++) {
            CalendarEvent eventInfo = mListaEventos.get(i);
            // A fresh Calendar per event, set from the event's time by CalendarUtils before its
            // fields are compared.
            Calendar c = Calendar.getInstance();
            CalendarUtils.setCalendarTimeFormat(c, eventInfo, true);
            // Calendar.MONTH and CalendarDay.getMonth() are both 0..11. Events with an empty or
            // null title are never listed.
            if (c.get(Calendar.DAY_OF_MONTH) == mCurrentDay.getDay() &&
                    c.get(Calendar.MONTH) == mCurrentDay.getMonth() &&
                    c.get(Calendar.YEAR) == mCurrentDay.getYear() &&
                    !StringUtils.isEmptyOrNull(eventInfo.getTitle())) {
                // An event whose Calendar gives day 5, month index 2 and year Y is listed only
                // when mCurrentDay is also day 5, month 2 and year Y.
                listaEventosDelDia.add(eventInfo);
            }
        }

        // Toggles the empty label and the list before the adapter is built.
        updateList(listaEventosDelDia.size());

        mBinding.txtEventDayTitle.setText(getLocaleDayTitleDate());
        // Clearing the adapter first means an empty day shows no rows left over from the previous
        // day.
        mBinding.rvMyCalendar.setAdapter(null);
        // Initialize list of events
        MyCalendarAdapter customAdapter = getCustomAdapter(listaEventosDelDia);

        // Show the day events and scroll to the selected day
        if (customAdapter != null) {

            // Taps on rows call back into onItemClick on this fragment.
            customAdapter.setItemClickListener(MyCalendarFragment.this);
            mBinding.rvMyCalendar.setAdapter(customAdapter);
            mBinding.rvMyCalendar.setHasFixedSize(false);
            // A new LinearLayoutManager is set on every rebuild. The cast on the next line relies
            // on it, and scrolls to the row that scrollToSelectedDay gives for the selected date's
            // day number.
            mBinding.rvMyCalendar.setLayoutManager(new LinearLayoutManager(getCompatActivity()));
            ((LinearLayoutManager) mBinding.rvMyCalendar.getLayoutManager()).scrollToPositionWithOffset(customAdapter.scrollToSelectedDay(mBinding.itemCalendar.getSelectedDate().getDay()), 0);
            customAdapter.notifyDataSetChanged();
            // Brings the outer scroll view back to the top after the list changes.
            mBinding.scrollMyCalendar.scrollTo(0, 0);
        } else {
            updateList(0);
        }
    }

    /**
     * Updates the new title of month and year
     *
     * @param monthName Month name
     * @param year      Year number
     */
    private void setCalendarTitle(String monthName, String year) {

        // The month name, with its prefix removed, gets its first character upper-cased: e.g.
        // "marzo" becomes "Marzo". substring(0, 1) needs at least one character, and toUpperCase
        // uses the default locale.
        final String monthTitle = DateUtils.removeMonthPrefix(monthName);
        mBinding.monthName.setText(
                monthTitle.substring(0, 1)
                        .toUpperCase()
                        .concat(monthTitle.substring(1)));
        mBinding.yearNumber.setText(year);
    }

    private void updateList(int pItemsCount) {
        // Zero items show the "no events" label and hide the list; any other count does the
        // opposite.
        if (pItemsCount == 0) {
            mBinding.tvNoEvents.setVisibility(View.VISIBLE);
            mBinding.rvMyCalendar.setVisibility(View.GONE);
        } else {
            mBinding.tvNoEvents.setVisibility(View.GONE);
            mBinding.rvMyCalendar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selection decorator is refreshed every time; the list only when the flag is null or
     * true. Trace: first load, flag null → list shown, flag false. A later account-events result
     * leaves the list alone. A date tap sets true → list rebuilt.
     */
    private void updateDecoratorsAndEvents() {
        addDecoratorSelected();
        if (mUpdateBottomEventListFlag == null || mUpdateBottomEventListFlag) {
            if (mUpdateBottomEventListFlag == null) {
                mUpdateBottomEventListFlag = false;
            }
            showDayEventsOnList();
        }
    }

    /**
     * Shows or hides loader
     *
     * @param pVisibility Indicates the loader visibility status
     */
    private void showLoader(boolean pVisibility) {
        // Assumes the host activity is a BaseActivity; the cast fails for any other host.
        if (getCompatActivity() != null) {
            ((BaseActivity) getCompatActivity()).showLoader(pVisibility);
        }
    }

    /**
     * Method for logging analytics events
     *
     * @param bundle Analytics bundle
     * @param params name of the event to log
     */
    @Override
    public void logAnalytics(Bundle bundle, String... params) {
        // Only the first name in params is used as the event name. Nothing is logged when params
        // is empty or the bundle is null.
        if (params != null) {
            if (params.length > 0 && bundle != null) {
                BaseAnalytics.Companion.getInstance(getCompatActivity())
                        .logEvent(params[0], bundle);
            }
        }
    }

    /**
     * Refresh requests from the listener interface are ignored.
     */
    @Override
    public void onRefreshView(Boolean... aObject) {
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calendar, menu);

        MenuItem export = menu.findItem(R.id.menu_sync_cal);
        export.setOnMenuItemClickListener(new OnSafeMenuItemClickListener() {
            @Override
            public void onSafeClick(MenuItem item) {

                // Set before the permission check, so onRequestPermissionsResult can tell that a
                // denial came from this menu flow.
                mSyncMenuClicked = true;

                // With permission the export prompt opens; otherwise the request result goes
                // through onRequestPermissionsResult.
                if (hasPermissions(getCompatActivity(), calendarPermissions)) {
                    exportEvents();
                } else {
                    requestPermissions(calendarPermissions, PERMISSION_READ_WRITE_CALENDAR_REQUESTID);
                }
            }
        });

        // The icon is wrapped so it can be tinted white, then set back on the item.
        Drawable drawable = DrawableCompat.wrap(export.getIcon());
        DrawableCompat.setTint(drawable, Color.WHITE);
        menu.findItem(R.id.menu_sync_cal).setIcon(drawable);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(CalendarEvent eventInfo) {
        // Account calendar events are only logged; every other type opens the in-app detail.
        if (eventInfo.getEventType() == CalendarEvent.EventType.GOOGLE_CAL_EVENT) {
            openEventGoogle(eventInfo);
        } else {
            openEventDetail(eventInfo);
        }
    }

    /**
     * Converts the loaded events into calendar days in a separate thread
     */
    public static class EventsSyncroAsync extends BackgroundTask {

        /**
         * Set through setListener before execute. It receives the outcome in onPostExecute.
         */
        private EventsSyncroAsync.CalendarEventsListener mSCListener;
        /**
         * One CalendarDay per event, so several events on one day give repeated entries.
         */
        private List<CalendarDay> mListCalendarEvents = new ArrayList<>();
        /**
         * True after a normal run, even when the shared list was null and no days were added.
         */
        private boolean mResult = false;
        /**
         * Blocks a second run of the same task instance until onPostExecute clears it.
         */
        private boolean mIsSyncing = false;

        @Override
        public void doInBackground() {
            if (mIsSyncing) {
                return;
            }
            mIsSyncing = true;
            // Save dates of already existing calendar events
            Calendar calendarEvent = Calendar.getInstance();

            try {

                // The fragment's static list, as a raw List, hence the casts to CalendarEvent
                // below.
                List events = getEventsList();
                if (events != null) {
                    // Copies the list while holding its lock, so the loop iterates a snapshot that
                    // main-thread clear or addAll calls cannot change.
                    synchronized (events) {
                        events = new ArrayList<>(events);
                    }
                    for (int i = 0; i < events.size(); i++) {
                        // Start times with fewer than 13 digits are in seconds
                        if (String.valueOf(((CalendarEvent) events.get(i)).getStartsAt()).length() < 13) {
                            // A 10-digit value such as 1,000,000,000 seconds becomes
                            // 1,000,000,000,000 ms.
                            calendarEvent.setTime(new Date(((CalendarEvent) events.get(i)).getStartsAt() * 1000L));
                        } else {
                            // Values with 13 or more digits are used as milliseconds unchanged.
                            calendarEvent.setTime(new Date(((CalendarEvent) events.get(i)).getStartsAt()));
                        }
                        // Calendar.MONTH and CalendarDay months are both zero-based.
                        CalendarDay day = CalendarDay.from(calendarEvent.get(Calendar.YEAR), calendarEvent.get(Calendar.MONTH), calendarEvent.get(Calendar.DAY_OF_MONTH));
                        mListCalendarEvents.add(day);
                    }
                }
                // Reached also for a null list, so the listener then gets an empty day list.
                mResult = true;
            } catch (Exception exception) {
                // Any exception during conversion reports failure, and onEventsError is called.
                AppLog.w(TAG, "doInBackground: " + exception.getMessage());
                mResult = false;
            }
        }

        @Override
        public void onPostExecute() {
            // Without a listener the result is dropped, but the busy flag is still cleared.
            if (mSCListener != null) {
                if (Boolean.TRUE.equals(mResult)) {
                    mSCListener.onEventsResult(mListCalendarEvents);
                } else {
                    mSCListener.onEventsError();
                }
            }
            // Cleared after delivery, so this instance could run again.
            mIsSyncing = false;
        }

        @Override
        public void onPreExecute() {
            // A run already in progress keeps its collected days.
            if (mIsSyncing) {
                return;
            }
            // The output is cleared and re-wrapped as synchronized before the background step
            // fills it.
            mListCalendarEvents.clear();
            mListCalendarEvents = Collections.synchronizedList(mListCalendarEvents);
        }

        /*
         * LISTENERS
         */

        /**
         * Listener for the result of the conversion thread
         */
        public interface CalendarEventsListener {
            /**
             * Called on success with the converted days, which may contain repeats.
             */
            void onEventsResult(List<CalendarDay> eventsCalDay);

            /**
             * Called when conversion threw an exception.
             */
            void onEventsError();
        }

        public void setListener(CalendarEventsListener pCalendarListener) {
            // Must be set before execute for the result to be delivered.
            mSCListener = pCalendarListener;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the calendar request code is handled here.
        if (requestCode == PERMISSION_READ_WRITE_CALENDAR_REQUESTID) {
            // Granted sets account events on and falls through to the reload.
            if (grantResults.length > 0 && PermissionUtils.checkPermissionsResult(grantResults)) {
                mGoogleEventsEnabled = true;
            } else if (mSyncMenuClicked) {
                // A denial after a sync menu tap turns account events off, shows the explanation
                // alert and returns without reloading. A denial from readCalendars leaves the flag
                // as it was and still reloads the service events.
                mGoogleEventsEnabled = false;
                CalendarAlerts.showNeedPermissionsAlert(getCompatActivity(), new CalendarAlerts.CalendarAlertsListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onCustomButtonClicked() {

                    }


                    @Override
                    public void onAccept() {
                        mSyncMenuClicked = false;
                    }
                });
                return;
            }
            // Asks for the day list to be rebuilt, then reloads the last month and year, which are
            // -1 if no month change has happened yet.
            mUpdateBottomEventListFlag = true;
            observeContentInfo(mCurrentSelectedMonth, mCurrentSelectedYear, false);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                               boolean selected) {

        // Stores the date and asks for a list rebuild. The shared selection decorator moves to it,
        // and invalidateDecorators redraws the widget with the new position.
        mCurrentDay = date;
        mUpdateBottomEventListFlag = true;
        mCalDayDecorator.setDate(date.getDate());
        mBinding.itemCalendar.invalidateDecorators();

        updateDecoratorsAndEvents();
    }

    /**
     * Handles monthday change callback method
     */
    private void handleMonthDaySelected(CalendarDay monthDay) {

        // CalendarDay months are 0..11; the service request takes 1..12.
        this.mCurrentSelectedMonth = monthDay.getMonth() + 1;
        // CalendarDay month 2 becomes 3 here, the 1..12 form the request takes.
        this.mCurrentSelectedYear = monthDay.getYear();

        // Events and decorators are cleared and the loader shown before the request, so old dots
        // disappear while the new month loads.
        clearCalendar();
        showLoader(true);

        // Null stays null, so the very first load still shows the list. Otherwise it becomes
        // false, so the arriving decorators do not rebuild the list on their own.
        if (mUpdateBottomEventListFlag != null) {
            mUpdateBottomEventListFlag = false;
        }
        readCalendars(mCurrentSelectedMonth, mCurrentSelectedYear);
    }

    /**
     * Handles monthday changed callback method
     */
    void handleMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        // CalendarDay months are 0..11; getMonthForInt takes 1..12.
        final String mappedDate = DateUtils.getMonthForInt(date.getMonth() + 1, getActivity());

        // Only when the shown month name differs, ignoring case, is the title updated and a load
        // scheduled.
        if (!mBinding.monthName.getText().toString().equalsIgnoreCase(mappedDate)) {
            setCalendarTitle(mappedDate, String.valueOf(date.getYear()));

            // The load runs 500 ms later on the main thread. Pending runs are not cancelled, so
            // quick swipes schedule one load per changed month.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> handleMonthDaySelected(date), 500);

        }
    }

    /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
    @SuppressWarnings("unchecked")
    public static void handleBoolean(MyCalendarFragment target, Boolean value) {
        // Forwards the LiveData value to handleLoadingChanged, which ignores it.
        target.handleLoadingChanged(value);
    }

    /**
     * Hides the loader when the loading state changes
     */
    private void handleLoadingChanged(Boolean isLoading) {
        // Every loading-state emission hides the loader, whatever its value.
        showLoader(false);
    }

    /**
     * Handles account events response
     *
     * @param eventList event list
     */
    void handleAccountEvents(List<CalendarEvent> eventList) {
        // Hides the loader shown in checkAccountEvents.
        showLoader(false);
        // Phone events already in the shared list are removed first. The rest are expanded and
        // appended after the service events, and the dots are then rebuilt from the merged list.
        eventList = CalendarUtils.excludeDuplicated(mListaEventos, eventList);
        eventList = CalendarUtils.expandEvents(eventList);
        mListaEventos.addAll(eventList);
        addDecoratorEvents();
    }

    /**
     * Builds the day month cell content description
     *
     * @param day day
     * @return Parsed day description
     */
    String describeDay(CalendarDay day) {
        // Builds the spoken description of a day cell from its day number through CalendarUtils.
        return CalendarUtils.getCalendarReadableDateForDay(day.getDay(), getContext());
    }

    /**
     * Returns the static shared list object itself, as a raw List. EventsSyncroAsync reads it this
     * way.
     */
    public static List getEventsList() {
        return mListaEventos;
    }

}
