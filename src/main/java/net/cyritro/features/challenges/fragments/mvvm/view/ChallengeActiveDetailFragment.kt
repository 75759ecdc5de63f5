/*
 * Shows the full detail of one active challenge and routes the user from it to answering, sharing
 * or prize details. The challenge comes either as a parcelable in the fragment arguments or, when
 * that is absent, is fetched by id through the challenges repository. Once it is known,
 * showChallenge wires the menu and toolbar, fills every section from mSelectedChallenge, embeds
 * the related-challenges widget and logs analytics, then fades the scroll view in. Answer screens,
 * the prize detail and the related widget are opened through fragment transactions. An event-bus
 * subscription reports participation back to the host activity as a result.
 */
package net.cyritro.features.challenges.fragments.mvvm.view

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.net.HttpURLConnection
import java.util.Locale
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ChallengesActiveDetailFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity
import net.cyritro.features.challenges.fragments.adapter.ChallengeCarrouselAdapter
import net.cyritro.features.challenges.fragments.adapter.ChallengePrizesAdapter
import net.cyritro.features.challenges.fragments.listener.IChallengePrizeClickListener
import net.cyritro.features.challenges.fragments.mvvm.ChallengeParticipateEvent
import net.cyritro.features.challenges.fragments.mvvm.repository.ChallengesRepository
import net.cyritro.global.models.Challenge
import net.cyritro.global.models.ChallengeAttachment
import net.cyritro.global.models.ChallengePrize
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.texts.HtmlParser
import org.greenrobot.eventbus.Subscribe
import net.cyritro.di.factories.RepositoryFactoryEvolution

/**
 * Acts as the prize carousel's click listener, so the prize detail fragment it opens can call back
 * into dismissPrizeFragment.
 */
class ChallengeActiveDetailFragment : BaseFragment(), IChallengePrizeClickListener {

    /**
     * Every section is filled from this challenge, and most setup methods do nothing useful while
     * it is null. It is set from the arguments or from the repository callback before
     * showChallenge runs.
     */
    private var mSelectedChallenge: Challenge? = null
    private lateinit var mChallengesRepo: ChallengesRepository

    private lateinit var mBinding: ChallengesActiveDetailFragmentBinding
    /**
     * Read from the CHALLENGE_ID argument and sent only as the originItemType analytics value.
     */
    private lateinit var mChallengeOrigin: String
    /**
     * Assigned only inside the menu provider's onCreateMenu, so it must not be read before the
     * menu is first built.
     */
    private lateinit var mChallengeMenu: Menu
    private lateinit var mChallengeId: String
    /**
     * Stays null until the menu is created; until then toggleShareItemVisibility only affects the
     * floating share button.
     */
    private var mShareItem: MenuItem? = null

