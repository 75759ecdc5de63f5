/*
 * Connects the registration screen's root and eight child views to the data-binding lifecycle.
 * mapBindings walks the tree once into a nine-slot array, with the root at slot 0 and each id at
 * the slot listed below. The private constructor casts slots 1 to 8 in order for the superclass. A
 * single dirty bit marks a pending rebind, and executeBindings only clears it because nothing is
 * bound to data.
 */
package net.cyritro.dynsymposium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public class SymFragmentAttendanceRegistrationBindingImpl extends SymFragmentAttendanceRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 match the superclass's parameter order one to one, so a new id needs a
        // matching cast and a larger array size.
        sViewsWithIds.put(R.id.rlRegistrationStatus, 1);
        sViewsWithIds.put(R.id.tvRegistrationDate, 2);
        sViewsWithIds.put(R.id.tvRegistrationPrice, 3);
        sViewsWithIds.put(R.id.tvRegistrationStatus, 4);
        sViewsWithIds.put(R.id.tvRegistrationTicketName, 5);
        sViewsWithIds.put(R.id.tvRegistrationUserEmail, 6);
        sViewsWithIds.put(R.id.tvRegistrationUsername, 7);
        sViewsWithIds.put(R.id.tvTicketId, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SymFragmentAttendanceRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SymFragmentAttendanceRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and requests a rebind.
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
            // Any non-zero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value and keeps none.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since zero local fields were passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
