/*
 * Binds one full-image dashboard widget onto a view that is already inflated. The public method
 * first sends a focus accessibility event. It then either hides the view, when WidgetUtils says
 * the widget must be hidden, or shows it and fills in the background image, the card click and the
 * title. Under app style STYLE_1, a widget whose layout type is FULL_IMAGE_MULTIPLY is restyled
 * further. The app style is read once, when the object is built, and reused for every bind.
 */
package net.cyritro.views.widgets

import android.graphics.Color
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.features.dashboard.activities.widgets.WidgetUtils
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.LayoutTypes
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.Configuration

class FullImgView {

    //<editor-fold desc="Class Variables">

    private val mAppStyle = AppCrueApplication.getAppInstance().appStyle

    //</editor-fold>


    //<editor-fold desc="Auxiliary Methods">


    private fun setUpAppStyle1Multiply(appStyle1View : View, mWidget: BaseItem?){
        // Only FULL_IMAGE_MULTIPLY widgets are restyled. Any other layout type leaves the layout's
        // default colours and backgrounds as they are.
        if(mWidget?.layoutType != LayoutTypes.FULL_IMAGE_MULTIPLY.value) return

        appStyle1View.findViewById<AppCompatImageView>(R.id.itemFullImgMoreIcon)
            .setColorFilter(Color.WHITE)

        appStyle1View.findViewById<AppCompatTextView>(R.id.itemFullImgTitle)
            .setTextColor(Color.WHITE)

        // Swaps backgrounds: the title strip is removed and the full-size background layer is
        // shown behind the white icon and title.
        appStyle1View.findViewById<View>(R.id.viewBgTitleFullImg).visibility = View.GONE

        appStyle1View.findViewById<View>(R.id.viewBgFullImg).visibility = View.VISIBLE
    }

    private fun setUpFullImageClick(fullImgView : View,
                                    mWidget: BaseItem?, itemClickListener: IWidgetsListener?) {

        val itemCardView = fullImgView.findViewById<CardView>(R.id.itemFullImageView)

        // The click forwards the same widget with true to the listener. If the listener is null,
        // the click does nothing.
        itemCardView.setOnClickListener(object : OnSafeClickListener(){
            override fun onSafeClick(v: View) {

                itemClickListener?.onClickWidget(mWidget, true)
            }
        })
    }

    private fun setUpFullImgBg(fullImgView : View, mWidget: BaseItem?) {

        val imgBg = fullImgView.findViewById<AppCompatImageView>(R.id.itemFullImgBg)
        // A null image URL is replaced by the string "http", so the loader always gets a non-null
        // string, with not_found_drawable passed alongside it.
        BitmapsUtils.GlideLoadImage(imgBg.context, mWidget?.image?:"http", R.drawable.not_found_drawable, imgBg, null, null, true, true, null)
    }

    private fun setUpFullImgTitle(appStyle1View : View, mWidget: BaseItem?) {

        appStyle1View.findViewById<AppCompatTextView>(R.id.itemFullImgTitle).text = mWidget?.name
    }

    //</editor-fold>


    //<editor-fold desc="Public Methods">

    fun setUpFullImageView(fullImgView: View, mWidget: BaseItem?, itemClickListener: IWidgetsListener?) {

        // Sent before the hide check, so a widget that ends up GONE still emits the focus event.
        fullImgView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        val widgetUtils = WidgetUtils.getInstance()
        // If no WidgetUtils instance exists, the widget is always shown.
        if (widgetUtils != null && widgetUtils.mustHideAppWidget(mWidget)){
            fullImgView.visibility = View.GONE
        } else {
            fullImgView.visibility = View.VISIBLE
            setUpFullImgBg(fullImgView, mWidget)
            setUpFullImageClick(fullImgView, mWidget, itemClickListener)
            setUpFullImgTitle(fullImgView, mWidget)

            // The multiply restyle runs last, so it overrides the title colour set up by the
            // earlier steps.
            if(mAppStyle == Configuration.AppStyles.STYLE_1.value){
                setUpAppStyle1Multiply(fullImgView, mWidget)
            }
        }
    }

    //</editor-fold>

}
