/*
 * Abstract base for composite buttons: each constructor passes its arguments to init, which in the
 * subclasses here reads XML attributes and calls resetStyle to inflate a layout. Input is caught
 * at dispatch level, so the whole inflated layout acts as one button. A touch release, or a
 * release of the centre or Enter key, calls the OnSafeClickListener. The isEnabled flag is shared
 * by the dispatch methods, which drop input while it is false, and by checkEnabled, which copies
 * it onto the btnBackground view.
 */
package net.cyritro.libuniversiacore.custombuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.R;

public abstract class ButtonBase extends LinearLayout {

    public static final int BUTTON_STYLE_1 = 1;
    public static final int BUTTON_STYLE_2 = 2;
    protected Integer buttonStyle = 1;

    protected String buttonText = "";
    protected int buttonLayout;
    protected int buttonIcon;
    protected Integer buttonTextMaxLines = 1;

    protected Integer buttonTextStyle = 0;
    protected Integer buttonTextColor = 0;
    protected Integer buttonColor = 0;

    public LinearLayout tvButtonBackground;
    protected ImageView ivButtonIcon;
    protected TextView tvButtonText;

    protected float touchX = 0;
    protected float touchY = 0;
    protected long currentClickTime = 0;

    protected OnSafeClickListener listener;

    protected boolean isEnabled = true;
    protected boolean hasTextAllCaps = false;

    public ButtonBase(Context context) {
        super(context);
        // init runs after this class's field initializers, so defaults such as buttonStyle 1 and
        // isEnabled true are already in place when attributes are read.
        init(context, null, 0);
    }

    public ButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public abstract void init(Context context, AttributeSet attrs, int defStyleAttr);

    public abstract void resetStyle();

    public void setText(String text){
        if(this.tvButtonText != null) {
            this.tvButtonText.setText(text);
        }
    }

    public void checkEnabled(){
        // The view is looked up again on every call, so this does nothing until a layout holding
        // btnBackground has been inflated.
        tvButtonBackground = findViewById(R.id.btnBackground);
        if(this.tvButtonBackground != null) {
            this.tvButtonBackground.setEnabled(this.isEnabled);
            this.tvButtonBackground.setClickable(this.isEnabled);
        }
    }

    public void setOnCustomClickListener(OnSafeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false without calling super keeps key events from reaching child views while
        // disabled.
        if (!this.isEnabled) return false;
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only the key release fires, and there is no one-second guard as there is for
                // touch.
                if (action == KeyEvent.ACTION_UP) {
                    if(listener != null) {
                        listener.onSafeClick(this);
                    }
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!this.isEnabled) return false;
        // Coordinates are stored for every event, not just the release, so the getters report the
        // last event seen.
        touchX = event.getX();
        touchY = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                // With a click fired at 5000 ms, a release at 5800 is ignored because 5800 is not
                // above 6000, and one at 6001 fires. The start value 0 lets the first release
                // through, and the time is stored even when no listener is set.
                if (System.currentTimeMillis() > this.currentClickTime + 1000) {
                    this.currentClickTime = System.currentTimeMillis();
                    if(listener != null) {
                        listener.onSafeClick(this);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public Integer getButtonStyle() {
        return buttonStyle;
    }

    /**
     * Stores the value only; the layout changes when resetStyle next runs.
     */
    public void setButtonStyle(Integer buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setButtonEnabled(boolean enabled){
        this.isEnabled = enabled;
        checkEnabled();
    }

}