    companion object {

        /**
         * Serves as the argument key for the parcelable challenge and also as the extra key for
         * the challenge id in the result intent.
         */
        const val CHALLENGE_SELECTED: String = "CHALLENGES_DETAIL_ID"
        const val CHALLENGE_ID: String = "CHALLENGE_ID"
        const val TAG: String = "ChallengeActiveDetail"
        /**
         * Result code handed to the host activity when a participation event arrives.
         */
        const val UPDATE_CHALLENGE = 1

        /**
         * Either argument may be null; onCreateView uses the challenge when present and otherwise
         * falls back to loading by id.
         */
        fun newInstance(mSelectedChallenge: Challenge?, mChallengeId: String?): ChallengeActiveDetailFragment {
            val args: Bundle = Bundle()
            val fragmentMessagesDetailPrivate = ChallengeActiveDetailFragment()
            args.putParcelable(CHALLENGE_SELECTED, mSelectedChallenge)
            args.putString(CHALLENGE_ID, mChallengeId)
            fragmentMessagesDetailPrivate.arguments = args
            return fragmentMessagesDetailPrivate
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The repository is resolved before setArguments and the load so that getChallengeById can
        // use it at once.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.challenges_active_detail_fragment,
                container,
                false
            )
        mChallengesRepo = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository::class.java)
        setArguments()
        // A challenge passed in is rendered immediately with no network call; otherwise the id is
        // fetched and rendered in the callback.
        if (null != mSelectedChallenge) {
            showChallenge()
        } else {
            getChallengeById(mChallengeId)
        }
        // Registration here pairs with the unregister in onDestroy, which keeps onParticipateEvent
        // receiving events for the fragment's whole lifetime.
        AppCrueBus.registerAppCrueBus(this)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppCrueBus.unRegisterAppCrueBus(this)
    }

    /**
     * The id must be numeric text, because it is parsed with toInt before the request. The loader
     * is shown first and is hidden by either callback.
     */
    private fun getChallengeById(challengeId: String?) {
        getContentActivity()?.showLoader(true)
        if (null != challengeId) {
            mChallengesRepo.getChallengeById(
                challengeId.toInt(),
                object : ChallengesRepository.ChallengesDetailListener {
                    override fun onChallengeReceived(challenge: Challenge?) {
                        // Callbacks that arrive after the fragment has lost its host activity are
                        // ignored, so the views are not touched then.
                        if (null != getContentActivity()) {
                            mSelectedChallenge = challenge
                            showChallenge()
                            getContentActivity()?.showLoader(false)
                        }
                    }

                    override fun onChallengeError(error: Int?) {
                        if (null != getContentActivity()) {
                            getContentActivity()?.showLoader(false)
                            // 409 Conflict asks the activity to restart, 401 Unauthorized triggers
                            // a logout, and any other code, null included, closes the detail
                            // screen.
                            when (error) {
                                HttpURLConnection.HTTP_CONFLICT -> getContentActivity()?.launchRestartEvent()
                                HttpURLConnection.HTTP_UNAUTHORIZED -> getContentActivity()?.launchLogoutEvent(true)
                                else -> getContentActivity()?.finish()
                            }
                        }
                    }
                })
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (null != getContentActivity()) {
            // Cancels pending challenge requests so that no callback outlives the fragment's
            // attachment.
            mChallengesRepo.cancelChallenges()
        }
    }

    /**
     * The host must be a ChallengeDetailActivity or absent; any other host type makes this cast
     * throw ClassCastException.
     */
    internal fun getContentActivity(): ChallengeDetailActivity? {
        return activity as ChallengeDetailActivity?
    }

    private fun logWatchChallengeAnswer() {
        val eventData = Bundle()
        // Because the safe call sits before toString, a missing challenge or id is sent as the
        // text "null" rather than being left out.
        eventData.putString("identifier", mSelectedChallenge?.id.toString())
        eventData.putString("name", mSelectedChallenge?.title)
        eventData.putString("type", mSelectedChallenge?.answerType.toString())
        val moduleAccess = "button"
        eventData.putString("access", moduleAccess)
        logAnalytics(eventData, "funnel_reto_pantalla1")
    }

    /**
     * Fields are set only for keys that are present, so a key that is absent leaves its lateinit
     * field unset.
     */
    private fun setArguments() {
        arguments?.let {
            if (requireArguments().containsKey(CHALLENGE_SELECTED)) {
                mSelectedChallenge = requireArguments().getParcelable(CHALLENGE_SELECTED)
            }
            if (requireArguments().containsKey(CHALLENGE_ID)) {
                // toString on a nullable String turns a stored null into the text "null" instead
                // of leaving the field unset.
                mChallengeId = (requireArguments().getString(CHALLENGE_ID) as String?).toString()
            }
            if (requireArguments().containsKey(CHALLENGE_ID)) {
                mChallengeOrigin = (requireArguments().getString(CHALLENGE_ID) as String?).toString()
            }
        }
    }

    /**
     * A non-empty detail image URL is loaded centre-cropped with the overlay shown; otherwise a
     * bundled header drawable is used and the overlay keeps its layout visibility.
     */
    private fun setChallengeHeader() {
        when {
            !mSelectedChallenge?.challengeImgDetail.isNullOrEmpty() -> {
                BitmapsUtils.GlideLoadImage(
                    getContentActivity()?.applicationContext,
                    mSelectedChallenge?.challengeImgDetail,
                    null,
                    mBinding.ivChallengeHeader,
                    null,
                    null,
                    centerCrop = true,
                    disableAnimation = true,
                    onlySuccessDelegate = null
                )
                mBinding.overlayHeaderView.visibility = View.VISIBLE
            }
            else -> {
                mBinding.ivChallengeHeader.setImageResource(R.drawable.header_overlay)
            }
        }
    }

    private fun setClicks() {
        mBinding.challengeTakePart.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                val details = Intent()
                // The Intent built here is not passed on; only the analytics log and the
                // answer-type dispatch below take effect.
                details.putExtra(CHALLENGE_SELECTED, mSelectedChallenge?.id)
                logWatchChallengeAnswer()
                // Picks the answer screen from the answer type: "text" opens the unique answer
                // screen, "multiple" the multiple-choice one and "image" the photo one. Any other
                // value, or null, opens nothing, although the analytics event has already been
                // logged.
                when (mSelectedChallenge?.answerType) {
                    "text" -> showUniqueAnswerFragment()
                    "multiple" -> showMultipleAnswerFragment()
                    "image" -> showPhotoAnswerFragment()
                }
            }
        })

        mBinding.fabShareUnique.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                if (null != getContentActivity()) {
                    getContentActivity()?.shareChallenge(
                        mSelectedChallenge,
                        mBinding.ivChallengeHeader
                    )
                }
            }
        })
    }

    /**
     * Joins every condition into a single TextView. With three conditions the result reads c1,
     * newline, c2, newline, c3, with each one first stripped of common indentation and parsed as
     * HTML.
     */
    private fun setConditions() {
        if (mSelectedChallenge?.hasConditions() == true) {
            mBinding.lyChallengeConditionsContent.visibility = View.VISIBLE
            mSelectedChallenge?.conditions?.let { conditions ->
                for (i in conditions.indices) {
                    val textViewHTMLparams = HtmlParser.TextViewParams(
                        "Reto",
                        mSelectedChallenge?.id,
                        mSelectedChallenge?.title,
                        conditions[i].trimIndent()
                    )
                    val parsedCondition = HtmlParser.setTextViewHTML(
                        textViewHTMLparams,
                        getContentActivity(),
                        true
                    )
                    // The first condition replaces any old text, so a second call does not stack
                    // onto earlier content; later conditions are appended after a line break.
                    if (i == 0) {
                        mBinding.tvChallengeConditions.text = parsedCondition
                    } else {
                        mBinding.tvChallengeConditions.append("\n")
                        mBinding.tvChallengeConditions.append(parsedCondition)
                    }
                    mBinding.vSeparatorConditions.visibility = View.VISIBLE
                }
            }
            // A LinkMovementMethod is needed so that links in the parsed HTML respond to taps.
            mBinding.tvChallengeConditions.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Builds "date | category" in the device locale. The end date goes from service format to
     * milliseconds and then to the full day-month pattern. A null category is formatted as the
     * text "null".
     */
    private fun setDateAndCategory() {
        mBinding.tvChallengeExpireDateAndCategory.text =
            String.format(
                Locale.getDefault(),
                "%s | %s",
                DateUtils.getTimeFromDate(
                    getString(net.cyritro.ucomillas.R.string.READABLE_FORMAT_FULL_DAY_MONTH),
                    DateUtils.getServiceDateInMilis(mSelectedChallenge?.endsAt)
                ),
                mSelectedChallenge?.category
            )
    }

    /**
     * Used only when there is more than one attachment. It lays the images out in a horizontal
     * list backed by the carousel adapter.
     */
    private fun setImagesCarrousel() {
        mBinding.tvChallengePicture.text =
            resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_DETAIL_PICTURES)
        mBinding.tvChallengePicture.visibility = View.VISIBLE
        mBinding.rvChallengeImages.visibility = View.VISIBLE
        mBinding.rvChallengeImages.layoutManager =
            LinearLayoutManager(getContentActivity(), RecyclerView.HORIZONTAL, false)
        mBinding.rvChallengeImages.adapter =
            ChallengeCarrouselAdapter(mSelectedChallenge?.attachments)
    }

    private fun setParticipatedButton() {
        // A challenge flagged isPocket gets a disabled button with the participated label;
        // otherwise the button keeps its layout state.
        if (mSelectedChallenge?.isPocket == true) {
            mBinding.challengeTakePart.isEnabled = false
            mBinding.challengeTakePart.text =
                resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_PARTICIPED_DESCRIPTION)
        }
    }

    /**
     * Used when the challenge has more than one prize. The adapter gets this fragment as listener,
     * so tapping a prize reaches onPrizeClicked.
     */
    private fun setPrizesCarrousel() {
        mBinding.tvChallengePrizeTitle.visibility = View.VISIBLE
        mBinding.tvChallengePrizeTitle.text =
            resources.getString(net.cyritro.ucomillas.R.string.CHALLENGE_PRIZES_TITLE)
        mBinding.llChallengePrizes.visibility = View.VISIBLE
        mBinding.rvChallengePrizes.layoutManager =
            LinearLayoutManager(getContentActivity(), RecyclerView.HORIZONTAL, false)
        mBinding.rvChallengePrizes.adapter =
            ChallengePrizesAdapter(this, mSelectedChallenge?.prizes)

    }

    private fun setTitleAndAuthor() {
        mBinding.tvChallengeTitle.text = mSelectedChallenge?.title
        mBinding.tvChallengeSubTitle.text = mSelectedChallenge?.author
    }

    private fun setUpMenu() {
        // The host activity must implement MenuHost, or this cast throws.
        val menuHost: MenuHost = requireActivity() as MenuHost
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                mChallengeMenu = menu
                menuInflater.inflate(R.menu.menu_challenge_detail, menu)
                mShareItem = mChallengeMenu.findItem(R.id.menu_share_challenge)
                var icon = mShareItem?.icon
                // The icon is wrapped before it is tinted white so the tint applies to the wrapped
                // drawable, which then replaces the item's icon.
                icon = icon?.let { DrawableCompat.wrap(it) }
                icon?.let { DrawableCompat.setTint(it, Color.WHITE) }
                mShareItem?.icon = icon
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Share passes the header image view along with the challenge; the home arrow
                // closes the activity.
                when (menuItem.itemId) {
                    R.id.menu_share_challenge -> {
                        getContentActivity()?.shareChallenge(
                            mSelectedChallenge,
                            mBinding.ivChallengeHeader
                        )
                    }
                    android.R.id.home -> {
                        getContentActivity()?.finish()
                    }
                }
                // Returns true for every item, including ones not matched above, so this provider
                // consumes all menu selections.
                return true
            }

            override fun onPrepareMenu(menu: Menu) {

            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupAnalytics() {
        val data = bundleOf("screen_name" to "challengesDetailActive")
        data.putString(
            "originItemType", mChallengeOrigin
        )
        // The identifier is added as an Int only when an id exists, while the name is always put
        // in, even when it is null.
        mSelectedChallenge?.id?.let { data.putInt("identifier", it.toInt()) }
        data.putString("name", mSelectedChallenge?.title)
        logAnalytics(data, "openScreen")
    }

    /**
     * Attachments and prizes share the rlImagePrize container, so either section can make it
     * visible. For example, two attachments give the carousel, and one attachment with a URL gives
     * a single centre-cropped image with a not-found fallback.
     */
    private fun setupCarrouselImage() {
        if (mSelectedChallenge?.hasAttachments() == true) {
            val attachments: List<ChallengeAttachment>? = mSelectedChallenge?.attachments
            mBinding.rlImagePrize.visibility = View.VISIBLE
            mBinding.llChallengeImage.visibility = View.VISIBLE
            if (attachments != null && attachments.size > 1) {
                setImagesCarrousel()
            } else {
                when {
                    attachments != null && attachments.size == 1 -> {
                        // A single attachment with an empty URL leaves the section containers
                        // visible but keeps the image card hidden.
                        if (!attachments[0].url.isNullOrEmpty()) {
                            mBinding.clChallengeImage.visibility = View.VISIBLE
                            BitmapsUtils.GlideLoadImage(
                                getContentActivity()?.applicationContext,
                                attachments[0].url,
                                R.drawable.not_found_drawable,
                                mBinding.imgChallengePicture,
                                null,
                                null,
                                centerCrop = true,
                                disableAnimation = true,
                                onlySuccessDelegate = null
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupChallengeDescription() {
        if (!mSelectedChallenge?.challengeDescription.isNullOrEmpty()) {
            mBinding.lyChallengeDesc.visibility = View.VISIBLE
            val textViewHTMLparams = HtmlParser.TextViewParams(
                "Reto",
                mSelectedChallenge?.id,
                mSelectedChallenge?.title,
                mSelectedChallenge?.challengeDescription
            )
            // Maps each listed tag to replacement text for the parser: a closing div becomes a
            // line break and an opening div is removed.
            val tagsChange = HashMap<List<String>, String>()
            tagsChange[listOf("</div>")] = "\n"
            tagsChange[listOf("<div>")] = ""
            mBinding.tvChallengeDescText.text =
                HtmlParser.setTextViewHTML(
                    textViewHTMLparams,
                    getContentActivity(),
                    true,
                    tagsChange
                )
            mBinding.tvChallengeDescText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Exactly one prize is shown inline with its title, HTML description and optional photo. Any
     * other count hides the inline card and shows the horizontal prize carousel.
     */
    private fun setupChallengePrize() {
        if (mSelectedChallenge?.hasPrizes() == true) {
            val challengePrizes = mSelectedChallenge?.prizes
            // The first prize is read before the count check; it is used only in the single-prize
            // branch.
            val prize = challengePrizes?.get(0)
            mBinding.rlImagePrize.visibility = View.VISIBLE
            mBinding.llChallengePrize.visibility = View.VISIBLE
            if (challengePrizes?.size == 1) {
                mBinding.llChallengeUniquePrize.visibility = View.VISIBLE
                mBinding.tvChallengePrizeTitle.visibility = View.VISIBLE
                mBinding.tvChallengePrizeTitleText.text = prize?.getTitle()
                val textViewHTMLparams = HtmlParser.TextViewParams(
                    "Reto",
                    mSelectedChallenge?.id,
                    mSelectedChallenge?.title,
                    prize?.getDescription()
                )
                mBinding.tvChallengePrizeText.text = HtmlParser.setTextViewHTML(
                    textViewHTMLparams,
                    getContentActivity(),
                    true
                )
                mBinding.tvChallengePrizeText.movementMethod = LinkMovementMethod.getInstance()
                // The photo card appears only for a non-empty photo URL, and the not-found
                // drawable serves as the load fallback.
                if (!prize?.getFotoUrl().isNullOrEmpty()) {
                    mBinding.imgChallengePrizeCont.visibility = View.VISIBLE
                    BitmapsUtils.GlideLoadImage(
                        getContentActivity()?.applicationContext,
                        prize?.getFotoUrl(),
                        R.drawable.not_found_drawable,
                        mBinding.imgChallengePrize,
                        null,
                        null,
                        centerCrop = true,
                        disableAnimation = true,
                        onlySuccessDelegate = null
                    )
                }
            } else {
                mBinding.llChallengeUniquePrize.visibility = View.GONE
                setPrizesCarrousel()
            }

        }
    }

    /**
     * The widget receives the current challenge under the "Challenge" key.
     */
    private fun setupRelatedChallengesFragment() {
        val widgetFragment: Fragment = ChallengesWidgetFragment()
        val challengeBundle = Bundle()
        mBinding.llRelatedChallenges.visibility = View.VISIBLE
        challengeBundle.putParcelable("Challenge", mSelectedChallenge)
        widgetFragment.arguments = challengeBundle
        // Sets the application-wide database manager's force-cache flag before the widget is
        // attached.
        AppCrueApplication.getAppInstance().dbManager.setForceCache(true)
        val transactionChallenges =
            childFragmentManager
                .beginTransaction()
        // Replace swaps any earlier widget in the container. commitAllowingStateLoss lets this run
        // from the repository callback even after state is saved, but such a transaction is not
        // restored.
        transactionChallenges.replace(
            mBinding.fmRelatedChallenges.id,
            widgetFragment,
            "ChallengesWidget"
        ).commitAllowingStateLoss()
    }

    /**
     * The order only fills independent sections; each helper checks its own data and shows its
     * container only when there is content.
     */
    private fun setupViews() {
        if (mSelectedChallenge != null) {
            setChallengeHeader()
            setupChallengeDescription()
            setParticipatedButton()
            setTitleAndAuthor()
            setDateAndCategory()
            setConditions()
            setupCarrouselImage()
            setupChallengePrize()
        }
    }

    /**
     * The content is hidden at alpha 0 while the views are filled. After 800 ms it is scrolled to
     * the top and faded in over 500 ms, and the loader is hidden when the fade ends, so at best
     * the loader stays up for about 1.3 s.
     */
    private fun showChallenge() {
        getContentActivity()?.showLoader(true)
        mBinding.scrViewChallengeDetail.alpha = 0f
        setUpMenu()
        initToolbar()
        setupViews()
        setupRelatedChallengesFragment()
        setClicks()
        setupAnalytics()
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.scrViewChallengeDetail.scrollTo(0, 0)
            mBinding.scrViewChallengeDetail
                .animate()
                .setDuration(500L)
                .alpha(1f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        getContentActivity()?.showLoader(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }, 800L)
    }

    /**
     * Adding the fragment rather than replacing it keeps the detail underneath, and the back-stack
     * entry lets Back remove the answer screen. The same pattern is used for the photo and unique
     * answer screens.
     */
    private fun showMultipleAnswerFragment() {
        val multipleFragment: ChallengesBaseAnswerFragment = ChallengesMultipleAnswerFragment()
        mSelectedChallenge?.let { multipleFragment.setCurrentChallenge(it) }
        getCompatActivity()
            .supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.fmChallengeDetail,
                multipleFragment,
                "ChallengesMultipleAnswerFragment"
            ).commit()
    }

    private fun showPhotoAnswerFragment() {
        val photoFragment: ChallengesBaseAnswerFragment = ChallengesPhotoAnswerFragment()
        mSelectedChallenge?.let { photoFragment.setCurrentChallenge(it) }
        getCompatActivity()
            .supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.fmChallengeDetail, photoFragment,
                "ChallengesPhotoAnswerFragment"
            ).commit()
    }

    private fun showUniqueAnswerFragment() {
        val uniqueFragment: ChallengesBaseAnswerFragment = ChallengesUniqueAnswerFragment()
        mSelectedChallenge?.let { uniqueFragment.setCurrentChallenge(it) }
        getCompatActivity()
            .supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(
                R.id.fmChallengeDetail, uniqueFragment,
                "ChallengesUniqueAnswerFragment"
            ).commit()
    }

    /**
     * The toolbar share item and the floating share button are never shown together: true shows
     * the menu item and hides the button, and false does the reverse.
     */
    private fun toggleShareItemVisibility(visible: Boolean) {
        if (visible) {
            mBinding.fabShareUnique.hide()
        } else {
            mBinding.fabShareUnique.show()
        }
        mShareItem?.isVisible = visible

    }

    /**
     * Receives participation events through the bus registered in onCreateView. It sets the
     * activity result to UPDATE_CHALLENGE with the challenge id, so the caller can refresh, and
     * leaves the take-part button enabled only when not participated.
     */
    @Subscribe()
    fun onParticipateEvent(event: ChallengeParticipateEvent) {
        val returnIntent = Intent()
        returnIntent.putExtra(CHALLENGE_SELECTED, mSelectedChallenge?.id)
        getContentActivity()?.setResult(UPDATE_CHALLENGE, returnIntent)
        mBinding.challengeTakePart.isEnabled = !event.participated
    }

    /**
     * The detail replaces whatever is in the prize container and joins the back stack with fade
     * animations. Registering this fragment as listener lets the detail hide the container through
     * dismissPrizeFragment.
     */
    override fun onPrizeClicked(mChallengePrize: ChallengePrize?) {
        mBinding.llPrizeDetail.visibility = View.VISIBLE
        val prizeClicked = ChallengePrizeDetailFragment.newInstance(mChallengePrize)

        prizeClicked.setListener(this)
        getCompatActivity()
            .supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(
                mBinding.llPrizeDetail.id,
                prizeClicked,
                "ChallengePrizeDetailFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun dismissPrizeFragment() {
        mBinding.llPrizeDetail.visibility = View.GONE
    }


    /**
     * Titles start transparent while expanded and white once collapsed. The back arrow is tinted
     * white with a SRC_ATOP colour filter before it is set as the up indicator.
     */
    fun initToolbar() {
        mBinding.collapsingChallenge.setExpandedTitleColor(Color.TRANSPARENT)
        mBinding.collapsingChallenge.setCollapsedTitleTextColor(Color.WHITE)

        CollapsingToolbarConfigurator.setupToolbar(
            getContentActivity(), mBinding.collapsingChallenge,
            mBinding.appbarChallenge, mBinding.tbChallengeDetailToolbar,
            mBinding.imgCurvedTopChallenge, null, 80f, net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold, null, true,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )
        val upArrow = ResourcesCompat.getDrawable(
            resources, com.altevel.core.R.drawable.abc_ic_ab_back_material,
            getContentActivity()?.theme
        )
        upArrow?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        getContentActivity()?.supportActionBar?.setHomeAsUpIndicator(upArrow)
        getContentActivity()?.title = mSelectedChallenge?.title

        // Shows the title and the share menu item only while the toolbar is fully collapsed
        mBinding.appbarChallenge.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    mBinding.collapsingChallenge.title = mSelectedChallenge?.title
                    mBinding.collapsingChallenge.setCollapsedTitleTextColor(Color.WHITE)
                    toggleShareItemVisibility(true)
                } else {
                    mBinding.tbChallengeDetailToolbar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.collapsingChallenge.setCollapsedTitleTextColor(Color.TRANSPARENT)
                    toggleShareItemVisibility(false)
                }
            }
        )
    }
}
