package net.cyritro.libuniversiacore

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.security.MessageDigest

/**
 * Image helpers: Glide loading into views, dp conversion, map-marker bitmaps and content-URI paths.
 */
object BitmapsUtils {
    /** The view as it is drawn now, in a bitmap of its size plus extraWidth and extraHeight pixels. */
    @JvmStatic
    fun createBitmapFromView(view: android.view.View, extraWidth: Float, extraHeight: Float): android.graphics.Bitmap {
        val width = (view.width + extraWidth).toInt().coerceAtLeast(1)
        val height = (view.height + extraHeight).toInt().coerceAtLeast(1)
        val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        return bitmap
    }


    enum class states { SELECTED, UNSELECTED }

    fun interface BitmapListener {
        fun onBitmapLoaded(bitmap: Bitmap)
    }

    /** Brightness factors for [BrightnessGlideFilterTransformation]. */
    enum class ImageOpacity(val value: Float) { DARK(0.5f), NORMAL(0.75f), LIGHT(1f) }

    /**
     * Loads [url] (an address or a bitmap) into [img]. [placeholder] shows while loading and on error; [signature] (or
     * [signatureInt]) keys the cache entry; [transformation] is applied to the bitmap;
     * [diskCache]/[memoryCache] turn the caches on; [circle] crops to a circle, [centerCrop] and
     * [isCenterCropImage] crop to fill the view, [isFlag] shows the whole image (fit center);
     * [disableAnimation] (or [animate] false) shows it without transition, [enableCrossFade] fades it
     * in; [listener] hears the result, [onlySuccessDelegate] runs once it is shown; [color] tints it.
     */
    @JvmStatic
    @JvmOverloads
    fun GlideLoadImage(
        context: Context?,
        url: Any?,
        placeholder: Int?,
        img: ImageView?,
        signature: Int? = null,
        transformation: BitmapTransformation? = null,
        diskCache: Boolean = true,
        memoryCache: Boolean = true,
        listener: RequestListener<Drawable>? = null,
        circle: Boolean = false,
        centerCrop: Boolean = false,
        disableAnimation: Boolean = false,
        onlySuccessDelegate: (() -> Unit)? = null,
        enableCrossFade: Boolean = false,
        animate: Boolean = true,
        signatureInt: Int? = null,
        color: Int? = null,
        isCenterCropImage: Boolean = false,
        isFlag: Boolean = false
    ) {
        if (context == null || img == null) return
        var options = RequestOptions()
            .diskCacheStrategy(if (diskCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
            .skipMemoryCache(!memoryCache)
        placeholder?.let { options = options.placeholder(it).error(it) }
        (signature ?: signatureInt)?.let { options = options.signature(ObjectKey(it)) }
        transformation?.let { options = options.transform(it) }
        if (circle) options = options.circleCrop()
        if (centerCrop || isCenterCropImage) options = options.centerCrop()
        if (isFlag) options = options.fitCenter()
        if (disableAnimation || !animate) options = options.dontAnimate()
        var request = Glide.with(context).load(url).apply(options)
        if (enableCrossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        listener?.let { request = request.listener(it) }
        onlySuccessDelegate?.let { delegate ->
            request = request.addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    delegate()
                    return false
                }
            })
        }
        request.into(img)
        color?.let { img.setColorFilter(it) }
    }

    /** Loads the image at [url] as a bitmap and hands it to [listener] when ready. */
    @JvmStatic
    fun getBitmapFromURL(context: Context, url: String?, listener: BitmapListener) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onBitmapLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    @JvmStatic
    fun decodeImageFromBase64(b64String: String?): Bitmap? =
        b64String?.let { net.cyritro.utils.image.ImageUtils.decodeImageFromBase64(it) }

    @JvmStatic
    fun convertDpToPixels(dp: Float): Int =
        Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dipToPixels(context: Context, dipValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.resources.displayMetrics)

    /**
     * The marker drawable tinted with [colorRes] (or grey when unselected), with [text] drawn in
     * its middle.
     */
    @JvmStatic
    fun makeBitmap(context: Context, text: String, drawableRes: Int, state: states, colorRes: Int, resources: Resources): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!.mutate()
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else convertDpToPixels(32f)
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else convertDpToPixels(40f)
        val color = if (state == states.SELECTED) ContextCompat.getColor(context, colorRes) else android.graphics.Color.GRAY
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = android.graphics.Color.WHITE
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
            textAlign = Paint.Align.CENTER
        }
        canvas.drawText(text, width / 2f, height / 2f, paint)
        return bitmap
    }

    /** The file path behind a content URI, or null when the provider does not give one. */
    @JvmStatic
    fun getPathFromUri(uri: Uri?, contentResolver: ContentResolver): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
        }
        return null
    }

    @JvmStatic
    fun changeLottieAnimatioColor(view: LottieAnimationView, color: Int) {
        view.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER,
            LottieValueCallback(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)))
    }

    /** Scales the bitmap's colours by [brightness] (1 leaves it as it is). */
    class BrightnessGlideFilterTransformation(private val brightness: Float) : BitmapTransformation() {

        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setScale(brightness, brightness, brightness, 1f) })
            Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("BrightnessGlideFilterTransformation$brightness".toByteArray())
        }
    }

    /**
     * The image a Base64 string holds (the directory's contact photo), or null when it holds none.
     */
    @JvmStatic
    fun getBitmapFromBase64String(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
            android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
