/*
 * Binds the nav text content layout, whose root scroll view holds one text view. mapBindings fills
 * a two-slot array, with the root in slot 0 and the text view in slot 1. The root goes to a
 * private field and the text view goes to the superclass. The dirty flag cycle matches the other
 * bindings: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it under the instance lock.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FragmentNavTextContentBindingImpl extends FragmentNavTextContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // One id plus the root slot gives the array size of 2 used in the constructor.
        sViewsWithIds.put(R.id.textContentFragment, 1);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNavTextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNavTextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the view with R.id.textContentFragment and must be an AppCompatTextView,
        // or the cast fails.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root has no entry in the id map, but mapBindings always places it at slot 0, so it
        // is read from there.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the marker tag that located the root during mapping.
        this.mboundView0.setTag(null);

        // Lets the binding be retrieved from the root view under R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so that one rebind runs on the next frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, and only bit 0x1 is ever set.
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
        // No variables exist, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
