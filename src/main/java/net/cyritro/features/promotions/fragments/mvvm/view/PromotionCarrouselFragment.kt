/*
 * Shows one promotion as a carousel page with its title, a remaining-time label, a dimming overlay
 * and a background image taken from the promotion's highlighted image. The promotion travels in
 * the arguments bundle under ID_PROMO: newInstance puts it there and onCreate reads it back.
 * onCreateView then builds the whole view from it in one pass. The corner radius, overlay alpha
 * and remaining-time background setters only take effect if called before onCreateView, because
 * their fields are read there and nowhere else. When the promotion or its title is null, only the
 * corner radius is applied.
 */
package net.cyritro.features.promotions.fragments.mvvm.view

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import net.cyritro.databinding.PromosImportantCarrouselBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.DateUtils
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.ucomillas.R

class PromotionCarrouselFragment : BaseFragment() {

    // PROPERTIES
    var promotion: Promotion? = null

    /**
     * Opacity of the overlay drawn over the image, applied once in onCreateView; 0.2 unless
     * changed through setFragmentOverAlpha.
     */
    private var mFragmentOverAlpha = 0.2f

    // Personaliza el fondo del texto del tiempo restante en la promoción
    private var mShowLeftTimeBackground = false

    private lateinit var mBinding: PromosImportantCarrouselBinding
    private var mCornerRadius: Float = 8f

    // SETUPS
    /** Configura la información de los días que quedan de la promoción */
    private fun setPromoDaysLeft() {
        // Makes three separate lookups against the same end timestamp; the label below uses the
        // largest of the three units that is not zero.
        val vDaysLeft = DateUtils.getLeftTimeFromCurrent(promotion?.endsAt?.toLong(), DateUtils.LeftTimePeriod.DAYS)
        val vHoursLeft = DateUtils.getLeftTimeFromCurrent(promotion?.endsAt?.toLong(), DateUtils.LeftTimePeriod.HOURS)
        val vMinutesLeft = DateUtils.getLeftTimeFromCurrent(promotion?.endsAt?.toLong(), DateUtils.LeftTimePeriod.MINUTES)

        // ESCONDER TIEMPO SI SON MAS DE 3 DÍAS
        if (vDaysLeft > 3) mBinding.tvDaysLeft.visibility = View.INVISIBLE
        else mBinding.tvDaysLeft.visibility = View.VISIBLE
        // Example: 2 days gives the remaining-time text, then "2", then the plural DAYS string. 0
        // days and 1 hour gives the singular HOUR string. 0 days and 0 hours falls through to
        // minutes, even when the minutes are also 0.
        val vTextLeftTime =
            if (vDaysLeft != 0) {
                resources.getString(R.string.PROMOTIONS_TIME_REMAINING) + " " + vDaysLeft + " " +
                        resources.getString(if (vDaysLeft == 1) R.string.DAY else R.string.DAYS)
            } else if (vHoursLeft != 0) {
                resources.getString(R.string.PROMOTIONS_TIME_REMAINING) + " " + vHoursLeft + " " +
                        resources.getString(if (vHoursLeft == 1) R.string.HOUR else R.string.HOURS)
            } else {
                resources.getString(R.string.PROMOTIONS_TIME_REMAINING) + " " + vMinutesLeft + " " +
                        resources.getString(if (vMinutesLeft == 1) R.string.MINUTE else R.string.MINUTES)
            }
        mBinding.tvDaysLeft.text = vTextLeftTime

        // This decides the final visibility: shown at 3 days or fewer, otherwise GONE, so a
        // promotion ending in 5 days shows no label and takes no space.
        if (vDaysLeft <= 3) mBinding.tvDaysLeft.visibility = View.VISIBLE
        else mBinding.tvDaysLeft.visibility = View.GONE
    }

    /** Compone y ajusta el título del item en pantalla */
    private fun setPromoTitle() {
        // The title is hidden only when hideTitle is exactly "hide"; null, empty or any other
        // value keeps the view and writes the title text.
        if (!promotion?.hideTitle.isNullOrEmpty()) {
            if (promotion?.hideTitle == "hide") {
                mBinding.itemCarrouselTitle.visibility = View.GONE
                return
            }
        }
        mBinding.itemCarrouselTitle.text = promotion?.title
    }

    // LIFECYCLE
    /** Al crear el fragmento, se atrapan los argumentos necesarios (promoción) y se carga */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle exists but the stored promotion was null, promotion stays null and
            // onCreateView skips all promotion content.
            promotion = requireArguments().getParcelable(ID_PROMO)
        }
    }

    /** Crea la vista con el título, el tiempo restante y la imagen de la promoción */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = PromosImportantCarrouselBinding.inflate(inflater, container, false)
        // Without a title nothing about the promotion is drawn, not even the background image or
        // the remaining-time label.
        if (promotion?.title != null) {
            setPromoTitle() // Escribe el título de esta promoción
            mBinding.overAlpha.alpha = mFragmentOverAlpha // Opacidad sobre la imagen
            // Fondo para los días restantes
            if (mShowLeftTimeBackground)
                // The drawable is set only when showLeftTimeBackground(true) was called before the
                // view was created.
                mBinding.tvDaysLeft.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        net.cyritro.R.drawable.bg_promo_quedan,
                        getCompatActivity().theme
                    )
            setPromoDaysLeft() // Días restantes de la promoción (el tiempo máximo para mostrar un número es 3 días)
            // The image string is passed on only when it matches the web URL pattern; any other
            // value, including null, becomes null, and the not_found drawable id is passed
            // alongside it.
            BitmapsUtils.GlideLoadImage(
                getCompatActivity().applicationContext,
                if (PatternUtils.match(
                        Patterns.WEB_URL,
                        promotion?.highlightedImage
                    ) && promotion != null
                ) promotion?.highlightedImage else null,
                net.cyritro.R.drawable.not_found_drawable,
                mBinding.itemCarrouselBg,
                null,
                BitmapsUtils.BrightnessGlideFilterTransformation(BitmapsUtils.ImageOpacity.NORMAL.value),
                false,
                true,
                null
            ) // Fondo
        }

        // Applied on every path, including the one with no promotion.
        mBinding.itemCarrouselContent.radius = mCornerRadius

        return mBinding.root
    }

    fun setCornerRadius(radius: Float) {
        this.mCornerRadius = radius
    }

    fun setFragmentOverAlpha(alpha: Float) {
        this@PromotionCarrouselFragment.mFragmentOverAlpha = alpha
    }

    fun showLeftTimeBackground(enabled: Boolean) {
        this@PromotionCarrouselFragment.mShowLeftTimeBackground = enabled
    }

    companion object {

        const val ID_PROMO = "ID_PROMO"

        /**
         * Alpha and background flag are reset to their defaults here, so any customization must go
         * through the setters on the returned instance.
         */
        fun newInstance(
            promo: Promotion?
        ): PromotionCarrouselFragment {
            return PromotionCarrouselFragment().also {
                it.mFragmentOverAlpha = 0.2f
                it.mShowLeftTimeBackground = false
                it.arguments = Bundle().apply {
                    putParcelable(ID_PROMO, promo)
                }
            }
        }
    }

}
