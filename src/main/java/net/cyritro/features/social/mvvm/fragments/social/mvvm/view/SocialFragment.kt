/*
 * Shows a list of social network links for one content item and opens the chosen one. newInstance
 * writes the item's name, keys and id into the arguments; onCreate reads them back and logs the
 * screen view; onCreateView inflates the layout and toolbar. After a 300 ms delay it starts
 * observing the view model's loading, error and content streams. A content value is parsed with
 * Gson, and a non-empty network list fills the RecyclerView. A tap goes through onClickSocialItem,
 * which may rebuild the URL before the activity opens it in a custom tab.
 */
package net.cyritro.features.social.mvvm.fragments.social.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.SocialFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.social.mvvm.activities.SocialActivity
import net.cyritro.features.social.mvvm.fragments.social.adapter.ISocialItemClickListener
import net.cyritro.features.social.mvvm.fragments.social.adapter.SocialItemsAdapter
import net.cyritro.features.social.mvvm.fragments.social.mvvm.viewmodel.SocialFragmentViewModel
import net.cyritro.global.models.SocialNetwork
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.SocialItemResponse
import net.cyritro.utils.IRefreshListener

class SocialFragment : BaseFragment(), ISocialItemClickListener {

    /**
     * Assigned in onCreateView; initSocialToolbar and every observer read it, so none of them may
     * run before inflation.
     */
    private lateinit var mBinding: SocialFragmentBinding
    private lateinit var mSocialViewModel: SocialFragmentViewModel

    /**
     * Last parsed response; setAdapter builds the adapter from it.
     */
    private var mSocialItem: SocialItemResponse? = null
    /**
     * Stays 0 when the arguments carry no id, because newInstance writes it only for a non-null
     * id.
     */
    private var mId = 0
    private lateinit var mTitle: String
    private lateinit var mKeyName: String
    private lateinit var mDestType: String

    /**
     * The nullable cast gives null when the fragment is detached and throws if the host is a
     * different activity class.
     */
    private fun getSocialActivity(): SocialActivity? {
        return activity as SocialActivity?
    }

