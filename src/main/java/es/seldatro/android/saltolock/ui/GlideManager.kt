package es.seldatro.android.saltolock.ui

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Shows an opening's result image (an animation or its still) in the given view.
 */
class GlideManager {
    fun glideLoadResultado(fragment: Fragment, imageView: ImageView, resultado: Int) {
        Glide.with(fragment).load(resultado).into(imageView)
    }
}
