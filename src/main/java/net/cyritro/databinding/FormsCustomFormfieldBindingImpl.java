/*
 * Links the views of one inflated layout (a FrameLayout, a TextInputLayout, a
 * FixedTextInputEditText and an AppCompatImageView) to typed references through the androidx data
 * binding library. The public constructor walks the view tree with mapBindings. The private
 * constructor casts the resulting array slots into the superclass fields and then marks the
 * binding dirty. No variables or observable fields are bound, so a rebind pass only clears
 * mDirtyFlags.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FormsCustomFormfieldBindingImpl extends FormsCustomFormfieldBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots of the bindings array; slot 0 has no id entry here.
        sViewsWithIds.put(R.id.txtItemCustomInputName, 1);
        sViewsWithIds.put(R.id.txtItemCustomInputEdtName, 2);
        sViewsWithIds.put(R.id.imgItemClearInputName, 3);
    }

    public FormsCustomFormfieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 is the highest slot, 3, plus one; a smaller length leaves no room for slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormsCustomFormfieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (net.cyritro.libuniversiacore.FixedTextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.itemCustomField.setTag(null);
        // Tagging the root lets the library find this binding from the view later, for example
        // through DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first binding pass, which here does nothing but clear the flags.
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
        // Nothing is stored, and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
