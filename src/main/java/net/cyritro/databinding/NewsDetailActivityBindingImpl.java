/*
 * Builds the concrete news_detail_activity binding. One mapBindings pass fills a twenty-slot
 * array: slot 0 with the tagged root and slots 1 to 19 with views found by id. The private
 * constructor casts each slot to its widget type and hands it to the parent. Only a dirty flag is
 * kept afterwards; with no variables or observed fields, a rebind merely clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NewsDetailActivityBindingImpl extends NewsDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is assigned a fixed slot. For example, newItemTitle goes to slot 11, and
        // bindings[11] is then passed in the newItemTitle position of the parent constructor.
        // Adding a view means adding an entry here, raising the array size and inserting the
        // matching cast.
        sViewsWithIds.put(R.id.newDetailAppBar, 1);
        sViewsWithIds.put(R.id.newItemCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.rlNewHeader, 3);
        sViewsWithIds.put(R.id.newItemImgHeader, 4);
        sViewsWithIds.put(R.id.overlayHeaderNew, 5);
        sViewsWithIds.put(R.id.imgCurvedToNewDetail, 6);
        sViewsWithIds.put(R.id.newItemToolbar, 7);
        sViewsWithIds.put(R.id.icShareNew, 8);
        sViewsWithIds.put(R.id.nestedScrollNew, 9);
        sViewsWithIds.put(R.id.llNewContent, 10);
        sViewsWithIds.put(R.id.newItemTitle, 11);
        sViewsWithIds.put(R.id.newHeaderContent, 12);
        sViewsWithIds.put(R.id.newItemAuthor, 13);
        sViewsWithIds.put(R.id.llNewDateCategory, 14);
        sViewsWithIds.put(R.id.newItemDate, 15);
        sViewsWithIds.put(R.id.tvNewCategSeparator, 16);
        sViewsWithIds.put(R.id.newItemCategory, 17);
        sViewsWithIds.put(R.id.newItemDescription, 18);
        sViewsWithIds.put(R.id.fmRelatedNews, 19);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before any rebind has run.
     */
    private long mDirtyFlags = -1L;

    public NewsDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot 0 plus the nineteen ids registered above; every slot index used here
        // must stay below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NewsDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the slot numbers jump
        // around: bindings[19] comes first because fmRelatedNews sorts first. An index pointing at
        // a view of another type would throw ClassCastException at construction.
        super(bindingComponent, root
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[5]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // The root in slot 0 is this coordinator layout, and its marker tag from mapBindings is
        // cleared here.
        this.newItemFragment.setTag(null);
        // lets the binding be found again from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero bit means a rebind is still owed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; the pending state simply ends here.
            mDirtyFlags = 0;
        }
    }
}
