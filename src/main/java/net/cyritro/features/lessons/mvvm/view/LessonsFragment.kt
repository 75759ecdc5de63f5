/*
 * Shows the lessons screen: launcher widgets at the top and the user's subjects below, with a
 * no-connection or no-data panel when nothing can be shown. Each time it observes the view model's
 * lessons data, it hides the content (alpha 0), then decides which sections to show, fills them
 * and fades them back in. The fade-in also hides the host activity's loader. A separate error
 * observer handles the HTTP-style codes from the view model. The retry listener restarts this
 * whole cycle. The grid or pager choice for widgets is kept in encrypted prefs, so it survives
 * restarts.
 */
package net.cyritro.features.lessons.mvvm.view

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.LessonsFragmentBinding
import net.cyritro.databinding.SubjectsExpandableItemBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetSize
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.lessons.ISubjectClickListener
import net.cyritro.features.lessons.adapter.LessonsGridAdapter
import net.cyritro.features.lessons.adapter.LessonsSubjectsAdapter
import net.cyritro.features.lessons.adapter.LessonsWidgetsPagerAdapter
import net.cyritro.features.lessons.mvvm.model.LessonsViewModel
import net.cyritro.features.webview.util.WebviewConfig
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.Subject
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.LessonsInfoResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.IRefreshListener

/**
 * Also serves as the click listener for subject rows and widget pages, so the adapters and page
 * fragments it creates call back into it.
 */
class LessonsFragment : BaseFragment(), ISubjectClickListener, IWidgetsListener {

    /**
     * The string values are what gets written to and compared against the stored academic view
     * mode.
     */
    enum class ViewType(val value: String) {
        CAROUSEL("carousel"),
        GRID("grid")
    }

    /**
     * Number of widget pages the dot indicator was last built for. onPageSelected reads it to know
     * whether the dots array exists.
     */
    private var dotsPages = 0
    /**
     * Only built when there are at least two pages, so any access must first check dotsPages.
     */
    private lateinit var dots: Array<ImageView>
    private lateinit var mBinding: LessonsFragmentBinding
    private var mTitle: String = ""
    private lateinit var mLessonsViewModel: LessonsViewModel
    /**
     * False shows the widget grid recycler, true shows the paged carousel with dots.
     * toggleViewGridCarousel turns this into visibility.
     */
    private var isCarouselDisabled = false
    /**
     * Kept so that the previous callback can be unregistered when the pager gets a new adapter.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.lessons_fragment, container, false)
        mLessonsViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.lessonsViewModel
        // The single-widget row stays hidden until showWidgets finds exactly one widget.
        mBinding.itemLessonsFullText.itemFullTextView.visibility = View.GONE
        observeLessonsInfo()
        setupModeViewsActions()
        // With no stored mode, toggleViewGridCarousel is not called and the layout's default
        // visibilities stay in place.
        if (AppCrueCryptedPrefs.getInstance().academicViewMode != null) {
            isCarouselDisabled = ViewType.GRID.value == AppCrueCryptedPrefs.getInstance().academicViewMode
            toggleViewGridCarousel()
        }
        setUpToolbar()
        return mBinding.root
    }

    /**
     * Used by the no-connection panel's retry action to run the whole load-and-show sequence
     * again.
     */
    private val mRefreshListener = IRefreshListener {
        observeLessonsInfo()
    }

