/*
 * A horizontal strip of dot ImageViews that marks one selected index. createDots inflates the
 * container and builds the dots, and updateSelection attaches them with color filters. Colors are
 * color resource ids resolved through ContextCompat, not packed color ints. The shadow setters
 * style the container background and do nothing before createDots.
 */
package com.talnedex.carrousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class DotsViewControl extends LinearLayout {

    /**
     * Both defaults are framework color resource ids.
     */
    public int disabledDotColor = android.R.color.darker_gray;
    public int selectedDotColor = android.R.color.holo_red_dark;
    public LinearLayout dotsContainer;
    /**
     * Rebuilt by createDots. The dots are only attached to the container by updateSelection.
     */
    public final ArrayList<ImageView> dots = new ArrayList<ImageView>();
    public int selectedIndex = 0;

    public DotsViewControl(Context context) {
        super(context);
    }

    public DotsViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsViewControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * createDots must run first, because dotsContainer is null until then. Each call detaches and
     * re-adds every dot, tinting the selected index with the selected color and the rest with the
     * disabled color.
     */
    public final void updateSelection(int selection) {
        selectedIndex = selection;
        dotsContainer.removeAllViews();
        for (int i = 0; i < dots.size(); i++) {
            ImageView child = dots.get(i);
            // A selection outside 0 to size - 1 leaves every dot in the disabled color.
            if (i == selection) {
                child.setColorFilter(ContextCompat.getColor(getContext(), selectedDotColor));
            } else {
                child.setColorFilter(ContextCompat.getColor(getContext(), disabledDotColor));
            }
            // Appending at the current child count keeps the dots in list order.
            dotsContainer.addView(dots.get(i), dotsContainer.getChildCount());
        }
        dotsContainer.invalidate();
    }

    /**
     * A count of 0 produces no dots. The dots are inflated with this view's layout params but are
     * not attached, so updateSelection must follow.
     */
    public final void createDots(int count) {
        LayoutInflater.from(getContext()).inflate(R.layout.dots_layout, this);
        dotsContainer = findViewById(R.id.lyCarruselDots);
        this.setOrientation(LinearLayout.HORIZONTAL);
        dots.clear();
        for (int i = 1; i <= count; i++) {
            ImageView dot = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.dot_slide, this, false);
            dot.setColorFilter(ContextCompat.getColor(getContext(), disabledDotColor));
            dots.add(dot);
        }
    }

    /**
     * Takes effect only at the next updateSelection.
     */
    public void setDisableDotsColor(int disabledColor) {
        this.disabledDotColor = disabledColor;
    }

    /**
     * Passing true keeps the current background. Passing false removes it, after which
     * setShadowColor and setShadowAlpha do nothing.
     */
    public void setDotsShadow(boolean shadow) {
        if (dotsContainer != null) {
            if (!shadow) {
                dotsContainer.setBackground(null);
            }
        }
    }

    public void setShadowDrawable(Drawable shapeDrawable) {
        if (dotsContainer != null) {
            dotsContainer.setBackground(shapeDrawable);
            dotsContainer.invalidate();
        }
    }

    /**
     * shadowColor is a color resource id, and it tints the container's existing background.
     */
    public void setShadowColor(Integer shadowColor) {
        if (dotsContainer != null && dotsContainer.getBackground() != null) {
            if (shadowColor != null) {
                this.dotsContainer.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), shadowColor));
            }
        }
    }

    /**
     * Alpha applies to the whole container, so the dots fade along with the background.
     */
    public void setShadowAlpha(Float alpha) {
        if (dotsContainer != null && dotsContainer.getBackground() != null) {
            if (alpha != null) {
                this.dotsContainer.setAlpha(alpha);
                this.dotsContainer.invalidate();

            }
        }
    }
}
