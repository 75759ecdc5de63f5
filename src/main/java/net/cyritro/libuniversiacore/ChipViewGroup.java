/*
 * A horizontal LinearLayout of ChipViews that keeps them in a parallel list and acts as every
 * added chip's click listener. Chips are unique by their text, compared case-insensitively, and
 * each one added takes the group height read from the groupSize attribute (30dp by default). In
 * multiselect mode a click toggles the chip; in single mode it disables an enabled chip, and
 * otherwise enables the chip whose text matches and disables the rest. After each click the
 * OnChipItemClickListener receives the clicked chip and then the list of enabled chips.
 */
package net.cyritro.libuniversiacore;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ChipViewGroup extends LinearLayout implements ChipView.OnClickListener, View.OnAttachStateChangeListener {

    private float mValueChipSize;
    /**
     * Holds the chips in the order they were added; removeAllChips(false) removes the views but
     * keeps the chips here.
     */
    private List<ChipView> mChipViewList;
    private OnChipItemClickListener mListener;
    /**
     * Null until the first click; invalidateLastClick reads it.
     */
    private ChipView mLastItemClick;
    public boolean mSelectedIconVisible = false;
    /**
     * False by default, which means single selection.
     */
    private boolean mMultiselectEnabled;

    public interface OnChipItemClickListener {
        void onChipClicked(ChipView chipClicked);

        void onChipsEnabledChanged(List<ChipView> chipsEnabled);
    }

    public ChipViewGroup(Context context) {
        super(context);
        mChipViewList = new ArrayList<>();
        setAttributes(context, null);
        init(context);
    }

    public ChipViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChipViewList = new ArrayList<>();
        setAttributes(context, attrs);
        init(context);
    }

    public ChipViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChipViewList = new ArrayList<>();
        setAttributes(context, attrs);
        init(context);
    }

    public ChipViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mChipViewList = new ArrayList<>();
        setAttributes(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    /**
     * With the default of 30dp on a density-3.0 screen, applyDimension gives 90px; a groupSize
     * attribute overrides it. The TypedArray is recycled in finally even if reading fails.
     */
    private void setAttributes(Context context, AttributeSet attrs) {
        // Read the chip size, defaulting to 30dp
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ChipViewGroup, 0, 0);
        try {
            float mChipHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
            mValueChipSize = a.getDimension(R.styleable.ChipViewGroup_groupSize, mChipHeight);
        } finally {
            a.recycle();
        }
    }

    /**
     * The height is set before addView. A chip whose text matches an existing one ignoring case,
     * such as "Books" after "books", is skipped entirely and gets no click listener.
     */
    public void addChipItem(ChipView newChip) {
        if (newChip != null) {
            if (mChipViewList == null) {
                mChipViewList = new ArrayList<>();
            }
            if (!existChip(newChip)) {
                newChip.setChipHeight(mValueChipSize);
                mChipViewList.add(newChip);
                addView(newChip);
                newChip.setClickListener(this);
            }
        }
    }

    /**
     * Enables every chip whose text equals the selected chip's text and disables all the others;
     * nothing changes when the selected chip is null or has empty text.
     */
    private void disableAnotherChips(ChipView viewSelected) {
        for (ChipView currentChip : mChipViewList) {
            if (viewSelected != null && !viewSelected.getChipText().isEmpty()) {
                if (!currentChip.getChipText().equalsIgnoreCase(viewSelected.getChipText())) {
                    currentChip.setChipEnabled(false);
                } else {
                    currentChip.setChipEnabled(true);
                }
            }
        }
    }

    /**
     * Returns the size of the chip list rather than the count of LinearLayout child views; after
     * removeAllChips(false) the two differ.
     */
    @Override
    public int getChildCount() {
        if (mChipViewList != null) {
            return mChipViewList.size();
        } else {
            return 0;
        }
    }

    private void doRefresh() {
        if (mChipViewList != null) {
            for (ChipView chip : mChipViewList) {
                addChipItem(chip);
            }
        }
    }

    private boolean existChip(ChipView chipView) {
        if (mChipViewList != null) {
            for (ChipView currentChip : mChipViewList) {
                if (chipView != null && chipView.getChipText().equalsIgnoreCase(currentChip.getChipText())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the list order and returns a new list each time.
     */
    private List<ChipView> getEnabledChips() {
        List<ChipView> chipsEnabled = new ArrayList<>();
        for (ChipView chip : mChipViewList) {
            if (chip.isEnabled()) {
                chipsEnabled.add(chip);
            }
        }
        return chipsEnabled;
    }

    /**
     * Flips the last clicked chip's state once more, reversing the toggle that the click applied
     * to that chip alone.
     */
    public void invalidateLastClick() {
        mLastItemClick.setChipEnabled(!mLastItemClick.isEnabled());
    }

    /**
     * Single-mode example: with A enabled, a click on B disables A and enables B, and the listener
     * gets B and then [B]; a second click on B disables it, and the listener gets B and then [].
     */
    @Override
    public void onClick(ChipView chipClicked) {
        mLastItemClick = chipClicked;
        if (mMultiselectEnabled) {
            chipClicked.setChipEnabled(!chipClicked.isEnabled());
        } else {
            if (chipClicked.isEnabled()) {
                chipClicked.setChipEnabled(false);
            } else {
                disableAnotherChips(chipClicked);
            }
        }
        if (mListener != null) {
            mListener.onChipClicked(chipClicked);
            mListener.onChipsEnabledChanged(getEnabledChips());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    public void removeAllChips(boolean clearList) {
        removeAllViews();
        if (mChipViewList != null && clearList) {
            mChipViewList.clear();
        }
    }

    public void setItemClickListener(OnChipItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Every chip is reset to disabled whenever the mode is set, and the item listener is not
     * notified of that change.
     */
    public void setMultiselectEnabled(boolean mMultiselectEnabled) {
        this.mMultiselectEnabled = mMultiselectEnabled;
        for (ChipView chip : mChipViewList) {
            chip.setChipEnabled(false);
        }
    }
}
