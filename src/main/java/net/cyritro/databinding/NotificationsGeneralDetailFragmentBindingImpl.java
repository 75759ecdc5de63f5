/*
 * Concrete binding for the notifications general detail fragment layout. The constructor maps the
 * CoordinatorLayout root and twelve id-bearing views into a thirteen-slot array. It then passes
 * the twelve views to the parent in the parent's parameter order, tags the root with this binding
 * and schedules a first rebind. With no variables or observed fields, a rebind only clears
 * mDirtyFlags. invalidateAll sets that field and hasPendingBindings reads it, both under the
 * instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsGeneralDetailFragmentBindingImpl extends NotificationsGeneralDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 12 in registration order, and each must match its bindings[n] cast
        // in the private constructor. For example, btnFinish is slot 12 and is read as
        // CustomButtonPrimary.
        sViewsWithIds.put(R.id.notificationAppbar, 1);
        sViewsWithIds.put(R.id.notificationCollapsing, 2);
        sViewsWithIds.put(R.id.imgLogoDet, 3);
        sViewsWithIds.put(R.id.tvNotifTitle, 4);
        sViewsWithIds.put(R.id.tbNotificationDetailToolbar, 5);
        sViewsWithIds.put(R.id.scrViewNotificationDetail, 6);
        sViewsWithIds.put(R.id.rlNotificationGlobalContent, 7);
        sViewsWithIds.put(R.id.tvDateFromTo, 8);
        sViewsWithIds.put(R.id.tvNotificationBody, 9);
        sViewsWithIds.put(R.id.imgPushGeneral, 10);
        sViewsWithIds.put(R.id.flBtonClose, 11);
        sViewsWithIds.put(R.id.btnFinish, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public NotificationsGeneralDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 13 is the root's slot 0 plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NotificationsGeneralDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // argument is slot 12 and the third is slot 3.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Slot 0 is the CoordinatorLayout root. It is kept here because the parent declares no
        // field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. The dataBinding key tag set next is
        // separate from it.
        this.mboundView0.setTag(null);
        // This tag is how the library finds this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 1 after the all-ones field initializer keeps the state
                // pending, and requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the first invalidation until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the call stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, the pass consists of resetting the flags to 0 under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
