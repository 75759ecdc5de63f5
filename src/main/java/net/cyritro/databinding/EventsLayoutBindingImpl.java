/*
 * Concrete binding for events_layout, whose only bound view is the root FrameLayout. mapBindings
 * fills one slot with no include table and no id table. The constructor then tags the root with
 * this binding and invalidates it. With nothing to evaluate, the rebind cycle only sets and clears
 * mDirtyFlags.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public class EventsLayoutBindingImpl extends EventsLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public EventsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EventsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // frEventsContainer is the root; this clears its plain tag, which is separate from the
        // keyed tag set on the next line.
        this.frEventsContainer.setTag(null);
        // R here is the data binding library's R, not net.cyritro.R.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // Here the false return also happens inside the lock; the result is the same as in the
            // other bindings.
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Declared public here rather than protected; it reports no field changes.
        return false;
    }

}
