/*
 * Shows a paged list of challenges under a collapsing toolbar and header image, hosted by a
 * ChallengesActivity. onCreateView inflates the binding, fetches the repository, builds the list
 * and toolbar, then calls onLoadMore, which posts getChallenges on the main handler after a delay.
 * Cache and network results both go through processChallenges, which appends to the list and
 * adapter and re-arms the scroll listener so further scrolling calls onLoadMore again. Error codes
 * are routed to restart, logout or an error panel. Sticky participation events update a row, and
 * onDetach cancels any pending or running load.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import net.cyritro.R
import net.cyritro.databinding.ChallengesFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity
import net.cyritro.features.challenges.fragments.adapter.ChallengesListAdapter
import net.cyritro.features.challenges.fragments.listener.IChallengesClickListener
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.global.models.Challenge
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.InfiniteScrollListener
import net.cyritro.network.responses.ChallengesResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import java.util.Locale
import net.cyritro.di.factories.RepositoryFactoryEvolution

class ChallengesListFragment : BaseFragment(), IChallengesClickListener,
    InfiniteScrollListener.OnLoadMoreListener {
    private lateinit var mChallengesRepo: ChallengesRepository
    private lateinit var mBinding: ChallengesFragmentBinding
    private lateinit var mChallengesAdapter: ChallengesListAdapter
    private lateinit var mInfiniteScrollListener: InfiniteScrollListener
    /**
     * Shared with the repository on every request; once isFullFilled is true, both getChallenges
     * and onLoadMore return without doing anything.
     */
    private val mPagControl: PaginationController = PaginationController(1, 9)
    /**
     * Collects every page received, so updateChallengeStatusById can reach items beyond the latest
     * response.
     */
    private val mListChallenges: MutableList<Challenge?> = mutableListOf()
    /**
     * Holds only the most recent page; onParticipateEvent checks isInitialized because no response
     * exists before the first callback.
     */
    private lateinit var mChallengesResponse: ChallengesResponse
    /**
     * The handler and the runnable are single instances, so removeCallbacks in onDetach can cancel
     * a load that onLoadMore has posted but not yet run.
     */
    private val mLoadHandler = Handler(Looper.getMainLooper())
    private val mLoadRunnable = Runnable { getChallenges() }

    private fun getChallenges() {
        if (mPagControl.isFullFilled) return
        AppLog.d(TAG, "mCancelServices from list fragment")
        // The cache callback and the network callback both run processChallenges and hide the
        // activity loader that onCreate showed.
        mChallengesRepo.getChallenges(mPagControl, object: ChallengesRepository.ChallengesListener {

            override fun onChallengesCacheRead(challengesResponse: ChallengesResponse) {
                AppLog.d(TAG, "onChallengesCacheRead")
                processChallenges(challengesResponse)
                getChallengesActivity().showLoader(false)
            }

            override fun onChallengesReceived(challengesResponse: ChallengesResponse) {
                AppLog.d(TAG, "onChallengesReceived")
                processChallenges(challengesResponse)
                getChallengesActivity().showLoader(false)
            }

            override fun onChallengesError(code: Int, msg: String?) {
                AppLog.d(TAG, "onChallengesError")
                getChallengesActivity().showLoader(false)
                toggleListLoader(false)
                getChallengesActivity().showLoader(false)
                manageError(msg, code)
            }
        })
    }

    /**
     * Every caller depends on the host being a ChallengesActivity, because the unchecked cast
     * throws ClassCastException for any other host.
     */
    private fun getChallengesActivity() = compatActivity as ChallengesActivity

    private fun logWatchChallengeDetail(challenge: Challenge?) {
        val extra = Bundle()
        // For a null challenge, id.toString() yields the text "null", while title is stored as a
        // null value.
        extra.putString("identifier", challenge?.id.toString())
        extra.putString("name", challenge?.title)
        extra.putString("type", challenge?.answerType.toString())
        extra.putString("access", "list")
        logAnalytics(extra, "watchChallenge")
    }

    /**
     * Only a non-null message lets the code choose an action. For example, code 401 with message
     * "x" logs out, but code 401 with a null message shows the error view.
     */
    private fun manageError(error: String?, code: Int) {
        if (error != null) {
            when (code) {
                409 -> getChallengesActivity().launchRestartEvent()
                401 -> getChallengesActivity().launchLogoutEvent(true)
                else -> showErrorView()
            }
        } else showErrorView()
    }

    private fun processChallenges(challengesResponse: ChallengesResponse) {
        try {
            // Removes the footer loader row before appending, so the empty check below counts only
            // real challenges.
            toggleListLoader(false)
            mChallengesResponse = challengesResponse
            setChallengesHeader()
            mListChallenges.addAll(mChallengesResponse.mChallengesList)
            mChallengesAdapter.addChallenges(mChallengesResponse.mChallengesList)
            mInfiniteScrollListener.setTotalItems(1000)
            mInfiniteScrollListener.setHasNextPage(true)
            mInfiniteScrollListener.setLoaded()
            // If the first page returns no items, the adapter is empty after the append and the
            // no-data panel replaces the list.
            if (mChallengesAdapter.itemCount == 0) {
                showNoDataPanel()
            }
        } catch (e: Exception) {
            AppLog.d(TAG, "processChallenges: " + e.message)
            mBinding.rlNotFoundLayout.visibility = View.VISIBLE
            mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
            showNoDataPanel()
        }
    }

    private fun setChallengesHeader() {
        // A header URL that is present and non-empty is loaded with Glide and the overlay is
        // shown. Otherwise the header_overlay drawable is used and the overlay's visibility is
        // left as it is.
        if (mChallengesResponse.headerImage != null && mChallengesResponse.headerImage?.isNotEmpty() == true) {
            BitmapsUtils.GlideLoadImage(
                getChallengesActivity().applicationContext,
                mChallengesResponse.headerImage,
                null,
                mBinding.challengesListImgHeader,
                null,
                null,
                true,
                true,
                null
            )
            mBinding.overlayHeaderView.visibility = View.VISIBLE
        } else {
            mBinding.challengesListImgHeader.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setupAnalytics() {
        val extra = Bundle()
        extra.putString("screen_name", "challengesList")
        logAnalytics(extra, "openScreen")
    }

    /**
     * Creates the adapter that onLoadMore and toggleListLoader read, so it must run before the
     * first onLoadMore. setLoaded is called before the listener is attached so that the listener
     * starts out ready.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(getChallengesActivity(), LinearLayoutManager.VERTICAL, false)
        mBinding.rlNotFoundLayout.visibility = View.GONE
        mBinding.rvChallengesActiveList.layoutManager = layoutManager
        mBinding.rvChallengesActiveList.visibility = View.VISIBLE
        mInfiniteScrollListener = InfiniteScrollListener(layoutManager, this)
        mInfiniteScrollListener.setLoaded()
        mBinding.rvChallengesActiveList.addOnScrollListener(mInfiniteScrollListener)
        mChallengesAdapter = ChallengesListAdapter(getChallengesActivity(), this)
        mBinding.rvChallengesActiveList.adapter = mChallengesAdapter
    }

    private fun setupToolbar() {
        mBinding.challengesCollapsingToolbar.setExpandedTitleColor(Color.WHITE)
        mBinding.challengesCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
        CollapsingToolbarConfigurator.setupToolbar(
            getChallengesActivity(),
            mBinding.challengesCollapsingToolbar,
            mBinding.challengesAppBar,
            mBinding.toolbarChallenges,
            mBinding.imgCurvedChallenges,
            getString(net.cyritro.ucomillas.R.string.CHALLENGES).uppercase(Locale.getDefault()),
            80.0f,
            net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold,
            null,
            compatActivity !is HomeActivity,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )
        val upArrow = ResourcesCompat.getDrawable(
            getChallengesActivity().resources, com.altevel.core.R.drawable.abc_ic_ab_back_material,
            getChallengesActivity().theme)
        // The back arrow is tinted white with SRC_ATOP only when the drawable resolves, and the
        // result is then set as the home-as-up indicator.
        if (upArrow != null) {
            upArrow.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        }
        val supportActionBar = getChallengesActivity().supportActionBar
        supportActionBar?.setHomeAsUpIndicator(upArrow)

    }

    private fun setupViews() {
        setupRecyclerView()
        setupToolbar()
    }

    private fun showErrorView() {
        mBinding.rvChallengesActiveList.visibility = View.GONE
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
    }

    private fun showNoDataPanel() {
        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
        mBinding.rvChallengesActiveList.visibility = View.GONE
    }

    /**
     * true appends a null entry as the footer loader row and false removes it. The activity's
     * loading flag is kept in step, and onClickChallenge reads that flag to block taps while a
     * page is loading.
     */
    private fun toggleListLoader(value: Boolean)  {
        if (value) mChallengesAdapter.addNullData() else mChallengesAdapter.removeNull()
        getChallengesActivity().setFlagLoadingState(value)
    }

    /**
     * The retry path hides the not-found layout, shows the list again and calls getChallenges
     * directly, without the delay that onLoadMore adds.
     */
    private val mRefreshListener: IRefreshListener = object : IRefreshListener {
        override fun onRefreshView(vararg bs: Boolean?) {
            mBinding.rlNotFoundLayout.visibility = View.GONE
            mBinding.rvChallengesActiveList.visibility = View.VISIBLE
            getChallenges()
        }
    }

    override fun onAllItemsLoaded() {

    }

    override fun onClickChallenge(mChallenge: Challenge?) {
        // A tap opens the detail screen only when the activity allows clicks and no page is
        // loading. The challenge is passed as a parcelable with the origin "challengesList" and
        // request code 1.
        if (getChallengesActivity().allowClick() && getChallengesActivity().isNotFlagLoadingState()) {
            logWatchChallengeDetail(mChallenge)
            val bundle = Bundle()
            bundle.putParcelable("CHALLENGES_DETAIL_KEY", mChallenge)
            bundle.putString("CHALLENGE_ORIGIN", "challengesList")
            NavigationManager.navigateToActivityForResult(
                getChallengesActivity(), ChallengeDetailActivity::class.java, bundle,
                1
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAnalytics()
        // The activity loader is shown before the view exists, and each repository callback hides
        // it again.
        getChallengesActivity().showLoader(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.challenges_fragment, container, false)
        mChallengesRepo = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository::class.java)
        setupViews()
        // Starts the first page request. The adapter is still empty at this point, so no footer
        // row is added and only the activity loader is visible.
        onLoadMore()
        // Registration comes after setupViews because a pending sticky event is delivered right
        // away and onParticipateEvent casts the RecyclerView's adapter.
        AppCrueBus.registerAppCrueBus(this)
        return mBinding.root
    }

    override fun onDestroy() {
        AppCrueBus.unRegisterAppCrueBus(this)
        super.onDestroy()
    }

    /**
     * Removes a posted load that has not run yet and cancels any request in flight, so no callback
     * reaches this fragment after it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        mLoadHandler.removeCallbacks(mLoadRunnable)
        mChallengesRepo.cancelChallenges()
    }

    /**
     * When the adapter already has rows, a footer loader is added and the list scrolls to it. For
     * example, with 9 items the null row becomes index 9 and the list scrolls to position 9. The
     * delayed post lets the loader appear before the request starts.
     */
    override fun onLoadMore() {
        if (mPagControl.isFullFilled) return
        if (mChallengesAdapter.itemCount != 0) toggleListLoader(true)
        mBinding.rvChallengesActiveList.scrollToPosition(mChallengesAdapter.itemCount - 1)
        // Request the next page after a short delay so the list loader is shown first
        mLoadHandler.postDelayed(mLoadRunnable, 1000)
    }

    /**
     * The challenge is matched by id only in the latest page's list. If there is no match, or no
     * page has arrived yet, null is passed to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onParticipateEvent(event: ChallengeParticipateEvent) {
        val challenge = if (!this::mChallengesResponse.isInitialized) null else mChallengesResponse.mChallengesList.firstOrNull {
            it?.id != null && it.id == event.mChallengeId }
        val adapter = mBinding.rvChallengesActiveList.adapter as ChallengesListAdapter
        adapter.updateChallengeParticipated(challenge)
    }

    /**
     * Marks every item in the accumulated list whose id matches as isPocket, then redraws the
     * whole adapter.
     */
    fun updateChallengeStatusById(id: Int) {
        mListChallenges.forEach { challenge ->
            if (challenge?.id != null && challenge.id == id) {
                challenge.isPocket = true
            }
        }
        mChallengesAdapter.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "ChallengesListFragment"
    }

}
