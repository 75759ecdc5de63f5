/*
 * Shows a text screen with a header image in a collapsing toolbar and one tab page per titled
 * content section. newInstance packs the arguments, onCreate reads them, and onCreateView inflates
 * the binding and sets up the toolbar. After a 300 ms delay the fragment starts observing the view
 * model's loading, error and content LiveData. Content JSON is parsed with Gson into mNavTextItem,
 * which setupViews passes to the header, the pager adapter and the tab mediator. A parse failure
 * or a non-auth error shows the no-connection panel, whose retry asks for the content again.
 */
package net.cyritro.features.navtext.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import java.util.Locale

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FragmentNavTextBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.navtext.activities.NavTextActivity
import net.cyritro.features.navtext.fragments.adapter.NavTextAdapter
import net.cyritro.features.navtext.fragments.mvvm.viewmodel.NavTextViewModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.network.responses.NavTextItemResponse
import net.cyritro.utils.IRefreshListener

class NavTextFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNavTextBinding
    /**
     * Set only in onCreate when arguments exist; without arguments any read of these lateinit
     * strings throws UninitializedPropertyAccessException.
     */
    private lateinit var mDestType: String
    private lateinit var mKeyName: String
    private lateinit var mTitle: String
    /**
     * Stays 0 when newInstance got no id, because Bundle.getInt returns 0 for a missing key.
     */
    private var mId: Int = 0

    /**
     * Null until the first successful parse; the header, the pager and the tab labels all read
     * from it.
     */
    private var mNavTextItem: NavTextItemResponse? = null

    private lateinit var mNavTextViewModel: NavTextViewModel

    /**
     * A null activity casts to null, but an activity of another type throws ClassCastException.
     */
    private fun getNavTextActivity() = activity as NavTextActivity?

    private fun initToolbar() {
        mBinding.colBarNavText.setExpandedTitleColor(Color.WHITE)
        mBinding.colBarNavText.setCollapsedTitleTextColor(Color.WHITE)
        // The collapsing toolbar gets the title uppercased with the default locale, as
        // setToolbarTitle does.
        CollapsingToolbarConfigurator.setupToolbar(
                compatActivity,
                mBinding.colBarNavText,
                mBinding.appBarNavText,
                mBinding.tbNavText,
                null,
                mTitle.uppercase(Locale.getDefault()),
                80f,
                net.cyritro.ucomillas.R.font.lato_regular,
                net.cyritro.ucomillas.R.font.lato_bold,
                null,
                true,
                CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )
        // After the toolbar configuration, the back arrow is set again, tinted white with SRC_ATOP
        // so its shape stays and only its colour changes.
        var indicator = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, getNavTextActivity()?.theme)
        indicator?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        getNavTextActivity()?.let {
            it.supportActionBar?.setHomeAsUpIndicator(indicator)
        }
    }

    /**
     * Each call asks the view model for the content again and observes the LiveData it returns for
     * the lifetime of the view.
     */
    fun observeContentInfoViewModel() {
        mNavTextViewModel.getContentInfo(mKeyName, mDestType, mId).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                try {
                    // Parsed content is applied only while the fragment is attached to a
                    // NavTextActivity.
                    if (getNavTextActivity() != null) {
                        // Malformed JSON, or any exception thrown while building the views, is
                        // caught below and shows the no-connection panel instead.
                        mNavTextItem = Gson().fromJson(result, NavTextItemResponse::class.java)
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        setupViews()
                        showToolbarTitle()
                    }
                } catch (ex: Exception) {
                    showToolbarTitle()
                    Log.e(TAG, "observeContentInfoViewModel: ${ex.message}")
                    mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                    mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                }
            }
        }
    }

    private fun observeViewModels() {
        // Null loading values are ignored, and any other value is forwarded to the activity's
        // loader.
        mNavTextViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                getNavTextActivity()?.let {
                    getNavTextActivity()?.showLoader(isLoading)
                }
            }
        }
        mNavTextViewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                getNavTextActivity()?.let {
                    // 409 asks the activity to restart and 401 to log out; any other code shows
                    // the retry panel.
                    when (error) {
                        409 -> {
                            getNavTextActivity()?.launchRestartEvent()
                        }
                        401 -> {
                            getNavTextActivity()?.launchLogoutEvent(true)
                        }
                        else -> {
                            showToolbarTitle()
                            mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                        }
                    }
                }
            }
        }
        // The content request is made only after the loading and error observers are registered,
        // so its first updates reach both.
        observeContentInfoViewModel()
    }

    // Reloads the content when the user retries from the no-connection panel
    private val mRefreshListener = IRefreshListener {
        observeContentInfoViewModel()
    }

    /**
     * For example, sections [A titled, B untitled, C titled] give tabs A and C at positions 0 and
     * 1. Position 1 reads C, the same section the pager placed there.
     */
    fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab label is read from the titled sections of the content list by the same position
        // the pager uses.
        tab.text = mNavTextItem?.content?.filter { it?.title != null }?.get(position)?.title
    }

    private fun setNavTextHeader() {
        // A null item or a missing image URL counts as empty and falls back to the bundled header
        // drawable.
        if (!mNavTextItem?.headerImage.isNullOrEmpty()) {
            BitmapsUtils.GlideLoadImage(getNavTextActivity()?.applicationContext, mNavTextItem?.headerImage, null,
                    mBinding.ivNavText, null, null, true, true, null)
            mBinding.overlayHeaderView.visibility = View.VISIBLE
        } else {
            mBinding.ivNavText.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setNavTextViewPager() {
        val fragmentActivity = requireActivity()
        val adapter = NavTextAdapter(fragmentActivity)

        adapter.emptyAdapter()

        mNavTextItem?.content?.let {
            // A page is built for every section but added only when the section has a title. This
            // keeps pager positions in step with onConfigureTab's filter. A section with no text
            // gets an empty string.
            for (i in it.indices) {
                val fr = NavTextContentFragment()
                fr.setContent(mNavTextItem?.content?.get(i)?.text ?: "")
                mNavTextItem?.title?.let { title -> fr.setTitle(title) }
                mNavTextItem?.content?.get(i)?.title?.let { tabTitle -> adapter.addFragment(fr, tabTitle.uppercase(Locale.getDefault())) }
            }
        }
        mBinding.vpNavText.adapter = adapter
    }

    private fun setToolbarTitle() {
        // The toolbar must be installed as the support action bar before supportActionBar returns
        // it.
        compatActivity.setSupportActionBar(mBinding.tbNavText)
        compatActivity.supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = mTitle.uppercase(Locale.getDefault())
            var indicator =
                    getNavTextActivity()?.resources?.let { resources ->
                        ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, getNavTextActivity()?.theme)
                    }
            indicator?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            it.setHomeAsUpIndicator(indicator)
        }
    }

    private fun setupAnalytics() {
        // Logged once per fragment creation, from onCreate.
        logAnalytics(hashMapOf("screen_name" to "navText"), "openScreen")
    }

    private fun setupViews() {
        initToolbar()
        setNavTextHeader()
        setNavTextViewPager()
        // Unselected tabs are grey and the selected tab is white.
        mBinding.tabNavText.setTabTextColors(Color.parseColor("#ababab"), Color.WHITE)
        // Attach only after the pager has its adapter; TabLayoutMediator throws if ViewPager2 has
        // none.
        TabLayoutMediator(mBinding.tabNavText, mBinding.vpNavText) { tab, position ->
            onConfigureTab(tab, position)
        }.attach()
    }

    /**
     * Turns off the action bar's own title display.
     */
    private fun showToolbarTitle() {
        if (compatActivity.supportActionBar != null) {
            compatActivity.supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the strings stay uninitialised. A missing string key still becomes the
        // text "null" through the string template.
        if (arguments != null) {
            mTitle = "${requireArguments().getString(NAV_TEXT_TITLE)}"
            mKeyName = "${requireArguments().getString(NAV_TEXT_KEYNAME)}"
            mDestType = "${requireArguments().getString(NAV_TEXT_DESTINY_TYPE)}"
            mId = requireArguments().getInt(NAV_TEXT_ID)
        }

        setupAnalytics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Taken from the application-wide factory, so the view model is not scoped to this
        // fragment.
        mNavTextViewModel = AppCrueApplication.appInstance.appViewModelFactory.navTextViewModel
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_text, container, false)

        setToolbarTitle()

        // Observation starts 300 ms after the view is created rather than immediately, so the
        // first content request is sent only after that delay, and only if the view still exists.
        Handler(Looper.getMainLooper()).postDelayed({ if (view != null) observeViewModels() }, 300)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()

        // The pending content request is cancelled only when getNavTextActivity still returns an
        // activity.
        getNavTextActivity()?.let {
            mNavTextViewModel.baseRepository.cancelContentInfoCall()
        }
    }

    companion object {
        private const val NAV_TEXT_TITLE = "title"
        private const val NAV_TEXT_KEYNAME = "keyName"
        private const val NAV_TEXT_DESTINY_TYPE = "destinyType"
        private const val NAV_TEXT_ID = "id"
        const val TAG = "NavTextFragment"

        /**
         * A null item or field stores null strings, which onCreate turns into "null". The id is
         * stored only when present, otherwise mId reads 0.
         */
        fun newInstance(baseItem: BaseItem?): NavTextFragment {
            val fragment = NavTextFragment()
            val args = Bundle()
            args.putString(NAV_TEXT_TITLE, baseItem?.name)
            args.putString(NAV_TEXT_DESTINY_TYPE, baseItem?.destinyType)
            args.putString(NAV_TEXT_KEYNAME, baseItem?.keyName)
            baseItem?.id?.let {
                args.putInt(NAV_TEXT_ID, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
