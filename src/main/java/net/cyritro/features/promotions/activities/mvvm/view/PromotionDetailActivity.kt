/*
 * Shows the detail screen for one promotion: header image, title and dates, HTML description and
 * conditions, up to two action buttons, a share button and a related-promotions fragment. The
 * promotion either arrives as a parcelled object in the intent or is fetched by id through
 * PromotionsDetailRepository. When the object is passed, onCreate calls setupViews directly;
 * otherwise getPromoById calls it from the server callback. mSelectedPromotion is the state that
 * every setup, click and analytics method reads, and subscribe clicks write the subscribed flag
 * back into its buttons. promotionContainer is made visible only after the disclaimer is accepted,
 * and repository calls are cancelled in onStop.
 */
package net.cyritro.features.promotions.activities.mvvm.view

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.PromosDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.promotions.activities.mvvm.repository.PromotionsDetailRepository
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.features.promotions.fragments.events.PromoSubscribedEvent
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment
import net.cyritro.features.promotions.utils.PromoUtils
import net.cyritro.global.models.PromoButton
import net.cyritro.global.models.Promotion
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary
import net.cyritro.network.responses.PromoButtonUrlResponse
import net.cyritro.ucomillas.R
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.secure.ciphers.PrefSharedKey
import net.cyritro.utils.sharing.ShareUtils
import net.cyritro.utils.texts.HtmlParser
import net.cyritro.di.factories.RepositoryFactoryEvolution

class PromotionDetailActivity : BaseActivity() {
    /**
     * Assigned in onCreate right after the repository. Every view access goes through it, so no
     * setup method may run before setContentView.
     */
    private lateinit var mBinding: PromosDetailActivityBinding
    /**
     * Taken from RepositoryFactoryEvolution at the start of onCreate. It serves the promotion
     * fetch, the button URL lookup and the subscription post, and it is told to cancel its calls
     * in onStop.
     */
    private lateinit var mPromosRepo: PromotionsDetailRepository
    /**
     * Used only when no parcelled promotion was passed. getPromoById turns it into an Int with
     * toInt, so a non-numeric value throws NumberFormatException before any request is sent.
     */
    private var mPromotionId: String? = null
    /**
     * Null until it is read from the extras or received from the server. Once set, the buttons
     * inside it are changed in place when a subscription succeeds.
     */
    private var mSelectedPromotion: Promotion? = null
    private var mPromotionOrigin: String? = null

    // region Constants
    companion object {
        /**
         * Parce key to retrieve selected promo
         */
        const val PROMOTION_SELECTED_KEY: String = "PROMO_DETAIL_KEY"

        /**
         * Parce key to retrieve selected promo origin
         */
        const val PROMOTION_ORIGIN: String = "PROMOTION_ORIGIN"

        /**
         * Parce key to retrieve selected promo Id
         */
        const val PROMOTION_ID_KEY: String = "PROMOTION_ID_KEY"

        const val UPDATE_PROMO: Int = 2
    }
    // endregion


    // region
    /**
     * Gets and sets the preselected arguments from the parceled string extras or parceled object.
     */
    private fun getArguments() {
        // Each key is read on its own, so an intent can carry both the object and the id. In that
        // case onCreate uses the object and never fetches by id.
        if (intent != null) {

            val extras = intent.extras

            if (extras != null) {

                if (extras.containsKey(PROMOTION_SELECTED_KEY)) {
                    // If the key holds no Promotion, the field stays null and onCreate falls back
                    // to mPromotionId.
                    mSelectedPromotion = extras.getParcelable(PROMOTION_SELECTED_KEY)
                }

                if (extras.containsKey(PROMOTION_ID_KEY)) {
                    mPromotionId = extras.getString(PROMOTION_ID_KEY)
                }

                if (extras.containsKey(PROMOTION_ORIGIN)) {
                    mPromotionOrigin = extras.getString(PROMOTION_ORIGIN)
                }
            }
        }
    }

    // endregion

