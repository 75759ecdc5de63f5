/*
 * Concrete binding for promos_btn_cashback that maps the root CardView and three children into an
 * array and passes them to the parent. The root is stored only as cvCashback, with no separate
 * root field. dirtyFlags, guarded by synchronized(this), goes from invalidateAll through
 * executeBindings back to zero.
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

public class PromosBtnCashbackBindingImpl extends PromosBtnCashbackBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The icon, title and subtitle take slots 1 to 3; slot 0 is the root CardView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCashbackIcon, 1);
        sViewsWithIds.put(R.id.tvTitleCashback, 2);
        sViewsWithIds.put(R.id.tvSubtitleCashback, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public PromosBtnCashbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 4 is the root slot plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PromosBtnCashbackBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the parent's order: the title in slot 2 goes after the subtitle in
        // slot 3, and the root in slot 0 becomes cvCashback.
        super(root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (CardView) bindings[0], bindingComponent);
        // Clears the tag on cvCashback, which is the root view, once mapping is done.
        this.cvCashback.setTag(null);
        // Stores this binding on the root under the data binding tag ID so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks one pending bit, and the next line asks for a rebind; executeBindings later
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any variable ID.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
