/*
 * Shows one video news item. onCreate reads the intent, then either renders currentNewItem
 * straight away or fetches the item by newsId through NewDetailViewModel and renders it when it
 * arrives. Rendering sets up the collapsing toolbar, the share and play buttons, the header image,
 * text, date, category and HTML description, and the related-news section, then logs an openScreen
 * analytics event. An app bar offset listener swaps the title, the share controls and the play
 * button as the header collapses. The scroll content fades in after a fixed delay and hides the
 * loader, and onDestroy cancels any pending news request.
 */
package net.cyritro.features.news.activities.mvvm.view

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NewsVideoDetailActivityBinding
import net.cyritro.features.news.activities.mvvm.viewmodel.NewDetailViewModel
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.texts.HtmlParser
import kotlin.math.abs

class NewsVideoDetailActivity : NewsDetailBaseActivity() {
    private lateinit var mBinding: NewsVideoDetailActivityBinding
    private lateinit var mNewViewModel: NewDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.news_video_detail_activity)
        mNewViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.newDetailViewModel

        // Must run before the null check below, because this is the only step here that can fill
        // currentNewItem from the intent.
        getArguments()

        // When the intent gave no item, the item is fetched by newsId; toInt throws
        // NumberFormatException if newsId is not numeric.
        if (currentNewItem != null) {
            setupViews()
            setupAnalytics()
        }else
            getVideoNewById(newsId)
    }

    private fun getArguments() {
        // Without an intent, nothing is loaded and currentNewItem keeps whatever value it already
        // had.
        if (intent == null)return

        // The presence of this bundle picks between the two loaders; the bundle itself is not read
        // here.
        val args = intent.getBundleExtra("NEWS_DET_ARGUMENTS_KEY")
        if (args != null)
            loadNewsFromArguments()
        else
            loadIntentExtras()
    }

    private fun getVideoNewById(newId : String){
        // A null code is ignored, 401 logs out, 409 restarts, and any other code closes this
        // screen.
        mNewViewModel.mError.observe(this) { errorCode->
            if(errorCode == null) return@observe
            when(errorCode){
                401 -> launchLogoutEvent(true)
                409 -> launchRestartEvent()
                else -> finish()
            }
        }

        val newItem = mNewViewModel.getNewsById(newId.toInt(), target)
        // Null responses are skipped; a non-null item becomes currentNewItem and then drives the
        // same rendering and analytics path as onCreate.
        newItem.observe(this) { response: News? ->
            if (response != null) {
                currentNewItem = response
                setupViews()
                setupAnalytics()
            }
        }
    }

    /**
     * The toolbar and listeners are set up first, then the content is filled from currentNewItem,
     * then related news is attached to its container.
     */
    fun setupViews() {
        initToolbar()
        initViews()
        loadVideoNew()
        setUpNewsRelated(mBinding.fmRelatedNews)
    }

    private fun loadVideoNew(){
        setVideoNewHeader()
        setVideoNewTitleAndAuthor()
        setVideoNewDate()
        setVideoNewCategory()
        setVideoNewDescription()

        AppCrueApplication.getAppInstance().getDBManager().setForceCache(true)
        // The loader shown here stays visible until the fade-in started by setVideoNewScroll ends.
        showLoader(true)
        setVideoNewScroll()
    }

    private fun initToolbar(){
        mBinding.newVideoItemCollapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        mBinding.newVideoItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
        CollapsingToolbarConfigurator.setupToolbar(
            this,
            mBinding.newVideoItemCollapsingToolbar,
            mBinding.newVideoDetailAppBar,
            mBinding.newVideoItemToolbar,
            mBinding.imgCurvedToNewVideoDetail,
            null,
            80F,
            net.cyritro.ucomillas.R.font.lato_regular,
            net.cyritro.ucomillas.R.font.lato_bold,
            null,
            true,
            CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE)

        //Toolbar - BACK BUTTON color
        val upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)?.also {
            // SRC_ATOP tints only the arrow's opaque pixels white, so the icon keeps its shape.
            it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP) }
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        //TEXT ACTION BAR
        title = currentNewItem?.newTitle //Sets toolbar default title

        //Listener to perform actions depending of toolbar expanded state
        mBinding.newVideoDetailAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                val offset = abs(verticalOffset)
                // Example with totalScrollRange 400: an offset of 400 counts as fully collapsed;
                // offsets from 50 (400 / 8) to 399 clear the title and make the toolbar
                // transparent; offsets below 50 change neither title nor share controls.
                val totalRange = layout.totalScrollRange
                // When collapsed, the title shows in white and the share action moves from the
                // floating icon to the menu item.
                if (offset >= totalRange) {
                    mBinding.newVideoItemCollapsingToolbar.title = currentNewItem?.newTitle
                    mBinding.newVideoItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
                    toggleShareItemVisibility(true)
                } else if (abs(verticalOffset) >= layout.totalScrollRange / 8) {
                    mBinding.newVideoItemToolbar.setBackgroundColor(Color.TRANSPARENT)
                    mBinding.newVideoItemCollapsingToolbar.title = ""
                    mBinding.newVideoItemCollapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT)
                    toggleShareItemVisibility(false)
                }
                // The play button shows only when the header is fully expanded, at offset exactly
                // 0.
                animateVideoBtn(abs(verticalOffset) == 0)
            })

        // The share and play buttons start visible before the first offset callback adjusts them.
        mBinding.icShareNewVideo.visibility = View.VISIBLE
        mBinding.fabPlayNewVideo.visibility = View.VISIBLE
    }

    private fun initViews(){
        mBinding.icShareNewVideo.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                shareNews(mBinding.newVideoItemImgHeader)
            }
        })

        mBinding.fabPlayNewVideo.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                // Redirect to the video
                playVideo()
            }
        })
    }

    override fun onDestroy() {
        // This runs whether the item came from the intent or from the request, so cancelNewCall
        // must tolerate having no call in flight.
        super.onDestroy()
        // Cancels the pending news request once the screen is destroyed.
        mNewViewModel.newRepository.cancelNewCall()
    }

    private fun setVideoNewScroll(){
        // Content is hidden first so the fade-in starts from fully transparent.
        mBinding.nestedScrollNewVideo.alpha = 0F

        // Scroll to top after all is inflated
        val handler = Handler(Looper.getMainLooper())
        // After 800 ms the content scrolls to the top and fades in over 500 ms; the loader is
        // hidden only when that fade ends.
        handler.postDelayed({
            mBinding.nestedScrollNewVideo.scrollTo(0,0)
            mBinding.nestedScrollNewVideo.animate()
                // Set a duration for the animation
                .setDuration(500).alpha(1.0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        showLoader(false)
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
        }, 800)
    }

    private fun setVideoNewHeader(){
        // A null item makes isNullOrEmpty true, so it falls to the fallback drawable, and the
        // overlay is left unchanged.
        if(!currentNewItem?.newDetailImage.isNullOrEmpty()) {
            BitmapsUtils.GlideLoadImage(
                applicationContext,
                currentNewItem?.newDetailImage,
                null,
                mBinding.newVideoItemImgHeader,
                null,
                null,
                true,
                true,
                null)
            mBinding.overlayHeaderNewVideo.visibility = View.VISIBLE
        } else {
            mBinding.newVideoItemImgHeader.setImageResource(R.drawable.header_overlay)
        }
    }

    private fun setVideoNewTitleAndAuthor(){
        mBinding.newVideoItemTitle.text = currentNewItem?.newTitle
        mBinding.newVideoItemAuthor.text = currentNewItem?.newAuthor
    }

    private fun setVideoNewDate(){
        // Converts newPublicDate from the time-zone pattern to the readable full-month pattern.
        mBinding.newVideoItemDate.text = DateUtils.getDateFormat(
            DateUtils.DateFormat.TIME_ZONE_FORMAT.getValue(),
            DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH.getValue(),
            currentNewItem?.newPublicDate)
    }

    private fun setVideoNewCategory(){
        // With no category, the label and its separator keep their layout visibility.
        if(!currentNewItem?.subscriptionCategory.isNullOrEmpty()) {
            mBinding.tvNewVideoCategSeparator.visibility = View.VISIBLE
            mBinding.newVideoItemCategory.visibility = View.VISIBLE
            mBinding.newVideoItemCategory.text = currentNewItem?.subscriptionCategory
        }
    }

    private fun setVideoNewDescription(){
        // Keys are lists of tags and values are the strings paired with them; the map is passed
        // with the item's fields to HtmlParser.setTextViewHTML.
        val description: HashMap<List<String>, String> = HashMap()
        description[listOf("</div>")] = "\n"
        description[listOf("<div>")] = ""
        val textView = HtmlParser.TextViewParams("Noticia", currentNewItem?.id, currentNewItem?.newTitle, currentNewItem?.newDescription)
        mBinding.newVideoItemDescription.text = HtmlParser.setTextViewHTML(textView, this, true, description)
        // LinkMovementMethod makes the links in the parsed text respond to taps.
        mBinding.newVideoItemDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun playVideo(){
        val videoId = currentNewItem?.videoUrl
        // The whole videoUrl is handed to the custom tab; null or empty only logs an error and
        // nothing opens.
        if(!videoId.isNullOrEmpty()) {
            navigateToCustomTab(videoId)
        } else {
            Log.e(TAG, "initViews: Trying to parse YOUTUBE VIDEO LINK id, but the FORMAT was WRONG -> $videoId")
        }
    }

    private fun setupAnalytics(){
        //@ANALYTICS
        val params = Bundle().apply {
            putString("screen_name", "newsDetail")
            // The identifier and name are added only when an item is present; screen_name and
            // originItemType are always sent.
            currentNewItem?.let {
                putInt("identifier", it.id)
                putString("name", it.newTitle)
            }
            putString("originItemType", newsOrigin)
        }
        logAnalytics(params, "openScreen")
    }


    /**
     * The two share controls are inverse: visible=true hides the floating icon and shows the menu
     * item.
     */
    private fun toggleShareItemVisibility(visible : Boolean){
        if(visible)
            mBinding.icShareNewVideo.hide()
        else
            mBinding.icShareNewVideo.show()

        // Before the menu exists getShareItem can return null, and the safe call then skips the
        // update.
        getShareItem()?.isVisible = visible
    }

    private fun animateVideoBtn(show: Boolean){
        AppLog.d(TAG, "animateVideoBtn: $show")
        if(show){
            mBinding.fabPlayNewVideo.show()
        }else{
            mBinding.fabPlayNewVideo.hide()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Shares the header image, then still defers to super, so the base class handles any other
        // item, such as home.
        if (id == R.id.menu_share_new) {
            shareNews(mBinding.newVideoItemImgHeader)
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Log tag used by both Log and AppLog calls in this activity.
         */
        const val TAG = "NewsVideoDetailActivity"
    }
}
