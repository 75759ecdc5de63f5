/*
 * Builds the network log item binding in one walk of the inflated tree: every view goes into a
 * numbered slot, and the slots reach the parent constructor as typed fields. The layout has no
 * variables or observable fields. The dirty-flag cycle still runs: invalidateAll sets a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bit. It carries no data
 * and only keeps hasPendingBindings accurate.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ItemLogNetworkViewBindingImpl extends ItemLogNetworkViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slot numbers for views found by id. Slot 0 belongs to the root, so mapBindings
        // is asked for 12 slots. For example, tvRequestTitle lands in slot 7 and becomes the
        // tvRequestTitle field.
        sViewsWithIds.put(R.id.rlLogHeader, 1);
        sViewsWithIds.put(R.id.tvLogDate, 2);
        sViewsWithIds.put(R.id.tvLogEndpoint, 3);
        sViewsWithIds.put(R.id.rlLogDesc, 4);
        sViewsWithIds.put(R.id.tvLogCode, 5);
        sViewsWithIds.put(R.id.llRequestInfo, 6);
        sViewsWithIds.put(R.id.tvRequestTitle, 7);
        sViewsWithIds.put(R.id.tvRequestBody, 8);
        sViewsWithIds.put(R.id.llResponseInfo, 9);
        sViewsWithIds.put(R.id.tvResponseTitle, 10);
        sViewsWithIds.put(R.id.tvResponseBody, 11);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags;

    public ItemLogNetworkViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemLogNetworkViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot number, not by position: llRequestInfo comes from
        // bindings[6] while rlLogHeader comes from bindings[1].
        super(bindingComponent, root, (LinearLayout)bindings[6], (LinearLayout)bindings[9], (RelativeLayout)bindings[4], (RelativeLayout)bindings[1], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[11], (TextView)bindings[10]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's tag is cleared, and the next line stores this binding under the dataBinding
        // key. That is how a later lookup of the binding on the same view finds this instance.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This leaves mDirtyFlags at 1, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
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
        // Every id is accepted and nothing is stored, because no variables exist to set.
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
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }
}
