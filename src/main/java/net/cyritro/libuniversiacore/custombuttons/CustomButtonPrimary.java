/*
 * Filled button. init copies the ButtonAppStyleable attributes into the base fields, then
 * resetStyle inflates the layout for the chosen style and styles the text view. It then recolours
 * a private copy of the state-list background so that fill and stroke both use buttonColor. Unlike
 * the secondary buttons, it also reads the enabled and all-caps attributes and ends by calling
 * checkEnabled, so a button disabled in XML starts disabled.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.R;

public class CustomButtonPrimary extends ButtonBase {

    // a simple constructor that inflates the button layout from an XML
    public CustomButtonPrimary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButtonPrimary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr){
        // With no attributes nothing is read and resetStyle is not called, so no layout is
        // inflated.
        if (attrs != null) {
            TypedArray customAttributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonAppStyleable);
            // Missing attributes fall back to the current field value or to the library's default
            // colour and text style; a missing text attribute gives null.
            buttonStyle = customAttributes.getInt(R.styleable.ButtonAppStyleable_customButtonAppStyle, buttonStyle);
            buttonColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            buttonTextStyle = customAttributes.getResourceId(R.styleable.ButtonAppStyleable_customButtonTextStyle, R.style.AppCrueStyleBodyRegular);
            buttonText = customAttributes.getString(R.styleable.ButtonAppStyleable_customButtonText);
            buttonTextColor = customAttributes.getColor(R.styleable.ButtonAppStyleable_customButtonTextColor, ContextCompat.getColor(context, R.color.appCrueCustomButtonsDefaultColor));
            isEnabled = customAttributes.getBoolean(R.styleable.ButtonAppStyleable_customButtonEnabled, isEnabled);
            hasTextAllCaps = customAttributes.getBoolean(R.styleable.ButtonAppStyleable_customButtonTextAllCaps, hasTextAllCaps);
            // After recycling, resetStyle works only from the copied fields.
            customAttributes.recycle();
            resetStyle();
        }
    }

    @Override
    public void resetStyle() {
        StateListDrawable background;
        if(buttonStyle == BUTTON_STYLE_2){
            buttonLayout = R.layout.appstyle2_button_primary;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle2_button_primary_bg);
        }else{
            buttonLayout = R.layout.appstyle1_button_primary;
            background =  (StateListDrawable) ContextCompat.getDrawable(getContext(), R.drawable.appstyle1_button_primary_bg);
        }
        // Attaches the inflated layout as children of this view, so the lookups below find its
        // tvButtonText and btnBackground.
        LayoutInflater.from(getContext()).inflate(buttonLayout, this, true);

        tvButtonText = findViewById(R.id.tvButtonText);

        tvButtonText.setTextAppearance(buttonTextStyle);
        tvButtonText.setText(buttonText);
        tvButtonText.setTextColor(buttonTextColor);
        tvButtonText.setAllCaps(hasTextAllCaps);

        // If the drawable resource yields null, the text is still styled, but no background is set
        // and checkEnabled is not reached.
        if(background == null) {
           return;
        }
        // mutate gives this button its own drawable state, so recolouring below does not alter
        // other buttons loaded from the same resource.
        background = (StateListDrawable) background.mutate();

        // Setting a state and then reading getCurrent selects the child the state list shows for
        // that state, which is then recoloured; the instanceof checks skip children of other
        // types.
        background.setState(new int[]{android.R.attr.state_active});
        Drawable activeDrawable = background.getCurrent();
        if (activeDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) activeDrawable;
            gradBG.setColor(buttonColor);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        background.setState(new int[]{android.R.attr.state_pressed});
        // The pressed child is cast to a LayerDrawable, and only its first layer is recoloured.
        LayerDrawable pressedDrawable = (LayerDrawable) background.getCurrent();
        Drawable pressedInsetGradient = pressedDrawable.getDrawable(0);
        if (pressedInsetGradient instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) pressedInsetGradient;
            gradBG.setColor(buttonColor);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        background.setState(new int[]{android.R.attr.state_enabled});
        Drawable enabledDrawable = background.getCurrent();
        if (enabledDrawable instanceof GradientDrawable) {
            GradientDrawable gradBG = (GradientDrawable) enabledDrawable;
            gradBG.setColor(buttonColor);
            gradBG.setStroke(BitmapsUtils.convertDpToPixels(1.4f), buttonColor);
        }

        LinearLayout tvButtonBg = findViewById(R.id.btnBackground);
        tvButtonBg.setBackground(background);
        // Reapplies isEnabled to the newly inflated background view.
        checkEnabled();
    }
}
