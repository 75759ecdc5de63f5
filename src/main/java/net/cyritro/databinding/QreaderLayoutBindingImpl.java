/*
 * Concrete binding for qreader_layout. Its constructor maps the layout's nine views in one pass
 * and hands them to the parent's fields. The layout has no variables or expressions, so the rebind
 * cycle only tracks a dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it. All three hold the instance lock while touching the
 * flag.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class QreaderLayoutBindingImpl extends QreaderLayoutBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so 8
        // ids need 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbQrScanner, 1);
        sViewsWithIds.put(R.id.shadowtoolbar, 2);
        sViewsWithIds.put(R.id.rlScanContent, 3);
        sViewsWithIds.put(R.id.tvQResult, 4);
        sViewsWithIds.put(R.id.qrSucessAnimation, 5);
        sViewsWithIds.put(R.id.lyButtons, 6);
        sViewsWithIds.put(R.id.btnRetryQR, 7);
        sViewsWithIds.put(R.id.btnSendQR, 8);
    }
    /**
     * All 64 bits are set, so the binding counts as dirty from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public QreaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 9-slot array, which the private constructor then
        // casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QreaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: for example,
        // slot 7 goes to btnRetryQR and slot 0, the root, goes to rlGlobalLayout.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[7]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's tag once its views have been mapped.
        this.rlGlobalLayout.setTag(null);
        // lets the binding be found again from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it stands for a full rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate; clearing the flags makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
