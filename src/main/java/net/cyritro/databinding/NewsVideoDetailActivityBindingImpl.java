/*
 * Concrete binding for the news video detail layout. Its public constructor has `mapBindings` walk
 * the view tree and collect 21 slots, indexed by the id table built in the static block. The
 * private constructor casts each slot into the matching base-class field, then tags the root so
 * the binding can be found from the view. The layout has no variables or observed fields, so the
 * dirty-flag cycle only tracks whether a rebind was requested. `executeBindings` does nothing but
 * clear that flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NewsVideoDetailActivityBindingImpl extends NewsVideoDetailActivityBinding  {

    /**
     * Null because this layout includes no other layouts, so `mapBindings` creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so ids
        // take 1 to 20; for example, `fabPlayNewVideo` lands in slot 8 and is read back as
        // `bindings[8]`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newVideoDetailAppBar, 1);
        sViewsWithIds.put(R.id.newVideoItemCollapsingToolbar, 2);
        sViewsWithIds.put(R.id.rlNewVideoHeader, 3);
        sViewsWithIds.put(R.id.newVideoItemImgHeader, 4);
        sViewsWithIds.put(R.id.overlayHeaderNewVideo, 5);
        sViewsWithIds.put(R.id.imgCurvedToNewVideoDetail, 6);
        sViewsWithIds.put(R.id.newVideoItemToolbar, 7);
        sViewsWithIds.put(R.id.fabPlayNewVideo, 8);
        sViewsWithIds.put(R.id.icShareNewVideo, 9);
        sViewsWithIds.put(R.id.nestedScrollNewVideo, 10);
        sViewsWithIds.put(R.id.llNewVideoContent, 11);
        sViewsWithIds.put(R.id.newVideoItemTitle, 12);
        sViewsWithIds.put(R.id.newVideoHeaderContent, 13);
        sViewsWithIds.put(R.id.newVideoItemAuthor, 14);
        sViewsWithIds.put(R.id.llNewVideoDateCategory, 15);
        sViewsWithIds.put(R.id.newVideoItemDate, 16);
        sViewsWithIds.put(R.id.tvNewVideoCategSeparator, 17);
        sViewsWithIds.put(R.id.newVideoItemCategory, 18);
        sViewsWithIds.put(R.id.newVideoItemDescription, 19);
        sViewsWithIds.put(R.id.fmRelatedNews, 20);
    }

    public NewsVideoDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 21 must be one more than the highest slot index in `sViewsWithIds`, which
        // is 20. A smaller count would leave the array too short for some views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must agree with the view type at the slot index. A layout change that moves a view
     * to another type would fail here with a `ClassCastException`.
     */
    private NewsVideoDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[20]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.view.View) bindings[5]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // `bindings[0]` is the root (`newVideoItemFragment`). Its plain tag is cleared so that
        // only the binding, stored under its own key on the next line, stays attached.
        this.newVideoItemFragment.setTag(null);
        // Storing this binding on the root under `R.id.dataBinding` is what lets the binding be
        // looked up later from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first binding pass, replacing the all-ones initial flag value with the
        // single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mean "everything needs rebinding".
                mDirtyFlags = 0x1L;
        }
        // Schedules `executeBindings` rather than running it at once, so several invalidations
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The check runs under the same lock that
            // `invalidateAll` and `executeBindings` use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
