/*
 * Adds a single panel, hidden at first, that both states share; the error and no-data modes differ
 * only in whether a tap triggers a refresh.
 */
package net.cyritro.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import net.cyritro.R;
import net.cyritro.utils.IRefreshListener;

/**
 * Panel a home widget shows instead of its content: an error (tapping it retries through the
 * widget's refresh listener) or "no data".
 */
public class NotFoundWidgetRelativeLayout extends RelativeLayout {

    private View mPanel;

    public NotFoundWidgetRelativeLayout(Context context) {
        super(context);
        init();
    }

    public NotFoundWidgetRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotFoundWidgetRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing false returns the panel view itself rather than this layout, so it can be kept
        // and hidden; addView then attaches it.
        mPanel = LayoutInflater.from(getContext()).inflate(R.layout.info_widget_not_found_layout, this, false);
        addView(mPanel);
        mPanel.setVisibility(GONE);
    }

    public void toggleErrorPanel(boolean show, IRefreshListener listener) {
        mPanel.setVisibility(show ? VISIBLE : GONE);
        // A listener is set only while the panel is shown and one is given; otherwise it is
        // cleared, so a hidden panel never retries.
        mPanel.setOnClickListener(show && listener != null ? v -> listener.onRefreshView(true) : null);
    }

    public void toggleNoDataPanel(boolean show) {
        mPanel.setVisibility(show ? VISIBLE : GONE);
        mPanel.setOnClickListener(null);
    }
}
