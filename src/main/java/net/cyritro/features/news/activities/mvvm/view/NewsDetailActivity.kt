/*
 * Shows the detail screen for one news item. onCreate binds the layout, takes the view model from
 * the application's factory and reads the intent arguments. If an item is already set, the views
 * are filled at once. Otherwise the item is fetched by id, and the views are filled when the
 * observed result arrives. Filling the views sets up the collapsing toolbar, the share control,
 * the text fields and the related news, then fades the content in while a loader shows. An app bar
 * offset listener switches the title colour and the share control between the collapsed and
 * non-collapsed states, and onDestroy cancels the pending fetch.
 */
package net.cyritro.features.news.activities.mvvm.view

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.NewsDetailActivityBinding
import net.cyritro.features.news.activities.mvvm.viewmodel.NewDetailViewModel
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.texts.HtmlParser

class NewsDetailActivity : NewsDetailBaseActivity() {

    /**
     * Assigned first thing in onCreate; the companion helpers reach it through the activity
     * reference, so they must not run before onCreate.
     */
    private lateinit var mBinding: NewsDetailActivityBinding
    private lateinit var mNewViewModel: NewDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //binding settings
        mBinding = DataBindingUtil.setContentView(this, R.layout.news_detail_activity)
        // View model settings
        mNewViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.newDetailViewModel

        //get arguments
        getArguments()

