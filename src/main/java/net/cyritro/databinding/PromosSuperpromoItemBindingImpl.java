/*
 * Binds the views of the superpromo item layout that have IDs to typed fields; no data variables
 * are involved. The public constructor has mapBindings walk the inflated tree into a nine-slot
 * array, with slot 0 holding the root. The private constructor then casts each slot and passes the
 * views to the superclass. After that, the only state is a dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

/**
 * LayoutBinding para widget de superpromo en listados de promociones.
 */
public class PromosSuperpromoItemBindingImpl extends PromosSuperpromoItemBinding {

    /**
     * Relación de campos según Id de Vista.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array, and the casts in the private
     * constructor must agree with it; for example, R.id.pvSuperPromo sits at 5, so bindings[5] is
     * cast to PlayerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvSuperPromo, 1);
        sViewsWithIds.put(R.id.rlSuperPromo, 2);
        sViewsWithIds.put(R.id.ivSuperPromoBackground, 3);
        sViewsWithIds.put(R.id.overlayHeaderView, 4);
        sViewsWithIds.put(R.id.pvSuperPromo, 5);
        sViewsWithIds.put(R.id.flSuperPromoClose, 6);
        sViewsWithIds.put(R.id.ic_close, 7);
        sViewsWithIds.put(R.id.tvPromoTitle, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor binding layout.
     *
     * @param bindingComponent bindingComponent contenedor.
     * @param root             view container.
     */
    public PromosSuperpromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers the root at slot 0 plus the eight IDs mapped to slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PromosSuperpromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.media3.ui.PlayerView) bindings[5]
                , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be found again from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return true si tiene binds pendientes.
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
            // There are no expressions to evaluate, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int cancel) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    /**
     *
     * @param variableId variableId.
     * @param variable   Objeto que establece el data binding con el model.
     * @return siempre true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable ID as handled without keeping the value.
        return true;
    }
}
