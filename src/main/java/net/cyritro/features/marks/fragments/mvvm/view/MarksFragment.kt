/*
 * Builds a marks screen with a toolbar, a course spinner, a degree spinner and a list of subject
 * marks. After the view is created, the toolbar and spinners are set up, then the view model's
 * error, loading and course streams are observed. A courses response fills either the course
 * spinner or, if it has no courses, the degree spinner directly. Choosing a course requests that
 * course's marks, whose degrees refill the degree spinner, and choosing a degree shows its
 * subjects and credits. The two adapters are kept in fields so onItemSelected can map a spinner
 * position back to a Course or DegreesResponse.
 */
package net.cyritro.features.marks.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.MarksFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.marks.activities.MarksActivity
import net.cyritro.features.marks.fragments.adapter.CoursesSpinnerAdapter
import net.cyritro.features.marks.fragments.adapter.DegreesSpinnerAdapter
import net.cyritro.features.marks.fragments.adapter.MarksAdapter
import net.cyritro.features.marks.fragments.mvvm.model.MarksViewModel
import net.cyritro.global.models.ApiError
import net.cyritro.global.models.Course
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.CoursesResponse
import net.cyritro.network.responses.DegreesResponse
import net.cyritro.utils.IRefreshListener

/**
 * Serves as the item-selected listener for both spinners and tells them apart by view id in
 * onItemSelected.
 */
class MarksFragment : BaseFragment(), AdapterView.OnItemSelectedListener {
    private lateinit var mMarksViewModel: MarksViewModel
    private lateinit var mBinding: MarksFragmentBinding
    /**
     * Stays null until courses arrive, and also when the host activity was gone or the course list
     * was null when the adapter was built.
     */
    private var mCoursesAdapter: CoursesSpinnerAdapter? = null
    private var mDegreesAdapter: DegreesSpinnerAdapter? = null

    /** GETTERS **/
    private val contentActivity: MarksActivity? get() = activity as MarksActivity?

