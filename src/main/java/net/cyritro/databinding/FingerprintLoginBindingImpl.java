/*
 * Connects the fingerprint login views to their fields by walking the inflated root once and
 * filling a 7-slot array. Slot 0 is the root RelativeLayout and slots 1 to 6 come from the id
 * table. Construction tags the root with this binding and calls invalidateAll. Since there are no
 * expressions, executeBindings only clears the dirty flags set by invalidateAll and the initial
 * value.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FingerprintLoginBindingImpl extends FingerprintLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are the indexes read later in the constructor; changing one here
        // without the matching cast below would hand a view to the wrong field.
        sViewsWithIds.put(R.id.fingerprintDialogTitle, 1);
        sViewsWithIds.put(R.id.rlFinger, 2);
        sViewsWithIds.put(R.id.imgVerifyFingerprintSuccess, 3);
        sViewsWithIds.put(R.id.imgVerifyFingerprintError, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.btnFingerprintDialogCancel, 6);
    }
    private long mDirtyFlags = -1L;
    /**
     * The root layout is kept privately because the parent class exposes no field for it; its tag
     * is cleared once the mapping is done.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FingerprintLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FingerprintLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[5]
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
