/*
 * Concrete binding for the social fragment layout. A static table gives each view id a slot, and
 * mapBindings fills a six-slot array from the root view. The private constructor then casts each
 * slot into the parent's fields and keeps slot 0, the root LinearLayout, privately. No variables
 * or expressions exist, so setVariable accepts anything, onFieldChange never reports a change, and
 * executeBindings just clears the flags that invalidateAll sets, under a lock on the instance.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class SocialFragmentBindingImpl extends SocialFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root and is not listed; slots 1 to 5 map to fields, so the array
        // size of 6 must stay one more than the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.flSocialContainer, 3);
        sViewsWithIds.put(R.id.rvSocialItems, 4);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public SocialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view whose id appears in the table goes into its slot; for example,
        // R.id.rvSocialItems lands in bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SocialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the table: 1 appBar, 3 flSocialContainer, 5 rlNotFoundLayout, 4
        // rvSocialItems, 2 tbToolbar; a mismatch casts a view to the wrong type.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (FrameLayout) bindings[3],
                (NotFoundRelativeLayout) bindings[5], (RecyclerView) bindings[4], (Toolbar) bindings[2]);
        // All bits set, so the binding reports pending work until the first executeBindings.
        mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view under the library's dataBinding key, so a later
        // lookup on that view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The scheduled rebind ends in executeBindings, which only zeroes the flags.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int branch, Object mask2, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
