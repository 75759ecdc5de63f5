/*
 * Base fragment that fills a tutorial entry's views from mTutorialEntry: setUpEntryViews sets up
 * the button, loads the image and renders the HTML description. The entry must be assigned before
 * that call or any button click, because every step and the click handler read it.
 */
package net.cyritro.features.base

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import net.cyritro.R
import net.cyritro.global.models.TutorialEntry
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser

open class BaseTutorialEntryFragment: Fragment() {

    companion object {
        const val TAG = "BaseTutorialEntryFragment"
    }

    /**
     * This is cast again on each access, so it only works while the fragment is attached to an
     * AppCompatActivity; a null activity makes the cast throw.
     */
    private val compat get() = activity as AppCompatActivity
    lateinit var mTutorialEntry: TutorialEntry

    fun openExternalBrowser(url: String?) {
        // Both leading arguments are empty strings; navigation relies only on the
        // "webviewExternal" value and the URL.
        val item = BaseItem("", "", "webviewExternal", url)
        NavigationManager.navigateToDestiny(compat, item)
    }

    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            // All four button ids open the same entry URL, read at click time; clicks from other
            // views are ignored.
            when(v.id) {
                R.id.btnTutorialOnlyButton,
                R.id.btnTutorialImgAndText,
                R.id.btnTutorialFullText,
                R.id.btnTutorialFullImg -> {
                    openExternalBrowser(mTutorialEntry.url)
                }
            }
        }
    }

    private fun setUpEntryButton(tutorialEntryButton: CustomButtonPrimary) {
        val btnText: String? = mTutorialEntry.button
        val btnUrl: String? = mTutorialEntry.url

        // The button is shown only if both text and URL are non-empty. For example, text "Ver"
        // with an empty URL hides it and removes the listener, so a reused button keeps no stale
        // target.
        if (btnText.isNullOrEmpty() || btnUrl.isNullOrEmpty()) {
            tutorialEntryButton.visibility = View.GONE
            tutorialEntryButton.setOnCustomClickListener(null)
        } else {
            tutorialEntryButton.visibility = View.VISIBLE
            tutorialEntryButton.setText(btnText)
            tutorialEntryButton.setOnCustomClickListener(mSafeClickListener)
        }
    }

    private fun setUpEntryDesc(tutorialEntryDesc: TextView?) {
        // An absent view is skipped, which matches the optional views that setUpEntryViews
        // accepts.
        tutorialEntryDesc ?: return

        // The description is passed as both title and text under a fixed section label, and the
        // possibly null Spanned result is set as-is.
        val html: Spanned? = HtmlParser.setTextViewHTML(
            HtmlParser.TextViewParams(
                section = "Noticia",
                id = mTutorialEntry.id,
                title = mTutorialEntry.description,
                text = mTutorialEntry.description
            ), compat, true)

        tutorialEntryDesc.text = html
        // Without LinkMovementMethod, link spans in the parsed text would not respond to taps.
        tutorialEntryDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setUpEntryImage(tutorialEntryImg: ImageView?) {
        tutorialEntryImg ?: return

        // A null image URL is sent as a fixed fallback string, with not_found_drawable as the
        // placeholder and both caches enabled.
        BitmapsUtils.GlideLoadImage(
            context = compat,
            url = mTutorialEntry.imgUrl ?: "http",
            placeholder = R.drawable.not_found_drawable,
            img = tutorialEntryImg,
            signature = null,
            listener = null,
            diskCache = true,
            memoryCache = true,
            color = null
        )
    }

    fun setUpEntryViews(
        tutorialEntryButton: CustomButtonPrimary,
        tutorialEntryImg: AppCompatImageView?,
        tutorialEntryDesc: AppCompatTextView?,
    ) {
        // The button view is required, while the image and description views may be null.
        setUpEntryButton(tutorialEntryButton)
        setUpEntryImage(tutorialEntryImg)
        setUpEntryDesc(tutorialEntryDesc)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) (context as AppCompatActivity)
    }
}
