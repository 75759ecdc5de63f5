/*
 * Builds the concrete ChallengesListItemLayoutBinding for an inflated challenges list item.
 * mapBindings gathers the root card and the five views named in sViewsWithIds into a six-entry
 * array, and the private constructor hands them to the superclass after casting. After tagging the
 * root, the constructor requests an initial rebind. The dirty flags are read and written only
 * inside synchronized blocks, and executeBindings consumes them without updating any view.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltemex.R;

public class ChallengesListItemLayoutBindingImpl extends ChallengesListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots. participedIndicator is assigned 3, so bindings[3] is cast to the
        // indicator TextView, and slot 0 is left for the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemChallengeBg, 1);
        sViewsWithIds.put(R.id.overlayHeaderView, 2);
        sViewsWithIds.put(R.id.participedIndicator, 3);
        sViewsWithIds.put(R.id.llTitleChallenge, 4);
        sViewsWithIds.put(R.id.itemChallengeTitle, 5);
    }

    private long dirtyFlags = -1L;
    public ChallengesListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChallengesListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root card's mapping tag. setRootTag then attaches this binding to the root so
        // DataBindingUtil can return it later.
        this.itemChallengeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable fields exist in this class, so nothing is stored, and every id is reported
        // as set.
        boolean variableSet = true;
        return variableSet;
    }

    

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}
}
