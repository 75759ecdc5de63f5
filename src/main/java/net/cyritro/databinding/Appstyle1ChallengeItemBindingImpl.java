/*
 * Data-binding implementation for the challenge list item. The constructor maps the view tree into
 * eight slots, passes them to the superclass as typed views, and requests an initial rebind.
 * Because nothing is bound, the dirty flags only report whether that rebind has run.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1ChallengeItemBindingImpl extends Appstyle1ChallengeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 through 7. Slot 0 is the root CardView, which is found by its tag, so
        // mapBindings is given 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleChallengeCont, 1);
        sViewsWithIds.put(R.id.rlChallengeImg, 2);
        sViewsWithIds.put(R.id.itemChallengeBg, 3);
        sViewsWithIds.put(R.id.participedIndicator, 4);
        sViewsWithIds.put(R.id.rlTitleChallenge, 5);
        sViewsWithIds.put(R.id.ivChallengeHand, 6);
        sViewsWithIds.put(R.id.itemChallengeTitle, 7);
    }
    /**
     * A value of -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public Appstyle1ChallengeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Appstyle1ChallengeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass parameters, not in slot order. For
        // example, itemChallengeBg takes slot 3, itemChallengeContent slot 0 and
        // itemChallengeTitle slot 7, matching the id table above.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root card was located by its layout tag, so that tag is cleared after mapping.
        this.itemChallengeContent.setTag(null);
        // Attaches this binding to the root view so the library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks one dirty bit under the lock before scheduling the rebind, so hasPendingBindings
        // returns true until the rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }
}
