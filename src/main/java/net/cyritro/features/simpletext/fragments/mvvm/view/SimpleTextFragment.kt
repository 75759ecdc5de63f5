/*
 * Shows one text page inside SimpleTextActivity, using a title, key name, destination type and id
 * passed in the fragment arguments. onCreate reads those arguments and onCreateView inflates the
 * binding and sets up the collapsing toolbar. After a 300 ms delay the fragment observes the view
 * model's loading, error and content LiveData. A content response is parsed with Gson into
 * mSimpleTextItem, which then fills the header image and the HTML body. Any failure shows the
 * no-connection panel, whose refresh listener requests the content again, and onDetach cancels a
 * pending content call.
 */
package net.cyritro.features.simpletext.fragments.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import java.util.Locale

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FragmentSimpleTextBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.simpletext.activities.SimpleTextActivity
import net.cyritro.features.simpletext.fragments.mvvm.viewmodel.SimpleTextViewModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.TextUtils
import net.cyritro.network.responses.SimpleTextItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.texts.HtmlParser

class SimpleTextFragment : BaseFragment() {

    /**
     * Taken from the application's view model factory in onCreateView, so it must not be used
     * before the view is created.
     */
    private lateinit var mSimpleTextViewModel: SimpleTextViewModel
    private lateinit var mTitle: String
    private lateinit var mKeyName: String
    private lateinit var mDestType: String
    private var mId: Int = 0
    private lateinit var mBinding: FragmentSimpleTextBinding
    /**
     * Stays null until the first successful parse. The header and description read it through safe
     * calls.
     */
    private var mSimpleTextItem: SimpleTextItemResponse? = null
    /**
     * Each retry calls getContentInfo again and attaches a new observer to the returned LiveData.
     */
    private val mRefreshListener = IRefreshListener {
        observeContentInfoViewModel()
    }

    companion object {
        const val TAG = "SimpleTextFragment"
        private const val SIMPLE_TEXT_TITLE = "title"
        private const val SIMPLE_TEXT_KEYNAME = "keyName"
        private const val SIMPLE_TEXT_DESTINY_TYPE = "destinyType"
        private const val SIMPLE_TEXT_ID = "id"

        /**
         * A null item stores null strings and no id, so onCreate ends up with empty strings and an
         * id of 0.
         */
        fun newInstance(baseItem: BaseItem?): SimpleTextFragment {
            val simpleTextFragment = SimpleTextFragment()
            val args = Bundle()
            args.putString(SIMPLE_TEXT_TITLE, baseItem?.name)
            args.putString(SIMPLE_TEXT_DESTINY_TYPE, baseItem?.destinyType)
            args.putString(SIMPLE_TEXT_KEYNAME, baseItem?.keyName)
            if (baseItem != null) baseItem.id?.let { args.putInt(SIMPLE_TEXT_ID, it.toInt()) }
            simpleTextFragment.arguments = args
            return simpleTextFragment
        }
    }

    private fun getSimpleTextActivity(): SimpleTextActivity? {
        // Returns null once the fragment has no host, and most methods below use that null as
        // their attachment check.
        return activity as SimpleTextActivity?
    }

