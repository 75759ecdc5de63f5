/*
 * Builds the concrete binding for the privacy settings layout by walking the inflated view tree
 * once and handing each found view to the parent constructor. A static table maps each view id to
 * a slot in the array that mapBindings fills, with slot 0 holding the root. The private
 * constructor then casts the slots into the parent's fields. The layout binds no variables or
 * observables, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings just clears that state.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public class SettingsPrivacyActivityBindingImpl extends SettingsPrivacyActivityBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 with no gaps, and slot 0 is reserved for the root, which gives
        // the array size of 22 passed to mapBindings. For example, R.id.switchPrivacy maps to slot
        // 8, and bindings[8] is passed as the switchPrivacy argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.rlPrivacy, 3);
        sViewsWithIds.put(R.id.rlPromoPrivContent, 4);
        sViewsWithIds.put(R.id.rlPromosSettings, 5);
        sViewsWithIds.put(R.id.txtSwitchPrivacyTitle, 6);
        sViewsWithIds.put(R.id.txtSwitchPrivacy, 7);
        sViewsWithIds.put(R.id.switchPrivacy, 8);
        sViewsWithIds.put(R.id.txtViewPrivacyPromotionsInfo, 9);
        sViewsWithIds.put(R.id.rlCommercial, 10);
        sViewsWithIds.put(R.id.rlCommercialSwitch, 11);
        sViewsWithIds.put(R.id.txtSwitchCommercialTitle, 12);
        sViewsWithIds.put(R.id.txtSwitchCommercial, 13);
        sViewsWithIds.put(R.id.switchCommercial, 14);
        sViewsWithIds.put(R.id.rlQr, 15);
        sViewsWithIds.put(R.id.rlQrSwitch, 16);
        sViewsWithIds.put(R.id.txtSwitchQrTitle, 17);
        sViewsWithIds.put(R.id.txtSwitchQr, 18);
        sViewsWithIds.put(R.id.switchQR, 19);
        sViewsWithIds.put(R.id.txtViewPolicyLoginLegalInfo, 20);
        sViewsWithIds.put(R.id.txtViewPolicyLoginPrivacyInfo, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingsPrivacyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view id added to the layout but left out of sViewsWithIds, or beyond this count, gets
        // no slot in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingsPrivacyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: appBar is slot 1, then
        // rlCommercial is slot 10, rlCommercialSwitch slot 11, and so on. Each cast throws
        // ClassCastException if the layout declares a different view class at that id.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11],
            (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[15], (RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, so the view keeps no leftover
        // marker.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's dataBinding key. A later bind or
        // getBinding on the same view then returns this instance instead of building another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * Narrows the flags to the single bit 0x1 and asks the library to schedule executeBindings.
     * The lock orders this write with the reads in hasPendingBindings and the reset in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because only executeBindings sets
     * the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No expressions are bound, so executing bindings only resets the dirty flags, which makes
     * hasPendingBindings false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
