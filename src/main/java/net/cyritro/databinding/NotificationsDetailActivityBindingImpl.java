/*
 * Binds the notifications detail layout to typed view references. The constructor maps the root
 * plus eight id-bearing views into one array, casts each slot into the matching field of the
 * parent class, and tags the root with this binding. The layout has no variables or observed
 * fields, so nothing is ever applied to the views. The only state is mDirtyFlags: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsDetailActivityBindingImpl extends NotificationsDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot that mapBindings fills for that view id, and slot 0 is the
        // root. The slots must match the bindings[n] casts in the private constructor, or a cast
        // there throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbNotificationDetail, 1);
        sViewsWithIds.put(R.id.scrViewNotificationDetail, 2);
        sViewsWithIds.put(R.id.rlNotificationGlobalContent, 3);
        sViewsWithIds.put(R.id.tvNotificationTitle, 4);
        sViewsWithIds.put(R.id.tvDateFromTo, 5);
        sViewsWithIds.put(R.id.tvNotificationBody, 6);
        sViewsWithIds.put(R.id.imgNotifDetail, 7);
        sViewsWithIds.put(R.id.btnNotificationShowMore, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NotificationsDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 9 is the root's slot 0 plus the eight slots 1 to 8 registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationsDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout. No field of the parent class holds it, so it is kept
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding under the dataBinding tag key lets the library's lookup helpers
        // find the binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the all-ones field initializer, so the flags settle at 1 and the first rebind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame collapse into one pass.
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
            // No variables exist, so nothing is stored, and the method returns true whatever id is
            // given.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a binding pass only marks the state as clean, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
