/*
 * Loads an image from a URL through Glide and hands the resulting drawable to a caller-supplied
 * target.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

/**
 * Engloba las funcionalidades de drawable en la app
 */
public class DrawableUtils {

    /**
     * Glide loads asynchronously; the target receives R.drawable.ic_custom_default in place of the
     * image when loading fails.
     */
    public static void getDrawableFromUrl(Context context, String url, CustomTarget<Drawable> target){
        Glide.with(context)
                .asDrawable()
                .load(url)
                .error(R.drawable.ic_custom_default)
                .into(target);
    }
}
