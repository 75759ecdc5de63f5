/*
 * Creates the profile layout's binding by collecting its views in one pass over the tree and
 * passing them to the parent constructor. sViewsWithIds assigns each view id an array slot that
 * mapBindings fills, and slot 0 takes the root RelativeLayout. There are no variables or
 * observables, so the methods after the constructor only maintain a dirty flag that starts fully
 * set, becomes 0x1 on invalidation and is cleared by executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public class SettingsProfileActivityBindingImpl extends SettingsProfileActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 are used, and slot 0 is the root, so the array size is 13. For example,
        // R.id.imgProfile maps to slot 6, which the constructor passes as imgProfile.
        sViewsWithIds.put(R.id.appBarProfile, 1);
        sViewsWithIds.put(R.id.tbProfile, 2);
        sViewsWithIds.put(R.id.nvProfileActivity, 3);
        sViewsWithIds.put(R.id.rlProfileHeader, 4);
        sViewsWithIds.put(R.id.rlProfileImages, 5);
        sViewsWithIds.put(R.id.imgProfile, 6);
        sViewsWithIds.put(R.id.txtProfileNameTitle, 7);
        sViewsWithIds.put(R.id.txtProfileName, 8);
        sViewsWithIds.put(R.id.divProfileName, 9);
        sViewsWithIds.put(R.id.txtProfileRoleTitle, 10);
        sViewsWithIds.put(R.id.txtProfileRol, 11);
        sViewsWithIds.put(R.id.divProfileRol, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SettingsProfileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SettingsProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the parent's parameters: slot 1, then slots 9 and 12 for the
        // two dividers, then 6, 3, 4, 5 and 2. A view whose class differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (View) bindings[9], (View) bindings[12],
            (AppCompatImageView) bindings[6], (NestedScrollView) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the binding on the root lets a later bind on this view return this same
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use. Any nonzero value makes hasPendingBindings true
                // until executeBindings runs.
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
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
