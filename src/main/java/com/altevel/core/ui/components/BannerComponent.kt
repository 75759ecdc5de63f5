/*
 * Custom view that inflates the banner layout into itself, fades a message in, and fades it out
 * again after BANNER_DURATION. showBanner picks colours from the banner type. Info banners draw
 * the caller's colour on the bannerInfo background, and all other banners use white on either the
 * success or the default background. The icon, text and title are revealed only when the fade-in
 * ends. At that point a main-thread coroutine waits and then calls hideBanner, whose fade-out end
 * hides the children again.
 */
package com.altevel.core.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.altevel.core.R
import com.altevel.core.data.models.BannerType
import com.altevel.core.databinding.ComponentBannerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerComponent(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding = ComponentBannerBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        // In milliseconds, counted from the end of the fade-in, so 3000 keeps the banner fully
        // shown for three seconds.
        val BANNER_DURATION = 3000L
    }

    fun hideBanner() {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.view_hide)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationRepeat(animation: Animation?) = Unit

            // Icon and text go back to INVISIBLE rather than GONE, which keeps their layout space.
            // This restores the hidden state that showBanner expects before its own fade-in
            // reveals them.
            override fun onAnimationEnd(animation: Animation?) {
                binding.bannerContainer.visibility = View.GONE
                binding.bannerIcon.visibility = View.INVISIBLE
                binding.bannerText.visibility = View.INVISIBLE
                binding.bannerTitle.visibility = View.GONE
            }
        })
        startAnimation(fadeOutAnimation)
    }

    /**
     * color is a colour int, unless fromContext is true, in which case it is read as a colour
     * resource id. It only affects info banners; the other types ignore it.
     */
    fun showBanner(banner: BannerType, color: Int, fromContext: Boolean = false) {
        var useColor = color

        if (banner.info) {
            binding.bannerContainer
                .setBackgroundColor(ContextCompat.getColor(context, R.color.bannerInfo))

            // For example, passing a resource id with fromContext true resolves it here. Passing a
            // resource id with fromContext false would use the raw id as the colour.
            if (fromContext) { useColor = ContextCompat.getColor(context, color) }
            binding.bannerText.setTextColor(useColor)
            binding.bannerTitle.setTextColor(useColor)
            binding.bannerIcon.imageTintList = ColorStateList.valueOf(useColor)
        } else {
            if (banner.success) {
                binding.bannerContainer
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.bannerSuccess))
            } else {
                binding.bannerContainer
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.bannerBackground))
            }
            binding.bannerText.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.bannerTitle.setTextColor(ContextCompat.getColor(context, R.color.white))

            binding.bannerIcon.imageTintList = ColorStateList
                .valueOf(ContextCompat.getColor(context, R.color.white))
        }

        // Only the container becomes visible now. The icon and text stay as hideBanner left them
        // until the fade-in finishes.
        binding.bannerContainer.visibility = VISIBLE
        binding.bannerIcon.setImageResource(banner.icon)
        binding.bannerText.text = context.getString(banner.text)

        // With a title, only its text is set here and its visibility waits for the fade-in end.
        // Without one, the title is removed from the layout at once.
        banner.title?.let {
            binding.bannerTitle.text = context.getString(it)
        } ?: run {
            binding.bannerTitle.visibility = GONE
        }

        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.view_show)
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit

            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                banner.title?.let {
                    binding.bannerTitle.visibility = VISIBLE
                }
                binding.bannerIcon.visibility = VISIBLE
                binding.bannerText.visibility = VISIBLE

                // A new scope is created on each call and no reference to it is kept, so nothing
                // here cancels the pending hide. Showing a banner again within three seconds
                // leaves the earlier hide still scheduled.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(BANNER_DURATION)
                    hideBanner()
                }
            }
        })
        startAnimation(fadeInAnimation)
    }
}
