/*
 * Locates the prize-detail views in a 7-slot array and passes them to the binding superclass.
 * executeBindings has nothing to apply and only clears the dirty flag, so the flag just tracks
 * whether an invalidation is still waiting.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ChallengesPrizeDetailFragmentBindingImpl extends ChallengesPrizeDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 1 to 6 come from the id table and slot 0 is the
        // root LinearLayout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgChallengePrize, 1);
        sViewsWithIds.put(R.id.overlayHeaderView, 2);
        sViewsWithIds.put(R.id.flSuperPromoClose, 3);
        sViewsWithIds.put(R.id.imgPrizeDetailClose, 4);
        sViewsWithIds.put(R.id.tvChallengePrizeTitleText, 5);
        sViewsWithIds.put(R.id.tvChallengePrizeText, 6);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll then uses the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChallengesPrizeDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChallengesPrizeDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the root's lookup tag before this binding is stored on the root view.
        this.llChallengeUniquePrize.setTag(null);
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
        // The superclass was given zero local fields, so every change is reported as not handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work is resetting the flag, which makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
