/*
 * Inflates one layout holding both panels straight into this view and keeps references to them.
 * Showing one panel hides the other, while hiding one leaves the other as it was. Every access is
 * null-checked, so a layout missing either id makes the matching calls do nothing.
 */
package net.cyritro.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cyritro.R;
import net.cyritro.utils.IRefreshListener;

/**
 * Panel a list screen shows instead of its content: "no connection" (tapping it retries through the
 * screen's refresh listener) or "no data".
 */
public class NotFoundRelativeLayout extends RelativeLayout {

    private View mNoConnection;
    private View mNoData;

    public NotFoundRelativeLayout(Context context) {
        super(context);
        init();
    }

    public NotFoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotFoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.info_not_found_layout, this, true);
        mNoConnection = root.findViewById(R.id.rlNoConnection);
        mNoData = root.findViewById(R.id.rlNoData);
    }

    public void toggleNoConnectionPanel(boolean show, IRefreshListener listener) {
        toggle(mNoConnection, show);
        if (show) {
            toggle(mNoData, false);
        }
        if (mNoConnection != null) {
            // The click listener is replaced on every call, even when hiding; a null listener
            // clears it, so the panel then ignores taps. A tap asks the screen to refresh, passing
            // true.
            mNoConnection.setOnClickListener(listener == null ? null : v -> listener.onRefreshView(true));
        }
    }

    public void toggleNoDataPanel(boolean show) {
        toggle(mNoData, show);
        if (show) {
            toggle(mNoConnection, false);
        }
    }

    /** The no-data panel with its label hidden or shown. */
    public void toggleNoDataPanelEmptyLabel(boolean show) {
        // Has the same effect as toggleNoDataPanel with the same flag.
        toggleNoDataPanel(show);
    }

    /** Sets the picture and the text of the no-connection panel. */
    public void configureNoConnectionView(int imageRes, int textRes) {
        // The views are looked up by id on each call rather than cached, and a missing id skips
        // that view.
        ImageView image = findViewById(R.id.ivNoData);
        if (image != null) {
            image.setImageResource(imageRes);
        }
        TextView text = findViewById(R.id.tvSubitleNoConnection);
        if (text != null) {
            text.setText(textRes);
        }
    }

    private static void toggle(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
