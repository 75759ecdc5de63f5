/*
 * Builds rounded rectangle button backgrounds with separate fill colours for the normal, selected,
 * pressed and disabled states. When CommonsBase has a resources manager, its primary colour fills
 * the normal and selected states. Without one, the private standard builder uses the colorPrimary
 * resource instead. Pressed and disabled fills come from the colorButtonsClicked and
 * colorButtonsDisabled resources in every branch.
 */
package es.seldatro.android.commons.utils.view

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.utils.R

import top.defaults.drawabletoolbox.DrawableBuilder

object DrawableUtils {

    /**
     * The annotation makes this callable as a static method from Java.
     * getDrawableCornerRoundedButton has no such annotation, so Java reaches it through the
     * INSTANCE field, and without JvmOverloads Java must pass the radius itself.
     */
    @JvmStatic
    fun getDrawableRoundedButton(context: Context): Drawable {
        return if (CommonsBase.getResourcesManager() == null) {
            getDrawableRoundedButtonStandard(context)
        } else {
            val color = CommonsBase.getResourcesManager().getColorPrimary()
            DrawableBuilder()
                    .rectangle()
                    .rounded()
                    .solidColor(color)
                    .solidColorSelected(color)
                    .solidColorPressed(ContextCompat.getColor(context, R.color.colorButtonsClicked))
                    .solidColorDisabled(ContextCompat.getColor(context, R.color.colorButtonsDisabled))
                    .build()
        }
    }

    /**
     * Fallback that needs only the Context, reading colorPrimary for both the normal and the
     * selected state.
     */
    private fun getDrawableRoundedButtonStandard(context: Context): Drawable {
        return DrawableBuilder()
                .rectangle()
                .rounded()
                .solidColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .solidColorSelected(ContextCompat.getColor(context, R.color.colorPrimary))
                .solidColorPressed(ContextCompat.getColor(context, R.color.colorButtonsClicked))
                .solidColorDisabled(ContextCompat.getColor(context, R.color.colorButtonsDisabled))
                .build()
    }

    /**
     * Uses the same state colours as getDrawableRoundedButton, but the corner size is the given
     * radius passed to roundedWithRadius.
     */
    fun getDrawableCornerRoundedButton(context: Context, radius: Int = Int.MAX_VALUE): Drawable {
        return if (CommonsBase.getResourcesManager() == null) {
            getDrawableRoundedButtonStandard(context)
        } else {
            val color = CommonsBase.getResourcesManager().getColorPrimary()
            DrawableBuilder()
                    .rectangle()
                    .roundedWithRadius(radius)
                    .solidColor(color)
                    .solidColorSelected(color)
                    .solidColorPressed(ContextCompat.getColor(context, R.color.colorButtonsClicked))
                    .solidColorDisabled(ContextCompat.getColor(context, R.color.colorButtonsDisabled))
                    .build()
        }
    }
}
