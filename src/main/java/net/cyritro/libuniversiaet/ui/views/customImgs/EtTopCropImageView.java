/*
 * Scales the image through an explicit matrix instead of a built-in scale type. recomputeImgMatrix
 * compares the drawable's aspect ratio with the padded view area and picks the uniform scale that
 * covers it; onLayout and setFrame both rerun it so size changes refresh the matrix.
 */
package net.cyritro.libuniversiaet.ui.views.customImgs;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its drawable to fill the view, keeping it anchored at the top-left corner.
 */
public class EtTopCropImageView extends AppCompatImageView {

    public EtTopCropImageView(Context context) {
        super(context);
        init();
    }

    public EtTopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EtTopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // MATRIX makes the view honour setImageMatrix; other scale types replace it with their
        // own.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    private void recomputeImgMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Matrix matrix = getImageMatrix();
        float scale;
        int drawableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int drawableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int dwidth = drawable.getIntrinsicWidth();
        int dheight = drawable.getIntrinsicHeight();

        // Cross-multiplied ratio test: a 50x50 drawable in a 100x200 area gives 10000 > 5000, so
        // scale = 200/50 = 4 and the 200-wide image overflows to the right; a relatively taller
        // image scales by width and overflows at the bottom.
        if (dwidth * drawableHeight > dheight * drawableWidth) {
            scale = (float) drawableHeight / (float) dheight;
        } else {
            scale = (float) drawableWidth / (float) dwidth;
        }

        matrix.setScale(scale, scale);

        setImageMatrix(matrix);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        recomputeImgMatrix();
    }

    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

}
