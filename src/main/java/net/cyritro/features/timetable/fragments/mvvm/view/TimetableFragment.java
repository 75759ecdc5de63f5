/*
 * Shows a month or week calendar above a list of timetable days and keeps the two in step. On view
 * creation it sets up the toolbar and calendar, selects today, and subscribes to the view model's
 * loading, error and timetable streams. A loaded response fills the adapter, scrolls the list to
 * the selected day and marks days that have entries. Tapping a day moves the selection marker and
 * smooth-scrolls the list to that day. The last response, the event-day list and the shared
 * selection decorator carry state between loading and later taps.
 */
package net.cyritro.features.timetable.fragments.mvvm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.CalendarTimetableFragmentBinding;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.timetable.activities.TimetableActivity;
import net.cyritro.features.timetable.fragments.adapter.TimetableAdapter;
import net.cyritro.features.timetable.fragments.mvvm.model.TimetableViewModel;
import net.cyritro.global.models.TimetableDay;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.responses.TimetableResponse;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.calendar.CalendarUtils;
import net.cyritro.utils.calendar.decorators.CalendarDayDecorator;
import net.cyritro.utils.calendar.decorators.CustomDayDecorator;
import net.cyritro.utils.calendar.decorators.EventDecorator;
import net.cyritro.utils.logs.AppLog;

public class TimetableFragment extends BaseFragment implements IRefreshListener, OnDateSelectedListener {
    public static final String TAG = "TimetableFragment";
    private CalendarTimetableFragmentBinding mBinding;
    /**
     * A single instance is reused for the selected day: each tap sets its date and adds it to the
     * calendar again.
     */
    private final CustomDayDecorator mCalDayDecorator = new CustomDayDecorator();
    /**
     * Days that have timetable entries. It is rebuilt from scratch in updateCalendarDecorators and
     * feeds both the event dots and the selected day's event flag.
     */
    private final List<CalendarDay> mListEvents = new ArrayList();
    /**
     * Set only in onDateSelected, so it stays null until the first tap, including when
     * handleTimetableLoaded calls addDecoratorSelected.
     */
    private CalendarDay mSelectedDate;
    private TimetableAdapter mTimetableAdapter;
    private TimetableViewModel mTimetableViewModel;
    /**
     * True while the calendar shows whole months; setCalendarModeMonth and setCalendarModeWeeks
     * keep it in step with the display mode.
     */
    private boolean expanded = false;
    /**
     * The last non-null response. onDateSelected uses it to rebuild the event decorators.
     */
    private TimetableResponse timetableResponse;

