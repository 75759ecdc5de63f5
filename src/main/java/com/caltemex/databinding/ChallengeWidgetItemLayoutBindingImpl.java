/*
 * Turns an inflated challenge widget tree into a ChallengeWidgetItemLayoutBinding. mapBindings
 * fills a six-slot array with the root card and five views found by id. The private constructor
 * then casts each slot into its superclass field, tags the root and schedules a first rebind. The
 * dirty flags are guarded by the instance lock, and with nothing bound, executeBindings only
 * clears them.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltemex.R;

public class ChallengeWidgetItemLayoutBindingImpl extends ChallengeWidgetItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide the casts below. itemChallengeTitle gets 5, so bindings[5]
        // becomes the title TextView, while the root CardView takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChallengeBg, 1);
        sViewsWithIds.put(R.id.overlayHeaderView, 2);
        sViewsWithIds.put(R.id.participedIndicator, 3);
        sViewsWithIds.put(R.id.llTitleChallenge, 4);
        sViewsWithIds.put(R.id.itemChallengeTitle, 5);
    }

    private long dirtyFlags = -1L;
    public ChallengeWidgetItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChallengeWidgetItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is zero, so no observables are registered, which is why onFieldChange
        // can answer false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that was read while mapping the root. setRootTag then records this
        // binding on the root view so later lookups find it.
        this.itemChallengeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
