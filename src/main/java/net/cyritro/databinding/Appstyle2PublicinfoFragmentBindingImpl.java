/*
 * Concrete binding for the public info fragment layout. Its constructor walks the inflated tree
 * once through mapBindings into a 19-slot array: the root goes in slot 0 and the eighteen ids in
 * sViewsWithIds go in slots 1 to 18. Each slot is cast in the superclass constructor's parameter
 * order, and the root is kept in a private field. The layout has no variables, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test mDirtyFlags under a lock on the
 * instance.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2PublicinfoFragmentBindingImpl extends Appstyle2PublicinfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1L sets every bit, so a new instance counts as dirty before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an array index used below, e.g. accessBtn is stored at 18 and read as
        // bindings[18]; both sides must change together or a cast fails or hands back the wrong
        // view.
        sViewsWithIds.put(R.id.nestedScroll, 1);
        sViewsWithIds.put(R.id.tbPublicToolbar, 2);
        sViewsWithIds.put(R.id.ivPublicHeader, 3);
        sViewsWithIds.put(R.id.flPublicTbBack, 4);
        sViewsWithIds.put(R.id.ivPublicTbBack, 5);
        sViewsWithIds.put(R.id.publicSettingsBtn, 6);
        sViewsWithIds.put(R.id.publicUniversityLogo, 7);
        sViewsWithIds.put(R.id.publicVideoBtn, 8);
        sViewsWithIds.put(R.id.ivPublicVideoBtn, 9);
        sViewsWithIds.put(R.id.txtTitlePublicInfo, 10);
        sViewsWithIds.put(R.id.rlPublicContent, 11);
        sViewsWithIds.put(R.id.vTopBar, 12);
        sViewsWithIds.put(R.id.rvPublicItems, 13);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 14);
        sViewsWithIds.put(R.id.rlPublicVersionContainer, 15);
        sViewsWithIds.put(R.id.txtPublicVersion, 16);
        sViewsWithIds.put(R.id.flBtonLogin, 17);
        sViewsWithIds.put(R.id.accessBtn, 18);
    }

    /**
     * The superclass has no field for the root, so the root RelativeLayout from slot 0 is kept
     * here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public Appstyle2PublicinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus eighteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private Appstyle2PublicinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order, e.g. accessBtn comes
        // first from slot 18 and vTopBar last from slot 12.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock orders this write with the read in hasPendingBindings and the clear in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout: the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view values come from data, so a rebind only clears the flags and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