        // getArguments may set currentNewItem; when it stays null, only the id-based fetch path
        // can fill the screen.
        if (currentNewItem != null) {
            setupViews()
            setupAnalytics()
        } else {
            getNewById(newsId)
        }
    }

    private fun getArguments() {
        if (intent == null) return
        // A bundle under this key is preferred over plain intent extras; the two loaders are
        // mutually exclusive.
        if (intent.getBundleExtra("NEWS_DET_ARGUMENTS_KEY") != null)
            loadNewsFromArguments()
        else
            loadIntentExtras()
    }

    private fun getNewById(newId: String) {
        showLoader(true)
        // A 401 triggers logout, a 409 triggers a restart, and any other non-null code closes the
        // screen. A null value only hides the loader. Both observers are tied to this activity's
        // lifecycle.
        mNewViewModel.mError.observe(this) { error ->
            error?.let {
                when (it) {
                    401 -> launchLogoutEvent(true)
                    409 -> launchRestartEvent()
                    else -> finish()
                }
            }
            showLoader(false)
        }
        // newId must be a numeric string, because toInt throws NumberFormatException otherwise.
        // Each emitted item redoes the full view setup and logs analytics again.
        mNewViewModel.getNewsById(newId.toInt(), target).observe(this) { news ->
            currentNewItem = news
            setupViews()
            setupAnalytics()
            showLoader(false)
        }
    }

    private fun initNewToolbar() {
        // Toolbar setting
        mBinding.newItemCollapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)
        mBinding.newItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
        CollapsingToolbarConfigurator.setupToolbar(
                this, mBinding.newItemCollapsingToolbar,
                mBinding.newDetailAppBar,
                mBinding.newItemToolbar,
                mBinding.imgCurvedToNewDetail,
                null,
                80f,
                net.cyritro.ucomillas.R.font.lato_regular,
                net.cyritro.ucomillas.R.font.lato_bold,
                null,
                true,
                CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE
        )

        // Tints the back arrow white with SRC_ATOP, keeping its shape and replacing its colour.
        supportActionBar?.setHomeAsUpIndicator(ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)?.apply {
            colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
        })
        //title
        title = currentNewItem?.newTitle
        //offsetListener
        mBinding.newDetailAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            appBarLayout.onToolbarOffsetChanged(this, verticalOffset)
        })
        //newShare
        mBinding.icShareNew.visibility = View.VISIBLE

    }

    private fun initViews() {
        mBinding.icShareNew.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(view: View) {
                shareNews(mBinding.newItemImgHeader)
            }
        })
    }

    private fun loadNew() {
        setNewHeader()
        setNewTitleAndAuthor()
        setNewDate()
        setNewCategory()
        setNewDescription()
        AppCrueApplication.getAppInstance().getDBManager().setForceCache(true)
        // This loader stays visible until the fade-in animation in runNewScrollAnimation ends.
        showLoader(true)
        setNewScroll()
    }

    private fun setNewCategory() {
        // The category and its separator are made visible only for a non-empty category; otherwise
        // they keep whatever visibility the layout gives them.
        if (!(currentNewItem?.subscriptionCategory.isNullOrEmpty())) {
            mBinding.tvNewCategSeparator.visibility = View.VISIBLE
            mBinding.newItemCategory.visibility = View.VISIBLE
            mBinding.newItemCategory.text = currentNewItem?.subscriptionCategory
        }
    }

    private fun setNewDate() {
        mBinding.newItemDate.text = DateUtils.getDateFormat(DateUtils.DateFormat.TIME_ZONE_FORMAT.value,
                DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH.value,
                currentNewItem?.newPublicDate)
    }

    private fun setNewDescription() {
        // Set up the word filter HashMap for specific cases
        val filters = HashMap<List<String>, String>()
        // A closing div becomes a newline and an opening div is dropped, so block breaks in the
        // description survive as plain line breaks.
        filters[listOf("</div>")] = "\n"
        filters[listOf("<div>")] = ""
        // Create the TextViewParams instance
        val params = HtmlParser.TextViewParams(
                "Noticia",
                currentNewItem?.id,
                currentNewItem?.newTitle,
                currentNewItem?.newDescription
        )
        // Set the formatted text to the TextView
        val news = HtmlParser.setTextViewHTML(params, this, true, filters)
        mBinding.newItemDescription.text = news
        // Needed for link spans in the parsed HTML to respond to taps.
        mBinding.newItemDescription.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun setNewHeader() {
        // The overlay is shown only over a loaded image; without one, a placeholder drawable is
        // used and the overlay keeps its layout visibility.
        if (!currentNewItem?.newDetailImage.isNullOrEmpty()) {
            BitmapsUtils.GlideLoadImage(applicationContext,
                    currentNewItem?.newDetailImage,
                    null, mBinding.newItemImgHeader, null, null, true, true, null)
            mBinding.overlayHeaderNew.visibility = View.VISIBLE
        } else mBinding.newItemImgHeader.setImageResource(R.drawable.header_overlay)
    }

    private fun setNewScroll() {
        // The content starts invisible. After 800 ms it is scrolled to the top and faded in over
        // 500 ms, so it appears about 1.3 s after loadNew.
        mBinding.nestedScrollNew.alpha = 0f
        Handler(Looper.getMainLooper()).postDelayed({ mBinding.nestedScrollNew.runNewScrollAnimation(this) }, 800L)
    }

    private fun setNewTitleAndAuthor() {
        mBinding.newItemTitle.text = currentNewItem?.newTitle
        mBinding.newItemAuthor.text = currentNewItem?.newAuthor
    }

    private fun setupAnalytics() {
        val bundle = Bundle()
        bundle.putString("screen_name", "newsDetail")
        currentNewItem?.let {
            // The id and title are added only when an item exists; the screen name and origin are
            // always sent.
            bundle.putInt("identifier", it.id)
            bundle.putString("name", it.newTitle)
        }
        bundle.putString("originItemType", newsOrigin)
        logAnalytics(bundle, "openScreen")
    }

    private fun setupViews() {
        initNewToolbar()
        initViews()
        loadNew()
        setUpNewsRelated(mBinding.fmRelatedNews)
    }

    private fun toggleShareItemVisibility(isVisible: Boolean) {
        // The floating icon and the menu item are swapped so only one share control shows. For
        // example, collapsed passes true: the icon is hidden and the menu item becomes visible.
        if (isVisible) mBinding.icShareNew.hide() else mBinding.icShareNew.show()
        getShareItem()?.isVisible = isVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share_new) {
            shareNews(mBinding.newItemImgHeader)
        }
        // Even after sharing, the call still goes to super, so the base class can handle other
        // items such as home.
        return super.onOptionsItemSelected(item)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the repository request so a late result does not arrive for a destroyed screen.
        mNewViewModel.newRepository.cancelNewCall()
    }

    companion object {
        //region Toolbar mode
        private fun AppBarLayout.onToolbarOffsetChanged(activity: NewsDetailActivity, verticalOffset: Int) {
            when {
                // verticalOffset is zero or negative. With totalScrollRange 400, an offset of -400
                // counts as collapsed, while -399 falls into the transition branch.
                abs(verticalOffset) == totalScrollRange -> { //  Collapsed
                    activity.mBinding.newItemCollapsingToolbar.title = activity.currentNewItem?.newTitle
                    activity.mBinding.newItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE)
                    activity.toggleShareItemVisibility(true)
                }
                else -> { // Expanded || Transition state
                    activity.mBinding.newItemToolbar.setBackgroundColor(Color.TRANSPARENT)
                    activity.mBinding.newItemCollapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT)
                    activity.toggleShareItemVisibility(false)
                }
            }
        }
        //endregion

        private fun NestedScrollView.runNewScrollAnimation(activity: NewsDetailActivity) {
            scrollTo(0, 0)
            // The loader is hidden only in onAnimationEnd; the other callbacks are left empty.
            animate().setDuration(500).alpha(1f).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    activity.showLoader(false)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}
