/*
 * Concrete binding for the notifications fragment layout. The constructor maps the root plus four
 * id-bearing views into an array and passes the four typed views to the parent in the parent's
 * parameter order. It then tags the root with this binding and schedules a first rebind. No
 * variables or observed fields exist, so rebinding only clears mDirtyFlags, which invalidateAll
 * and hasPendingBindings also use.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsFragmentBindingImpl extends NotificationsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the registration order here, not the parent constructor's
        // parameter order. For example, btnNewMessage is slot 4 yet comes first in the super call.
        sViewsWithIds.put(R.id.rlNotificationsList, 1);
        sViewsWithIds.put(R.id.rvNotificationList, 2);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 3);
        sViewsWithIds.put(R.id.btnNewMessage, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 5 is the root's slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: button, not-found view, list container,
        // then list. Each comes from the slot registered for its id.
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root under the dataBinding key lets the library return this instance instead
        // of mapping the views again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 replaces the all-ones initial value, and the state counts as pending
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the lock, so a concurrent executeBindings cannot be half
            // seen.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass just resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