    private fun observeLessonsInfo() {
        AppLog.d(TAG, "observeLessonsInfo: ")
        // Content starts transparent and is revealed by showAlphaLayoutAnimated or set straight to
        // 1 on the empty and error paths.
        mBinding.nestedScroolViewLessons.alpha = 0.0f
        hideErrorPanel()
        // A null value means there is no lessons data at all. The not-found panel is shown, and
        // both the subjects and widgets sections are hidden.
        mLessonsViewModel.lessonsInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mBinding.mySubjectsGlobal.visibility = View.VISIBLE
                // Order matters: the widgets step sets the not-found panel to INVISIBLE, then the
                // watermark step makes the final VISIBLE or GONE choice for it.
                setupWidgetsSectionVisibility(it)
                setupWatermarkVisibility(it)
                setUpSubjects(it)
            } else {
                mBinding.nestedScroolViewLessons.alpha = 1.0f
                mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                mBinding.mySubjectsGlobal.visibility = View.GONE
                mBinding.frameWidgets.visibility = View.GONE
            }
        })
        observeLessonsError()
    }

    /**
     * Resets the not-found panel to invisible, with all three of its sub-panels switched off,
     * before a new result is shown.
     */
    private fun hideErrorPanel() {
        mBinding.rlNotFoundLayout.visibility = View.INVISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(false, mRefreshListener)
        mBinding.rlNotFoundLayout.toggleNoDataPanel(false)
        mBinding.rlNotFoundLayout.toggleNoDataPanelEmptyLabel(false)
    }

    private fun setupWatermarkVisibility(lessonsInfo: LessonsInfoResponse) {
        val hasSubjects = lessonsInfo.hasValidSubjects()

        // The no-data panel appears only when both subjects and widgets are absent. If either
        // exists, the panel is removed from layout.
        if (!hasSubjects && !lessonsInfo.hasValidWidgets()) {
            mBinding.nestedScroolViewLessons.alpha = 1.0f
            mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
            mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        } else {
            mBinding.rlNotFoundLayout.visibility = View.GONE
        }
    }

    private fun setupWidgetsSectionVisibility(lessonsInfo: LessonsInfoResponse) {
        val hasWidgets = lessonsInfo.hasValidWidgets()
        if (hasWidgets) {
            AppLog.d(TAG, "observeLessonsInfo: response $lessonsInfo")
            mBinding.rlNotFoundLayout.visibility = View.INVISIBLE
            showWidgets(lessonsInfo)
        } else {
            mBinding.frameWidgets.visibility = View.GONE
        }
    }

    /**
     * Exactly one kind of subject goes into the flat recycler. When both kinds exist, they go into
     * two collapsible headers. When neither exists, the whole subjects section is hidden.
     */
    private fun setUpSubjects(it: LessonsInfoResponse) {
        val hasSubjects = it.hasValidSubjects()
        val hasSubjectsTeacher = it.hasValidSubjectsTeacher()
        if (hasSubjects && !hasSubjectsTeacher) {
            showSubjects(it.subjects)
        } else if (hasSubjectsTeacher && !hasSubjects) {
            showSubjects(it.subjectsTeacher)
        } else {
            if (hasSubjects) {
                mBinding.separatorSubjects.visibility = View.VISIBLE
                mBinding.separatorSubTeacher.visibility = View.VISIBLE
                showExpList(it)
            } else {
                mBinding.mySubjectsGlobal.visibility = View.GONE
            }
        }
        showAlphaLayoutAnimated()
    }

    private fun observeLessonsError() {
        // A null error value is ignored apart from making the content visible. A retry comes back
        // here, so the observer of the previous attempt is removed first.
        mLessonsViewModel.getLessonsInfoError().removeObservers(viewLifecycleOwner)
        mLessonsViewModel.getLessonsInfoError().observe(viewLifecycleOwner, Observer {
            mBinding.nestedScroolViewLessons.alpha = 1.0f
            if (it != null) {
                when (it) {
                    // 401 asks the host activity to log out and 409 asks it to restart. Any other
                    // code shows the no-connection panel with the retry listener.
                    401 -> {
                        getHomeActivity()?.launchLogoutEvent(true)
                    }
                    409 -> {
                        getHomeActivity()?.launchRestartEvent()
                    }
                    else -> {
                        getHomeActivity()?.showLoader(false)
                        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                        mBinding.mySubjectsGlobal.visibility = View.GONE
                        mBinding.frameWidgets.visibility = View.GONE
                        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                    }
                }
            }
        })
    }

    private fun setUpToolbar() {
    }

    /**
     * Fades the content in over 500 ms. The loader is only hidden once the animation ends.
     */
    private fun showAlphaLayoutAnimated() {
        mBinding.nestedScroolViewLessons
            .animate()
            .setDuration(500)
            .alpha(1.0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { }
                override fun onAnimationEnd(animation: Animator) {
                    getHomeActivity()?.showLoader(false)
                }
                override fun onAnimationCancel(animation: Animator) { }
                override fun onAnimationRepeat(animation: Animator) { }
            })
    }

    /**
     * Used only when both student and teacher subjects exist. The flat recycler is hidden, and
     * each header starts collapsed with a click that expands or collapses it.
     */
    private fun showExpList(lessonsInfoResponse: LessonsInfoResponse) {
        mBinding.rvLessonsSubjects.visibility = View.GONE
        mBinding.llSubjects.visibility = View.VISIBLE
        mBinding.llSubjectsTeacher.visibility = View.VISIBLE

        mBinding.llSubjects.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_OPEN)
        mBinding.llSubjects.setOnClickListener {
            toggleSubjectsList(lessonsInfoResponse)
        }

        mBinding.llSubjectsTeacher.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_TEACH_OPEN)
        mBinding.llSubjectsTeacher.setOnClickListener {
            toggleTeacherSubjectsList(lessonsInfoResponse)
        }
    }

    /**
     * The header is child 0, so more than one child means the list is expanded. Collapsing removes
     * every child after the header. For example, with 4 children the loop runs i = 4, 3, 2 and
     * removes indexes 3, 2, 1. Expanding rotates the arrow 180° and appends one row per student
     * subject.
     */
    fun toggleSubjectsList(lessonsInfoResponse: LessonsInfoResponse) {
        if (mBinding.llSubjects.childCount > 1) {
            mBinding.ivArrowSub.rotation = 0.0f
            for (i in mBinding.llSubjects.childCount downTo 2) {
                mBinding.llSubjects.removeViewAt(i - 1)
            }
            mBinding.llSubjects.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_OPEN)
        } else {
            mBinding.llSubjects.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_CLOSE)
            mBinding.ivArrowSub.rotation = 180.0f
            addSubjects(lessonsInfoResponse.subjects)
        }
    }

    /**
     * Same expand and collapse rule as toggleSubjectsList, applied to the teacher header and
     * teacherSubjects.
     */
    fun toggleTeacherSubjectsList(lessonsInfoResponse: LessonsInfoResponse) {
        if (mBinding.llSubjectsTeacher.childCount > 1) {
            mBinding.ivArrowTeacher.rotation = 0.0f
            for (i in mBinding.llSubjectsTeacher.childCount downTo 2) {
                mBinding.llSubjectsTeacher.removeViewAt(i - 1)
            }
            mBinding.llSubjectsTeacher.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_TEACH_OPEN)
        } else {
            mBinding.llSubjectsTeacher.contentDescription = getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SUBJECTS_TEACH_CLOSE)
            mBinding.ivArrowTeacher.rotation = 180.0f
            addTeacherSubjects(lessonsInfoResponse.subjectsTeacher)
        }
    }

    /**
     * Rebuilds the dot row from the pager adapter's page count. With zero or one page the row is
     * left empty and the dots array is not created. With more pages, every dot starts unselected
     * and dot 0 is marked selected.
     */
    private fun setViewPagerIndicators() {
        mBinding.viewPagerCountDots.removeAllViews()
        dotsPages = mBinding.widgetsViewpager.adapter?.itemCount ?: 0
        // The dots array is rebuilt here, so it is never left from an earlier, larger page count.
        if (dotsPages > 1) {
            dots = Array(dotsPages) { ImageView(activity) }
            for (i in 0 until dotsPages) {
                dots[i].setImageDrawable(
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.drawable.indicator_unselected,
                        requireActivity().theme
                    )
                )
                dots[i].drawable?.setTint(Color.parseColor("#D8D8D8"))
                val params = FrameLayout.LayoutParams(
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_size).toInt(),
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_size).toInt()
                )
                params.setMargins(
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_margin).toInt(),
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_margin).toInt(),
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_margin).toInt(),
                    resources.getDimension(net.cyritro.ucomillas.R.dimen.dots_margin).toInt()
                )
                dots[i].layoutParams = params
                mBinding.viewPagerCountDots.addView(dots[i])
            }
            if (dots.isNotEmpty()) {
                dots[0].setImageDrawable(
                    ResourcesCompat.getDrawable(
                        requireActivity().resources,
                        R.drawable.indicator_selected,
                        requireActivity().theme
                    )
                )
                dots[0].drawable?.setTint(requireActivity().getColor(R.color.appCrueColorTertiary))
            }
        }
    }

    /**
     * With exactly one widget, a single full-width row is shown that opens that widget. Otherwise
     * the widgets are loaded both into the grid recycler and into a pager, and
     * toggleViewGridCarousel decides which of the two is visible.
     */
    private fun showWidgets(lessonsInfoResponse: LessonsInfoResponse) {
        // A null widgets list is not equal to 1, so it takes the pager branch, where it produces
        // an empty grid and zero pages.
        if (lessonsInfoResponse.widgets?.size == 1) {
            mBinding.frameWidgets.visibility = View.VISIBLE
            mBinding.itemLessonsFullText.itemFullTextView.visibility = View.VISIBLE
            mBinding.itemLessonsFullText.itemFullTextTitle.text =
                lessonsInfoResponse.widgets?.get(0)?.name
            BitmapsUtils.GlideLoadImage(
                requireContext(),
                lessonsInfoResponse.widgets?.get(0)?.icon,
                R.drawable.not_found_drawable,
                mBinding.itemLessonsFullText.itemFullTextIcon,
                null,
                null,
                true,
                true,
                null
            )
            // allows to use application default widget size
            val widgetSize =
                WidgetSize.getWidgetDimen(
                    AppInfoDataModel.getInstance().appConfig.widgetSize,
                    resources
                )
            // The icon is made square at the configured widget size.
            mBinding.itemLessonsFullText.itemFullTextIcon.layoutParams.width = widgetSize
            mBinding.itemLessonsFullText.itemFullTextIcon.layoutParams.height = widgetSize

            mBinding.itemLessonsFullText.itemFullTextView.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    getHomeActivity()?.onClickWidget(
                        lessonsInfoResponse.widgets?.get(0),
                        "buttonItem",
                        true
                    )
                }
            })
        } else {

            // The grid or carousel toggle only appears with more than two widgets, which is more
            // than one page. The count here is taken before unavailable apps are removed.
            if((lessonsInfoResponse.widgets?.size ?: 0) > 2) {
                mBinding.rlPagerViewModeChange.visibility = View.VISIBLE
            }

            // The grid gets the full widget list. The pager below uses the list after unavailable
            // apps are filtered out.
            setupGridLessonsRecycler(lessonsInfoResponse.widgets)

            mBinding.frameWidgets.visibility = View.VISIBLE
            mBinding.itemLessonsFullText.itemFullTextView.visibility = View.GONE
            mBinding.llViewPagerWidgets.visibility = View.VISIBLE
            val widgetsFragments = ArrayList<LessonsWidgetsFragment>()

            val widgetsToShow = lessonsInfoResponse.widgets?.let { WidgetUtils.removeUnavailableApps(it) }
            if (widgetsToShow != null) {
                // Splits the widgets into pages of two. For example, 5 widgets give pages [0,1],
                // [2,3], [4], so 3 pages and 3 dots. minOf keeps the last page from running past
                // the end.
                for (i in widgetsToShow.indices step 2) {
                    widgetsFragments.add(
                        LessonsWidgetsFragment(
                            ArrayList(
                                widgetsToShow.subList(
                                    i,
                                    minOf(i + 2, widgetsToShow.size)
                                )
                            ), this
                        )
                    )
                }
            }
            mBinding.widgetsViewpager.adapter =
                LessonsWidgetsPagerAdapter(
                    requireActivity(),
                    widgetsFragments
                )
            // showWidgets can run again on a refresh, so the old callback is removed first.
            // Otherwise selection handling would run once for every earlier call.
            pageChangeCallback?.let { mBinding.widgetsViewpager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    AppLog.d("LessonsDebug", "onPageSelected: $position")
                    mBinding.widgetsViewpager.requestLayout()
                    // With zero or one page, the dots array may never have been initialized, and
                    // reading a lateinit property then would throw.
                    if (dotsPages <= 1)
                        return
                    // Every dot is reset to unselected, and then only the one for the new page is
                    // highlighted.
                    for (i in 0 until dotsPages) {
                        dots[i].setImageDrawable(
                            ResourcesCompat.getDrawable(
                                requireActivity().resources,
                                R.drawable.indicator_unselected,
                                requireActivity().theme
                            )
                        )
                        dots[i].drawable?.setTint(Color.parseColor("#D8D8D8"))
                    }
                    dots[position].setImageDrawable(
                        ResourcesCompat.getDrawable(
                            requireActivity().resources,
                            R.drawable.indicator_selected,
                            requireActivity().theme
                        )
                    )
                    dots[position].drawable?.setTint(requireActivity().getColor(R.color.appCrueColorTertiary))
                }

            }
            mBinding.widgetsViewpager.registerOnPageChangeCallback(pageChangeCallback!!)
            // Must run after the adapter is set, because it reads the page count from the adapter.
            setViewPagerIndicators()
        }
        showAlphaLayoutAnimated()
    }

    /**
     * Fixed two-column vertical staggered grid. This fragment receives widget clicks through
     * onClickWidget.
     */
    private fun setupGridLessonsRecycler(items: List<BaseItem>?) {
        mBinding.rvGridLessons.layoutManager = StaggeredGridLayoutManager(FRAGMENT_COLUMNS, StaggeredGridLayoutManager.VERTICAL)
        mBinding.rvGridLessons.adapter = LessonsGridAdapter(requireContext(), items, this)
    }

    /**
     * The adapter is cleared and a new one is attached, so the recycler never keeps rows from an
     * earlier result.
     */
    private fun showSubjects(it: List<Subject>?) {
        hideErrorPanel()
        mBinding.rvLessonsSubjects.adapter = null
        val adapterSubjects = LessonsSubjectsAdapter(it, this)
        mBinding.rvLessonsSubjects.adapter = adapterSubjects
        mBinding.rvLessonsSubjects.setHasFixedSize(false)
        mBinding.rvLessonsSubjects.layoutManager = LinearLayoutManager(activity)
        adapterSubjects.notifyDataSetChanged()
    }

    /**
     * Builds a webview item titled with the subject name, with an empty id. With a null subject
     * the navigation still happens, but with no bundle.
     */
    override fun onClickSubject(subject: Subject?) {
        val baseItem =
            BaseItem("", subject?.name, "webview")
        WebviewConfig.checkWebViewUrlPattern(baseItem, subject?.subjectUrl)

        val bundle = if (subject != null) WebviewConfig.setOpenParams(
            baseItem,
            subject.id,
            subject.subjectUrl,
            subject.name,
            "Academico"
        ) else null
        NavigationManager.navigateToDestiny(
            getHomeActivity(),
            baseItem,
            bundle
        )
    }

    /**
     * Always forwards to the host activity with the "buttonItem" source and animation on. The
     * animate argument is ignored.
     */
    override fun onClickWidget(widget: BaseItem?, animate: Boolean) {
        AppLog.d(TAG, "onClickWidget" + widget?.name)
        getHomeActivity()?.onClickWidget(widget, "buttonItem", true)
    }

    /**
     * Returns null when the host is not a HomeActivity. Callers use safe calls, so logout,
     * restart, loader and navigation actions then do nothing.
     */
    fun getHomeActivity(): HomeActivity? {
        val compatActivity = this.compatActivity
        return if (compatActivity is HomeActivity) compatActivity else null
    }

    fun setTitle(mTitle: String) {
        this.mTitle = mTitle
    }

    /**
     * The screen-open analytics event is sent each time the fragment becomes visible again after
     * being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            setupAnalytics()
        }
    }

    private fun setupAnalytics() {
        val map = androidx.core.os.bundleOf(Pair("screen_name", "lessons"))
        logAnalytics(map, "openScreen")
    }

    /**
     * Stops the in-flight lessons request once the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        mLessonsViewModel.lessonsRepository.cancelLessonsCall()
    }

    private fun setupModeViewsActions() {
        mBinding.ivCarouselGrid.setOnClickListener(::onModeToggleClick)
    }

    /**
     * Flips the stored mode on every tap. toggleViewGridCarousel both updates the views and
     * persists the new choice.
     */
    private fun onModeToggleClick(v: View) {
        isCarouselDisabled = !isCarouselDisabled
        toggleViewGridCarousel()
    }

    private fun toggleViewGridCarousel() {
        // When false: the grid recycler is shown, the pager and dots are hidden, and "carousel" is
        // stored. When true: the pager and dots are shown, and "grid" is stored. Because
        // onCreateView maps a stored "grid" back to true, the visible layout round-trips.
        if(!isCarouselDisabled) {
            mBinding.ivCarouselGrid.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_carouselmode, requireActivity().theme
                ))
            mBinding.widgetsViewpager.visibility = View.GONE
            mBinding.viewPagerCountDots.visibility = View.GONE
            mBinding.rvGridLessons.visibility = View.VISIBLE
            AppCrueCryptedPrefs.getInstance().academicViewMode = ViewType.CAROUSEL.value
        } else {
            mBinding.ivCarouselGrid.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_gridmode, requireActivity().theme
                ))
            mBinding.rvGridLessons.visibility = View.GONE
            mBinding.widgetsViewpager.visibility = View.VISIBLE
            mBinding.viewPagerCountDots.visibility = View.VISIBLE
            AppCrueCryptedPrefs.getInstance().academicViewMode = ViewType.GRID.value
        }
    }

    fun scrollToTop() {
        mBinding.nestedScroolViewLessons.smoothScrollTo(0,0)
    }

    private fun addSubjects(subjects: List<Subject>?) {
        addListItems(mBinding.llSubjects, subjects)
    }

    private fun addTeacherSubjects(subjects: List<Subject>?) {
        addListItems(mBinding.llSubjectsTeacher, subjects)
    }

    /**
     * Appends one inflated row per subject after the header. A null list adds nothing.
     */
    private fun addListItems(destinyView: ViewGroup, expandableListViewData: List<Subject>?)
    {
        expandableListViewData?.let {
            for (index in expandableListViewData.indices) {
                val subjectsExpandableItemBinding: SubjectsExpandableItemBinding =
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.subjects_expandable_item,
                        null,
                        false
                    )
                // Only the last row draws the end connector line. Earlier rows draw the continuing
                // middle line, so the rows look like a tree under the header.
                if (expandableListViewData.size - 1 == index) {
                    subjectsExpandableItemBinding.mediumLine.leftLinePannel.visibility =
                        View.GONE
                    subjectsExpandableItemBinding.endLine.leftLinePannel.visibility =
                        View.VISIBLE
                } else {
                    subjectsExpandableItemBinding.mediumLine.leftLinePannel.visibility =
                        View.VISIBLE
                    subjectsExpandableItemBinding.endLine.leftLinePannel.visibility = View.GONE
                }
                val subject = expandableListViewData[index]
                subjectsExpandableItemBinding.subjectTitle.text = subject.name
                // A null or empty group name shows as blank text.
                subjectsExpandableItemBinding.subjectCode.text =
                    if (!subject.groupName.isNullOrEmpty()) subject.groupName else ""

                val hasSubjectUrl = !subject.subjectUrl.isNullOrEmpty()
                // Rows without a subject URL get no more icon and no click listener, so they
                // cannot be opened.
                if (hasSubjectUrl) {
                    subjectsExpandableItemBinding.itemSubjectMoreIcon.visibility = View.VISIBLE
                    subjectsExpandableItemBinding.subjectContainer.setOnClickListener(object :
                        OnSafeClickListener() {
                        override fun onSafeClick(v: View) {
                            onClickSubject(subject)
                        }
                    })
                }
                destinyView.addView(subjectsExpandableItemBinding.root)
            }
        }
    }

    companion object {
        const val TAG = "LessonsFragment"
        /**
         * Number of columns in the widget grid.
         */
        private const val FRAGMENT_COLUMNS = 2
    }
}
