/*
 * Concrete binding for forms_item: mapBindings walks the inflated tree into a three-slot array,
 * and the constructor hands those slots to the parent's fields. The card goes at slot 0, and the
 * title and icon are found by their ids. A single dirty-flag word then tracks whether a binding
 * pass is pending. Because nothing is bound, the flag is set on construction or by invalidateAll
 * and cleared by executeBindings. Every read and write of it is synchronized on the instance.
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

public class FormsItemBindingImpl extends FormsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root card,
        // which is why 3 slots are requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemFormsTitle, 1);
        sViewsWithIds.put(R.id.itemFormsMoreIcon, 2);
    }

    /**
     * -1 has every bit set, so a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FormsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands mapBindings the slot count and id table; it returns the views in an array indexed
        // as in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FormsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds: icon at 2, title at 1, root card at 0.
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
            (AppCompatTextView) bindings[1], (CardView) bindings[0]);

        // Clears the card's plain tag, which mapBindings read to place the root at slot 0.
        itemFormsView.setTag(null);
        // Storing the binding under the dataBinding key lets a later bind or
        // DataBindingUtil.getBinding on this root return this instance rather than create another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the flag is set, so the scheduled pass sees it as dirty.
        requestRebind();
    }

    // Nothing is bound here, so executing the bindings only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // No observed fields, so no change is ever handled.
    @Override
    protected boolean onFieldChange(int localFieldId, Object objIn, int bindingType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports success, storing nothing.
        return true;
    }

}
