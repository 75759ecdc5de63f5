/*
 * Fills the fields of FingerprintNotConfiguredBinding from an inflated hierarchy. mapBindings
 * visits the views once and places them in a 7-slot array by the id table, with the root
 * RelativeLayout in slot 0. The constructor then records the binding on the root and marks it
 * dirty. With no variables or expressions, executeBindings merely resets that mark.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FingerprintNotConfiguredBindingImpl extends FingerprintNotConfiguredBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from the parent's parameter order, so the constructor picks
        // indexes one by one; for example, txtNotFinger comes from slot 6 and txtSettingsFinger
        // from slot 4.
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.textview3, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.txtSettingsFinger, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.txtNotFinger, 6);
    }
    /**
     * Every bit is set at first; invalidateAll narrows this to 0x1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FingerprintNotConfiguredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FingerprintNotConfiguredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under the dataBinding key lets the library return this instance for
        // the root view later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
