/*
 * Builds the opened spinner item binding by mapping the tree into two slots, the root layout and
 * the title view, and passing them to the parent. There are no variables or observable fields. The
 * dirty bit set by invalidateAll and cleared by executeBindings only decides what
 * hasPendingBindings returns.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ItemSpinnerOpenedBindingImpl extends ItemSpinnerOpenedBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the title view is found by id. It takes slot 1, and slot 0 is the root, hence the
        // count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.txtItemTitleOpen, 1);
    }

    private long mDirtyFlags;

    public ItemSpinnerOpenedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSpinnerOpenedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which becomes llSpinnerOpen; bindings[1] becomes
        // txtItemTitleOpen.
        super(bindingComponent, root, (LinearLayout)bindings[0], (AppCompatTextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // llSpinnerOpen is the root, so its tag is cleared before the binding is stored on it
        // under the dataBinding key.
        this.llSpinnerOpen.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled without storing a value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
