/*
 * Concrete binding for alert_app_config with six slots. Slot 0 is the RelativeLayout root, kept
 * privately as mboundView0, and slots 1 to 5 are found by id and passed to the superclass fields.
 * With no variables, observed fields or includes, its only state is mDirtyFlags. invalidateAll
 * sets it to 1L, hasPendingBindings checks it and executeBindings clears it, all under the
 * instance lock.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class AlertAppConfigBindingImpl extends AlertAppConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indexes in the bindings array. The constructor reads the same
        // indexes when it passes views to the superclass, so the two must match; for example,
        // alertDesc is put at 2 and read from bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlAlertContent, 1);
        sViewsWithIds.put(R.id.alertDesc, 2);
        sViewsWithIds.put(R.id.btnAlertConfigGo, 3);
        sViewsWithIds.put(R.id.btnAlertConfigOk, 4);
        sViewsWithIds.put(R.id.alertIcon, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 1L.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AlertAppConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlertAppConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root has no public field, so it is held here only so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root under the dataBinding key, so a later lookup on the view
        // returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first execution, which has nothing to apply.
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
          // Nothing is observed, so no notification can mark the binding dirty.
          return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

}
