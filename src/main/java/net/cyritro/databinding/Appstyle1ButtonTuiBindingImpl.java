/*
 * Data-binding implementation for a card-shaped button layout. The constructor maps the inflated
 * view tree into a five-slot array, hands the slots to the superclass as typed views, then marks
 * everything dirty. Because the layout binds no variables, the dirty flags only record whether a
 * rebind is still pending.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1ButtonTuiBindingImpl extends Appstyle1ButtonTuiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 4. Slot 0 is the root card, which mapBindings finds by its
        // tag instead of an id, so the array passed below has 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aspectContainer, 1);
        sViewsWithIds.put(R.id.ivTuiIco, 2);
        sViewsWithIds.put(R.id.tvTuiTopText, 3);
        sViewsWithIds.put(R.id.tvTuiBottomText, 4);
    }
    /**
     * A value of -1 sets every bit, so a new binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public Appstyle1ButtonTuiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Appstyle1ButtonTuiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root card was found through its layout tag, so that tag is cleared once it has been
        // read.
        this.btnTuiHome.setTag(null);
        // Stores this binding on the root view so the data-binding library can look it up from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets a single dirty bit under the lock, then schedules a rebind that runs
        // executeBindings, which resets the flags to 0.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // No observed fields.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }
}
