/*
 * A RelativeLayout that inflates a chip layout (container, text and icon) and switches it between
 * an enabled and a disabled look. Every constructor inflates the layout, and initView then builds
 * both background drawables with default colors and puts the chip in the disabled state, so the
 * setters can be used right after construction. setChipEnabled is where the stored state is
 * applied: background, typeface, text color and, optionally, icon visibility. Clicks on the inner
 * container are forwarded to a single ChipView.OnClickListener with this chip as argument, which
 * is how ChipViewGroup drives selection.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ChipView extends RelativeLayout {

    public enum ChipTextType {
        BOLD,
        ITALY,
        UNDERLINE,
        NORMAL
    }

    /**
     * changeTypeFace reads only mChipTextEnabledType, and setChipEnabled overwrites it with BOLD
     * when enabled and NORMAL when disabled, so a value given to setEnabledTextType lasts only
     * until the next setChipEnabled call.
     */
    public ChipTextType mChipTextEnabledType = ChipTextType.NORMAL, mChipTextDisabledType = ChipTextType.NORMAL;
    private Drawable mChipIcon;
    private String mChipText;
    private OnClickListener mListener;
    /**
     * Backs the overridden isEnabled and is written only by setChipEnabled; it is separate from
     * View's own enabled state.
     */
    private boolean mEnabled;
    private boolean mIconVisibleFlag;
    /**
     * When true (the default), setChipEnabled leaves the icon's visibility alone; when false, the
     * icon is shown only while the chip is enabled.
     */
    public boolean hideSelectedChipIcon = true;

    /**
     * Built by the setChipBackgroundColor* methods and swapped onto mChipItem by setChipEnabled
     * according to the current state.
     */
    private Drawable mBackgroundDrawableEnabled, mBackgroundDrawableDisabled;

    private RelativeLayout mChipItem;
    private TextView mChipTextView;
    private ImageView mChipImage;

    /**
     * Parsed with Color.parseColor only when setChipEnabled runs, so a new color shows at the next
     * state change; a string that fails to parse is caught there and the text color is left as it
     * was.
     */
    private String mTextDisabledColor = "#FFFFFF";
    private String mTextEnabledColor = "#FFFFFF";

    /**
     * Fallback fill colors used by the String background setters when they get null or an empty
     * string.
     */
    private String mBackgroundEnabledDefColor="#CCCCCC";
    private String mBackgroundDisabledDefColor="#FFFFFF";

    public ChipView(Context context) {
        super(context);
        inflateView(context);
    }

    /**
     * Treats color as a color resource id resolved through ContextCompat.getColor, tinting a
     * wrapped copy of the drawable; a null color returns the drawable untinted, and a missing
     * drawable returns null.
     */
    private Drawable tintDrawable(Integer color, int resid) {
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), resid);
        if (color == null) {
            return drawable;
        }

        if (drawable != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(this.getContext(), color));
            wrapDrawable.invalidateSelf();
            return wrapDrawable;
        }

        return null;
    }

    /**
     * Same as the Integer variant but parses a color string such as "#CCCCCC"; a null or empty
     * string, as decided by StringUtils.isEmptyOrNull, returns the drawable untinted.
     */
    private Drawable tintDrawable(String color, int resid) {
        Drawable drawable = AppCompatResources.getDrawable(this.getContext(), resid);
        if (StringUtils.isEmptyOrNull(color)) {
            return drawable;
        }

        if (drawable != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapDrawable, Color.parseColor(color));
            return wrapDrawable;
        }

        return null;
    }

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    /**
     * Here color is a color int passed straight to setColor, not a resource id; null falls back to
     * the cvDefaultBackgroundDisabled resource. mutate() gives this drawable its own state, so
     * changing the fill does not alter other drawables loaded from the same resource. The resource
     * must be a LayerDrawable holding a GradientDrawable layer with id promoFillShapeDisabled, or
     * the casts fail.
     */
    public void setChipBackgroundColorDisabled(Integer color) {
        LayerDrawable layerDrawable =
                (LayerDrawable) this.getContext().getDrawable(R.drawable.chip_background_disabled).mutate();
        mBackgroundDrawableDisabled = layerDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.promoFillShapeDisabled);

        if (color != null) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(this.getContext().getColor(R.color.cvDefaultBackgroundDisabled));
        }

        layerDrawable.setDrawableByLayerId(R.drawable.chip_background_disabled, gradientDrawable);
        mBackgroundDrawableDisabled = layerDrawable;
        // Shows the disabled background immediately, whatever the current state; setChipEnabled
        // puts the matching one back on its next call.
        mChipItem.setBackground(mBackgroundDrawableDisabled);
    }

    /**
     * String variant: for example "#FF0000" fills red, while null or "" uses
     * mBackgroundDisabledDefColor ("#FFFFFF").
     */
    public void setChipBackgroundColorDisabled(String color) {
        LayerDrawable layerDrawable =
                (LayerDrawable) this.getContext().getDrawable(R.drawable.chip_background_disabled).mutate();
        mBackgroundDrawableDisabled = layerDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.promoFillShapeDisabled);

        if (color != null && !color.isEmpty()) {
            gradientDrawable.setColor(Color.parseColor(color));
        } else {
            gradientDrawable.setColor(Color.parseColor(mBackgroundDisabledDefColor));
        }

        layerDrawable.setDrawableByLayerId(R.drawable.chip_background_disabled, gradientDrawable);
        mBackgroundDrawableDisabled = layerDrawable;
        mChipItem.setBackground(mBackgroundDrawableDisabled);
    }

    /**
     * Enabled counterpart of the Integer setter, using the chip_background_enabled layer list, the
     * promoFillShapeEnabled layer and the cvDefaultBackgroundEnabled fallback.
     */
    public void setChipBackgroundColorEnabled(Integer color) {
        LayerDrawable layerDrawable =
                (LayerDrawable) this.getContext().getDrawable(R.drawable.chip_background_enabled).mutate();
        mBackgroundDrawableEnabled = layerDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.promoFillShapeEnabled);

        if (color != null) {
            gradientDrawable.setColor(color);
        } else {
            gradientDrawable.setColor(this.getContext().getColor(R.color.cvDefaultBackgroundEnabled));
        }

        layerDrawable.setDrawableByLayerId(R.drawable.chip_background_enabled, gradientDrawable);
        mBackgroundDrawableEnabled = layerDrawable;
        mChipItem.setBackground(mBackgroundDrawableEnabled);
    }

    /**
     * Enabled counterpart of the String setter; null or "" falls back to
     * mBackgroundEnabledDefColor ("#CCCCCC").
     */
    public void setChipBackgroundColorEnabled(String color) {
        LayerDrawable layerDrawable =
                (LayerDrawable) this.getContext().getDrawable(R.drawable.chip_background_enabled).mutate();
        mBackgroundDrawableEnabled = layerDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.promoFillShapeEnabled);

        if (color != null && !color.isEmpty()) {
            gradientDrawable.setColor(Color.parseColor(color));
        } else {
            gradientDrawable.setColor(Color.parseColor(mBackgroundEnabledDefColor));
        }

        layerDrawable.setDrawableByLayerId(R.drawable.chip_background_enabled, gradientDrawable);
        mBackgroundDrawableEnabled = layerDrawable;
        mChipItem.setBackground(mBackgroundDrawableEnabled);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateView(context);
    }

    /**
     * With attachToRoot true, inflate returns this ChipView itself, so the lookups search the
     * freshly added children. initView runs only when an inflater is obtained.
     */
    private void inflateView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Creo la vista a partir del layout
            View childLayout = inflater.inflate(R.layout.chip_filter_layout, this, true);
            mChipItem = childLayout.findViewById(R.id.chipContainer);
            mChipTextView = childLayout.findViewById(R.id.chipText);
            mChipImage = childLayout.findViewById(R.id.chipIcon);
            initView();
        }
    }

    /**
     * Both backgrounds must be built before setChipEnabled(false) so that it installs a real
     * disabled drawable instead of null; the String setters with "" use the default colors.
     */
    private void initView() {
        mChipItem.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(ChipView.this);
            }
        });
        setChipBackgroundColorEnabled("");
        setChipBackgroundColorDisabled("");
        setChipEnabled(false);
    }

    /**
     * The underline flag is cleared first so that moving from UNDERLINE to any other type removes
     * it; setTypeface(null, style) keeps the default family with the chosen style.
     */
    public void changeTypeFace() {
        mChipTextView.setPaintFlags(mChipTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (mChipTextEnabledType == ChipTextType.BOLD)
            mChipTextView.setTypeface(null, Typeface.BOLD);
        else if (mChipTextEnabledType == ChipTextType.ITALY)
            mChipTextView.setTypeface(null, Typeface.ITALIC);
        else if (mChipTextEnabledType == ChipTextType.UNDERLINE) {
            mChipTextView.setTypeface(null, Typeface.NORMAL);
            mChipTextView.setPaintFlags(mChipTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else
            mChipTextView.setTypeface(null, Typeface.NORMAL);
    }

    public String getChipText() {
        return mChipText;
    }

    public OnClickListener getListener() {
        return mListener;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * For example, setChipEnabled(true) with the defaults installs the "#CCCCCC" enabled fill,
     * bold text and the "#FFFFFF" text color, and shows the icon only if hideSelectedChipIcon is
     * false. Passing false installs the "#FFFFFF" disabled fill and normal text.
     */
    public void setChipEnabled(boolean isEnabled) {
        mIconVisibleFlag = isEnabled;
        mEnabled = isEnabled;
        if (isEnabled) {
            mChipItem.setBackground(mBackgroundDrawableEnabled);
            mChipTextEnabledType = ChipTextType.BOLD;
        } else {
            mChipItem.setBackground(mBackgroundDrawableDisabled);
            mChipTextEnabledType = ChipTextType.NORMAL;
        }
        changeTypeFace();
        try {
            mChipTextView.setTextColor(isEnabled ? Color.parseColor(mTextEnabledColor) : Color.parseColor(mTextDisabledColor));
        } catch (Exception ex) {
            ex.getMessage();
        }
        if (!hideSelectedChipIcon) {
            mChipImage.setVisibility(mIconVisibleFlag ? VISIBLE : GONE);
        }
    }

    /**
     * The height is taken as pixels and truncated: 60.9f becomes 60. mChipItem must already have
     * layout params, which it gets from the inflated layout.
     */
    public ChipView setChipHeight(float height) {
        ViewGroup.LayoutParams params = mChipItem.getLayoutParams();
        params.height = (int) height;
        mChipItem.setLayoutParams(params);
        return this;
    }

    /**
     * A null icon hides the ImageView and a non-null one shows it; the flag recorded through
     * toggleChipIconVisibility is overwritten by the next setChipEnabled.
     */
    public ChipView setChipIcon(Drawable chipIcon) {
        mChipIcon = chipIcon;
        if (mChipIcon == null) {
            mChipImage.setVisibility(View.GONE);
        } else {
            mChipImage.setVisibility(View.VISIBLE);
            mChipImage.setImageDrawable(mChipIcon);
        }

        toggleChipIconVisibility(mChipIcon != null);

        return this;
    }

    public ChipView setChipText(String chipText) {
        mChipText = chipText;
        mChipTextView.setText(chipText);
        return this;
    }

    /**
     * ChipViewGroup.addChipItem registers the group here, replacing any listener set before the
     * chip was added.
     */
    public ChipView setClickListener(OnClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Takes effect only at the next setChipEnabled(false) call.
     */
    public void setDisabledTextColor(String color) {
        mTextDisabledColor = color;
    }

    public void setDisabledTextType(ChipTextType type) {
        mChipTextDisabledType = type;
    }

    /**
     * Takes effect only at the next setChipEnabled(true) call.
     */
    public void setEnabledTextColor(String color) {
        mTextEnabledColor = color;
    }

    public void setEnabledTextType(ChipTextType type) {
        mChipTextEnabledType = type;
    }

    @Override
    public String toString() {
        return "ChipView{" +
                "mChipIcon=" + mChipIcon +
                ", mChipText='" + mChipText + '\'' +
                ", mListener=" + mListener +
                ", mEnabled=" + mEnabled +
                ", mBackgroundDrawableEnabled=" + mBackgroundDrawableEnabled +
                ", mBackgroundDrawableDisabled=" + mBackgroundDrawableDisabled +
                ", mChipItem=" + mChipItem +
                ", mChipTextView=" + mChipTextView +
                ", mChipImage=" + mChipImage +
                '}';
    }

    /**
     * Stores the flag without touching the ImageView; setChipEnabled resets it to the enabled
     * state before reading it.
     */
    public void toggleChipIconVisibility(boolean showIcon) {
        mIconVisibleFlag = showIcon;
    }

    /**
     * Receives the ChipView itself rather than the inner container that was actually clicked.
     */
    public interface OnClickListener {
        void onClick(ChipView view);
    }
}
