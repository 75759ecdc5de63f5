/*
 * Binds the views of the nav list fragment layout, which has no data expressions. The static map
 * gives each child id a slot, mapBindings fills a nine-slot array from the view tree, and the
 * private constructor casts each slot into the superclass fields. The dirty flag is the only
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FragmentNavListBindingImpl extends FragmentNavListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the layout root. Eight ids
        // plus the root give the array size of 9 passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navListAppBar, 1);
        sViewsWithIds.put(R.id.navListCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.navListImgHeader, 3);
        sViewsWithIds.put(R.id.overlayHeaderView, 4);
        sViewsWithIds.put(R.id.imgCurvedNavList, 5);
        sViewsWithIds.put(R.id.navListToolbar, 6);
        sViewsWithIds.put(R.id.rvNavListItems, 7);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNavListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNavListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the map above. For example, bindings[5] is the view with
        // R.id.imgCurvedNavList and bindings[0] is the root CoordinatorLayout. Changing one
        // without the other hands the wrong view to a field or throws ClassCastException.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.view.View) bindings[4]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the marker tag that mapBindings read to find the root, so the view's plain tag is
        // free for other code.
        this.navListFragment.setTag(null);

        // Stores this binding on the root under R.id.dataBinding, so
        // DataBindingUtil.getBinding(root) can find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and any nonzero value means a rebind is still owed.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now, so repeated
        // invalidations collapse into one pass.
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
        // Accepts any variable id and reports it as set without storing anything, because this
        // binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
