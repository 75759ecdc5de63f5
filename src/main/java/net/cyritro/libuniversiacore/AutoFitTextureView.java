/*
 * Texture view that, once given a ratio, shrinks its measured size to the largest box of that
 * ratio that fits the space offered.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attribs, int defStyle) {
        super(context, attribs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // A zero in either ratio part, the initial state, keeps the offered size unchanged.
        if (0 == this.mRatioWidth || 0 == mRatioHeight) {
            this.setMeasuredDimension(width, height);
            return;
        }

        // Integer math picks the limiting side: offered 1080x1920 with ratio 4:3 gives 1920*4/3 =
        // 2560 > 1080, so the width stays 1080 and the height becomes 1080*3/4 = 810.
        if (width < height * mRatioWidth / mRatioHeight) {
            this.setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        } else {
            this.setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
        }
    }

    /**
     * Zero is accepted and turns fitting off; requestLayout re-measures with the new ratio.
     */
    public void setAspectRatio(final int width, final int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }

        this.mRatioWidth = width;
        this.mRatioHeight = height;
        requestLayout();
    }

}
