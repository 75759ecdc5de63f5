/*
 * Shows a user's marks through a toolbar, a course spinner, a degree spinner and a subject list,
 * all fed by MarksViewModel LiveData. The courses observer fills the course spinner, or the degree
 * spinner directly when the response holds only degrees. Picking a course observes
 * viewModel.getMarks for that course with degreesObserver, which fills the degree spinner. Picking
 * a degree shows its subjects in rvMarks and its credit totals. Loading state, error codes and API
 * errors are observed separately: 401 logs out, 409 restarts, and other codes show a no-connection
 * panel. The spinner adapters are kept in fields so onItemSelected can turn a position back into
 * an item.
 */
package com.caltemex.features.marks.fragments.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentMarksBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.marks.activities.MarksActivity;
import com.caltemex.features.marks.fragments.adapter.CoursesSpinnerAdapter;
import com.caltemex.features.marks.fragments.adapter.DegreesSpinnerAdapter;
import com.caltemex.features.marks.fragments.adapter.MarksAdapter;
import com.caltemex.features.marks.fragments.mvvm.model.MarksViewModel;
import com.caltemex.global.models.ApiError;
import com.caltemex.global.models.Course;
import com.caltemex.network.responses.CoursesResponse;
import com.caltemex.network.responses.DegreesResponse;
import com.caltemex.utils.IRefreshListener;

