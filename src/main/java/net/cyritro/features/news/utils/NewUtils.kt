/*
 * Binds a News item to card views. It picks either an HTML-rendered text body or a loaded image,
 * attaches a click handler that passes the item on, sets the title and shows a video view only
 * when a video URL exists. A single shared instance is created lazily on the first getInstance
 * call and is returned by the instance property afterwards.
 */
package net.cyritro.features.news.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import net.cyritro.R
import net.cyritro.features.news.activities.INewsClickListener
import net.cyritro.global.models.News
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.texts.HtmlParser

class NewUtils {

    companion object {
        const val TAG = "NewUtils"
        private var mInstance: NewUtils? = null

        /**
         * JvmName keeps the Java getter named instance() instead of getInstance(), which would
         * clash with the companion function of that name.
         */
        val instance: NewUtils?
            @JvmName("instance") get() = getInstance()

        fun getInstance(): NewUtils? {
            if (mInstance == null) {
                mInstance = NewUtils()
            }
            return mInstance
        }
    }

    /**
     * Gets a text view and image view to set up them for the correct use
     */
    fun setUpNewImgOrText(
        mActivity : Activity,
        ivNewBg : AppCompatImageView,
        itemNewTextType : AppCompatTextView,
        newItem: News?
    ) {
        // Only the exact category "text" takes the text branch; a null item or any other category
        // shows the image instead.
        if (newItem?.category == "text") {
            ivNewBg.visibility = View.GONE
            itemNewTextType.visibility = View.VISIBLE
            itemNewTextType.text = HtmlParser.setTextViewHTML(HtmlParser.TextViewParams(
                "Noticia", newItem.id, newItem.newTitle,newItem.newDescription), mActivity, false)
        } else {
            // INVISIBLE, unlike the GONE used for the image, keeps the text view's space in the
            // layout.
            itemNewTextType.visibility = View.INVISIBLE
            ivNewBg.visibility = View.VISIBLE
            BitmapsUtils.GlideLoadImage(
                mActivity.applicationContext,
                newItem?.newWidgetImage,
                R.drawable.not_found_drawable, ivNewBg, null, null, true, true, null)
        }
    }

    fun setUpNewItemContent(itemNewContent : CardView, newItem: News?, iNewsClickListener: INewsClickListener) {
        itemNewContent.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                iNewsClickListener.onClickNew(newItem)
            }
        })
    }

    fun setUpNewTitle(itemNewTitle : AppCompatTextView, newTitle : String?) {
        itemNewTitle.text = newTitle
    }

    fun setUpViewImg(itemNewVideoView : View, videoUrl : String?) {
        if (videoUrl.isNullOrEmpty()) {
            itemNewVideoView.visibility = View.GONE
        } else {
            itemNewVideoView.visibility = View.VISIBLE
        }
    }
}
