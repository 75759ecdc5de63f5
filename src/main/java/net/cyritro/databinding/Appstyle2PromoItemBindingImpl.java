/*
 * Concrete binding for the promo item layout. The constructor runs mapBindings once over the tree
 * to fill a seven-slot array: the root in slot 0 and the six ids from sViewsWithIds in slots 1 to
 * 6. It then casts each slot into the superclass constructor's positional order. With no
 * variables, the rebind cycle only sets and clears mDirtyFlags.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2PromoItemBindingImpl extends Appstyle2PromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L marks every bit dirty, so a new instance reports pending bindings from the start.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an array index read back below, e.g. tvDaysLeft is stored at 6 and read
        // as bindings[6]; changing one side but not the other gives the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.itemPromoContent, 1);
        sViewsWithIds.put(R.id.rlTopPromoInfo, 2);
        sViewsWithIds.put(R.id.ivTopPromoImage, 3);
        sViewsWithIds.put(R.id.rlBottomPromoInfo, 4);
        sViewsWithIds.put(R.id.tvPromoTitle, 5);
        sViewsWithIds.put(R.id.tvDaysLeft, 6);
    }

    public Appstyle2PromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Appstyle2PromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rlGlobalCardContent.setTag(null);
        // Tagging the root with this binding is how DataBindingUtil.getBinding finds it again from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write ordered with the read in hasPendingBindings and the
                // clear in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // The layout has no variables: the id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values depend on data, so a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
