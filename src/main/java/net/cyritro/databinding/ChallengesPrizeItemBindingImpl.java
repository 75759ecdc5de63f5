/*
 * Finds the prize item's views through mapBindings in a 6-slot array and hands them to the
 * superclass. There is nothing to bind, so the dirty flag only records whether an invalidation is
 * still waiting for executeBindings.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ChallengesPrizeItemBindingImpl extends ChallengesPrizeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes; the CardView root takes slot 0 and the five ids fill slots 1 to
        // 5, for example the show-more button in slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llChallengePrizeItem, 1);
        sViewsWithIds.put(R.id.imgChallengeItemPrize, 2);
        sViewsWithIds.put(R.id.tvChallengeItemPrizeTitle, 3);
        sViewsWithIds.put(R.id.tvChallengeItemPrizeDesc, 4);
        sViewsWithIds.put(R.id.btnChallengePrizeShowMore, 5);
    }
    /**
     * All bits are set at construction, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ChallengesPrizeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChallengesPrizeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root's lookup tag, then stores this binding on the root so later lookups on
        // that view can find it.
        this.imgChallengeItemPrizeCv.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; there are no view values to set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
