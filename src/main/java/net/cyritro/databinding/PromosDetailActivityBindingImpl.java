/*
 * Concrete binding for promos_detail_activity: two static tables tell mapBindings which slots of a
 * 22-entry array hold included layouts and which hold views found by id, and the private
 * constructor casts each slot into the superclass fields. Construction then clears the tags on the
 * tag-located views, registers both included bindings as children, tags the root with this
 * instance and schedules a first rebind. The layout declares no variables, so a rebind only clears
 * the dirty flags and runs the children's pending bindings. Bits 0x1 and 0x2 mark a change in the
 * under and header includes; 0x4 marks a full invalidation.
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

public class PromosDetailActivityBindingImpl extends PromosDetailActivityBinding {

    /**
     * Slot 1 (the aspect-ratio header container) receives promos_title_inside as slot 3, and slot
     * 2 (the description content layout) receives promos_title_under as slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 must match the array size passed to mapBindings in the constructor below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"promos_title_inside"},
            new int[] {3},
            new int[] {R.layout.promos_title_inside});
        sIncludes.setIncludes(2, 
            new String[] {"promos_title_under"},
            new int[] {4},
            new int[] {R.layout.promos_title_under});
        // Slots 5 through 21 are found by view id; slots 0 to 2 are found by tag instead, which is
        // why only those three views have their tags cleared later.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrViewPromotionsDetail, 5);
        sViewsWithIds.put(R.id.rlPromoGlobalContent, 6);
        sViewsWithIds.put(R.id.ivPromoHeader, 7);
        sViewsWithIds.put(R.id.overlayHeaderView, 8);
        sViewsWithIds.put(R.id.rlPromoDescription, 9);
        sViewsWithIds.put(R.id.tvPromoDescTitle, 10);
        sViewsWithIds.put(R.id.tvPromoDescText, 11);
        sViewsWithIds.put(R.id.lyPromoConditionsContent, 12);
        sViewsWithIds.put(R.id.tvPromoConditionsTitle, 13);
        sViewsWithIds.put(R.id.tvPromoConditionsText, 14);
        sViewsWithIds.put(R.id.vSeparatorOtras, 15);
        sViewsWithIds.put(R.id.frameOtrasVentajasRelacionadas, 16);
        sViewsWithIds.put(R.id.tbPromoDetailToolbar, 17);
        sViewsWithIds.put(R.id.fabShareUnique, 18);
        sViewsWithIds.put(R.id.rlBtonsPromo, 19);
        sViewsWithIds.put(R.id.btnPromoFirst, 20);
        sViewsWithIds.put(R.id.btnPromoSecond, 21);
    }

    public PromosDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the array that the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PromosDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, which becomes promotionContainer.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[20]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
            , (net.cyritro.databinding.PromosTitleInsideBinding) bindings[3]
            , (net.cyritro.databinding.PromosTitleUnderBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[15]
            );
        // These views were located through tags set in the layout; setting the tags to null leaves
        // them free for other uses.
        this.lyPromoDescriptionContent.setTag(null);
        this.promotionContainer.setTag(null);
        this.rlPromoHeader.setTag(null);
        // Makes each child report its own invalidations to this binding through onFieldChange.
        setContainedBinding(rlPromoHeaderLayout);
        setContainedBinding(rlPromoUnderLayout);
        // Lets later lookups through DataBindingUtil find this instance on the root instead of
        // building a second binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass so the included layouts get bound even if no one calls
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-invalidation bit alone stands for everything,
                // so the per-child bits are dropped.
                mDirtyFlags = 0x4L;
        }
        rlPromoHeaderLayout.invalidateAll();
        rlPromoUnderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the children are asked afterwards, so any
        // pending work in either include also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlPromoHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (rlPromoUnderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is rlPromoUnderLayout and id 1 is rlPromoHeaderLayout, matching bits 0x1 and 0x2;
        // an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRlPromoUnderLayout((net.cyritro.databinding.PromosTitleUnderBinding) object, fieldId);
            case 1 :
                return onChangeRlPromoHeaderLayout((net.cyritro.databinding.PromosTitleInsideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlPromoUnderLayout(net.cyritro.databinding.PromosTitleUnderBinding RlPromoUnderLayout, int fieldId) {
        // Only a whole-object invalidation of the child sets the bit and returns true, which makes
        // the base class schedule a rebind; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlPromoHeaderLayout(net.cyritro.databinding.PromosTitleInsideBinding RlPromoHeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        rlPromoHeaderLayout.setLifecycleOwner(lifecycleOwner);
        rlPromoUnderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; the method stores nothing and returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the children run, so an invalidation that arrives during the
        // pass sets a bit again and gets another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(rlPromoHeaderLayout);
        ViewDataBinding.executeBindingsOn(rlPromoUnderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlPromoUnderLayout
        flag 1 (0x2L): rlPromoHeaderLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
