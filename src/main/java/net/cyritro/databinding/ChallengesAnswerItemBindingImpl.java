/*
 * Concrete binding for an answer row. The constructor lets mapBindings collect the row's views
 * into a three-slot array, passes them to the abstract parent and registers itself on the root.
 * With no variables or observed fields, its rebind cycle only sets and clears a pending flag.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class ChallengesAnswerItemBindingImpl extends ChallengesAnswerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text goes to slot 1 and the check image to slot 2; slot 0 is the root row, so three
        // slots are needed.
        sViewsWithIds.put(R.id.itemAnswerText, 1);
        sViewsWithIds.put(R.id.imgAnswerCheck, 2);
    }
    /**
     * All bits stay set until the constructor's invalidateAll reduces them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChallengesAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChallengesAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is image, text, row, hence slots 2, 1 and 0.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the marker tag that mapBindings used to find the root at slot 0.
        this.rlAnswer.setTag(null);
        // Lets the library return this binding when asked for the binding of this row view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; hasPendingBindings stays true until it runs.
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
        // Every id is accepted and ignored, because there are no variables to hold.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
