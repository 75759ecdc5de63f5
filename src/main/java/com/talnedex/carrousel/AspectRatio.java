/*
 * Lists fixed aspect ratios, each storing the height-per-width factor that
 * AspectRatioRelativeLayout multiplies by its width.
 */
package com.talnedex.carrousel;

public enum AspectRatio {
    ASPECT_SQUARE(1.0f),
    ASPECT_9_16(1.778f),
    ASPECT_9_12(1.250f),
    ASPECT_16_11(0.62f),
    ASPECT_16_9(0.5625f);

    public final float ratio;

    AspectRatio(float ratio) {
        this.ratio = ratio;
    }

    public float getValue() {
        return ratio;
    }


}
