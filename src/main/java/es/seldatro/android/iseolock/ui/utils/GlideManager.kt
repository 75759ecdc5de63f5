package es.seldatro.android.iseolock.ui.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Loads the opening-result image (animated or still) into the card's view.
 */
class GlideManager {
    fun glideLoadResultado(fragment: Fragment, imageView: ImageView, @DrawableRes resultado: Int) {
        Glide.with(fragment).load(resultado).into(imageView)
    }
}
