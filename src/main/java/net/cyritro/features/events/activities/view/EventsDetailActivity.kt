/*
 * Shows the detail screen for one calendar event. The event arrives either parceled in the intent
 * extras or, if only an id is given, fetched through EventsDetailViewModel. Once an event is
 * present, setupViews configures the collapsing toolbar, wires the click listeners and fills and
 * fades in the content, and setupAnalytics logs the screen opening. Sharing can be started from
 * the floating button or the menu item, and the app bar offset decides which of the two is
 * visible. onStop cancels any pending event request.
 */
package net.cyritro.features.events.activities.view

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.EventsActivityDetailBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.events.activities.viewmodel.EventsDetailViewModel
import net.cyritro.features.events.utils.EventUtils
import net.cyritro.global.models.CalendarEvent
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.utils.sharing.ShareUtils
import net.cyritro.utils.texts.HtmlParser
import kotlin.math.abs

class EventsDetailActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys that getArguments reads, so callers must build the intent with these
         * same constants.
         */
        const val EVENT_SELECTED_KEY = "EVENT_DETAIL_KEY"
        const val EVENT_ID_KEY = "EVENT_ID_KEY"
        const val EVENT_ORIGIN = "EVENT_ORIGIN"
    }

    /**
     * Assigned only in onCreateOptionsMenu.
     */
    private lateinit var mEventMenu: Menu
    private lateinit var mBinding: EventsActivityDetailBinding

    private lateinit var mEventsViewModel: EventsDetailViewModel

    private var mSelectedEvent: CalendarEvent? = null
    /**
     * Assigned only when the extras contain EVENT_ID_KEY, and read by onCreate when no parceled
     * event came in, so the intent must carry either an event or an id.
     */
    private lateinit var mEventId: String
    private var mEventOrigin: String = ""
    /**
     * Stays null until the options menu is created, which is why toggleShareItemVisibility uses a
     * safe call.
     */
    private var mShareItem: MenuItem? = null

    /**
     * Each extra is checked on its own, so a missing key leaves that field at its default.
     */
    private fun getArguments() {
        intent?.extras?.let {
            if (it.containsKey(EVENT_SELECTED_KEY)){
                mSelectedEvent = it.getParcelable(EVENT_SELECTED_KEY)
            }
            if (it.containsKey(EVENT_ID_KEY)){
                mEventId = it.getString(EVENT_ID_KEY).toString()
            }
            if (it.containsKey(EVENT_ORIGIN)){
                mEventOrigin = it.getString(EVENT_ORIGIN).toString()
            }
        }
    }

    /**
     * Error codes map to actions: 401 forces a logout, 409 restarts the app, and any other
     * non-null code closes the screen. The id must parse as an Int, or toInt throws. Every
     * non-null event emitted re-runs setupViews and setupAnalytics.
     */
    private fun getEventById(eventId: String) {
        mEventsViewModel.mError.observe(this) {
            it?.let { code ->
                when(code){
                    401 -> launchLogoutEvent(true)
                    409 -> launchRestartEvent()
                    else -> finish()
                }
            }
        }
        mEventsViewModel.getEventById(eventId.toInt()).observe(this) {
            it?.let {
                mSelectedEvent = it
                setupViews()
                setupAnalytics()
            }
        }
    }

    private fun initToolbar() {

        // The expanded title is transparent so that only the white collapsed title in the toolbar
        // is ever shown.
        mBinding.collapsingEvent.setExpandedTitleColor(Color.TRANSPARENT)
        mBinding.collapsingEvent.setCollapsedTitleTextColor(Color.WHITE);

        CollapsingToolbarConfigurator.setupToolbar(
            this,
            mBinding.collapsingEvent,
            mBinding.appBarEvent,
            mBinding.tbEventDetailToolbar,
            mBinding.imgCurvedToEventDetail,
            null,
            80f,
            net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold,
            null,
            true,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE,
        )

        // The default back arrow is tinted white with SRC_ATOP so it keeps its shape over the
        // header image.
        val upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
        upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.WHITE,
            BlendModeCompat.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        title = mSelectedEvent?.title

        // The bar counts as fully collapsed only when the absolute offset equals the scroll range.
        // For example, with a range of 300, an offset of -300 shows the title and the menu share
        // item, while -299 clears the title and shows the floating button instead. Exactly one
        // share control is visible at a time.
        mBinding.appBarEvent.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                mBinding.collapsingEvent.title = mSelectedEvent?.title
                mBinding.collapsingEvent.setCollapsedTitleTextColor(Color.WHITE)
                toggleShareItemVisibility(true)
            } else {
                mBinding.tbEventDetailToolbar.setBackgroundColor(Color.TRANSPARENT)
                mBinding.collapsingEvent.setCollapsedTitleTextColor(Color.TRANSPARENT)
                toggleShareItemVisibility(false)
            }
        })

        mBinding.fabShareUnique.visibility = View.VISIBLE
    }

    private fun initViews() {
        mBinding.rlMoreInfo.setOnClickListener(mSafeClickListener)
        mBinding.fabShareUnique.setOnClickListener(mSafeClickListener)
    }

    /**
     * The content is hidden behind the loader while it is filled in. After 800 ms it fades to full
     * opacity over 500 ms, and the loader is hidden only when that animation ends.
     */
    private fun loadEvent() {
        showLoader(true)
        mBinding.scrViewEventDetail.alpha = 0f
        setEventHeader()
        setEventTitleAndAuthor()
        EventUtils.getInstance()?.setEventDates(mBinding.tvEventExpireDate, mSelectedEvent, this)
        setEventCategory()
        setEventDescription()
        // The more-info panel shows only for a URL that matches the web URL pattern. A null URL
        // evaluates to false and hides it.
        toggleMoreInfoPanel(mSelectedEvent?.url?.let { PatternUtils.match(Patterns.WEB_URL, it) } ?: false)
        mBinding.scrViewEventDetail.scrollTo(0, 0)
        Handler(Looper.getMainLooper()).postDelayed({
           mBinding.scrViewEventDetail
                .animate()
                .setDuration(500)
                .alpha(1f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        showLoader(false)
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
        }, 800)
    }

    private fun logShareAnalytics(event: CalendarEvent?) {
        val params = Bundle()
        // If the event or its id is null, toString yields the text "null" here.
        params.putString("identifier", event?.id.toString())
        params.putString("name", event?.title)
        this.logAnalytics(params, "shareEvent")
    }

    /*
     * This is a setter to differentiate if there is a category or not in the current event detail.
     */
    private fun setEventCategory(){
        // The category and its separator are made visible only for a non-empty name. Otherwise
        // they keep their layout visibility.
        mSelectedEvent?.type?.name?.let {
            if (it.isNotEmpty()) {
                mBinding.tvEventCategory.visibility = View.VISIBLE
                mBinding.tvCategSeparator.visibility = View.VISIBLE
                mBinding.tvEventCategory.text = mSelectedEvent?.type?.name
            }
        }
    }

    private fun setEventDescription(){

        val textViewParams = HtmlParser.TextViewParams("Evento", mSelectedEvent?.id, mSelectedEvent?.title, mSelectedEvent?.description)

        // Before rendering, closing div tags become line breaks and opening div tags are removed,
        // so each div block starts on a new line.
        val stringsMap = HashMap<List<String>, String>()
        stringsMap[listOf("</div>")] = "\n"
        stringsMap[listOf("<div>")] = ""

        mBinding.tvEventDescText.text = HtmlParser.setTextViewHTML(textViewParams, this, true, stringsMap)
        // Lets links in the rendered HTML respond to taps.
        mBinding.tvEventDescText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvEventDescTitle.visibility = View.VISIBLE
    }

    private fun setEventHeader() {
        // A null event or a null or empty image falls back to the header_overlay drawable, and the
        // overlay view is then left untouched.
        if(!mSelectedEvent?.imgDetail.isNullOrEmpty()){
            BitmapsUtils.GlideLoadImage(
                applicationContext,
                mSelectedEvent?.imgDetail,
                null,
                mBinding.ivHeaderEvent,
                null,
                null,
                true,
                true,
                null
            )
            mBinding.overlayHeaderView.visibility = View.VISIBLE
        }else {
            mBinding.ivHeaderEvent.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setEventTitleAndAuthor(){
        //Title
        mBinding.tvEventTitle.text = mSelectedEvent?.title;

        //Author
        mBinding.tvEventAuthor.text = mSelectedEvent?.nameAuthor;

        //Organizer Text
        mBinding.tvEventOrganizaText.text = mSelectedEvent?.nameAuthor;
        mBinding.tvEventOrganizaTitle.visibility = View.VISIBLE
    }

    private fun setupAnalytics() {
        val params = Bundle()
        params.putString("screen_name", "eventDetail")
        params.putString("originItemType", mEventOrigin)
        // The identifier is added only when the event has an id.
        mSelectedEvent?.id?.let { params.putInt("identifier", it.toInt()) }
        params.putString("name", mSelectedEvent?.title)
        this.logAnalytics(params, "openScreen")
    }

    /**
     * The toolbar is set up before the listeners and the content, so the offset listener is in
     * place when loadEvent fills the screen.
     */
    private fun setupViews() {
        initToolbar()
        initViews()
        loadEvent()
    }

    private fun shareEvent() {
        logShareAnalytics(mSelectedEvent)
        // With no event id the share item is null and is passed on as such. The callback hides the
        // loader once sharing finishes.
        val shareItem: ShareUtils.ShareItem? = mSelectedEvent?.id?.let {
            ShareUtils.ShareItem(it.toInt(), mSelectedEvent?.title, mSelectedEvent?.description)
        }
        ShareUtils.getInstance(this).shareContent(
            getString(net.cyritro.ucomillas.R.string.NEWS_SHARE_WITH),
            shareItem,
            mBinding.ivHeaderEvent
        , {
            showLoader(false)
        })
    }

    private fun toggleMoreInfoPanel(visible: Boolean) {
        mBinding.vSeparatorMoreInfo.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.rlMoreInfo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * true means the bar is collapsed: the floating button hides and the menu item takes over.
     */
    private fun toggleShareItemVisibility(visible: Boolean){
        if (visible){
            mBinding.fabShareUnique.hide()
        }else{
            mBinding.fabShareUnique.show()
        }
        mShareItem?.isVisible = visible;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any setup runs, because every view access goes through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.events_activity_detail)
        // The view model is obtained before getArguments, because getEventById relies on it when
        // only an id was passed.
        mEventsViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.eventsDetailViewModel
        getArguments()
        // A parceled event renders at once. Otherwise the screen waits for the fetch, and
        // setupViews runs only when the observer delivers the event.
        if (mSelectedEvent != null){
            setupViews()
            setupAnalytics()
        }else{
            getEventById(mEventId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mEventMenu = menu
        this.menuInflater.inflate(R.menu.menu_event_detail, menu)
        // The share item is stored so the app bar listener can toggle it. Its icon is wrapped and
        // tinted white to match the toolbar.
        mShareItem = mEventMenu.findItem(R.id.menu_share_event)
        var baseDrawable = mShareItem?.icon?.let { DrawableCompat.wrap(it) }
        if (baseDrawable != null) {
            DrawableCompat.setTint(baseDrawable, Color.WHITE)
        }
        mShareItem?.icon = baseDrawable
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            // The up button closes the screen, and the menu share item follows the same path as
            // the floating button.
            android.R.id.home -> finish()
            R.id.menu_share_event -> {
                shareEvent()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the event request when the screen stops, so a late response is not delivered.
        mEventsViewModel.eventRepository.cancelEventCall()
    }

    /**
     * Handles both the more-info row and the floating share button.
     */
    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when(v.id){
                R.id.rlMoreInfo -> {
                    // The URL is checked again against the web pattern before a custom tab opens.
                    if (mSelectedEvent?.url != null && PatternUtils.match(Patterns.WEB_URL, mSelectedEvent?.url)) {
                        navigateToCustomTab(mSelectedEvent?.url)
                    }
                }
                R.id.fabShareUnique -> {
                    shareEvent()
                }
            }
        }
    }
}
