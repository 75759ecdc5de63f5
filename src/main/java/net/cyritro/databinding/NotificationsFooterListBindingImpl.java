/*
 * Concrete binding for the notifications footer layout. It maps the root LinearLayout and the one
 * id-bearing text view into a two-slot array and hands the text view to the parent constructor. It
 * tags the root with itself and schedules a first rebind. With no variables or observed fields, a
 * rebind only clears mDirtyFlags, the single piece of state that invalidateAll sets and
 * hasPendingBindings reads.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsFooterListBindingImpl extends NotificationsFooterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast below.
        sViewsWithIds.put(R.id.tvNotifsLimit, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationsFooterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 2 covers the root's slot 0 and the text view's slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationsFooterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root LinearLayout comes from slot 0. Its plain tag is then cleared, since only the
        // dataBinding key tag set next is needed afterwards.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets the library hand back the same binding when asked
        // for it from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and hasPendingBindings tests only for
                // nonzero.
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
        // There are no variables to store, so every id is answered with true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the same lock that invalidateAll uses keeps the two from
        // interleaving across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
