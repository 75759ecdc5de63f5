package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for the drawabletoolbox library's DrawableBuilder (not served by the registry): only the members
 * the app calls. Builds a rectangle (optionally rounded) whose solid colour follows the view's state
 * (disabled, pressed, selected, normal).
 */
public class DrawableBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private float radius = 0f;
    private boolean rounded = false;
    private Integer solidColor, solidColorSelected, solidColorPressed, solidColorDisabled;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    /** Corners as round as the shape allows. */
    public DrawableBuilder rounded() {
        rounded = true;
        return this;
    }

    public DrawableBuilder roundedWithRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    public DrawableBuilder solidColorSelected(int color) {
        solidColorSelected = color;
        return this;
    }

    public DrawableBuilder solidColorPressed(int color) {
        solidColorPressed = color;
        return this;
    }

    public DrawableBuilder solidColorDisabled(int color) {
        solidColorDisabled = color;
        return this;
    }

    public Drawable build() {
        StateListDrawable states = new StateListDrawable();
        if (solidColorDisabled != null) {
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(solidColorDisabled));
        }
        if (solidColorPressed != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(solidColorPressed));
        }
        if (solidColorSelected != null) {
            states.addState(new int[]{android.R.attr.state_selected}, shape(solidColorSelected));
        }
        states.addState(new int[]{}, shape(solidColor != null ? solidColor : 0));
        return states;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setColor(color);
        // rounded(): a radius larger than any view, clamped by the drawable to half the shorter side
        d.setCornerRadius(rounded ? 10000f : radius);
        return d;
    }
}