    /**
     * CONFIGURE VIEWS
     */
    private fun initMarksToolbar() {
        // The toolbar becomes the support action bar, so the supportActionBar read next is this
        // toolbar's bar.
        compatActivity.setSupportActionBar(mBinding.tbMarksToolbar)
        val actionBar = compatActivity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The argument is used only when present and non-empty. For example, newInstance(null)
            // or newInstance("") falls back to the MY_MARKS_TITLE string.
            val title =
                if (arguments != null && requireNotNull(arguments).containsKey(MARKS_TITLE) && !requireNotNull(
                        arguments
                    ).getString(MARKS_TITLE).isNullOrEmpty()
                ) requireNotNull(arguments).getString(MARKS_TITLE) else getString(net.cyritro.ucomillas.R.string.MY_MARKS_TITLE)
            actionBar.title = title
            val upArrow = ResourcesCompat.getDrawable(
                resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material,
                contentActivity?.theme
            )
            if (upArrow != null) {
                // The back arrow is tinted white with SRC_ATOP so it matches the white title set
                // below. If the drawable lookup returns null, no tint is applied.
                upArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.WHITE, BlendModeCompat.SRC_ATOP
                )
            }
            actionBar.setHomeAsUpIndicator(upArrow)
            mBinding.tbMarksToolbar.setTitleTextColor(Color.WHITE)
        }

        val onSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // Navigation clicks go through the activity's back dispatcher, so the toolbar
                // arrow is handled the same way as a back press.
                contentActivity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        mBinding.tbMarksToolbar.setNavigationOnClickListener(onSafeClickListener)
    }


    private fun initSpinners() {
        // If contentActivity is null, the let yields null and the background's colour filter is
        // cleared instead of tinted.
        mBinding.coursesSpinner.background.colorFilter =
            contentActivity?.let {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    it.getColor(R.color.appCrueColorTertiary),
                    BlendModeCompat.SRC_ATOP
                )
            }

        // Both spinners share this fragment as their listener. Setting an adapter and a selection
        // later is what first triggers onItemSelected.
        mBinding.coursesSpinner.onItemSelectedListener = this

        mBinding.degreesSpinner.background.colorFilter =
            contentActivity?.let {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    it.getColor(R.color.appCrueColorTertiary),
                    BlendModeCompat.SRC_ATOP
                )
            }
        mBinding.degreesSpinner.onItemSelectedListener = this
    }

    /**
     * NETWORK CALLS
     */

    private fun observeDegrees(course: Course) {
        // Each course selection asks for that course id's marks and attaches mDegreesObserver to
        // the returned LiveData, using the fragment, not its view, as lifecycle owner.
        mMarksViewModel.getMarks(course.id).observe(this, mDegreesObserver)
    }

    /**
     * CALLBACKS
     */
    private val mCoursesObserver: Observer<CoursesResponse?> =
        Observer { coursesResponse: CoursesResponse? ->

            if (contentActivity == null) {
                return@Observer
            }

            // Courses take priority over degrees. A response with neither, or a null response,
            // shows the EMPTY_STATE_MARKS text and hides the spinners and list.
            if (coursesResponse != null) {
                if (coursesResponse.hasValidCourses()) {
                    mBinding.rlSpinners.setVisibility(View.VISIBLE)
                    mBinding.fmCoursesSpinner.setVisibility(View.VISIBLE)
                    mBinding.rlNotFoundLayout.setVisibility(View.GONE)
                    mBinding.tvTitleMarksNoData.setVisibility(View.GONE)
                    // Setting the adapter and selection makes the course spinner fire
                    // onItemSelected, which requests the degrees for the selected course.
                    setCoursesSpinnerAdapter(coursesResponse)
                } else if (coursesResponse.hasValidDegrees()) {
                    mBinding.rlSpinners.setVisibility(View.VISIBLE)
                    mBinding.fmDegreesSpinner.setVisibility(View.VISIBLE)
                    mBinding.rlNotFoundLayout.setVisibility(View.GONE)
                    mBinding.tvTitleMarksNoData.setVisibility(View.GONE)
                    // In this branch the degrees come at top level, with no course step, so the
                    // course spinner frame stays as it was.
                    val degrees = coursesResponse.degrees
                    if (degrees != null) {
                        setDegreesSpinnerAdapter(degrees)
                    }
                } else {
                    mBinding.rvMarks.setVisibility(View.GONE)
                    mBinding.rlSpinners.setVisibility(View.GONE)
                    mBinding.tvTitleMarksNoData.text = resources.getString(net.cyritro.ucomillas.R.string.EMPTY_STATE_MARKS)
                    mBinding.tvTitleMarksNoData.setVisibility(View.VISIBLE)
                }
            } else {
                mBinding.rvMarks.setVisibility(View.GONE)
                mBinding.rlSpinners.setVisibility(View.GONE)
                mBinding.tvTitleMarksNoData.text = resources.getString(net.cyritro.ucomillas.R.string.EMPTY_STATE_MARKS)
                mBinding.tvTitleMarksNoData.setVisibility(View.VISIBLE)
            }
        }


    /**
     * Handles the per-course marks response. Only its degrees are used. Without valid degrees, the
     * list is hidden but the spinners stay visible, so another course can be picked.
     */
    private val mDegreesObserver: Observer<CoursesResponse?> =
        Observer { degreesResponse: CoursesResponse? ->

            if (contentActivity == null) {
                return@Observer
            }


            if (degreesResponse != null && degreesResponse.hasValidDegrees()) {
                mBinding.rlSpinners.setVisibility(View.VISIBLE)
                mBinding.fmDegreesSpinner.setVisibility(View.VISIBLE)
                mBinding.rlNotFoundLayout.setVisibility(View.GONE)
                mBinding.tvTitleMarksNoData.setVisibility(View.GONE)
                mBinding.rvMarks.setVisibility(View.VISIBLE)
                // The new adapter drives a degree selection, which reaches
                // spinnerDegreesItemSelected and shows that degree's marks.
                degreesResponse.degrees?.let { setDegreesSpinnerAdapter(it) }
            } else {
                mBinding.rvMarks.setVisibility(View.GONE)
                mBinding.tvTitleMarksNoData.text = resources.getString(net.cyritro.ucomillas.R.string.EMPTY_STATE_MARKS)
                mBinding.tvTitleMarksNoData.setVisibility(View.VISIBLE)
            }
        }


    /**
     * Runs when retry is tapped on the no-connection panel shown by the mError observer.
     */
    private val mRefreshListener: IRefreshListener =
        IRefreshListener {
            mBinding.rlNotFoundLayout.setVisibility(View.GONE)
            // Only the courses are requested again; the other observers are still attached.
            mMarksViewModel.getCourses().observe(viewLifecycleOwner, mCoursesObserver)
        }

    /** VIEWMODELS OBSERVERS  */

    private fun observeViewModels() {
        mMarksViewModel.apiError.observe(viewLifecycleOwner) { apiError: ApiError? ->
            if (contentActivity != null) {
                mBinding.rvMarks.setVisibility(View.GONE)
                mBinding.tvTitleMarksNoData.setVisibility(View.VISIBLE)
                // A null ApiError leaves the text view with null text while still showing it.
                mBinding.tvTitleMarksNoData.text = apiError?.message
            }
        }

        mMarksViewModel.loading.observe(viewLifecycleOwner) { loading: Boolean? ->
            if (loading != null) {
                if (contentActivity != null) {
                    contentActivity?.showLoader(loading)
                }
            }
        }
        // A code of 401 triggers a logout event and 409 a restart event. Any non-null code,
        // including those two, also hides the content and shows the no-connection panel. A null
        // code hides the panel.
        mMarksViewModel.mError.observe(viewLifecycleOwner) { errorCode: Int? ->

            if (errorCode != null && contentActivity != null) {
                when (errorCode) {
                    401 -> {
                        contentActivity?.launchLogoutEvent(true)
                    }
                    409 -> {
                        contentActivity?.launchRestartEvent()
                    }
                }
                mBinding.rlSpinners.setVisibility(View.GONE)
                mBinding.rvMarks.setVisibility(View.GONE)
                mBinding.rlNotFoundLayout.setVisibility(View.VISIBLE)
                // Retrying from the panel runs mRefreshListener, which hides the panel and
                // requests the courses again.
                mBinding.rlNotFoundLayout.toggleNoConnectionPanel(
                    true, mRefreshListener
                )
            } else {
                mBinding.rlNotFoundLayout.setVisibility(View.GONE)
            }
        }

        // The first courses request is made last, once the error, loading and course observers are
        // in place.
        mMarksViewModel.getCourses().observe(viewLifecycleOwner, mCoursesObserver)
    }

    /** PRIVATE METHODS  */

    private fun getSelectedCourse(coursesResponse: CoursesResponse): Int {
        // Returns the first index whose sel equals "S", otherwise the last index. For sel values
        // [N, S, S] it returns 1 and for [N, N, N] it returns 2. An empty list gives 0 - 1 = -1,
        // and a null list gives 0.
        coursesResponse.courses?.indices?.let {
            for (i in it) {
                if (!coursesResponse.courses?.get(i)?.sel.isNullOrEmpty() && coursesResponse.courses?.get(
                            i
                        )?.sel
                            .equals("S")
                ) {
                    return i
                }
            }
        }

        return coursesResponse.courses?.size?.minus(1) ?: 0
    }

    private fun setCoursesSpinnerAdapter(coursesResponse: CoursesResponse) {
        mBinding.coursesSpinner.background.colorFilter =
            contentActivity?.let {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    it.getColor(R.color.appCrueColorTertiary),
                    BlendModeCompat.SRC_ATOP
                )
            }
        // The adapter is null when the activity is gone or courses is null, and the spinner then
        // receives a null adapter.
        mCoursesAdapter = contentActivity?.let { activity ->
            coursesResponse.courses?.let {
                CoursesSpinnerAdapter(
                    activity,
                    it
                )
            }
        }
        mBinding.coursesSpinner.adapter = mCoursesAdapter
        mBinding.coursesSpinner.setSelection(getSelectedCourse(coursesResponse))
    }

    private fun setDegreesSpinnerAdapter(degreesResponse: List<DegreesResponse?>) {
        mBinding.degreesSpinner.background.colorFilter =
            contentActivity?.let {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    it.getColor(R.color.appCrueColorTertiary),
                    BlendModeCompat.SRC_ATOP
                )
            }
        // No selection is set here, so the spinner's own default selection after the adapter
        // change is what reaches onItemSelected.
        mDegreesAdapter = contentActivity?.let { DegreesSpinnerAdapter(it, degreesResponse) }
        mBinding.degreesSpinner.adapter = mDegreesAdapter
    }

    private fun setUpCreditsInfo(item: DegreesResponse) {
        // Both strings must parse as floats, because toFloat throws on anything else. For earned
        // "120" and pending "60", the total is 120.0 + 60.0, giving "180.0". The label then reads
        // "<passed> 120 <of> 180.0 <abbreviation>". When either value is missing, tvCredits keeps
        // whatever text and visibility it already had.
        if (!item.creditsEarned.isNullOrEmpty() && !item.creditsPending.isNullOrEmpty()) {
            val totalCredits =
                item.creditsPending?.let { item.creditsEarned?.toFloat()?.plus(it.toFloat()) }
                    .toString()
                    .replace(",", ".")
            mBinding.tvCredits.setVisibility(View.VISIBLE)
            val creditLabel = String.format(
                "%s %s %s %s %s",
                resources.getString(net.cyritro.ucomillas.R.string.MY_MARKS_CREDITS_PASSED),
                item.creditsEarned,
                resources.getString(net.cyritro.ucomillas.R.string.LABEL_OF_TIME),
                totalCredits,
                resources.getString(net.cyritro.ucomillas.R.string.MY_MARKS_CREDITS_ABREVIATION)
            )
            mBinding.tvCredits.text = creditLabel
        }
    }

    /** ANALYTICS  */
    private fun setupAnalytics() {
        // Logged from onCreate, so recreating only the view does not log the screen again.
        val analyticsData = androidx.core.os.bundleOf("screen_name" to "marksList")
        logAnalytics(analyticsData, "openScreen")
    }

    /** SPINNERS  */
    private fun spinnerCoursesItemSelected(item: Course) {
        observeDegrees(item)
    }

    private fun spinnerDegreesItemSelected(item: DegreesResponse?) {
        if (item == null) {
            return
        }

        // Degrees without valid subject marks show the empty-state text instead of the list, and
        // their credits are not updated.
        if (item.hasValidSubjectsMarks()) {
            mBinding.tvTitleMarksNoData.setVisibility(View.GONE)
            mBinding.rlNotFoundLayout.setVisibility(View.GONE)
            mBinding.rvMarks.setVisibility(View.VISIBLE)
            showMarks(item)
        } else {
            mBinding.rvMarks.setVisibility(View.GONE)
            mBinding.tvTitleMarksNoData.text = resources.getString(net.cyritro.ucomillas.R.string.EMPTY_STATE_MARKS)
            mBinding.tvTitleMarksNoData.setVisibility(View.VISIBLE)
        }
    }

    private fun showMarks(item: DegreesResponse) {
        setUpCreditsInfo(item)
        // The adapter is built with the application context and is null when the fragment has no
        // host activity.
        mBinding.rvMarks.adapter =
            contentActivity?.applicationContext?.let { MarksAdapter(it, item.subjects) }
        mBinding.rvMarks.setHasFixedSize(false)
        mBinding.rvMarks.layoutManager = LinearLayoutManager(contentActivity)
    }

    /** LIFECICLE  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAnalytics()
    }

    /** LIFECICLE  */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model comes from the application's factory rather than from a
        // ViewModelProvider.
        mMarksViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.marksViewModel
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.marks_fragment,
            container,
            false
        )
        return mBinding.root
    }

    /** LIFECICLE  */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and spinners are set up before observeViewModels, because the observers fill
        // adapters and listeners that must already be in place.
        initMarksToolbar()
        initSpinners()
        observeViewModels()
    }

    /** LIFECICLE  */
    override fun onDetach() {
        super.onDetach()
        if (contentActivity != null) {
            // Pending marks requests are cancelled only while the host activity is still
            // reachable.
            mMarksViewModel.marksRepository.cancelMarksCall()
        }
    }

    /** ONITEMSELECTED METHODS  */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            // A null degrees adapter yields a null item, which spinnerDegreesItemSelected ignores.
            // A null course item is skipped by the let.
            R.id.degreesSpinner -> spinnerDegreesItemSelected(mDegreesAdapter?.getItem(position))
            R.id.coursesSpinner -> {
                mCoursesAdapter?.getItem(position)?.let { spinnerCoursesItemSelected(it) }

            }
        }
    }

    /**
     * Intentionally left empty, so clearing a selection keeps whatever list or message is
     * currently shown.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    companion object {
        const val TAG = "MarksFragment"
        /**
         * Key under which newInstance stores the title that initMarksToolbar reads back.
         */
        private const val MARKS_TITLE = "title"

        /**
         * Instantiate MarksFragment
         */
        fun newInstance(title: String?): MarksFragment {
            val mMarksFragment = MarksFragment()
            val args = Bundle()
            // The title may be null, which initMarksToolbar treats like a missing title.
            args.putString(MARKS_TITLE, title)
            mMarksFragment.arguments = args

            return mMarksFragment
        }
    }
}
