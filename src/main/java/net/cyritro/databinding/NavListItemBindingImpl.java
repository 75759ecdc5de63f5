/*
 * Builds the concrete nav_list_item binding by walking the inflated view tree once, collecting the
 * needed views into a four-slot array and handing them to the parent constructor. After that it
 * only tracks a dirty flag. With no variables or observed fields, a rebind just clears the flag
 * and touches no view.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NavListItemBindingImpl extends NavListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot in the bindings array: the view with id itemNavListTitle lands
        // in bindings[1] and is passed on as the title text view. Slot 0 is kept for the root
        // card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemNavListTitle, 1);
        sViewsWithIds.put(R.id.itemNavListDesc, 2);
        sViewsWithIds.put(R.id.itemNavListMoreIcon, 3);
    }
    /**
     * All bits are set until the first invalidateAll, so a new binding counts as pending from the
     * moment it exists.
     */
    private long mDirtyFlags = -1L;

    public NavListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , bindingComponent
            );
        // Clears the marker tag that mapBindings used to find the root, leaving the plain view tag
        // free.
        this.itemNavListView.setTag(null);
        // lets the binding be found again from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because the flag can be set on one thread and cleared on another in
        // executeBindings.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
