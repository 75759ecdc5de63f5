/*
 * Concrete binding for promos_global: a 13-slot array filled by mapBindings from the static
 * include and id tables is cast positionally into the superclass fields. Construction registers
 * the three included bindings as children, clears the tags of the tag-located containers, tags the
 * root and schedules a first rebind. For example, if the chips binding invalidates everything,
 * onFieldChange(2, chipLayout, BR._all) ORs in 0x4 and returns true; the base class then requests
 * a rebind, and executeBindings resets the flags to 0 and runs each child's pending bindings. Bit
 * 0x8 stands for a full invalidation.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.BR;
import net.cyritro.R;

public class PromosGlobalBindingImpl extends PromosGlobalBinding {

    /**
     * Slot 1 (the coordinator) gets info_not_found_layout as slot 6, slot 2 (the header linear
     * layout) gets promos_btn_cashback as slot 4, and slot 3 (the filters frame) gets chips_layout
     * as slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"info_not_found_layout"},
            new int[] {6},
            new int[] {R.layout.info_not_found_layout});
        sIncludes.setIncludes(2, 
            new String[] {"promos_btn_cashback"},
            new int[] {4},
            new int[] {R.layout.promos_btn_cashback});
        sIncludes.setIncludes(3, 
            new String[] {"chips_layout"},
            new int[] {5},
            new int[] {R.layout.chips_layout});
        // Slots 7 through 12 are resolved by view id; slots 0 to 3 are found by tag and get their
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.carrouselDestacadas, 9);
        sViewsWithIds.put(R.id.ctPromosCollapsingToolbar, 10);
        sViewsWithIds.put(R.id.svContent, 11);
        sViewsWithIds.put(R.id.framePromoTodas, 12);
    }

    public PromosGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's tree once to fill the slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PromosGlobalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes rlPromosGlobal; each cast must match the view type at
        // that slot in the layout.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.talnedex.carrousel.Carrousel) bindings[9]
            , (net.cyritro.databinding.PromosBtnCashbackBinding) bindings[4]
            , (net.cyritro.databinding.ChipsLayoutBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (net.cyritro.databinding.InfoNotFoundLayoutBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Registers the child so that its invalidations come back through onFieldChange with its
        // local id.
        setContainedBinding(cashbackLayout);
        setContainedBinding(chipLayout);
        this.clPromos.setTag(null);
        this.flPromosHeader.setTag(null);
        setContainedBinding(lyInfoNotFound);
        this.rlPromoFilters.setTag(null);
        this.rlPromosGlobal.setTag(null);
        // Stores this instance on the root so later DataBindingUtil lookups return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first pass so the three includes are bound without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is kept; earlier per-child bits are redundant
                // once everything is invalid.
                mDirtyFlags = 0x8L;
        }
        cashbackLayout.invalidateAll();
        chipLayout.invalidateAll();
        lyInfoNotFound.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, then each include in turn; the first one with
        // pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cashbackLayout.hasPendingBindings()) {
            return true;
        }
        if (chipLayout.hasPendingBindings()) {
            return true;
        }
        if (lyInfoNotFound.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map to bits: 0 is lyInfoNotFound (0x1), 1 is cashbackLayout (0x2), 2 is chipLayout
        // (0x4); other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLyInfoNotFound((net.cyritro.databinding.InfoNotFoundLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCashbackLayout((net.cyritro.databinding.PromosBtnCashbackBinding) object, fieldId);
            case 2 :
                return onChangeChipLayout((net.cyritro.databinding.ChipsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyInfoNotFound(net.cyritro.databinding.InfoNotFoundLayoutBinding LyInfoNotFound, int fieldId) {
        // Only BR._all marks this binding dirty and returns true; a change to a single property of
        // the child returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCashbackLayout(net.cyritro.databinding.PromosBtnCashbackBinding CashbackLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChipLayout(net.cyritro.databinding.ChipsLayoutBinding ChipLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three includes so their observers follow this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cashbackLayout.setLifecycleOwner(lifecycleOwner);
        chipLayout.setLifecycleOwner(lifecycleOwner);
        lyInfoNotFound.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the method ignores the id and value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clearing before running the children means a change raised during the pass sets a new
        // bit and triggers a further pass rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(cashbackLayout);
        ViewDataBinding.executeBindingsOn(chipLayout);
        ViewDataBinding.executeBindingsOn(lyInfoNotFound);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyInfoNotFound
        flag 1 (0x2L): cashbackLayout
        flag 2 (0x4L): chipLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
