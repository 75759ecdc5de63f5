/*
 * Concrete spec_activity binding that only locates views and holds no data. Its constructor maps
 * the view tree into an eight-slot array, casts each slot into the parent's fields, and registers
 * itself on the root. Its dirty mask has one meaningful bit, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear that bit.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class SpecActivityBindingImpl extends SpecActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven ids fill slots 1 to 7. Slot 0 is the root RelativeLayout, which mapBindings
        // places without an id entry, and that is why 8 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarSpec, 1);
        sViewsWithIds.put(R.id.tbSpec, 2);
        sViewsWithIds.put(R.id.tvAuthUserField, 3);
        sViewsWithIds.put(R.id.ivSpecLogo, 4);
        sViewsWithIds.put(R.id.tvSpecReading, 5);
        sViewsWithIds.put(R.id.btnStartScan, 6);
        sViewsWithIds.put(R.id.tvSpecMessage, 7);
    }

    public SpecActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the array from its tags and this id
        // table. The private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SpecActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (CustomButtonPrimary) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            );
        // Drops the tag that mapBindings matched on. It then stores this binding under the
        // library's dataBinding id, so later lookups on the same root view return this instance.
        this.rlSpec.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the binding dirty, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. Writing the mask inside
                // synchronized(this) keeps it consistent with the synchronized reads and clears
                // below.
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
        // Holds no variables, so any id and value is accepted and reported as set without being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the mask is reset, because no view property depends on any expression here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