import java.util.List;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class MarksFragment extends BaseFragment
        implements AdapterView.OnItemSelectedListener, IRefreshListener{

    public static final String TAG = "MarksFragment";

    /**
     * Set in onCreateView. Every later view method depends on it.
     */
    private FragmentMarksBinding binding;

    /**
     * Taken from the application's view model factory in onCreateView, before any observer is
     * attached.
     */
    private MarksViewModel viewModel;
    /**
     * Null until data first arrives, then replaced on every refill. onItemSelected reads items
     * from these fields.
     */
    private CoursesSpinnerAdapter coursesAdapter;
    private DegreesSpinnerAdapter degreesAdapter;

    public MarksFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title Toolbar title.
     * @return A new instance of fragment MarksFragment.
     */
    public static MarksFragment newInstance(String title) {
        MarksFragment fragment = new MarksFragment();
        Bundle args = new Bundle();
        // Stored under "title", the key setupToolbar reads.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate also runs when the fragment is recreated, so each creation logs one screen
        // view.
        logScreenView();
    }

    private void logScreenView() {
        //region Analytics
        Bundle analyticsData = new Bundle();
        analyticsData.putString("screenName", "marksList");
        logAnalytics(analyticsData, "openScreen");
        //endregion
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(MarksViewModel.class);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marks, container, false);
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spinner listeners are attached before the observers, so the adapters installed later
        // already send their selection events to onItemSelected.
        setupToolbar();
        setupSpinners();
        observeViewModel();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels through the repository's shared slot, so the request stopped is whichever
        // courses or marks call was started last.
        if (getMarksActivity() != null) {
            viewModel.getMarksRepository().cancelMarksCall();
        }
    }

    private void setupToolbar() {
        getCompatActivity().setSupportActionBar(binding.tbMarksToolbar);
        ActionBar actionBar = getCompatActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The resource string is the default title. The "title" argument replaces it only when
            // the argument is present and not empty.
            String title = getResources().getString(R.string.MY_MARKS_TITLE);
            if (getArguments() != null && getArguments().containsKey("title") &&
                    !StringUtils.isEmptyOrNull(getArguments().getString("title"))) {
                title = getArguments().getString("title");
            }
            actionBar.setTitle(title);
            Drawable upIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getMarksActivity().getTheme());
            assert upIcon != null;

            // Tints the back arrow with the app's text-and-icon color and sets it as the up
            // indicator.
            upIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            actionBar.setHomeAsUpIndicator(upIcon);

        }

        // Check Dark Mode To Change Colors
        if (Global.isDarkModeEnabled(getMarksActivity())) {
            binding.tbMarksToolbar.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbMarksToolbar.setTitleTextColor(Color.BLACK);
        }

        binding.tbMarksToolbar.setNavigationOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getCompatActivity().onBackPressed();
            }
        });
    }

    private void setupSpinners() {
        // Both spinners use this fragment as their listener. onItemSelected tells them apart by
        // view id.
        binding.coursesSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
        binding.coursesSpinner.setOnItemSelectedListener(this);

        binding.degreesSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
        binding.degreesSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Held in a final field so this same instance can be removed in onRefreshView and onDestroy.
     */
    private final Observer<CoursesResponse> coursesObserver = new Observer<CoursesResponse>() {
        @Override
        public void onChanged(CoursesResponse response) {
            updateCourses(response);
        }

        private void showCoursesSpinner(CoursesResponse response) {
            binding.coursesSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            // A new adapter replaces coursesAdapter on every delivery.
            coursesAdapter = new CoursesSpinnerAdapter(getMarksActivity(), response.getCourses());
            binding.coursesSpinner.setAdapter(coursesAdapter);

            // Preselects a course. The selection event that follows reaches onItemSelected, which
            // loads that course's marks.
            binding.coursesSpinner.setSelection(findSelectedCourseIndex(response));
        }

        private void showDegreesSpinner(List<DegreesResponse> degrees) {
            binding.degreesSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            degreesAdapter = new DegreesSpinnerAdapter(getMarksActivity(), degrees);
            binding.degreesSpinner.setAdapter(degreesAdapter);
        }

        // Three outcomes: courses present shows the course spinner; otherwise degrees present
        // shows the degree spinner; otherwise, or for null, shows the empty-state text and hides
        // the list and spinners.
        public void updateCourses(CoursesResponse values) {
            // Skipped while detached, because the adapters and colors need the activity.
            if(getMarksActivity() == null) {
                return;
            }
            if (values != null) {
                if (values.hasValidCourses()) {

                    binding.rlSpinners.setVisibility(View.VISIBLE);
                    binding.fmCoursesSpinner.setVisibility(View.VISIBLE);

                    binding.rlNotFoundLayout.setVisibility(View.GONE);
                    binding.tvTitleMarksNoData.setVisibility(View.GONE);
                    showCoursesSpinner(values);

                } else if (values.hasValidDegrees()) {
                    binding.rlSpinners.setVisibility(View.VISIBLE);
                    binding.fmDegreesSpinner.setVisibility(View.VISIBLE);

                    binding.rlNotFoundLayout.setVisibility(View.GONE);
                    binding.tvTitleMarksNoData.setVisibility(View.GONE);
                    showDegreesSpinner(values.getDegrees());

                } else{
                    binding.rvMarks.setVisibility(View.GONE);
                    binding.rlSpinners.setVisibility(View.GONE);
                    binding.tvTitleMarksNoData.setText(getResources().getString(R.string.EMPTY_STATE_MARKS));
                    binding.tvTitleMarksNoData.setVisibility(View.VISIBLE);

                }
            } else {
                binding.rvMarks.setVisibility(View.GONE);
                binding.rlSpinners.setVisibility(View.GONE);
                binding.tvTitleMarksNoData.setText(getResources().getString(R.string.EMPTY_STATE_MARKS));
                binding.tvTitleMarksNoData.setVisibility(View.VISIBLE);

            }
        }

        // Index of the course flagged as selected, otherwise the last one
        private int findSelectedCourseIndex(CoursesResponse response) {
            for (int i = 0; i < response.getCourses().size(); i++) {
                if (!StringUtils.isEmptyOrNull(response.getCourses().get(i).getSel()) &&
                        response.getCourses().get(i).getSel().equalsIgnoreCase("S")) {
                    return i;
                }
            }
            return response.getCourses().size() - 1;
        }
    };

    /**
     * Attached in loadMarks with the fragment, not its view, as lifecycle owner.
     */
    private final Observer<CoursesResponse> degreesObserver = new Observer<CoursesResponse>() {
        @Override
        public void onChanged(CoursesResponse values) {
            updateDegrees(values);
        }

        public void updateDegrees(CoursesResponse values) {
            if(getMarksActivity() == null) {
                return;
            }
            // Fills the degree spinner and makes the list visible. Subjects are shown only once a
            // degree is selected.
            if (values != null && values.hasValidDegrees()) {

                binding.rlSpinners.setVisibility(View.VISIBLE);
                binding.fmDegreesSpinner.setVisibility(View.VISIBLE);

                binding.rlNotFoundLayout.setVisibility(View.GONE);
                binding.tvTitleMarksNoData.setVisibility(View.GONE);

                // Set Marks
                binding.rvMarks.setVisibility(View.VISIBLE);
                showDegrees(values.getDegrees());

            } else {
                // rlSpinners keeps its visibility, so another course can still be picked.
                binding.rvMarks.setVisibility(View.GONE);
                binding.tvTitleMarksNoData.setText(getResources().getString(R.string.EMPTY_STATE_MARKS));
                binding.tvTitleMarksNoData.setVisibility(View.VISIBLE);
            }
        }

        private void showDegrees(List<DegreesResponse> degrees) {
           if(getMarksActivity() != null) {
               binding.degreesSpinner.getBackground().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getMarksActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
               degreesAdapter = new DegreesSpinnerAdapter(getMarksActivity(), degrees);
               binding.degreesSpinner.setAdapter(degreesAdapter);
           }
        }
    };

    /**
     * degreesObserver is not attached here. loadMarks attaches it each time a course is chosen.
     */
    private void observeViewModel() {
        viewModel.getApiError().observe(getViewLifecycleOwner(), this::showApiError);

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoader3);

        viewModel.getError().observe(getViewLifecycleOwner(), this::handleErrorCode);

        viewModel.getCourses().observe(getViewLifecycleOwner(),
                coursesObserver);

    }

    /**
     * Puts the ApiError message in the no-data text and hides the list. The spinners are left as
     * they are.
     */
    private void showApiError(ApiError apiError) {
        if (getMarksActivity() != null) {

            binding.rvMarks.setVisibility(View.GONE);

            binding.tvTitleMarksNoData.setVisibility(View.VISIBLE);
            binding.tvTitleMarksNoData.setText(apiError.getMessage());
        }
    }

    private void showLoader3(Boolean show) {
        // Null values are ignored. Otherwise the value goes to the activity's loader.
        if (show != null && getMarksActivity() != null) {
            getMarksActivity().showLoader(show);
        }
    }

    /**
     * 401 launches logout and 409 launches a restart. Any other code hides spinners and list and
     * shows the no-connection panel, passing this fragment as its IRefreshListener.
     */
    private void handleErrorCode(Integer errorCode) {
        if (errorCode != null && getMarksActivity() != null) {
            if (errorCode == 401) {
                getMarksActivity().launchLogoutEvent(true);
            } else if (errorCode == 409) {
                getMarksActivity().launchRestartEvent();
            }
            else {
                binding.rlSpinners.setVisibility(View.GONE);
                binding.rvMarks.setVisibility(View.GONE);
                binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
                binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            }
        } else {
            // Reached for a null code or a detached activity. Either one hides the panel.
            binding.rlNotFoundLayout.setVisibility(View.GONE);
        }
    }

    private void loadMarks(Course course) {
        // Each selection observes the LiveData that getMarks returns for that course id, always
        // with the same degreesObserver.
        viewModel.getMarks(course.getId()).observe(this, degreesObserver);
    }

    private void showMarks(DegreesResponse values) {
        showCredits(values);
        // The adapter gets the application context, while the layout manager gets the activity.
        MarksAdapter marksAdapter = new MarksAdapter(getMarksActivity().getApplicationContext(), values.getSubjects());
        binding.rvMarks.setAdapter(marksAdapter);
        binding.rvMarks.setHasFixedSize(false);
        binding.rvMarks.setLayoutManager(new LinearLayoutManager(getMarksActivity()));
    }

    private void showCredits(DegreesResponse values) {
        if (!StringUtils.isEmptyOrNull(values.getCreditsEarned()) &&
                !StringUtils.isEmptyOrNull(values.getCreditsPending())) {
            // Total is earned plus pending, parsed as floats. For example "30" and "12.5" give
            // "42.5", and "30" and "10" give "40.0". A non-numeric value makes parseFloat throw
            // NumberFormatException.
            String creditsEarnedPending = String.valueOf(Float.parseFloat(values.getCreditsEarned()) + Float.parseFloat(values.getCreditsPending()));
            creditsEarnedPending = creditsEarnedPending.replace(",", ".");

            binding.tvCredits.setVisibility(View.VISIBLE);
            // Joins credits-passed label, earned, time label, total and abbreviation with spaces.
            // If either value is empty, tvCredits keeps its earlier state.
            binding.tvCredits.setText(String.format("%s %s %s %s %s",
                    getResources().getString(R.string.MY_MARKS_CREDITS_PASSED), values.getCreditsEarned(),
                    getResources().getString(R.string.LABEL_OF_TIME), creditsEarnedPending, getResources().getString(R.string.MY_MARKS_CREDITS_ABREVIATION)));

        }
    }

    @Override
    public void onRefreshView(Boolean... args) {
        // Hides the no-connection panel and subscribes the courses observer again, so the current
        // course value is delivered once more.
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        // Removing first and then observing again makes LiveData treat coursesObserver as new, so
        // the current courses value is delivered once more.
        if (viewModel.getCourseValue() != null)
            viewModel.getCourseValue().removeObserver(coursesObserver);
        viewModel.getCourses().observe(getViewLifecycleOwner(), coursesObserver);
    }

    private void selectCourse(Course course) {
        loadMarks(course);
    }

    private void displayDegree(DegreesResponse degree) {
        // A null degree changes nothing. Otherwise the subjects are listed when present, and the
        // empty-state text is shown when not.
        if (degree == null) return;
        if (degree.hasValidSubjectsMarks()) {
            binding.tvTitleMarksNoData.setVisibility(View.GONE);
            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.rvMarks.setVisibility(View.VISIBLE);
            showMarks(degree);
        } else {
            binding.rvMarks.setVisibility(View.GONE);
            binding.tvTitleMarksNoData.setText(getResources().getString(R.string.EMPTY_STATE_MARKS));
            binding.tvTitleMarksNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The view id picks the spinner. A null adapter means no data has arrived yet, so the
        // event is ignored.
        switch (parent.getId()) {
            case R.id.coursesSpinner:
                if(coursesAdapter != null) {
                   Course course = coursesAdapter.getItem(position);
                    selectCourse(course);
                }
                break;

            case R.id.degreesSpinner:
                if(degreesAdapter != null) {
                    DegreesResponse degree = degreesAdapter.getItem(position);
                    displayDegree(degree);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // NO HAY QUE HACER NADA
    }

    @Override
    public void onDestroy() {
        // Detaches both named observers from the view model's values, and every observer the
        // fragment owns from the loading value.
        super.onDestroy();

        if (viewModel.getCourseValue() != null)
            viewModel.getCourseValue().removeObserver(coursesObserver);

        if (viewModel.getDegreesValue() != null)
            viewModel.getDegreesValue().removeObserver(degreesObserver);

        if (viewModel.getLoadingValue() != null)
            viewModel.getLoadingValue().removeObservers(this);
    }

    private MarksActivity getMarksActivity() {
        // Returns null while detached, which is what the null checks throughout the fragment test.
        return (MarksActivity) getActivity();
    }

}
