package net.cyritro;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A screen's bar as a user reads it: its words and back arrow against the colour behind them, by DarkModeTest's measure (contrast of at least 4.5). */
public final class BarContrast {

    private BarContrast() {
    }

    /** The screen opened again in dark mode, as the app shows it once the user has switched dark mode on. */
    public static <T extends AppCompatActivity> T atNight(Class<T> screen, Intent intent) {
        RuntimeEnvironment.setQualifiers("+night");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        // the app's own setting, day since its start, would turn the screen back to day
        controller.get().getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        return controller.setup().get();
    }

    /** The bar's words (its title and subtitle, or a title view of the screen's own) and its back arrow read on it. */
    public static void reads(Toolbar bar) {
        int words = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).length() > 0 && child.getVisibility() == View.VISIBLE) {
                reads("\"" + ((TextView) child).getText() + "\"", ((TextView) child).getCurrentTextColor(), child);
                words++;
            } else if (child instanceof ImageButton && ((ImageButton) child).getDrawable() != null) {
                // the arrow the code tints, or the bar theme's tint of the default arrow
                ColorFilter tint = ((ImageButton) child).getDrawable().getColorFilter();
                reads("the back arrow", tint instanceof BlendModeColorFilter ? ((BlendModeColorFilter) tint).getColor()
                        : MaterialColors.getColor(child, androidx.appcompat.R.attr.colorControlNormal), child);
            }
        }
        assertTrue("the bar shows its title", words > 0);
    }

    /** color, that of view's words or icon, reads on the colour behind it: view's own solid background or the nearest one under it. */
    public static void reads(String what, int color, View view) {
        for (View behind = view; ; behind = (View) behind.getParent()) {
            Drawable background = behind.getBackground();
            if (background instanceof LayerDrawable && !(background instanceof RippleDrawable) && ((LayerDrawable) background).getNumberOfLayers() > 0) {
                background = ((LayerDrawable) background).getDrawable(0);
            }
            Integer under = background instanceof ColorDrawable ? Integer.valueOf(((ColorDrawable) background).getColor())
                    : background instanceof GradientDrawable ? Integer.valueOf(((GradientDrawable) background).getColor().getDefaultColor()) : null;
            if (under != null) {
                assertTrue(what + " (" + Integer.toHexString(color) + ") reads on its bar (" + Integer.toHexString(under) + ")",
                        ColorUtils.calculateContrast(color, under) >= 4.5);
                return;
            }
        }
    }
}
