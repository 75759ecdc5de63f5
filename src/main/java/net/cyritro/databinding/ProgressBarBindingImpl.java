/*
 * Concrete binding for progress_bar: it maps the LinearLayout root and the ProgressBar into an
 * array, hands the bar to the parent and records the root itself. As in the other generated
 * bindings, dirtyFlags under synchronized(this) follows the pending-rebind state from
 * invalidateAll, through executeBindings back to zero.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ProgressBarBindingImpl extends ProgressBarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * progressBar takes slot 1 because slot 0 is always the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long dirtyFlags = -1L;

    public ProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 2 covers the root in slot 0 and the progress bar in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
        // thrown.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and asks the framework to schedule a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; this only clears the pending state.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll and false once executeBindings has reset the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Keeps nothing and returns true whatever variable ID is given.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
