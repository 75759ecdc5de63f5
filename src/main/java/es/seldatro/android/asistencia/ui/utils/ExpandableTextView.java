/*
 * A text view that collapses to a single line when its text needs more, with a down arrow on the
 * right. A click then toggles between one line and unlimited lines and shows an up arrow while
 * expanded. After each text change a posted task reads the line count, resets the view to
 * collapsed and decides whether it is expandable at all; clicks do nothing when it is not. The
 * setMaxLines override records the current limit in currentMaxLines, because the click handler
 * tests that value.
 */
package es.seldatro.android.asistencia.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import es.seldatro.android.asistencia.R;

public class ExpandableTextView extends AppCompatTextView
        implements View.OnClickListener {

    private boolean expandable;
    private boolean expanded;
    private static final int MAX_LINES = 1;
    private int currentMaxLines = Integer.MAX_VALUE;

    public ExpandableTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public int getMyMaxLines() {
        return currentMaxLines;
    }

    @Override
    public void setMaxLines(int maxLines) {
        currentMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    private static void applyTextChangedLayout(ExpandableTextView instance) {
        instance.expanded = false;
        if (instance.getLineCount() > MAX_LINES) {
            instance.expandable = true;
            instance.updateExpandableIcon();
        } else {
            instance.expandable = false;
            // Zero resource ids remove any arrow left over from earlier, longer text.
            instance.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0 );
        }
        instance.setMaxLines(MAX_LINES);
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start,
                                    final int lengthBefore, final int lengthAfter) {
        // Posting defers the check until the new text has been laid out, so getLineCount counts
        // lines of the new text.
        post(() -> applyTextChangedLayout(this));
    }

    private void updateExpandableIcon() {
        @DrawableRes int arrow = R.drawable.ic_arrow_down_black_24dp;
        if (expanded) {
            arrow = R.drawable.ic_arrow_up_black_24dp;
        }
        setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
    }

    @Override
    public void onClick(View v) {
        if (expandable) {
            // The branch is chosen by the recorded limit, not by expanded; both are updated
            // together so they stay in step.
            if (getMyMaxLines() == Integer.MAX_VALUE) {
                setMaxLines(MAX_LINES);
                expanded = false;
            } else {
                expanded = true;
                setMaxLines(Integer.MAX_VALUE);
            }
            updateExpandableIcon();
        }
    }
}
