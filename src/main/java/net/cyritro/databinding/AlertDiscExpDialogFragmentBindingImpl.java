/*
 * Concrete binding for the disclaimer explanation dialog layout with six slots. Slot 0 is the
 * RelativeLayout root, kept privately as mboundView0, and slots 1 to 5 are found by view id and
 * handed to the superclass fields. With no variables, observed fields or includes, the only state
 * is mDirtyFlags. invalidateAll sets it to 1L, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class AlertDiscExpDialogFragmentBindingImpl extends AlertDiscExpDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes; the constructor must read the same indexes, so changing
        // one without the other hands a view to the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDiscExplanationClose, 1);
        sViewsWithIds.put(R.id.ivDiscExplanation, 2);
        sViewsWithIds.put(R.id.tvDiscExplanationTitle, 3);
        sViewsWithIds.put(R.id.tvDiscExplanationDesc, 4);
        sViewsWithIds.put(R.id.btnDisclaimerExplanation, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 1L.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AlertDiscExpDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertDiscExpDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field order, not slot order: the button from slot 5 comes
        // first and the title from slot 3 last.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root has no public field, so it is held here so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root under the dataBinding key, so a later lookup on the view
        // returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first execution.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
          // Nothing is observed, so no notification can mark the binding dirty.
          return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the binding has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

}
