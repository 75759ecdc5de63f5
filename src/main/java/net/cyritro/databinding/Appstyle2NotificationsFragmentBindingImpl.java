/*
 * Builds the notifications binding from an inflated view. mapBindings fills a ten-slot array, with
 * the root RelativeLayout in slot 0 and the nine identified views in slots 1 to 9. The parent
 * receives the nine identified views, while the root, which has no field in the parent, is kept
 * here as mboundView0. Construction ends by tagging the root with the binding and marking it
 * dirty. executeBindings then only clears mDirtyFlags.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2NotificationsFragmentBindingImpl extends Appstyle2NotificationsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array filled by mapBindings; slot 0 is reserved for the root.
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
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public Appstyle2NotificationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Appstyle2NotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btnSubscribe, stored in slot 9, is passed
        // second, and the two TextViews arrive as slot 8 and then slot 7.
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
        // Keeps the root from slot 0 privately, since the parent class exposes only the nine
        // identified views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before the binding is stored under the dataBinding key.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single pending bit, so
                // hasPendingBindings is true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the entire rebind, because no values are applied to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
