/*
 * RelativeLayout whose height is capped by its width times a ratio. The ratio comes from the
 * etRelativeAspectDimen XML attribute in init, or from setAspectRatio, and is read only in
 * onMeasure, so a change applies on the next measure pass.
 */
package net.cyritro.libuniversiaet.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import net.cyritro.libuniversiaet.R;

public class EtAspectRatioRelativeLayoutDimen extends RelativeLayout {
    /**
     * Each value is height over width: 13/16 = 0.8125 gives a box wider than tall, 1.408 one
     * taller than wide.
     */
    public enum AspectRatioType {
        ASPECT_16_13(13f / 16f),
        ASPECT_DIN_A4(1.408f);

        private float value;

        AspectRatioType(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }
    private AspectRatioType mAspectRatio = AspectRatioType.ASPECT_16_13;

    public EtAspectRatioRelativeLayoutDimen(Context context) {
        super(context);
        init(null);
    }

    public EtAspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EtAspectRatioRelativeLayoutDimen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Created from code without attributes, the field keeps its ASPECT_16_13 default.
        if (attrs == null) {
            return;
        }
        TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.EtAspectRatioRelativeLayoutDimen);

        int aspectValue = attributes.getInt(R.styleable.EtAspectRatioRelativeLayoutDimen_etRelativeAspectDimen, 0);

        // 0 or an absent attribute selects 16:13, 1 selects DIN A4; any other number leaves the
        // default.
        switch (aspectValue) {
            case 0:
                setAspectRatio(AspectRatioType.ASPECT_16_13);
                break;
            case 1:
                setAspectRatio(AspectRatioType.ASPECT_DIN_A4);
                break;
            default:
                break;
        }

        // Returns the TypedArray to the framework; it must not be read afterwards.
        attributes.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        // Both specs become AT_MOST limits: a 320 px width caps width at 320 and height at
        // (int)(320 × 0.8125) = 260 for 16:13.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (int) (width * mAspectRatio.getValue()), View.MeasureSpec.AT_MOST);
        getLayoutParams().height = width;
        getLayoutParams().width = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(AspectRatioType aspectRatio) {
        mAspectRatio = aspectRatio;
    }
}