    private fun initToolbar() {

        mBinding.simpleTextCollapsingToolbar.setExpandedTitleColor(Color.WHITE)
        mBinding.simpleTextCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
        CollapsingToolbarConfigurator.setupToolbar(
            compatActivity,
            mBinding.simpleTextCollapsingToolbar,
            mBinding.simpleTextAppBar,
            mBinding.tbToolbar,
            mBinding.imgCurvedTopSimpleText,
            mTitle.uppercase(Locale.getDefault()),
            80f,
            net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold,
            null,
            true,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )
        val arrowBack = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, getSimpleTextActivity()?.theme)
        // SRC_ATOP tints the stock back arrow white so it matches the white expanded and collapsed
        // titles.
        arrowBack?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        getSimpleTextActivity()?.supportActionBar?.setHomeAsUpIndicator(arrowBack)
    }

    private fun initViews() {
        setSimpleTextHeader()
        setSimpleTextDescription()
    }

    private fun observeContentInfoViewModel() {

        if (getSimpleTextActivity() == null) return

        // A request is made only when both strings pass validation. Otherwise the retry panel
        // appears at once and no request is sent.
        if (TextUtils.validateString(mKeyName)
            && TextUtils.validateString(mDestType)
        ) {
            val contentInfo = mSimpleTextViewModel.getContentInfo(mKeyName, mDestType, mId)
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
            // Null responses are ignored and leave the panel as it was.
            contentInfo.observe(viewLifecycleOwner) { infoResponse ->
                if (infoResponse != null) {
                    try {
                        // The panel is hidden before parsing so that a successful retry clears an
                        // earlier failure.
                        mBinding.rlNotFoundLayout.visibility = View.GONE
                        // Malformed JSON or any exception thrown while building the views lands in
                        // the catch block below, which shows the retry panel again.
                        val simpleTextResponse: SimpleTextItemResponse = Gson().fromJson(infoResponse, SimpleTextItemResponse::class.java)
                        mSimpleTextItem = simpleTextResponse
                        initViews()
                    } catch (e: Exception) {
                        AppLog.e(TAG, "observeContentInfoViewModel: ${e.message}")
                        mBinding.rlNotFoundLayout.visibility = View.VISIBLE
                        mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
                    }
                }
            }
        } else {
            mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
            AppLog.e(TAG, "observeContentInfoViewModel: Can't execute simpleTextViewModel, some data is empty or null")
        }
    }

    private fun observeViewModel() {
        mSimpleTextViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading != null && getSimpleTextActivity() != null)
                // Forwards each loading value to the host's loader only while the fragment is
                // attached.
                getSimpleTextActivity()?.showLoader(loading)
        }

        mSimpleTextViewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null && getSimpleTextActivity() != null) {
                mBinding.rlNotFoundLayout.toggleNoConnectionPanel(true, mRefreshListener)
            }
        }
        // The content request is started only after the loading and error observers are in place.
        observeContentInfoViewModel()
    }

    private fun setSimpleTextDescription() {
        val params = HtmlParser.TextViewParams(
            "Simple Text",
            Color.WHITE,
            mTitle,
            mSimpleTextItem?.text
        )
        // The activity is passed as context, and it may be null at this point.
        val htmlDescription = HtmlParser.setTextViewHTML(params, getSimpleTextActivity(), true)
        mBinding.simpleTextText.text = htmlDescription
        mBinding.simpleTextText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setSimpleTextHeader() {

        // A non-empty header URL is loaded into the header view and the overlay is made visible.
        // Otherwise a bundled drawable is shown and the overlay keeps its layout visibility.
        if (!mSimpleTextItem?.headerImage.isNullOrEmpty()) {

            BitmapsUtils.GlideLoadImage(
                getSimpleTextActivity()?.applicationContext,
                mSimpleTextItem?.headerImage,
                null,
                mBinding.simpleTextImgHeader,
                null,
                null,
                true,
                true,
                null
            )

            mBinding.overlayHeaderView.visibility = View.VISIBLE
        } else {
            mBinding.simpleTextImgHeader.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setupAnalytics() {
        val params = Bundle()
        // Logged from onCreate, so it runs once per fragment instance rather than once per view
        // recreation.
        params.putString("screen_name", "simpleText")
        logAnalytics(params, "openScreen")
    }

    private fun setupViews() {
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.apply {
            if (arguments != null) {
                // orEmpty always yields a non-null String, so these lateinit fields are set
                // whenever arguments exist; a missing value becomes an empty string.
                mTitle = requireArguments().getString(SIMPLE_TEXT_TITLE).orEmpty()
                mKeyName = requireArguments().getString(SIMPLE_TEXT_KEYNAME).orEmpty()
                mDestType = requireArguments().getString(SIMPLE_TEXT_DESTINY_TYPE).orEmpty()
                // Bundle.getInt returns 0 when no id was stored.
                mId = requireArguments().getInt(SIMPLE_TEXT_ID)
            }
        }
        setupAnalytics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppCrueApplication.appInstance.let {
            mSimpleTextViewModel = it.appViewModelFactory.simpleTextViewModel
        }
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_text, container, false)
        setupViews()
        // The delayed task runs on the main thread. The view check skips observing if the view was
        // destroyed before the 300 ms passed.
        Handler(Looper.getMainLooper()).postDelayed({ if (view != null) observeViewModel() }, 300)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()

        if (getSimpleTextActivity() != null) {
            // Cancels an in-flight content request through the view model's repository, but only
            // while a host activity is still returned.
            mSimpleTextViewModel.baseRepository.cancelContentInfoCall()
        }
    }
}
