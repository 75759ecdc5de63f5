/*
 * Implements the notifications screen binding with no bound variables. A static table gives each
 * view that has an id a slot, and mapBindings fills ten slots from the root. The constructor hands
 * nine of those views to the parent and keeps slot 0, the root RelativeLayout, for itself. After
 * tagging the root with this binding it marks everything dirty. executeBindings only clears that
 * flag, since no values are bound.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1NotificationsFragmentBindingImpl extends Appstyle1NotificationsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 9 in the order listed, and each cast in the constructor must read
        // the same slot. For example, btnSubscribe is put in slot 9 and read back as bindings[9]
        // as a CustomButtonPrimary.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlNotificationsList, 1);
        sViewsWithIds.put(R.id.rvNotificationList, 2);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 3);
        sViewsWithIds.put(R.id.btnNewMessage, 4);
        sViewsWithIds.put(R.id.rlNonSubscribedPanel, 5);
        sViewsWithIds.put(R.id.ivImageTop, 6);
        sViewsWithIds.put(R.id.tvNoSubscribedBenefitsTitle, 7);
        sViewsWithIds.put(R.id.tvNoSubscribedBenefitsDescription, 8);
        sViewsWithIds.put(R.id.btnSubscribe, 9);
    }
    /**
     * Root view of the layout, taken from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public Appstyle1NotificationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Appstyle1NotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, leaving the dataBinding tag set next
        // as its binding data.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all dirty and schedules executeBindings, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, since no variables or fields are tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is kept.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