    // region Promotion info data
    /**
     * Gets a promotions by id from server.
     *
     * @param promoId Id of the promotion
     */
    private fun getPromoById(promoId: String) {

        // API REST CALL
        showLoader(true)
        // Example: promoId "42" becomes 42 for the request. The loader shown just above is hidden
        // in both callbacks.
        mPromosRepo.getPromoById(promoId.toInt(), object : PromotionsDetailRepository.PromosDataListener {
            // promo can be null here. setupViews then only sets up the toolbar, but the
            // screen-view event is still logged.
            override fun onPromoReceived(promo: Promotion?) {
                // data received from server then update data
                mSelectedPromotion = promo

                // setup views
                setupViews()

                // The screen view is logged here because onResume ran before the data arrived. At
                // that point mSelectedPromotion was still null, so onResume skipped its own
                // analytics call.
                setupScreenViewAnalytics()
                showLoader(false)
            }

            override fun onPromoError(errorCode: Int) {
                // manager error
                showLoader(false)
                // 401 triggers a logout and 409 shows the restart dialog. Any other code closes
                // the screen, because there is no promotion to display.
                when (errorCode) {
                    401 -> {
                        launchLogoutEvent(true)
                    }
                    409 -> {
                        // Display restart dialog
                        launchRestartEvent()
                    }
                    else -> {
                        finish()
                    }
                }
            }
        })
    }

