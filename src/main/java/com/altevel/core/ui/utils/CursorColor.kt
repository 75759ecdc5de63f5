/*
 * Sets the color of an EditText's text cursor. On Android Q and newer, it installs a solid
 * rectangle 2dp wide as the cursor drawable. On older versions, it uses reflection to read the
 * TextView's cursor resource and its editor, tints the drawable and writes it back into the
 * editor.
 */
package com.altevel.core.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.lang.reflect.Field

/**
 * Marks Int values that hold pixel counts. As an alias, it adds no type checking.
 */
typealias Pixels = Int

class CursorColor {
  companion object {

    /**
     * Scales by the display density, then truncates with toInt. For example, 2dp at density 2.75
     * gives 5.5, which becomes 5 pixels.
     */
    fun Int.dpToPixels(context: Context): Pixels =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,  toFloat(), context.resources.displayMetrics
            ).toInt()

    fun setCursorColor(et: EditText, context: Context, color: Int) {
            val gd = GradientDrawable()
            gd.shape = GradientDrawable.RECTANGLE
            gd.setSize(2.dpToPixels(context), 0)
            gd.setColor(color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                // The drawable's width, set above, becomes the cursor width.
                et.textCursorDrawable = gd
            else {
                // Older platforms expose no API for the cursor drawable, so it is tinted through reflection
                try {
                    // Any failure in this block, such as a field missing on the running platform,
                    // is swallowed, and the cursor keeps its default look.
                    val cursorResField: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                    cursorResField.isAccessible = true
                    val res: Int = cursorResField.getInt(et)

                    val editorField: Field = TextView::class.java.getDeclaredField("mEditor")
                    editorField.isAccessible = true
                    val editor: Any = editorField[et]


                    val cursorDrawable: Drawable? = ContextCompat.getDrawable(et.context, res)
                    // If the resource resolves to no drawable, the tint is skipped and nulls are
                    // written into the array below.
                    cursorDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                    val cursorDrawableField: Field = editor.javaClass.getDeclaredField("mCursorDrawable")
                    cursorDrawableField.isAccessible = true
                    // Writes a two-element array holding the same tinted drawable into the
                    // editor's field.
                    cursorDrawableField[editor] = arrayOf<Drawable?>(cursorDrawable, cursorDrawable)
                } catch (ignored: Exception) {
                }
            }

    }
  }
}
