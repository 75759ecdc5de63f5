/*
 * Connects the password recheck views to their fields with a single mapBindings walk that fills a
 * 13-slot array. Slot 0 holds the root RelativeLayout and slots 1 to 12 come from the id table.
 * After the parent stores the handles, the constructor clears the root's layout tag, records this
 * binding on the root, and calls invalidateAll, which schedules a rebind. executeBindings has no
 * view values to set and only zeroes the dirty flags, so hasPendingBindings reports false after it
 * runs.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FingerprintPassRecheckBindingImpl extends FingerprintPassRecheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this order, not the parent's parameters; for example, btnPasswordAccept is
        // read from slot 10 and ivFinger from slot 1.
        sViewsWithIds.put(R.id.ivFinger, 1);
        sViewsWithIds.put(R.id.passwordDialogTitle, 2);
        sViewsWithIds.put(R.id.tvMessagePassword, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.containerPass, 5);
        sViewsWithIds.put(R.id.txtInputEdPass, 6);
        sViewsWithIds.put(R.id.llUserNotRegisteredMsg, 7);
        sViewsWithIds.put(R.id.ivAlert, 8);
        sViewsWithIds.put(R.id.tvLoginErrorWarning, 9);
        sViewsWithIds.put(R.id.btnPasswordAccept, 10);
        sViewsWithIds.put(R.id.btnPasswordCancel, 11);
        sViewsWithIds.put(R.id.view4, 12);
    }
    /**
     * Non-zero means a rebind is pending; -1 sets every bit until the constructor's invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FingerprintPassRecheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the largest slot in the id table, which leaves room for the root in
        // slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FingerprintPassRecheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[10]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