    private void addClicks() {
        // Flips the mode: an expanded (month) calendar collapses to weeks, and a collapsed one
        // expands to months.
        this.mBinding.imgOpenCloseCalendar.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                expandContractCalendar(isCalendarExpanded(TimetableFragment.this));
            }
        });
    }

    /**
     * Gives the selected day the selector background and white text. It also flags whether that
     * day is in mListEvents.
     */
    private void addDecoratorSelected() {
        this.mCalDayDecorator.setBackground(ResourcesCompat.getDrawable(getTimetableActivity().getResources(), R.drawable.ic_selector_calendar, getTimetableActivity().getTheme()));
        this.mCalDayDecorator.setColorText(Color.WHITE);
        this.mCalDayDecorator.setEvent(CalendarUtils.dayHasEvent(this.mListEvents, this.mSelectedDate));
        this.mBinding.itemCalendar.addDecorators(this.mCalDayDecorator);
    }

    private void addListeners() {
        this.mBinding.itemCalendar.setOnDateChangedListener(this);
        // Forwards through the static onCalendarMonthChanged so paging the calendar updates the
        // month and year title.
        this.mBinding.itemCalendar.setOnMonthChangedListener((widget, day) -> onCalendarMonthChanged(this, widget, day));
    }

    /**
     * Adds a decorator whose test looks only at the day of month of each yyyyMMdd entry, not its
     * month or year.
     */
    private void disableDays(final TimetableResponse response) {
        this.mBinding.itemCalendar.addDecorators(new DayViewDecorator() {
            @Override
            public void decorate(DayViewFacade dayViewFacade) {
            }

            @Override
            public boolean shouldDecorate(CalendarDay calendarDay) {
                if (response.getTimetables() != null) {
                    for (int i = 0; i < response.getTimetables().size(); i++) {
                        try {
                            // Characters 6 to 8 hold the day: an entry ending in 15 yields 15 and
                            // matches day 15 of every month. A short or non-numeric day string
                            // throws, is logged and is skipped, so the loop carries on with the
                            // next entry.
                            if (Integer.parseInt(response.getTimetables().get(i).getDay().substring(6, 8)) == calendarDay.getDay()) {
                                return false;
                            }
                        } catch (Exception e) {
                            net.bytebuddy.agent.builder.LogHelpers.logWarning(e, new StringBuilder("shouldDecorate: "), "TimetableFragment");
                        }
                    }
                }
                return true;
            }
        });
    }

    private void expandContractCalendar(boolean isExpanded) {
        // An expanded calendar collapses to weeks; otherwise it expands to months.
        if (isExpanded) {
            setCalendarModeWeeks();
        } else {
            setCalendarModeMonth();
        }
    }

    private TimetableActivity getTimetableActivity() {
        return (TimetableActivity) getActivity();
    }

    private void handleLoadingChanged(Boolean isLoading) {
        // Ignores a null flag and any update that arrives while no activity is attached.
        if (isLoading != null && getTimetableActivity() != null) {
            getTimetableActivity().showLoader(isLoading);
        }
    }

    private void handleMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        setCalendarTitle(DateUtils.getMonthForInt(calendarDay.getMonth() + 1, getActivity()), String.valueOf(calendarDay.getYear()));
    }

    private void handleNavigationClick(View view) {
        getTimetableActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    private void handleTimetableError(Integer errorCode) {
        // 401 logs the user out and 409 restarts the app. 422 hides the header and shows the
        // empty-data panel. Any other code, including -1 for a transport failure, shows the
        // no-connection panel with this fragment as its refresh listener, whose onRefreshView runs
        // observeTimetable again.
        if (errorCode != null && getTimetableActivity() != null) {
            if (errorCode.intValue() == 401) {
                getTimetableActivity().launchLogoutEvent(true);
            } else if (errorCode.intValue() == 409) {
                getTimetableActivity().launchRestartEvent();
            } else if (errorCode.intValue() == 422) {
                this.mBinding.llCalendarHeader.setVisibility(View.GONE);
                this.mBinding.rlNotFoundLayout.toggleNoDataPanelEmptyLabel(true);
            } else {
                this.mBinding.llCalendarHeader.setVisibility(View.GONE);
                this.mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            }
        }
    }

    private void handleTimetableLoaded(TimetableResponse response) {
        // The order matters: setAdapter reads the calendar selection, updateCalendarDecorators
        // rebuilds mListEvents, and only then does addDecoratorSelected read mListEvents for the
        // selected day.
        if (response != null && getTimetableActivity() != null) {
            this.timetableResponse = response;
            this.mBinding.llCalendarHeader.setVisibility(View.VISIBLE);
            this.mBinding.rlNotFoundLayout.setVisibility(View.GONE);
            setAdapter(response);
            updateCalendarDecorators(this.timetableResponse);
            addDecoratorSelected();
        }
    }

    @SuppressLint({"SimpleDateFormat"})
    private void initCalendar() {
        // getShortWeekdays is indexed by Calendar constants, 1 for Sunday through 7 for Saturday,
        // so the array below starts on Monday and puts Sunday last.
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        // Each label is the first two letters, capitalised; in English, Mon becomes Mo. For
        // Spanish, Wednesday is shown as X instead. substring(0, 2) needs every short name to have
        // at least two characters.
        CharSequence[] weekDayLabels = {StringUtils.capitalize(shortWeekdays[2].substring(0, 2)), StringUtils.capitalize(shortWeekdays[3].substring(0, 2)), StringUtils.capitalize(LocaleHelper.getInstance(getContext()).getLanguage().equals("es") ? "X" : shortWeekdays[4].substring(0, 2)), StringUtils.capitalize(shortWeekdays[5].substring(0, 2)), StringUtils.capitalize(shortWeekdays[6].substring(0, 2)), StringUtils.capitalize(shortWeekdays[7].substring(0, 2)), StringUtils.capitalize(shortWeekdays[1].substring(0, 2))};
        // The served material-calendarview (1.4.3) reads the labels by Calendar day of week, Sunday first.
        this.mBinding.itemCalendar.setWeekDayLabels(new CharSequence[]{weekDayLabels[6], weekDayLabels[0], weekDayLabels[1], weekDayLabels[2], weekDayLabels[3], weekDayLabels[4], weekDayLabels[5]});
        this.mBinding.itemCalendar.setTopbarVisible(false);
        this.mBinding.itemCalendar.setDynamicHeightEnabled(true);
        this.mBinding.itemCalendar.setAllowClickDaysOutsideCurrentMonth(true);
        // Day numbers are drawn in white in dark mode and in black otherwise. The week-day and
        // date text styles below follow the same choice.
        this.mBinding.itemCalendar.addDecorator(new CalendarDayDecorator(Global.isDarkModeEnabled(getTimetableActivity()) ? Color.WHITE : Color.BLACK));
        if (Global.isDarkModeEnabled(getTimetableActivity())) {
            this.mBinding.itemCalendar.setWeekDayTextAppearance(net.cyritro.ucomillas.R.style.calendarWeekDayDark);
            this.mBinding.itemCalendar.setDateTextAppearance(net.cyritro.ucomillas.R.style.calendarDateDark);
        } else {
            this.mBinding.itemCalendar.setWeekDayTextAppearance(net.cyritro.ucomillas.R.style.calendarWeekDayLight);
            this.mBinding.itemCalendar.setDateTextAppearance(net.cyritro.ucomillas.R.style.TextAppearance_MaterialCalendarWidget_Date);
        }
        addListeners();
        addClicks();
    }

    /**
     * Installs the binding's toolbar as the support action bar, with an up arrow and the timetable
     * title.
     */
    private void initTimetableToolbar() {
        getCompatActivity().setSupportActionBar(this.mBinding.tbToolbar);
        ActionBar supportActionBar = getCompatActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(getString(net.cyritro.ucomillas.R.string.MY_SUBJECTS_TIMETABLE));
            // The back arrow is tinted opaque white.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), com.altevel.core.R.drawable.abc_ic_ab_back_material, getTimetableActivity().getTheme());
            drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            getCompatActivity().getSupportActionBar().setHomeAsUpIndicator(drawable);
            this.mBinding.tbToolbar.setTitleTextColor(Color.WHITE);
        }
        // The navigation icon takes the same route as a system back press.
        this.mBinding.tbToolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
    }

    public static boolean isCalendarExpanded(TimetableFragment timetableFragment) {
        return timetableFragment.expanded;
    }

    public static TimetableFragment newInstance() {
        return new TimetableFragment();
    }

    public static void onCalendarMonthChanged(TimetableFragment timetableFragment, MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        timetableFragment.handleMonthChanged(materialCalendarView, calendarDay);
    }

    public static void onLoadingChanged(TimetableFragment timetableFragment, Boolean isLoading) {
        timetableFragment.handleLoadingChanged(isLoading);
    }

    public static void onNavigationClick(TimetableFragment timetableFragment, View view) {
        timetableFragment.handleNavigationClick(view);
    }

    public static void onTimetableErrorReceived(TimetableFragment timetableFragment, Integer errorCode) {
        timetableFragment.handleTimetableError(errorCode);
    }

    public static void onTimetableLoaded(TimetableFragment timetableFragment, TimetableResponse response) {
        timetableFragment.handleTimetableLoaded(response);
    }

    private void observeTimetable() {
        // The calls run in this order because getTimetable posts to the loading stream and starts
        // the request whose callbacks write to the error stream. Both streams must already exist.
        // Each call builds new LiveData objects, so a second run subscribes to fresh streams and
        // sends a new request.
        this.mTimetableViewModel.getLoading().observe(getViewLifecycleOwner(), new TimetableFragmentObserver(this, 0));
        this.mTimetableViewModel.getTimetableError().observe(getViewLifecycleOwner(), new TimetableFragmentObserver(this, 1));
        this.mTimetableViewModel.getTimetable().observe(getViewLifecycleOwner(), new TimetableFragmentObserver(this, 2));
    }

    private void setAdapter(TimetableResponse response) {
        // The list starts hidden behind the no-section label and is shown only once the scroll
        // position is set.
        this.mBinding.tvNoSectionData.setVisibility(View.VISIBLE);
        this.mBinding.rvTimetable.setVisibility(View.GONE);
        // An empty or null response hides the header and shows the empty-data panel. It returns
        // early, so no adapter or day decorator is added.
        if (response == null || response.getTimetables().isEmpty()) {
            this.mBinding.llCalendarHeader.setVisibility(View.GONE);
            this.mBinding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            this.mBinding.rlNotFoundLayout.toggleNoDataPanelEmptyLabel(true);
            return;
        }
        disableDays(response);
        this.mTimetableAdapter = new TimetableAdapter(response, getTimetableActivity());
        // Detaches the previous adapter before the new one is attached.
        this.mBinding.rvTimetable.setAdapter((RecyclerView.Adapter) null);
        this.mBinding.rvTimetable.setAdapter(this.mTimetableAdapter);
        this.mBinding.rvTimetable.setHasFixedSize(false);
        this.mBinding.rvTimetable.setLayoutManager(new LinearLayoutManager(getTimetableActivity()));
        // Needs the selection made in setupViews; the day is written in the yyyyMMdd form the
        // entries use.
        CalendarDay selectedDate = this.mBinding.itemCalendar.getSelectedDate();
        Objects.requireNonNull(selectedDate);
        String replace = new SimpleDateFormat("yyyyMMdd", Locale.US).format(selectedDate.getDate());
        RecyclerView.LayoutManager layoutManager = this.mBinding.rvTimetable.getLayoutManager();
        Objects.requireNonNull(layoutManager);
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(this.mTimetableAdapter.scrollToSelectedDay(true, replace), 0);
        this.mBinding.tvNoSectionData.setVisibility(View.INVISIBLE);
        this.mBinding.rvTimetable.setVisibility(View.VISIBLE);
    }

    private void setCalendarDate() {
        // Selecting today here is what the title in setupViews and the first scroll in setAdapter
        // read.
        this.mBinding.itemCalendar.setDateSelected(CalendarDay.today(), true);
        this.mBinding.itemCalendar.setCurrentDate(CalendarDay.today());
    }

    private void setCalendarModeMonth() {
        // The icon is set to 180 degrees and the animation runs from 180 to 0 on top of that. It
        // therefore turns visibly from 360, which looks the same as 0, down to 180 over 300 ms.
        this.expanded = true;
        Animation rotateAnimation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.mBinding.imgOpenCloseCalendar.setRotation(180.0f);
        this.mBinding.itemCalendar.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.mBinding.imgOpenCloseCalendar.startAnimation(rotateAnimation);
    }

    private void setCalendarModeWeeks() {
        // With rotation 0, the same 180-to-0 animation turns the icon back from 180 to 0. Each
        // mode therefore animates from the other's resting angle.
        this.expanded = false;
        Animation rotateAnimation = new RotateAnimation(180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        this.mBinding.imgOpenCloseCalendar.setRotation(0.0f);
        this.mBinding.itemCalendar.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        this.mBinding.imgOpenCloseCalendar.startAnimation(rotateAnimation);
    }

    private void setCalendarTitle(String month, String year) {
        // Only the first letter is upper-cased, so the month name must not be empty after its
        // prefix is removed.
        String monthName = DateUtils.removeMonthPrefix(month);
        this.mBinding.monthName.setText(monthName.substring(0, 1).toUpperCase().concat(monthName.substring(1)));
        this.mBinding.yearNumber.setText(year);
    }

    private void setupAnalytics() {
        // Logs a single openScreen event with screen_name set to timetable.
        logAnalytics(androidx.recyclerview.widget.StringHelpers.bundleOf("screen_name", "timetable"), "openScreen");
    }

    private void setupViews() {
        initTimetableToolbar();
        initCalendar();
        // The calendar must have a selection before the title below is read; requireNonNull throws
        // if there is none.
        setCalendarDate();
        CalendarDay selectedDate = this.mBinding.itemCalendar.getSelectedDate();
        Objects.requireNonNull(selectedDate);
        setCalendarTitle(DateUtils.getMonthForInt(selectedDate.getMonth() + 1, getTimetableActivity()), String.valueOf(this.mBinding.itemCalendar.getSelectedDate().getYear()));
    }

    private void updateCalendarDecorators(TimetableResponse response) {
        // A null or empty response leaves mListEvents and the existing decorators untouched.
        EventDecorator eventDecorator;
        if (response != null && !response.getTimetables().isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            // Clearing first keeps repeated calls, one per tap, from collecting duplicate days.
            this.mListEvents.clear();
            for (TimetableDay timetableDay : response.getTimetables()) {
                try {
                    // Each entry's day is parsed as yyyyMMdd. A value that fails to parse is
                    // logged and skipped, so only its dot goes missing.
                    Date date = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(timetableDay.getDay());
                    if (date != null) {
                        calendar.setTime(date);
                        // Calendar and CalendarDay months both run 0-11.
                        this.mListEvents.add(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
                    }
                } catch (ParseException e) {
                    AppLog.e("TimetableFragment", "updateCalendarDecorators: " + e.getMessage());
                }
            }
            // Event dots are white in dark mode and the tertiary app colour otherwise.
            if (Global.isDarkModeEnabled(getTimetableActivity())) {
                eventDecorator = new EventDecorator(ContextCompat.getColor(requireContext(), android.R.color.white), this.mListEvents);
            } else {
                eventDecorator = new EventDecorator(ContextCompat.getColor(requireContext(), R.color.appCrueColorTertiary), this.mListEvents);
            }
            this.mBinding.itemCalendar.addDecorator(eventDecorator);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view model comes from the application's factory. The binding must be inflated before
        // setupViews and observeTimetable, because both write to its views.
        this.mTimetableViewModel = AppCrueApplication.Companion.getAppInstance().getAppViewModelFactory().getTimetableViewModel();
        this.mBinding = (CalendarTimetableFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.calendar_timetable_fragment, viewGroup, false);
        setupViews();
        setupAnalytics();
        observeTimetable();
        return this.mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean selected) {
        // Only this fragment's record of the date is set here; the calendar already holds the
        // selection.
        this.mSelectedDate = calendarDay;
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getTimetableActivity()) {
            @Override
            public final int getVerticalSnapPreference() {
                // Snapping to the start brings the selected day's first entry to the top of the
                // list, not merely into view.
                return SNAP_TO_START;
            }
        };
        // Redraws existing decorators, then rebuilds the event list from the last response.
        this.mBinding.itemCalendar.invalidateDecorators();
        updateCalendarDecorators(this.timetableResponse);
        // No scroll happens before a timetable has loaded, and none when the adapter reports -1
        // because it has no matching position.
        if (this.mTimetableAdapter != null) {
            CalendarDay selectedDate = this.mBinding.itemCalendar.getSelectedDate();
            Objects.requireNonNull(selectedDate);
            linearSmoothScroller.setTargetPosition(this.mTimetableAdapter.scrollToSelectedDay(false, new SimpleDateFormat("yyyyMMdd", Locale.US).format(selectedDate.getDate())));
            if (linearSmoothScroller.getTargetPosition() != -1) {
                RecyclerView.LayoutManager layoutManager = this.mBinding.rvTimetable.getLayoutManager();
                Objects.requireNonNull(layoutManager);
                layoutManager.startSmoothScroll(linearSmoothScroller);
            }
        }
        // Moves the shared selection decorator to the tapped day. The title then follows that
        // day's month, even when it lies outside the shown month.
        this.mCalDayDecorator.setDate(calendarDay.getDate());
        addDecoratorSelected();
        setCalendarTitle(DateUtils.getMonthForInt(calendarDay.getMonth() + 1, getTimetableActivity()), String.valueOf(calendarDay.getYear()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any in-flight request through the view model's repository so its callbacks no
        // longer fire.
        if (getTimetableActivity() != null) {
            this.mTimetableViewModel.getTimetableRepository().cancelTimetableCall();
        }
    }

    @Override
    public void onRefreshView(Boolean... shouldRefresh) {
        observeTimetable();
    }
}
