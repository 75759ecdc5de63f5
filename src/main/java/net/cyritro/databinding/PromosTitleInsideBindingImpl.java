/*
 * Binds the views of the promos_title_inside layout to the fields of PromosTitleInsideBinding. The
 * public constructor maps the view tree into five slots: the root goes in slot 0, and the four IDs
 * in sViewsWithIds go in slots 1 to 4. The private constructor then passes the slots to the
 * superclass in the order its constructor expects. Pending work is tracked by a single dirty flag,
 * guarded by this object's monitor.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

/**
 * LayoutBinding PromosTitleInsideBindingImpl.
 */
public class PromosTitleInsideBindingImpl extends PromosTitleInsideBinding {

    /**
     * Relación de campos según Id de Vista.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indices read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDaysLeft, 1);
        sViewsWithIds.put(R.id.tvPromoTitle, 2);
        sViewsWithIds.put(R.id.tvDateFromTo, 3);
        sViewsWithIds.put(R.id.lyCatsTitle, 4);
    }

    /**
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent.
     * @param root             view root.
     */
    public PromosTitleInsideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 is slot 0 for the root plus slots 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromosTitleInsideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters: bindings[4] (lyCatsTitle),
        // bindings[0] (the root RelativeLayout), then bindings[3], [1] and [2] for tvDateFromTo,
        // tvDaysLeft and tvPromoTitle. The component goes last because this superclass takes it
        // after the views.
        super(root, (LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , bindingComponent
        );
        this.rlPromoHeaderTitle.setTag(null);
        // Attaches this binding to the root under the dataBinding key, so it can be looked up from
        // the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return true si hay pending actualizaciones.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * @param localFieldId localFieldId.
     * @param cancel       cancel.
     * @param variable     variable.
     * @return boolean.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int cancel) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    /**
     * @param variableId variableId.
     * @param variable   variable.
     * @return boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
