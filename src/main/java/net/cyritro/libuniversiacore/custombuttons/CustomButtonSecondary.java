/*
 * Outlined button. init reads the same attributes as the primary button except enabled and
 * all-caps, and resetStyle inflates the secondary layout for the chosen style. In the background
 * copy, the active and enabled states get the items-background colour as fill and buttonColor as a
 * 1.4 dp stroke. The pressed state keeps its own fill and only gets the stroke. resetStyle does
 * not call checkEnabled, and the setBackgroundColor override recolours the text view rather than
 * this layout.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.R;

public class CustomButtonSecondary extends ButtonBase {

    public CustomButtonSecondary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonSecondary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        // Without attributes no layout is inflated and tvButtonText stays null, so the two setters
        // below do nothing.
        if (attrs != null) {
            TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonAppStyleable);
            buttonStyle = customAttributes.getInt(R.styleable.ButtonAppStyleable_customButtonAppStyle, buttonStyle);
            buttonColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            buttonTextStyle = customAttributes.getResourceId(R.styleable.ButtonAppStyleable_customButtonTextStyle, R.style.AppCrueStyleBodyRegular);
            buttonText = customAttributes.getString(R.styleable.ButtonAppStyleable_customButtonText);
            buttonTextColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonTextColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            customAttributes.recycle();
            resetStyle();
        }
    }

    @Override
    public void resetStyle() {
        StateListDrawable background;
        // BUTTON_STYLE_2 selects the second style's layout and background; any other value falls
        // back to the first style.
        if(buttonStyle == BUTTON_STYLE_2){
            buttonLayout = R.layout.appstyle2_button_secondary;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle2_button_secondary_bg);
        }else{
            buttonLayout = R.layout.appstyle1_button_secondary;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle1_button_secondary_bg);
        }

        LayoutInflater.from(getContext()).inflate(buttonLayout, this, true);

        tvButtonText = findViewById(R.id.tvButtonText);

        tvButtonText.setTextAppearance(buttonTextStyle);
        tvButtonText.setText(buttonText);
        tvButtonText.setTextColor(buttonTextColor);

        LinearLayout tvButtonBg = findViewById(R.id.btnBackground);

        // Read from the library's colour resource, not from an attribute, so only the stroke
        // follows customButtonColor.
        int colorItemsBackground = ContextCompat.getColor(getContext(), R.color.appCrueItemsBackground);

        // A null drawable returns before any background is set, leaving the inflated layout's own
        // background in place.
        if(background == null) {
            return;
        }

        // mutate keeps the recolouring below from reaching other buttons that share this drawable
        // resource.
        background = (StateListDrawable) background.mutate();
        // setState followed by getCurrent picks the child shown for that state; children that are
        // not GradientDrawable are left unchanged.
        background.setState(new int[]{android.R.attr.state_active});
        Drawable activeDrawable = background.getCurrent();
        if (activeDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) activeDrawable;
            gradBG.setColor(colorItemsBackground);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        background.setState(new int[]{android.R.attr.state_pressed});
        Drawable pressedDrawable = background.getCurrent();
        // There is no setColor here, so the pressed fill comes from the drawable resource itself.
        if (pressedDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) pressedDrawable;
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        background.setState(new int[]{android.R.attr.state_enabled});
        Drawable enabledDrawable = background.getCurrent();
        if (enabledDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) enabledDrawable;
            gradBG.setColor(colorItemsBackground);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        // If the inflated layout has no btnBackground view, the recoloured drawable is simply not
        // applied.
        if(tvButtonBg != null) {
            tvButtonBg.setBackground(background);
        }
    }

    @Override
    public void setBackgroundColor(int tintColor) {
        if(this.tvButtonText != null) {
            this.tvButtonText.setBackgroundColor(tintColor);
        }
    }

    public void setTextColor(int tintColor) {
        if(this.tvButtonText != null) {
            this.tvButtonText.setTextColor(tintColor);
        }
    }
}
