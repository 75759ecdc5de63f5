/*
 * Builds the concrete binding for the forms_detail_fragment views. A static table assigns the 18
 * identified views slots 1 to 18 in layout order, grouping each text field's layout, edit view and
 * clear image as consecutive slots. mapBindings fills a 19-slot array from the root, and the
 * private constructor casts each slot into the parameter order of FormsDetailFragmentBinding. No
 * variables are bound, so the remaining methods only raise and clear a single dirty flag.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FormsDetailFragmentBindingImpl extends FormsDetailFragmentBinding {

    /**
     * Null because there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.txtFormDetail, 3);
        // The name field uses slots 4 to 6, email uses 7 to 9 and the message uses 10 to 12; the
        // constructor casts must use the same numbers.
        sViewsWithIds.put(R.id.txtInputName, 4);
        sViewsWithIds.put(R.id.txtInputEdtName, 5);
        sViewsWithIds.put(R.id.imgClearInputName, 6);
        sViewsWithIds.put(R.id.txtInputEmail, 7);
        sViewsWithIds.put(R.id.txtInputEdtEmail, 8);
        sViewsWithIds.put(R.id.imgClearInputEdtEmail, 9);
        sViewsWithIds.put(R.id.txtInputMsg, 10);
        sViewsWithIds.put(R.id.txtInputEdtMsg, 11);
        sViewsWithIds.put(R.id.imgClearInputEdtMsg, 12);
        sViewsWithIds.put(R.id.linearLayout1, 13);
        sViewsWithIds.put(R.id.checkBoxForm, 14);
        sViewsWithIds.put(R.id.checkBoxTv, 15);
        sViewsWithIds.put(R.id.rlBtnSendForm, 16);
        sViewsWithIds.put(R.id.imgCheck, 17);
        sViewsWithIds.put(R.id.txtSendForm, 18);
    }

    public FormsDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 19 is the highest slot (txtSendForm at 18) plus one; a shorter array leaves no
        // room for slot 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FormsDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. For example, the third argument,
        // checkBoxTv, is slot 15, and the name layout, near the end, is slot 4.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.CheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (net.cyritro.libuniversiacore.FixedTextInputEditText) bindings[8]
            , (net.cyritro.libuniversiacore.FixedTextInputEditText) bindings[11]
            , (net.cyritro.libuniversiacore.FixedTextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the tag on the root container, which is slot 0.
        this.formDetailScreen.setTag(null);
        // Registers this binding on the root so the library can later return it for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and requests the first pass.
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
            // Any nonzero value means a pass is still due.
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
        // With no observed fields, change notices are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has no expressions, so resetting the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
