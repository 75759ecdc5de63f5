/*
 * Binds one Promotion to the views of a promotion card: the remaining-time label, the image, the
 * click handler and the HTML title. setPromoDaysLeft shows the largest nonzero unit of time left
 * (days, then hours, then minutes), with singular or plural wording. It highlights the label when
 * three days or fewer are left. The class holds no fields, and the companion object hands out one
 * shared, lazily created instance.
 */
package net.cyritro.features.promotions.utils

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.texts.HtmlParser

class PromoUtils {

    fun setPromoDaysLeft(
        mActivity: Activity,
        tvDaysLeft: AppCompatTextView,
        promoItem: Promotion?
    ) {
        // The three calls pass the same endsAt value and differ only in the unit they ask for.
        val daysLeft = DateUtils.getLeftTimeFromCurrent(
            promoItem?.endsAt?.toLong(),
            DateUtils.LeftTimePeriod.DAYS
        )
        val hoursLeft = DateUtils.getLeftTimeFromCurrent(
            promoItem?.endsAt?.toLong(),
            DateUtils.LeftTimePeriod.HOURS
        )
        val minutesLeft = DateUtils.getLeftTimeFromCurrent(
            promoItem?.endsAt?.toLong(),
            DateUtils.LeftTimePeriod.MINUTES
        )
        // The shorter prefix is used when any of the three counts equals 1, not only the count
        // that ends up displayed.
        var leftTimeString =
            if (daysLeft == 1 || hoursLeft == 1 || minutesLeft == 1) mActivity.resources?.getString(
                R.string.PROMOTIONS_TIME_REMAINING
            ) else mActivity.resources?.getString(
                R.string.PROMOTIONS_TIME_REMAINING_FULL
            )
        val day = mActivity.resources?.getString(R.string.DAY)?.lowercase()
        val days = mActivity.resources?.getString(R.string.DAYS)?.lowercase()
        val hour = mActivity.resources?.getString(R.string.HOUR)?.lowercase()
        val hours = mActivity.resources?.getString(R.string.HOURS)?.lowercase()
        val minute = mActivity.resources?.getString(R.string.MINUTE)?.lowercase()
        val minutes = mActivity.resources?.getString(R.string.MINUTES)?.lowercase()

        // Uses the first nonzero count. For example, days 0 and hours 5 give "<prefix> 5 <hours>".
        // If days and hours are both 0, minutes are shown even when they are also 0.
        leftTimeString =
            if (daysLeft != 0) "$leftTimeString $daysLeft ${if (daysLeft == 1) day else days}" else if (hoursLeft != 0) "$leftTimeString $hoursLeft ${if (hoursLeft == 1) hour else hours}" else "$leftTimeString $minutesLeft ${if (minutesLeft == 1) minute else minutes}"

        tvDaysLeft.text = leftTimeString
        // Also applies to 0 or negative days. The view must have a start compound drawable at
        // index 0. mutate() keeps the tint from affecting other views that share the drawable.
        if (daysLeft <= 3) {
            tvDaysLeft.compoundDrawablesRelative[0].mutate()
                .colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    tvDaysLeft.context,
                    net.cyritro.R.color.promotionDaysLeftColor
                ), PorterDuff.Mode.SRC_IN
            )
            tvDaysLeft.setTextColor(mActivity.getColor(net.cyritro.R.color.promotionDaysLeftColor))
        }
    }

    fun setUpPromoImg(ivTopPromoImage: AppCompatImageView, promoImgWidgetUrl: String?) {

        // Shows not_found_drawable when the URL does not load.
        BitmapsUtils.GlideLoadImage(
            ivTopPromoImage.context,
            promoImgWidgetUrl,
            net.cyritro.R.drawable.not_found_drawable,
            ivTopPromoImage,
            null,
            null,
            false, false, null
        )
    }

    fun setUpPromoItemContent(
        rlGlobalCardContent: RelativeLayout, promoItem: Promotion?,
        iPromoClickListener: PromotionClickListener
    ) {
        // promoItem is captured when the card is bound and is passed to the listener even if it is
        // null.
        rlGlobalCardContent.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                iPromoClickListener.onPromotionClick(promoItem)
            }
        })
    }

    fun setUpPromoTitle(
        mActivity: Activity,
        tvPromoTitle: AppCompatTextView,
        promoItem: Promotion?
    ) {
        tvPromoTitle.text = HtmlParser.setTextViewHTML(
            HtmlParser.TextViewParams(
                "Promocion",
                promoItem?.id,
                promoItem?.title,
                promoItem?.title
            ),
            mActivity,
            false
        )
    }

    companion object {
        const val TAG = "PromoUtils"

        private var mInstance: PromoUtils? = null
        val instance: PromoUtils?
            @JvmName("instance") get() = getInstance()

        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance(): PromoUtils? {
            if (mInstance == null) {
                mInstance = PromoUtils()
            }
            return mInstance
        }
    }
}
