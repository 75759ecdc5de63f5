/*
 * Binds an attendee's name into the row's TextView using two dirty bits: 0x1 for a new attendee
 * and 0x2 for a full invalidation. setAttendee and invalidateAll set bits under the object lock
 * and request a rebind. executeBindings later reads and clears the bits in one locked step, then
 * copies the name from the current attendee. Because the bits are taken atomically, a setAttendee
 * that arrives during a rebind leaves its bit set for the next pass.
 */
package net.cyritro.dynsymposium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public class SymAttendeeListItemLayoutBindingImpl extends SymAttendeeListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view goes to slot 1; slot 0 is the root, which is why the array size below is
        // 2.
        sViewsWithIds.put(R.id.tvAttendeeName, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SymAttendeeListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SymAttendeeListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 alone, replacing any pending bits; the 0x3 mask in executeBindings still
            // covers it.
            mDirtyFlags = 0x2L;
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
        // Matches on the value's type only and ignores variableId, so any SymAttendee is taken;
        // any other value returns false.
        if (variable instanceof net.cyritro.dynsymposium.global.models.SymAttendee) {
            setAttendee((net.cyritro.dynsymposium.global.models.SymAttendee) variable);
            return true;
        }
        return false;
    }

    public void setAttendee(@Nullable net.cyritro.dynsymposium.global.models.SymAttendee Attendee) {
        // Stored before the flag is set, so a rebind that sees bit 0x1 reads the new attendee.
        this.mAttendee = Attendee;
        synchronized(this) {
            // ORs in the bit so a pending full invalidation is kept, for example 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags while holding the lock, so changes made after this
            // point mark the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.cyritro.dynsymposium.global.models.SymAttendee attendee = mAttendee;
        String attendeeName = null;
        // Runs when either bit is set: flags 0x1 after setAttendee or 0x2 after invalidateAll both
        // give a non-zero result when masked with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null attendee leaves attendeeName null, so the TextView is given null text.
            if (attendee != null) {
                attendeeName = attendee.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttendeeName, attendeeName);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
