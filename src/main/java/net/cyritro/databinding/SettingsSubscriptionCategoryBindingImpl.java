/*
 * Produces the binding for the subscription category layout. mapBindings fills a four-slot array
 * with the root at slot 0 and the container, text and switch at slots 1 to 3, and the private
 * constructor casts those slots into the parent's fields. The layout binds no variables or
 * observables, so the remaining methods only manage a dirty flag and never update a view.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SettingsSubscriptionCategoryBindingImpl extends SettingsSubscriptionCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids use slots 1, 2 and 3, which together with the root in slot 0 explains the
        // count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.notificationsContainer, 1);
        sViewsWithIds.put(R.id.txtSwitchCategorySubscribe, 2);
        sViewsWithIds.put(R.id.switchCategorySubscribe, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsSubscriptionCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsSubscriptionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch comes from slot 3 and the text from slot 2, because the parameter order
        // differs from the slot order.
        super(bindingComponent, root, (RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind on this root view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and schedules a rebind through the library.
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
        // The value is never stored, and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so clearing the flags is all that executing does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
