/*
 * Builds the parameter log item binding by walking the tree once into six slots and passing the
 * typed slots to the parent. There are no variables or observable fields. The invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears a dirty bit, and hasPendingBindings
 * reads that bit.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ItemLogParamViewBindingImpl extends ItemLogParamViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is left for the root, which makes 6 slots in all. For example, tvParamsLogEvent
        // goes to slot 3 and is passed as the last constructor argument.
        sViewsWithIds.put(R.id.rlParamsLogHeader, 1);
        sViewsWithIds.put(R.id.tvParamsLogDate, 2);
        sViewsWithIds.put(R.id.tvParamsLogEvent, 3);
        sViewsWithIds.put(R.id.rlParamsLogDesc, 4);
        sViewsWithIds.put(R.id.tvParamsLogDesc, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags;

    public ItemLogParamViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLogParamViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by number, not by the order of the parameters: rlParamsLogDesc is
        // bindings[4] and tvParamsLogDesc is bindings[5].
        super(bindingComponent, root, (RelativeLayout)bindings[4], (RelativeLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Storing this instance under the dataBinding key lets a later lookup on the root view
        // return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