    /**
     * Used by checkMoreInfo when a button has no stored URL. The server is asked for the redirect
     * URL of this promotion's button.
     */
    private fun getPromoButtonUrl(promoId: String, b: PromoButton) {

        // API REST CALL
        showLoader(true)
        mPromosRepo.getPromoButtonUrl(promoId.toInt(), object : PromotionsDetailRepository.PromosButtonUrlListener {
            override fun onPromosButtonUrlReceived(promoButtonUrlResponse: PromoButtonUrlResponse?) {
                showLoader(false)
                // The button text is required. When it is null, nothing happens even if a URL came
                // back. The URL itself is checked later in doMoreInfo.
                b.text?.let { doMoreInfo(promoButtonUrlResponse?.redirectUrl,it) }
            }

            override fun onPromosButtonUrlError(errorCode: Int) {
                // manager error
                showLoader(false)
                when (errorCode) {
                    401 -> {
                        launchLogoutEvent(true)
                    }
                    409 -> {
                        // Display restart dialog
                        launchRestartEvent()
                    }
                    else -> {
                        // Unlike a failed promotion fetch, a failed URL lookup leaves the screen
                        // open and only shows a toast.
                        Toast.makeText(this@PromotionDetailActivity,getString(R.string.OTHER_ERROR),LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    // endregion

    // region Private methods

    /**
     * Simply navigate to the "More info" link if it contains a valid url, and log the action in Firebase
     */
    private fun doMoreInfo(mButtonUrl:String?,mButtonText: String?) {
        // Navigate to link on "more info"
        if (PatternUtils.match(Patterns.WEB_URL, mButtonUrl)) {
            // Button analytics are logged only when the URL matches Patterns.WEB_URL, and always
            // before the custom tab opens.
            logButtonsAnalytics(mButtonUrl, mButtonText,mSelectedPromotion)
            navigateToCustomTab(mButtonUrl)
        }
    }

    /**
     * Only the first two entries of buttons are read. Any further buttons are never shown.
     */
    private fun setUpActionButtons() {
        if (mSelectedPromotion?.hasButtons() == true) {
            var button1: PromoButton? = null
            var button2: PromoButton? = null

            mBinding.rlBtonsPromo.visibility = View.VISIBLE
            button1 = mSelectedPromotion?.buttons?.get(0)
            // With exactly one button, button2 stays null, and both check methods then leave the
            // second view untouched.
            if (mSelectedPromotion?.buttons?.size!! > 1) {
                button2 = mSelectedPromotion?.buttons?.get(1)
            }
            // Each view goes through both checks. The subscribe check acts only on subscribe-type
            // buttons and the other check only on other-type buttons, so a view whose button is
            // neither type keeps its layout visibility. The index (0 or 1) tells the text lookups
            // and click handlers which position to use.
            checkBtnSubscribe(mBinding.btnPromoFirst, button1, 0)
            checkBtnSubscribe(mBinding.btnPromoSecond, button2, 1)
            checkButtonOther(mBinding.btnPromoFirst, button1, 0)
            checkButtonOther(mBinding.btnPromoSecond, button2, 1)



        }
    }
    // endregion

    // region Promotion main info update views

    private fun checkMoreInfo(mButton: PromoButton) {
        // A URL that is null or "" makes the button's URL come from the server, using the
        // promotion id. Any other value goes straight to doMoreInfo, which still validates it.
        if (mButton.url.isNullOrEmpty()) {
            mSelectedPromotion?.let { getPromoButtonUrl(it.id.toString(),mButton) }
        } else {
            doMoreInfo(mButton.url,mButton.text.toString())
        }
    }

    /**
     * The callback is created enabled, so every back press logs the close event and finishes the
     * screen. This includes the toolbar arrow, which is routed through this dispatcher.
     */
    private fun setUpOnBackPressedDispatcher() {
        // add a click listener for the back arrow
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logAnalyticsNew(AnalyticsPromotions.getParamsClosePromoDetail(), "event_click")
                finish()
            }
        })
    }

    /**
     * Sets up promo conditions only if not empty from [Promotion] object.
     *
     * @param params [HtmlParser.TextViewParams]
     */
    private fun setUpPromoConditions(params: HtmlParser.TextViewParams) {
        params.text = mSelectedPromotion?.conditions
        // set content
        mBinding.tvPromoConditionsText.text = HtmlParser.setTextViewHTML(params, this, true)

        // set clickable content
        mBinding.tvPromoConditionsText.movementMethod = LinkMovementMethod.getInstance()

        // The parsed text is assigned even when the conditions are empty. Only the container is
        // hidden, for both null and "".
        if (mSelectedPromotion?.conditions.isNullOrEmpty()) {
            mBinding.lyPromoConditionsContent.visibility = View.GONE
        }
    }

    /**
     * Sets up promo views and visibilities depending on requested data.
     */
    private fun setUpPromoContent() {
        // The header and title come first. The description and conditions share one params object,
        // rendered in the order set below.
        setUpPromoHeader()
        setUpPromoTitle()

        // The same params object goes to both calls, and setUpPromoConditions overwrites
        // params.text with the conditions, so the description has to be rendered first.
        val params = HtmlParser.TextViewParams(
            "Promocion",
            mSelectedPromotion?.id,
            mSelectedPromotion?.title,
            mSelectedPromotion?.description
        )
        setUpPromoDescription(params)
        setUpPromoConditions(params)
    }

    /**
     * Sets up [TextView] with promo title depending on their value or visibilities.
     *
     * @param promoTitle [AppCompatTextView]
     */
    private fun setUpTitleView(promoTitle: AppCompatTextView) {

        // A null title leaves the view with empty text.
        promoTitle.text = mSelectedPromotion?.title
    }

    /**
     * Sets up promo detail image
     */
    private fun setUpPromoHeader() {
        // detailImage may be null. The not_found_drawable resource is passed together with it to
        // the image loader.
        BitmapsUtils.GlideLoadImage(
            mBinding.ivPromoHeader.context,
            mSelectedPromotion?.detailImage,
            net.cyritro.R.drawable.not_found_drawable,
            mBinding.ivPromoHeader,
            null,
            null,
            true,
            true,
            null
        )
    }

    /**
     * Shows the promo title inside or under the header, or only the dates when it is hidden.
     */
    private fun setUpPromoTitle() {
        // A null or empty hideTitle maps to "hide". Any other value is passed through unchanged to
        // the when below.
        val promoTitle = when (mSelectedPromotion?.hideTitle ?: "") {
            "" -> {
                "hide"
            }
            else -> {
                mSelectedPromotion?.hideTitle
            }
        }

        // Example: "inside" fills the header overlay and makes it visible, and "under" does the
        // same for the layout below the header. "hide", or any unknown value, falls to else. That
        // branch fills only the dates and days left in the header layout and never sets the title.
        when (promoTitle) {
            "inside" -> {
                mBinding.rlPromoHeaderLayout.root.visibility = View.VISIBLE
                setUpTitleView(mBinding.rlPromoHeaderLayout.tvPromoTitle)
                setUpPromoDaysFromTo(mBinding.rlPromoHeaderLayout.tvDateFromTo)
                PromoUtils.instance?.setPromoDaysLeft(
                    this,
                    mBinding.rlPromoHeaderLayout.tvDaysLeft,
                    mSelectedPromotion
                )
            }
            "under" -> {
                mBinding.rlPromoUnderLayout.root.visibility = View.VISIBLE
                setUpTitleView(mBinding.rlPromoUnderLayout.tvPromoTitle)
                setUpPromoDaysFromTo(mBinding.rlPromoUnderLayout.tvDateFromTo)
                PromoUtils.instance?.setPromoDaysLeft(
                    this, mBinding.rlPromoUnderLayout.tvDaysLeft, mSelectedPromotion
                )
            }
            else -> {
                // In this branch the header layout root's visibility isn't changed here, so it
                // keeps whatever the layout defines.
                setUpPromoDaysFromTo(mBinding.rlPromoHeaderLayout.tvDateFromTo)
                PromoUtils.instance?.setPromoDaysLeft(
                    this,
                    mBinding.rlPromoHeaderLayout.tvDaysLeft,
                    mSelectedPromotion
                )
            }
        }

    }

    /**
     * Sets up promo detail days from to depending on their found or not.
     *
     * @param promoDaysFromTo [AppCompatTextView]
     */
    private fun setUpPromoDaysFromTo(promoDaysFromTo: AppCompatTextView) {
        // The result has the form "<start> - <end>". Both ends go through the same
        // READABLE_FORMAT, and a missing timestamp is passed as null.
        promoDaysFromTo.text = String.format(
            "%s - %s",
            DateUtils.getDateFormat(
                mSelectedPromotion?.startsAt?.toLong(),
                DateUtils.DateFormat.READABLE_FORMAT.value
            ),
            DateUtils.getDateFormat(mSelectedPromotion?.endsAt?.toLong(), DateUtils.DateFormat.READABLE_FORMAT.value)
        )
    }

    /**
     * Sets up promo detail title and description data, whether or not they are null or empty.
     */
    private fun setUpPromoDescription(params: HtmlParser.TextViewParams) {

        // Maps the closing div tag to a newline and the opening div tag to nothing. Only the
        // description gets this map; the conditions are parsed without it.
        val map = HashMap<List<String>, String>()
        map[listOf("</div>")] = "\n"
        map[listOf("<div>")] = ""

        // setup description title
        mBinding.tvPromoDescTitle.visibility = View.VISIBLE
        // set description content
        // parse html to raw text
        mBinding.tvPromoDescText.text = HtmlParser.setTextViewHTML(
            params,
            this,
            true,
            map
        )

        // set description clickable content
        mBinding.tvPromoDescText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The accessibility label and click handler are set each time setupViews runs with a
     * promotion.
     */
    private fun setupShareButton() {
        mBinding.fabShareUnique.contentDescription = resources.getString(R.string.ACCESSIBILITY_SHARE_PROMOTION)
        mBinding.fabShareUnique.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                logShareAnalytics()
                // The loader shown here is hidden by the completion callback passed to
                // shareContent in sharePromo.
                showLoader(true)
                sharePromo()
            }
        })

    }

    private fun sharePromo() {
        // When the promotion has no id, shareItem is null and is still passed to shareContent.
        val shareItem: ShareUtils.ShareItem? = mSelectedPromotion?.id?.let { id ->
            ShareUtils.ShareItem(
                id,
                mSelectedPromotion?.title,
                mSelectedPromotion?.description
            )
        }

        // Hide the loader once sharing is done
        ShareUtils.getInstance(this).shareContent(getString(R.string.NEWS_SHARE_WITH), shareItem,mBinding.ivPromoHeader, {
            // This runs when ShareUtils reports that sharing has finished. It closes the loader
            // opened by the share click.
            showLoader(false)
        })

    }

    /**
     * This function sets the onClick action to the other button.
     */
    private fun setOnOtherClick(button: CustomButtonPrimary, b: PromoButton, c: Int) {
        // b and c are captured per view, so each click acts on the button model and position it
        // was bound with.
        button.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onOtherButtonClicked(b, c)
            }
        })
    }

    /**
     * This function sets the onClick action to the subscribe button.
     */
    private fun setOnSubscribeClick(button: CustomButtonPrimary, b: PromoButton, c: Int) {
        button.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onSubscribeButtonClicked(b, c)
            }
        })
    }

    /**
     * A null button, or one that is not other-type, leaves the view as it is.
     */
    private fun checkButtonOther(buttonView: CustomButtonPrimary, mPromoButton: PromoButton?, index: Int) {
        mPromoButton?.let {
            if (it.isOtherType()) {
                buttonView.visibility = View.VISIBLE
                buttonView.setText(it.text)
                setOnOtherClick(buttonView, it, index)
            }
        }

    }

    /**
     * Checks the visibility of the subscribe button.
     */
    private fun checkBtnSubscribe(buttonView: CustomButtonPrimary, mPromoButton: PromoButton?, index: Int) {
        // The label depends on the subscribed flag. Because onResume runs setUpActionButtons
        // again, a flag set by updatePromotionSubscribed shows up the next time the screen
        // resumes.
        mPromoButton?.let {
            if (it.isSubscribeType()) {
                buttonView.visibility = View.VISIBLE
                // established the subscribed label
                if (it.subscribed == true) {
                    // The label is looked up by index in mSelectedPromotion rather than from the
                    // passed button. Both refer to the same list entry.
                    buttonView.setText(getBtnSubscribedText(index))
                } else {
                    buttonView.setText(getBtnUnsubscribedText(index))
                }
                setOnSubscribeClick(buttonView, it, index)
            }
        }

    }

    /**
     * Returns the string of the subscribed text or the default one.
     */
    private fun getBtnSubscribedText(buttonIndex: Int): String {
         // Example: an empty or null textSubscribed gives the PROMOTIONS_SUBSCRIBED string.
         // Otherwise the server text is used.
         val subscribedText = mSelectedPromotion?.buttons?.get(buttonIndex)?.textSubscribed
        return if(subscribedText.isNullOrEmpty()){
            resources.getString(R.string.PROMOTIONS_SUBSCRIBED)}else{
            subscribedText.toString()
        }

    }

    private fun getBtnUnsubscribedText(buttonIndex: Int): String {
        // Example: an empty or null text gives the PROMOTIONS_MORE_INFO_BUTTON string. Otherwise
        // the server text is used.
        val buttonText = mSelectedPromotion?.buttons?.get(buttonIndex)?.text
        return if(buttonText.isNullOrEmpty()){
            resources.getString(R.string.PROMOTIONS_MORE_INFO_BUTTON)}else{
            buttonText.toString()
        }
    }

    /**
     * Update promo subscribed text button depending on promo event
     *
     * @param event [PromoSubscribedEvent]
     */

    fun updatePromotionSubscribed(event: PromoSubscribedEvent) {
        // Update first button if has subscription
        val mPromoButton = mSelectedPromotion?.buttons?.get(0)
        // This only changes the model. The subscribed flag is set to true on the button at
        // event.buttonPos when that button is subscribe-type, and the view label is rebuilt later
        // by setUpActionButtons.
        mPromoButton?.let {
            if (event.buttonPos == 0) {
                // The type string is compared with ButtonType.SUBSCRIBE.value, so other-type
                // buttons at position 0 are left unchanged.
                if (mSelectedPromotion?.buttons?.get(event.buttonPos)?.type !=null && mSelectedPromotion?.buttons?.get(event.buttonPos)?.type == PromoButton.ButtonType.SUBSCRIBE.value) {
                    mSelectedPromotion?.buttons?.get(event.buttonPos)?.subscribed=true

                }
            }
        }
        // Update second button if has subscription
        if (mSelectedPromotion?.buttons?.size!! > 0 && event.buttonPos == 1) {
            // The same rule applies to position 1: only a subscribe-type button there gets
            // subscribed set to true.
            val mPromoButton2 = mSelectedPromotion?.buttons?.get(event.buttonPos)
            mPromoButton2?.let {
                if (mSelectedPromotion?.buttons?.get(event.buttonPos)?.type !=null && mSelectedPromotion?.buttons?.get(event.buttonPos)?.type == PromoButton.ButtonType.SUBSCRIBE.value) {
                    mSelectedPromotion?.buttons?.get(event.buttonPos)?.subscribed=true

                }
            }
        }

    }

    /**
     * First posts a PromoSubscribedEvent with the promotion id, button and position, then opens
     * the button's link through checkMoreInfo.
     */
    private fun onOtherButtonClicked(mButton: PromoButton, position: Int) {
        val event = mSelectedPromotion?.id?.let { PromoSubscribedEvent(it, mButton, position) }
        AppCrueBus.postBaseEvent(event)
        checkMoreInfo(mButton)
    }

    /**
     * This function executes the subscribe button click action.
     */
    private fun onSubscribeButtonClicked(mButton: PromoButton, position: Int) {
        // Only an explicit false starts a subscription. true, or a null flag, goes to the else
        // branch and just opens the link.
        if (mButton.subscribed == false) {
            mSelectedPromotion?.id?.let {
                // The request carries the promotion id as an Int, the button position and the last
                // token stored in AppCrueCryptedPrefs.
                mPromosRepo.postPromoSubscription(
                    it.toInt(), position,
                    AppCrueCryptedPrefs.getInstance().getLastStoredToken(),
                    object : PromotionsDetailRepository.OnPromoSubscriptionResponse {
                        override fun onResponse() {
                            // update the pos button and refresh view
                            val event = PromoSubscribedEvent(
                                it.toInt(), mButton,
                                position
                            )
                            // The model is updated before the link opens. When the user comes back
                            // and onResume rebuilds the buttons, the subscribed label is then
                            // shown. The same event is posted afterwards for other subscribers.
                            updatePromotionSubscribed(event)

                            // Send the event to other subscribers
                            AppCrueBus.postStickyEvent(event)
                            //Remove promo cache
                            AppCrueApplication.appInstance
                                .getDBManager().clearPromotions()
                            //Check more information button status after click
                            checkMoreInfo(mButton)
                        }

                        override fun onError(errorCode: Int) {
                            when (errorCode) {
                                401 -> {
                                    launchLogoutEvent(true)
                                }
                                409 -> {
                                    // Display restart dialog
                                    launchRestartEvent()
                                }
                                // 422 means already subscribed and only shows a toast. The local
                                // flag stays false, so the label does not change.
                                422 -> {
                                    Toast.makeText(
                                        this@PromotionDetailActivity,
                                        getString(R.string.PROMOTIONS_ALREADY_SUBSCRIBED),
                                        LENGTH_SHORT
                                    ).show()
                                }
                                else -> {
                                    Toast.makeText(
                                        this@PromotionDetailActivity,
                                        getString(R.string.PROMOTIONS_SUBSCRIBE_ERROR),
                                        LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                )
            }
        } else {
            // An already subscribed button skips the request and goes straight to the link.
            checkMoreInfo(mButton)
        }
    }

    // endregion

    // region Promotion footer related widget fragment

    /**
     * Creates the related promotions widget fragment shown below the promotion.
     */
    private fun setupPromotionsRelatedWidgetFragment() {
        // The scroll view is faded out while the fragment loads. It is revealed 800 ms later with
        // a 500 ms fade, and the loader is hidden when that fade ends.
        showLoader(true)
        mBinding.scrViewPromotionsDetail.alpha = 0f
        val mRelatedWidgetFragment = PromotionsWidgetFragment()
        mRelatedWidgetFragment.relatedPromotions = true

        val bundle = Bundle()
        // These bundle keys, together with the relatedPromotions flag set above, are the inputs
        // the related widget receives.
        bundle.putString("Title_key", getString(R.string.PROMOTIONS_RELATED))
        bundle.putParcelable("Promotion", mSelectedPromotion)
        mRelatedWidgetFragment.arguments = bundle
        mBinding.frameOtrasVentajasRelacionadas.visibility = View.VISIBLE

        // Force cached data usage
        AppCrueApplication.appInstance.getDBManager().setForceCache(true)
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        // This can happen because setupViews may run from the getPromoById network callback.
        supportFragmentManager.beginTransaction()
            .replace(
                net.cyritro.R.id.frameOtrasVentajasRelacionadas,
                mRelatedWidgetFragment
            )
            .commitAllowingStateLoss()

        // Fade the content in and hide the loader when done
        Handler(Looper.getMainLooper())
            .postDelayed({
                // The view jumps back to the top before fading in, so the fragment inserted below
                // does not leave the content scrolled.
                mBinding.scrViewPromotionsDetail.scrollTo(0, 0)
                mBinding.scrViewPromotionsDetail.animate()
                    .setDuration(500L)
                    .alpha(1f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        // The loader shown at the start of this method is hidden only here, once
                        // the fade-in has finished.
                        override fun onAnimationEnd(animator: Animator) {
                            showLoader(false)
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
            }, 800L)
    }

    // endregion

    // region Promotions setup
    private fun setupViews() {
        // The toolbar is always set up, so back navigation works even when the fetch returned no
        // promotion.
        setupToolbar()
        if (mSelectedPromotion != null) {
            setupShareButton()
            setUpActionButtons()
            setUpPromoContent()
            showPromotion()
            setupPromotionsRelatedWidgetFragment()
        }
    }

    /**
     * Shows the disclaimer; the promotion is displayed on accept and the screen is closed on cancel.
     */
    private fun showPromotion() {
        // The content is shown only after the disclaimer is accepted. Cancelling it closes the
        // screen.
        openPromotionsWithDisclaimer(supportFragmentManager, this, object : CoreActivity.DisclaimerCallback {
            override fun onAccept() {
                mBinding.promotionContainer.visibility = View.VISIBLE
                mBinding.promotionContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    net.cyritro.R.color.promotionTicketsBackgroundcolor,
                    theme
                )
            }

            override fun onCancel() {
                finish()
            }
        })
    }


    // endregion

    // region UI methods
    /**
     * Sets up the top toolbar arrow to allow back navigation.
     */
    private fun setupToolbar() {
        setSupportActionBar(mBinding.tbPromoDetailToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.title = ""
        // The navigation arrow is tinted white with SRC_ATOP, which keeps the icon's shape and
        // replaces its colour.
        mBinding.tbPromoDetailToolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        mBinding.tbPromoDetailToolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                // The arrow is routed through the dispatcher, so it logs the same close event as
                // the system back button.
                onBackPressedDispatcher.onBackPressed()
            }
        })
        mBinding.scrViewPromotionsDetail.scrollTo(0, 0)
        // Show the share button only near the top of the content
        mBinding.scrViewPromotionsDetail.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY>=0 && scrollY <161){
                    // Example: scrollY 0 to 160 shows the button and 161 or more hides it. The
                    // isShown checks avoid calling show or hide again on every scroll step.
                    if (!mBinding.fabShareUnique.isShown){
                        mBinding.fabShareUnique.show()
                    }
                } else {
                    if (mBinding.fabShareUnique.isShown){
                        mBinding.fabShareUnique.hide()
                    }
                }
            }
        )

    }
    // endregion

    // region AppCompat callback methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The repository must exist before getArguments and getPromoById run below.
        mPromosRepo = RepositoryFactoryEvolution.getInstance().getRepository(PromotionsDetailRepository::class.java)

        // init promo binding and setup content view from xml layout
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.promos_detail_activity)

        // Remove pending promo notifications
        AppCrueCryptedPrefs.getInstance().removePendingNotifications(PrefSharedKey.PENDING_PROMOS)
        // get arguments extras
        getArguments()
        setUpOnBackPressedDispatcher()

        // A parcelled promotion is rendered immediately, and an id alone triggers a fetch. With
        // neither, only the back callback is installed.
        mSelectedPromotion?.let { setupViews() }
            ?: mPromotionId?.let { id ->
            getPromoById(id)
        }
    }

    override fun onResume() {
        super.onResume()
        // check if selected promotion is not null
        if (mSelectedPromotion != null) {
            // The buttons are rebuilt on every resume, so labels reflect subscribed flags changed
            // while the user was in the link tab. When the promotion arrived parcelled, this call
            // also logs the first screen view.
            setUpActionButtons()
            setupScreenViewAnalytics()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending promotion requests are cancelled whenever the screen stops.
        mPromosRepo.cancelPromoCalls()
    }
    // endregion

    // region Analytics
    private fun setupScreenViewAnalytics() {
        // The event is logged as "screen_view" with the current promotion, which may be null.
        logAnalyticsNew(AnalyticsPromotions.getParamsPromoDetailScreenView(mSelectedPromotion), "screen_view")
    }

    private fun logButtonsAnalytics(mButtonUrl: String?, mButtonText: String?,promo: Promotion?) {
        logAnalyticsNew(
            mButtonUrl?.let {
                AnalyticsPromotions.getParamsPromoButtonClicked(
                    it, mButtonText, promo
                )
            }, "add_to_cart"
        )
    }

    private fun logShareAnalytics() {
        // Logged on each share click, before the loader is shown.
        logAnalyticsNew(AnalyticsPromotions.getParamsPromoDetailShare(mSelectedPromotion), "event_click")
    }
    // endregion

}
