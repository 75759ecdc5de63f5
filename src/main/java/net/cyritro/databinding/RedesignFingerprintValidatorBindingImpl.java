/*
 * Concrete binding for redesign_fingerprint_validator: it maps the eight views once, feeds seven
 * of them to the parent's fields, and keeps the root RelativeLayout privately. There are no
 * variables or expressions, so the only state is a dirty flag. invalidateAll sets the flag and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it, each under the
 * instance lock.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class RedesignFingerprintValidatorBindingImpl extends RedesignFingerprintValidatorBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids take slots 1 to 7; slot 0 holds the root, so the array has 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.imgCloseDialog, 2);
        sViewsWithIds.put(R.id.imgAppCrueFingerprint, 3);
        sViewsWithIds.put(R.id.tvFingerInfo, 4);
        sViewsWithIds.put(R.id.llFingerFailed, 5);
        sViewsWithIds.put(R.id.ivFingerWarning, 6);
        sViewsWithIds.put(R.id.tvFingerErr, 7);
    }
    /**
     * The root is typed here but not exposed as a public field; callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RedesignFingerprintValidatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array in one walk of root, and the private constructor then
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RedesignFingerprintValidatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: slot 3 becomes imgAppCrueFingerprint,
        // slot 2 becomes imgCloseDialog, and so on.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after its views have been mapped.
        this.mboundView0.setTag(null);
        // lets the binding be found again from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning a full rebind.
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
        // No variables are declared, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to run, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * 0xffffffffffffffffL equals -1L. Although the field is declared after the constructors, Java
     * runs this initializer right after super returns and before the constructor body, so
     * invalidateAll in the constructor then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
