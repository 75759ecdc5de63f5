/*
 * Implements the promo card binding with no bound variables. A static table assigns slots 1 to 6
 * to the views that have ids, and mapBindings fills seven slots with the root at slot 0. The
 * constructor passes the views in the parent's own argument order, tags the root with this binding
 * and marks it dirty. executeBindings only clears the dirty flag.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1PromoItemBindingImpl extends Appstyle1PromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot the constructor reads back. For example, tvDaysLeft goes to slot 6
        // and is passed as bindings[6] in the fourth view position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemPromoContent, 1);
        sViewsWithIds.put(R.id.rlTopPromoInfo, 2);
        sViewsWithIds.put(R.id.ivTopPromoImage, 3);
        sViewsWithIds.put(R.id.rlBottomPromoInfo, 4);
        sViewsWithIds.put(R.id.tvPromoTitle, 5);
        sViewsWithIds.put(R.id.tvDaysLeft, 6);
    }

    public Appstyle1PromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Appstyle1PromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, with root first and bindingComponent eighth. Slot 0
        // goes to rlGlobalCardContent, so that RelativeLayout is the layout's root and the
        // CardView itemPromoContent sits in slot 1.
        super(root
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , bindingComponent
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
            );
        // Removes the tag mapBindings read from the root view before the dataBinding tag is stored
        // on it.
        this.rlGlobalCardContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks dirty and schedules executeBindings, so hasPendingBindings is true until that pass
        // runs.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
