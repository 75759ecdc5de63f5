/*
 * A RelativeLayout whose measured height is capped at its width times the chosen AspectRatio
 * factor. The ratio starts as square and can be replaced from the relativeAspect XML attribute or
 * by setAspectRatio. onMeasure reads the ratio on every measure pass, so a later change takes
 * effect on the next layout.
 */
package com.talnedex.carrousel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AspectRatioRelativeLayout extends RelativeLayout {

    public AspectRatio aspectRatio;

    public AspectRatioRelativeLayout(Context context) {
        super(context);
        aspectRatio = AspectRatio.ASPECT_SQUARE;
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        aspectRatio = AspectRatio.ASPECT_SQUARE;
        loadAttributes(attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        aspectRatio = AspectRatio.ASPECT_SQUARE;
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attrs) {
        if (attrs == null)
            return;
        // Attribute values 0 to 3 map to four of the enum constants. Any other integer leaves the
        // square default in place, and no attribute value selects ASPECT_9_12.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioRelativeLayout);
        switch (styledAttributes.getInt(R.styleable.AspectRatioRelativeLayout_relativeAspect, 0)) {
            case 0:
                setAspectRatio(AspectRatio.ASPECT_SQUARE);
                break;
            case 1:
                setAspectRatio(AspectRatio.ASPECT_16_9);
                break;
            case 2:
                setAspectRatio(AspectRatio.ASPECT_9_16);
                break;
            case 3:
                setAspectRatio(AspectRatio.ASPECT_16_11);
                break;
        }
        // The TypedArray has to be returned to the framework once the value has been read.
        styledAttributes.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
        // Example: width 1080 with ASPECT_16_9 gives 0.5625 * 1080 = 607.5, which is truncated to
        // 607. Both specs are AT_MOST, so children may measure smaller than these bounds.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec((int)(aspectRatio.getValue() * widthSize), MeasureSpec.AT_MOST);
        // On every pass the layout params get the width size in both dimensions, whatever the
        // ratio.
        getLayoutParams().height = widthSize;
        getLayoutParams().width = widthSize;
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
    }


    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
