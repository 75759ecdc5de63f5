/*
 * Implements the pending-notifications binding with no bound variables. mapBindings fills three
 * slots: the root container at slot 0 and the two image views at the slots the static table
 * assigns. The constructor passes them to the parent in its parameter order, tags the root with
 * this binding and marks it dirty. executeBindings only clears the flag.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1NotificationsPendingHomeBindingImpl extends Appstyle1NotificationsPendingHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivNotif takes slot 1 and imgNotifications slot 2. The constructor reads them back as
        // bindings[1] and bindings[2], in the parent's order of imgNotifications first.
        sViewsWithIds.put(R.id.ivNotif, 1);
        sViewsWithIds.put(R.id.imgNotifications, 2);
    }

    public Appstyle1NotificationsPendingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: two mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Appstyle1NotificationsPendingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlNotifsPendingHome is bindings[0], the root, so this removes the tag mapBindings read
        // from it before the dataBinding tag is stored.
        this.rlNotifsPendingHome.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit and schedules executeBindings, so hasPendingBindings is true until it
        // runs.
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
            // Clearing the flag is the whole rebind, because no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
