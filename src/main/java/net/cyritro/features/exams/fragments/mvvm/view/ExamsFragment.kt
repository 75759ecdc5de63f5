/*
 * Shows the user's exam list in a RecyclerView, or a no-data or no-connection panel in its place.
 * onCreate gets the view model and arguments, onCreateView inflates the binding, and onViewCreated
 * sets up the menu and toolbar and then calls loadContent. With no arguments, loadContent observes
 * the view model's exams, error and loading LiveData. An exams emission is stored and passed to
 * setupViews, while error codes pick between logout, restart and the retry panel. onDetach cancels
 * the repository's exams call.
 */
package net.cyritro.features.exams.fragments.mvvm.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ExamsFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.exams.activities.ExamsActivity
import net.cyritro.features.exams.fragments.adapters.ExamsAdapter
import net.cyritro.features.exams.fragments.mvvm.viewmodel.ExamsViewModel
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.responses.ExamsResponse

class ExamsFragment : BaseFragment() {

    /**
     * Taken from the fragment arguments in onCreate; whether it is null is the only thing
     * loadContent checks when choosing a branch.
     */
    private var mArguments: Bundle? = null

    private lateinit var mBinding: ExamsFragmentBinding
    private lateinit var mExamsViewModel: ExamsViewModel
    /**
     * Assigned only inside the exams observer and read by setupViews and showPopulatedViews.
     */
    private lateinit var mExamsResponse: ExamsResponse

    /**
     * showRetryViews attaches this to the no-connection panel, and a click runs loadContent again.
     */
    private val mRefreshListener: View.OnClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            loadContent()
        }
    }

    private fun getExamsActivity(): ExamsActivity? {
        return activity as ExamsActivity?
    }

    private fun loadContent() {
        if (mArguments == null) {
            observeViewModel()
        } else {
            setupViews()
        }
    }

    private fun observeViewModel() {
        // Every observer is removed before it is added again because the retry listener can call
        // this more than once. Without the removal, each retry would stack another observer on the
        // same owner and each emission would be handled several times.
        val exams = mExamsViewModel.getExams()
        exams.removeObservers(viewLifecycleOwner)
        mExamsViewModel.error.removeObservers(viewLifecycleOwner)
        mExamsViewModel.loading.removeObservers(viewLifecycleOwner)
        exams.observe(viewLifecycleOwner, { examsResponse ->
            examsResponse?.let {
                mExamsResponse = it
                setupViews()
            }
        })

        mExamsViewModel.error.observe(viewLifecycleOwner, { error ->
            error?.let {
                getExamsActivity()?.let { examsActivity ->
                    when (it) {
                        401 -> examsActivity.launchLogoutEvent(true)
                        409 -> examsActivity.launchRestartEvent()
                        else -> showRetryViews()
                    }
                }
            }
        })

        mExamsViewModel.loading.observe(viewLifecycleOwner, { loading ->
            loading?.let { getExamsActivity()?.showLoader(it) }
        })
    }

    private fun setUpMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                // Returns true for every item, so all selections are consumed here, not only home.
                return true
            }

            override fun onPrepareMenu(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupAnalytics() {
        val map = androidx.core.os.bundleOf("screen_name" to "examsList")
        logAnalytics(map, "openScreen")
    }

    private fun setupToolbar() {
        // The apply block runs against the activity, so resources and supportActionBar refer to
        // the host.
        compatActivity.apply {
            setSupportActionBar(mBinding.tbToolbar)
            mBinding.tbToolbar.setNavigationOnClickListener(object : OnSafeClickListener(){
                override fun onSafeClick(v: View) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.title = resources.getString(net.cyritro.ucomillas.R.string.MY_EXAMS_TITLE)
            // The back arrow is tinted white with SRC_ATOP to match the white title. If the
            // drawable lookup returns null, the tint is skipped and a null indicator is passed on.
            val backButtonDrawable = ResourcesCompat
                .getDrawable(
                    resources,
                    com.altevel.core.R.drawable.abc_ic_ab_back_material,
                    getExamsActivity()?.theme
                )
            backButtonDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_ATOP
            )
            supportActionBar?.setHomeAsUpIndicator(backButtonDrawable)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
    }

    private fun setupViews() {
        // A null list and an empty list both lead to the no-data view.
        if (mExamsResponse.listExams == null || mExamsResponse.listExams!!.isEmpty()) {
            showNoDataView()
        } else {
            showPopulatedViews()
        }
    }

    private fun showNoDataView() {
        mBinding.rvExamenes.visibility = View.GONE
        mBinding.lyInfoNotFound.rlNoData.visibility = View.VISIBLE
        mBinding.lyInfoNotFound.rlNoConnection.visibility = View.GONE
    }

    private fun showPopulatedViews() {
        mBinding.lyInfoNotFound.rlNoData.visibility = View.GONE
        mBinding.lyInfoNotFound.rlNoConnection.visibility = View.GONE
        mBinding.tvTextTitle.text = resources.getString(net.cyritro.ucomillas.R.string.MY_EXAMS_SUBTITLE)
        // A new adapter and layout manager are created on every call, replacing any earlier ones.
        val adapter = mExamsResponse.listExams?.let { ExamsAdapter(getExamsActivity(), it) }
        mBinding.rvExamenes.visibility = View.VISIBLE
        mBinding.rvExamenes.layoutManager = LinearLayoutManager(getExamsActivity(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvExamenes.adapter = adapter
    }

    private fun showRetryViews() {
        // Hides both the list and the no-data view so that only the no-connection panel shows.
        mBinding.rvExamenes.visibility = View.GONE
        mBinding.lyInfoNotFound.rlNoData.visibility = View.GONE
        mBinding.lyInfoNotFound.rlNoConnection.visibility = View.VISIBLE
        mBinding.lyInfoNotFound.rlNoConnection.setOnClickListener(mRefreshListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mExamsViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.getExamsViewModel()
        // Copied only when non-null, so a fragment built by newInstance leaves it null and takes
        // the observing branch.
        arguments?.let { mArguments = it }
        setupAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.exams_fragment, container, false)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The cancel runs only when getExamsActivity returns non-null.
        getExamsActivity()?.let { mExamsViewModel.examsRepository.cancelExamsCall() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu and toolbar are set up before loadContent, so the toolbar exists before the
        // loading or error observers call into the activity.
        setUpMenu()
        setupToolbar()
        loadContent()
    }

    companion object {
        const val TAG = "ExamsFragment"
        fun newInstance(): ExamsFragment {
            return ExamsFragment()
        }
    }
}
