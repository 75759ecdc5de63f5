/*
 * Binds the views of the promos_title_under layout to the fields of PromosTitleUnderBinding. It
 * follows the same sequence: mapBindings fills a five-slot array, the private constructor hands
 * the views to the superclass, and the constructor ends by invalidating. After that, invalidateAll
 * and executeBindings only set and clear a dirty flag under a lock, and requestRebind schedules
 * the run.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class PromosTitleUnderBindingImpl extends PromosTitleUnderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each ID's slot must match the index cast in the private constructor; for example,
     * R.id.lyCatsTitle at 4 becomes the LinearLayout argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDaysLeft, 1);
        sViewsWithIds.put(R.id.tvPromoTitle, 2);
        sViewsWithIds.put(R.id.tvDateFromTo, 3);
        sViewsWithIds.put(R.id.lyCatsTitle, 4);
    }

    /**
     * All bits are set at first, so the binding counts as pending until invalidateAll sets the
     * flag to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent.
     * @param root             view root.
     */
    public PromosTitleUnderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromosTitleUnderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and becomes rlPromoUnderTitle. Slots 3, 1 and 2 fill
        // tvDateFromTo, tvDaysLeft and tvPromoTitle, in the order the superclass declares them.
        super(root, (LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , bindingComponent
        );
        this.rlPromoUnderTitle.setTag(null);
        // Storing this binding on the root under the dataBinding key ties the view back to its
        // binding.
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
            // No variables exist, so there are no view updates to make here.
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
        // No fields are observed, so every change is reported as not needing a rebind.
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
