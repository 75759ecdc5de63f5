/*
 * Outlined button with an icon. init reads the secondary button's attributes plus an icon
 * resource. resetStyle inflates the icon layout for the chosen style, loads the icon tinted with
 * buttonColor and styles the text. It then recolours a copy of the same secondary background
 * drawables that CustomButtonSecondary uses. The active and enabled states get the
 * items-background fill with a buttonColor stroke, and the pressed state gets only the stroke.
 * checkEnabled is not called here, so the background view's enabled and clickable flags change
 * only when checkEnabled runs, as it does through setButtonEnabled.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class CustomButtonSecondaryIcon extends ButtonBase {

    public CustomButtonSecondaryIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonSecondaryIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        // With no attributes nothing is read or inflated, so ivButtonIcon and tvButtonText stay
        // null.
        if (attrs != null) {
            TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonAppStyleable);
            buttonStyle = customAttributes.getInt(R.styleable.ButtonAppStyleable_customButtonAppStyle, buttonStyle);
            buttonColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            buttonTextStyle = customAttributes.getResourceId(R.styleable.ButtonAppStyleable_customButtonTextStyle, R.style.AppCrueStyleBodyRegular);
            buttonText = customAttributes.getString(R.styleable.ButtonAppStyleable_customButtonText);
            buttonTextColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonTextColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            // Falls back to the library's default icon when none is given.
            buttonIcon = customAttributes.getResourceId(R.styleable.ButtonAppStyleable_customButtonIcon, R.drawable.ic_custom_default);

            customAttributes.recycle();
            resetStyle();
        }
    }

    @Override
    public void resetStyle() {
        StateListDrawable background;
        if(buttonStyle == BUTTON_STYLE_2){
            // Style 2 uses the second icon layout; the background resources are the ones the plain
            // secondary button also uses.
            buttonLayout = R.layout.appstyle2_button_secondary_icon;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle2_button_secondary_bg);
        }else{
            buttonLayout = R.layout.appstyle1_button_secondary_icon;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle1_button_secondary_bg);
        }

        LayoutInflater.from(getContext()).inflate(buttonLayout, this, true);

        ivButtonIcon = findViewById(R.id.ivButtonIcon);
        // The icon is set as the view's background, not its image, so the tint goes through
        // setBackgroundTintList; ColorStateList.valueOf makes every state use buttonColor.
        ivButtonIcon.setBackgroundResource(buttonIcon);
        ivButtonIcon.setBackgroundTintList(ColorStateList.valueOf(buttonColor));

        tvButtonText = findViewById(R.id.tvButtonText);

        tvButtonText.setTextAppearance(buttonTextStyle);
        tvButtonText.setText(buttonText);
        tvButtonText.setTextColor(buttonTextColor);

        LinearLayout tvButtonBg = findViewById(R.id.btnBackground);

        // Taken from a colour resource rather than an attribute, so the fill does not follow
        // customButtonColor.
        int colorItemsBackground = ContextCompat.getColor(getContext(), R.color.appCrueItemsBackground);

        // A null drawable returns after the icon and text are set, leaving the layout's own
        // background.
        if(background == null) {
            return;
        }
        // mutate keeps the recolouring from reaching other users of the same drawable resource.
        background = (StateListDrawable) background.mutate();

        // Each setState and getCurrent pair selects the child drawable for one state before
        // recolouring it; children that are not gradients are skipped.
        background.setState(new int[]{android.R.attr.state_active});
        Drawable activeDrawable = background.getCurrent();
        if (activeDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) activeDrawable;
            gradBG.setColor(colorItemsBackground);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        background.setState(new int[]{android.R.attr.state_pressed});
        Drawable pressedDrawable = background.getCurrent();
        // The pressed fill is left as the resource defines it; only the stroke is changed.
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
