/*
 * Binds the simple-text fragment layout, whose root is a CoordinatorLayout, to nine child views
 * found by id, and holds no binding variables. The public constructor walks the view tree through
 * mapBindings into a ten-slot array. The private constructor then hands slots 1 to 9 to the
 * superclass, clears the root's tag, registers itself on the root and marks itself dirty. Every
 * later rebind only clears mDirtyFlags, since no expressions are evaluated.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class FragmentSimpleTextBindingImpl extends FragmentSimpleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids take slots 1 to 9 and the array needs ten entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simpleTextAppBar, 1);
        sViewsWithIds.put(R.id.simpleTextCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.tbToolbar, 3);
        sViewsWithIds.put(R.id.imgCurvedTopSimpleText, 4);
        sViewsWithIds.put(R.id.overlayHeaderView, 5);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 6);
        sViewsWithIds.put(R.id.simpleTextFragment, 7);
        sViewsWithIds.put(R.id.simpleTextImgHeader, 8);
        sViewsWithIds.put(R.id.simpleTextText, 9);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings; after that only the value 0x1 or 0 is used.
     */
    private long mDirtyFlags = -1L;

    public FragmentSimpleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSimpleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order. For example,
        // slot 4, the curved top image, goes first and slot 3, the toolbar, goes last; a cast
        // fails here if the view type behind an id changes.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout placed on the root so it is not read as a layout marker again;
        // setRootTag then stores this binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings; requestRebind runs
        // after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything, so values set here
        // have no effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, as there are no expressions to evaluate; hasPendingBindings
        // returns false afterwards until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