    /**
     * Needs mBinding and mTitle to be set already, so it runs only after onCreate and inflation.
     */
    private fun initSocialToolbar() {
        val activity: AppCompatActivity = compatActivity
        activity.setSupportActionBar(mBinding.tbToolbar)

        val actionBar = getSocialActivity()?.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = mTitle
            // The back arrow is tinted white with SRC_ATOP so it matches the white title text.
            val upArrow =
                ResourcesCompat.getDrawable(
                    resources,
                    com.altevel.core.R.drawable.abc_ic_ab_back_material,
                    getSocialActivity()?.theme
                )
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE,
                BlendModeCompat.SRC_ATOP
            )
            actionBar.setHomeAsUpIndicator(upArrow)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }

        // Sends the toolbar's up button through the back dispatcher, so it gets the same handling
        // as system back.
        mBinding.tbToolbar.setNavigationOnClickListener {
            getSocialActivity()?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun observeContentInfoViewModel() {
        // Each call asks the view model again and registers an observer bound to the activity's
        // lifecycle rather than the fragment view's. A retry from mRefreshListener therefore adds
        // another observer.
        mSocialViewModel.getContentInfo(mKeyName, mDestType, mId).observe(requireActivity()) {
            if (it != null) {
                if (getSocialActivity() != null) {
                    mSocialItem = Gson().fromJson(it, SocialItemResponse::class.java)
                    // The list is shown only when it is non-null and has at least one entry. An
                    // empty list or a missing one shows the no-data panel instead.
                    if (mSocialItem != null && mSocialItem?.socialNetworks != null && mSocialItem?.socialNetworks!!.isNotEmpty()) {
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        setAdapter()
                    } else {
                        mBinding.rlNotFoundLayout.toggleNoDataPanel(true)
                    }
                }
            }
        }
    }

    private fun observeViewModels() {
        // Forwards each non-null loading flag to the activity's loader.
        mSocialViewModel.loading.observe(requireActivity()) {
            if (it != null) {
                if (getSocialActivity() != null) {
                    getSocialActivity()?.showLoader(it)
                }
            }
        }

        // Any non-null error shows the no-connection panel, whose refresh action re-runs the
        // content request.
        mSocialViewModel.error.observe(requireActivity()) {
            if (it != null) {
                mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
            }
        }

        observeContentInfoViewModel()
    }

    /**
     * Retrying only repeats the content observation; the loading and error observers are already
     * registered.
     */
    private val mRefreshListener = IRefreshListener { observeContentInfoViewModel() }

    private fun openSocialNetwork(socialNetwork: SocialNetwork) {
        getSocialActivity()?.navigateToCustomTab(socialNetwork.url)
    }

    private fun setAdapter() {
        // Hides the list, drops any previous adapter and then fades the new one in from 0 to 1
        // alpha over 500 ms. Passing null to setListener clears any earlier listener on the
        // animator.
        mBinding.rvSocialItems.alpha = 0f

        mBinding.rvSocialItems.adapter = null

        mBinding.rvSocialItems.adapter = if (mSocialItem != null) {
            SocialItemsAdapter(mSocialItem!!, this, requireContext())
        } else null
        mBinding.rvSocialItems.layoutManager = LinearLayoutManager(getSocialActivity())

        mBinding.rvSocialItems.animate().alpha(1f).setDuration(500).setListener(null)
    }

    private fun setupAnalytics() {
        // Logged once per onCreate, so it also fires when the fragment is recreated.
        val bundle = bundleOf(
            "screen_name" to "socialList"
        )
        logAnalytics(bundle, "openScreen")
    }

    /**
     * Records which network was tapped by its socialId and type.
     */
    private fun setupClickSocialAnalytics(mSocialNetwork: SocialNetwork) {
        val bundle = Bundle().apply {
            putString("identifier", mSocialNetwork.socialId)
            putString("name", mSocialNetwork.type)
        }
        logAnalytics(bundle, "watchSocialNetwork")
    }

    override fun onClickSocialItem(socialNetwork: SocialNetwork) {
        when (socialNetwork.type) {
            SOCIAL_YOUTUBE -> {
                socialNetwork.url = BASE_URL_YOUTUBE + socialNetwork.socialId
                openSocialNetwork(socialNetwork)
            }
            SOCIAL_FACEBOOK -> {
                openSocialNetwork(socialNetwork)
            }
            SOCIAL_INSTAGRAM -> {
                openSocialNetwork(socialNetwork)
            }
            SOCIAL_TWITTER -> {
                socialNetwork.url = BASE_URL_TWITTER + socialNetwork.socialId
                openSocialNetwork(socialNetwork)
            }
            SOCIAL_TIKTOK -> {
                socialNetwork.url = BASE_URL_TIKTOK + socialNetwork.socialId
                openSocialNetwork(socialNetwork)
            }
            SOCIAL_LINKEDIN -> {openSocialNetwork(socialNetwork)}
        }
        setupClickSocialAnalytics(socialNetwork)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the application-wide factory, so fragment instances share it.
        mSocialViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.socialViewModel

        if (arguments != null) {
            // A missing string argument becomes an empty string, so a null BaseItem name leaves
            // the toolbar title empty. If arguments is null, the lateinit fields stay unset and
            // the toolbar setup throws.
            mTitle = requireArguments().getString(SOCIAL_TITLE).orEmpty()
            mKeyName = requireArguments().getString(SOCIAL_KEYNAME).orEmpty()
            mDestType = requireArguments().getString(SOCIAL_DESTINY_TYPE).orEmpty()
            // Bundle.getInt returns 0 when the key is absent.
            mId = requireArguments().getInt(SOCIAL_ID)
        }

        setupAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflation must come before initSocialToolbar, which reads mBinding.tbToolbar.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.social_fragment, container, false)

        initSocialToolbar()

        // Observation starts 300 ms later on the main thread. The isAdded check skips it if the
        // fragment was removed in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) observeViewModels() }, 300)

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        if (getSocialActivity() != null) {
            // Cancels the pending content request through the repository, but only when
            // getSocialActivity still returns non-null.
            mSocialViewModel.baseRepository.cancelContentInfoCall()
        }
    }

    companion object {
        const val TAG = "SocialFragment"

        /**
         * Argument keys shared by newInstance (writer) and onCreate (reader).
         */
        private const val SOCIAL_TITLE = "title"
        private const val SOCIAL_KEYNAME = "keyName"
        private const val SOCIAL_DESTINY_TYPE = "destinyType"
        private const val SOCIAL_ID = "id"

        /**
         * Matched against SocialNetwork.type in onClickSocialItem.
         */
        const val SOCIAL_YOUTUBE = "youtube"
        const val SOCIAL_FACEBOOK = "facebook"
        const val SOCIAL_TWITTER = "twitter"
        const val SOCIAL_INSTAGRAM = "instagram"
        const val SOCIAL_TIKTOK = "tiktok"
        const val SOCIAL_LINKEDIN= "linkedin"

        /**
         * Prefixed to socialId for the networks whose URL is rebuilt.
         */
        const val BASE_URL_YOUTUBE = "https://www.youtube.com/"
        const val BASE_URL_TWITTER = "https://twitter.com/"
        const val BASE_URL_TIKTOK = "https://www.tiktok.com/"

        /**
         * A null baseItem stores null strings, which onCreate turns into empty ones. The id is
         * converted with toInt() and stored only when present.
         */
        fun newInstance(baseItem: BaseItem?): SocialFragment {
            val fragment = SocialFragment()
            val args = Bundle()
            args.putString(SOCIAL_TITLE, baseItem?.name)
            args.putString(SOCIAL_DESTINY_TYPE, baseItem?.destinyType)
            args.putString(SOCIAL_KEYNAME, baseItem?.keyName)
            if (baseItem?.id != null) {
                args.putInt(SOCIAL_ID, baseItem.id!!.toInt())
            }
            fragment.arguments = args
            return fragment
        }
    }
}
