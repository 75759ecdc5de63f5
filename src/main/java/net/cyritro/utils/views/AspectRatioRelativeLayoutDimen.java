/*
 * Forces the layout's height to a fixed fraction of the width it is given, overriding the parent's
 * height spec. The fraction comes from the styled attribute read once when inflated from XML, or
 * from setAspectRatio at runtime, which triggers a new measure pass.
 */
package net.cyritro.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import net.cyritro.R;

/**
 * RelativeLayout whose height follows its width by the ratio set in the layout
 * (relativeAspectDimen: 0 = 16:13, 1 = 16:9, 2 = 1:1).
 */
public class AspectRatioRelativeLayoutDimen extends RelativeLayout {

    /**
     * Declaration order is the contract with the XML attribute: init picks a constant by its
     * ordinal, so reordering or inserting constants changes what existing layouts get.
     */
    public enum AspectRatioType {
        ASPECT_16_13(13f / 16f),
        ASPECT_16_9(9f / 16f),
        ASPECT_1_1(1f);

        private final float value;

        AspectRatioType(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    private AspectRatioType mAspectRatio = AspectRatioType.ASPECT_16_13;

    /**
     * Built from code without attributes, so the 16:13 default holds until setAspectRatio is
     * called.
     */
    public AspectRatioRelativeLayoutDimen(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AspectRatioRelativeLayoutDimen);
        int aspectValue = attributes.getInt(R.styleable.AspectRatioRelativeLayoutDimen_relativeAspectDimen, 0);
        AspectRatioType[] types = AspectRatioType.values();
        // An attribute value outside the enum's range is ignored and the 16:13 default stays.
        if (aspectValue >= 0 && aspectValue < types.length) {
            mAspectRatio = types[aspectValue];
        }
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Width 1080 with 16:9 gives 1080 × 0.5625 = 607.5, truncated to 607 px as an EXACTLY
        // height; the width spec is passed on untouched.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (int) (width * mAspectRatio.getValue()), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(AspectRatioType aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }
}
