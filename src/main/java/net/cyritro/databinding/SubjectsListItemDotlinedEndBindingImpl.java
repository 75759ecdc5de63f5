/*
 * Concrete binding for the dotted end-line layout. It maps two slots, the root LinearLayout and
 * the dot, registers itself on the root, and keeps a one-bit dirty mask. When it is included in
 * the expandable item, that parent invalidates it, asks whether it is pending, and executes it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SubjectsListItemDotlinedEndBindingImpl extends SubjectsListItemDotlinedEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // dot takes slot 1 and the root takes slot 0, which gives the 2 slots requested below.
        sViewsWithIds.put(R.id.dot, 1);
    }

    public SubjectsListItemDotlinedEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills both slots from the tree under root before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SubjectsListItemDotlinedEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Drops the tag that was matched, then stores this binding on the root under the library's
        // dataBinding id.
        this.leftLinePannel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts dirty, so the first pass, or a parent's executeBindingsOn, runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, set under the same lock that executeBindings
                // clears it with.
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
            // Only clears the mask, because no view property here depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
