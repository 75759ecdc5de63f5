/*
 * Concrete subjects_list_item binding that only locates views. It maps a four-slot array, passes
 * the slots to the parent in that parent's own argument order, and registers itself on the root.
 * Its one-bit dirty mask is all that invalidateAll, hasPendingBindings and executeBindings manage.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SubjectsListItemBindingImpl extends SubjectsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 3, and slot 0 is the root CardView, so mapBindings is asked for
        // 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subjectTitle, 1);
        sViewsWithIds.put(R.id.subjectCode, 2);
        sViewsWithIds.put(R.id.itemSubjectMoreIcon, 3);
    }

    public SubjectsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubjectsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is used here: icon from slot 3, code from 2, title from 1, the root
        // CardView from 0, and the component last.
        super(root
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (CardView) bindings[0]
            , bindingComponent
            );
        // Drops the tag mapBindings matched on, then stores this binding on the root under the
        // library's dataBinding id so later lookups return it.
        this.subjectContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, so any invalidation sets exactly this bit.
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
        // No variables exist, so every id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the mask is reset, because no view property is bound to an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
