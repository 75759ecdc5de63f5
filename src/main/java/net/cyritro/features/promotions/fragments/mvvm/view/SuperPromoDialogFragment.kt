/*
 * Shows one promotion as a full-screen dialog that is not cancelable, with a looping video when
 * the promotion has one and otherwise a detail image. The caller must hand in the promotion and a
 * click listener before the dialog is shown, because onCreateView and the click handler read both
 * lateinit fields. A click on the card forwards the promotion to the listener and closes the
 * dialog only for the detail destination. The close button always dismisses. Each view creation
 * logs a screen_view event and each click logs a click event with its own parameters. The video
 * player is created while the view is set up and released in onDestroyView.
 */
package net.cyritro.features.promotions.fragments.mvvm.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import net.cyritro.R
import net.cyritro.databinding.PromosSuperpromoItemBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.features.promotions.fragments.listeners.PromotionClickListener
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener

class SuperPromoDialogFragment : BaseDialogFragment() {

    //  PROPERTIES
    private lateinit var mBinding: PromosSuperpromoItemBinding
    /**
     * setPromotion must run before onCreateView, or the dialog dismisses itself, and
     * setItemClickListener before the first click, or the lateinit access throws.
     */
    private lateinit var mSuperPromo: Promotion
    private lateinit var mPromoClickListener: PromotionClickListener

    //  GETTERS
    private fun getPromosActivity(): PromotionsActivity = activity as PromotionsActivity

    //  SETUPS
    private val mSafeClickListener = object : OnSafeClickListener() {
        // A single listener serves both clickable views and branches on the clicked view's id.
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.cvSuperPromo -> {
                    // The listener always runs first; the dialog then dismisses itself only when
                    // destiny equals the DETAIL value, so any other destiny leaves it open on top.
                    mPromoClickListener.onPromotionClick(mSuperPromo)
                    // Verificar si hay que salir del fragmento (solo al dirigirse al detalle)
                    if (!mSuperPromo.destiny.isNullOrEmpty()) {
                        if (mSuperPromo.destiny == Promotion.PromoDestiny.DETAIL.value) dismissAllowingStateLoss()
                    }
                    // Logged after the dismiss request, so the event is recorded even when the
                    // dialog closes.
                    logAnalyticsNew(
                        AnalyticsPromotions.getParamsOpenSuperPromo(mSuperPromo),
                        "event_click"
                    )
                }
                R.id.flSuperPromoClose -> {
                    // Closing does not notify the click listener; only the close analytics event
                    // is logged.
                    dismissAllowingStateLoss()
                    logAnalyticsNew(
                        AnalyticsPromotions.getParamsCloseSuperPromo(mSuperPromo),
                        "event_click"
                    )
                }
            }
        }
    }

    /**
     * Any non-empty superpromotionVideo wins over the image. When the video string is null or
     * empty, the image is loaded instead, and a null detailImage is replaced by a fixed
     * placeholder string.
     */
    private fun setUpImageOrVideo() {
        // Buscar video en la promoción, de lo contrario buscar imagen detalle.
        if (!mSuperPromo.superpromotionVideo.isNullOrEmpty()) {
            mBinding.ivSuperPromoBackground.visibility = View.GONE
            mBinding.overlayHeaderView.visibility = View.GONE
            mBinding.pvSuperPromo.visibility = View.VISIBLE
            // The player loops the single item forever and starts as soon as it is prepared. This
            // fragment owns it until onDestroyView releases it.
            val vPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(mSuperPromo.superpromotionVideo.toString()))
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = true
            }
            with(vPlayer) {
                prepare()
            }
            // Attaching the player to the view is what makes the video visible; the image and
            // overlay were hidden above.
            mBinding.pvSuperPromo.player = vPlayer
        } else {
            // Cargar imagen de atras (interna de la superpromoción)
            BitmapsUtils.GlideLoadImage(
                getPromosActivity(),
                mSuperPromo.detailImage ?: "http",
                R.drawable.not_found_drawable,
                mBinding.ivSuperPromoBackground,
                null,
                null,
                true,
                true,
                null
            )
        }
    }

    /**
     * Runs once per view creation, so a recreated view logs another screen_view.
     */
    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(
            AnalyticsPromotions.getParamsShowSuperPromo(mSuperPromo),
            "screen_view"
        )
    }

    //  LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PromosSuperpromoItemBinding.inflate(inflater, container, false)
        // Without a promotion the dialog closes at once and returns an empty layout, skipping
        // title, media, clicks and analytics.
        if (!::mSuperPromo.isInitialized) {
            dismissAllowingStateLoss()
            return mBinding.root
        }

        // Back press and outside touches no longer close the dialog; only the close button, or a
        // card click with the detail destiny, does.
        isCancelable = false

        // Animación para el pop-up.
        dialog?.window?.apply {
            // The attributes object is changed and assigned back, which gives the dialog window
            // the SuperPromoTheme enter and exit animations.
            attributes = attributes.apply {
                windowAnimations = R.style.SuperPromoTheme
            }
            // A transparent window background lets the layout's own shape and margins show instead
            // of the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The title is hidden only when hideTitle is exactly "hide"; null, empty or any other
        // value shows the title.
        if (mSuperPromo.hideTitle.isNullOrEmpty() || mSuperPromo.hideTitle != "hide")
            mBinding.tvPromoTitle.text = mSuperPromo.title
        else mBinding.tvPromoTitle.visibility = View.GONE

        // Video o imagen.
        setUpImageOrVideo()

        // Click Events.
        mBinding.flSuperPromoClose.setOnClickListener(mSafeClickListener)
        // Both views share mSafeClickListener, which tells them apart by id.
        mBinding.cvSuperPromo.setOnClickListener(mSafeClickListener)

        // Analytics
        setupScreenViewAnalytics()

        return mBinding.root
    }

    override fun onDestroyView() {
        // Releasing frees the player's resources, and clearing the reference keeps the view from
        // holding a released player.
        mBinding.pvSuperPromo.player?.release()
        mBinding.pvSuperPromo.player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.pvSuperPromo.player?.stop()
    }

    // Expand dialog to full screen.
    override fun onStart() {
        super.onStart()
        // Sized in onStart, once the dialog window exists, so the match-parent width and height
        // make the dialog fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    //  SETTERS
    /** Set the promotion click listener */
    fun setItemClickListener(itemClickListener: PromotionClickListener) {
        this@SuperPromoDialogFragment.mPromoClickListener = itemClickListener
    }

    /** Set the super promotion object */
    fun setPromotion(superPromo: Promotion) {
        // Must be called before the dialog is shown; otherwise onCreateView finds the field
        // uninitialized and dismisses.
        mSuperPromo = superPromo
    }

    //  TAG
    companion object {
        /**
         * Tag under which the dialog is identified when shown.
         */
        const val TAG = "SuperPromoDialog"
    }
}
