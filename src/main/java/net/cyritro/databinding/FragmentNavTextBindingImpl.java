/*
 * Binds the views of the nav text fragment layout, which has no data expressions. The static id
 * map assigns slots 1 to 8, mapBindings fills a nine-slot array with the root in slot 0, and the
 * private constructor casts each slot into the superclass fields. A single dirty flag tracks
 * pending work: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class FragmentNavTextBindingImpl extends FragmentNavTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from the constructor's argument order, so the indices, not the
        // positions, keep the fields correct.
        sViewsWithIds.put(R.id.appBarNavText, 1);
        sViewsWithIds.put(R.id.colBarNavText, 2);
        sViewsWithIds.put(R.id.ivNavText, 3);
        sViewsWithIds.put(R.id.overlayHeaderView, 4);
        sViewsWithIds.put(R.id.tbNavText, 5);
        sViewsWithIds.put(R.id.tabNavText, 6);
        sViewsWithIds.put(R.id.vpNavText, 7);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentNavTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNavTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.tbNavText maps to 5, so bindings[5] becomes the Toolbar, while
        // bindings[6] becomes the TabLayout. Swapping either map entry without its cast throws
        // ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the marker tag that mapBindings read on the root, leaving the view's plain tag
        // unused.
        this.navTextFragment.setTag(null);

        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flag set so that the first frame runs one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, and any nonzero value reads as pending.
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
        // Reports any variable id as set while storing nothing, since this binding holds no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observable field can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
