/*
 * Builds the settings-screen binding by walking an inflated view tree once and handing its
 * forty-three id-bearing views to SettingsActivityBinding's constructor. The static sViewsWithIds
 * table fixes each id's slot in the 44-entry array that mapBindings fills. The private constructor
 * casts each slot to its declared type. Because there are no variables or observed fields,
 * mDirtyFlags is the only state: the constructor sets it through invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding  {

    /**
     * Stays null, so mapBindings maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 43 follow the order of the entries here, and slot 0 belongs to the root
        // FrameLayout. A new view id needs an entry here, a larger array size in the public
        // constructor and a matching cast in the private one. An id absent from the inflated tree
        // leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.rlContainerSettings, 3);
        sViewsWithIds.put(R.id.rlEtEditPersonalData, 4);
        sViewsWithIds.put(R.id.icEtEditPersonalData, 5);
        sViewsWithIds.put(R.id.txtEtEditPersonalData, 6);
        sViewsWithIds.put(R.id.itemflEtEditPersonalDataNextIcon, 7);
        sViewsWithIds.put(R.id.rlEditPerfilLangs, 8);
        sViewsWithIds.put(R.id.icLangs, 9);
        sViewsWithIds.put(R.id.txtLang, 10);
        sViewsWithIds.put(R.id.txtSelectedLang, 11);
        sViewsWithIds.put(R.id.itemflLangsNextIcon, 12);
        sViewsWithIds.put(R.id.rlEditPerfilPrivacy, 13);
        sViewsWithIds.put(R.id.icPrivacy, 14);
        sViewsWithIds.put(R.id.txtPrivacy, 15);
        sViewsWithIds.put(R.id.itemPrivacyMoreIcon, 16);
        sViewsWithIds.put(R.id.rlEditPerfiLDarkMode, 17);
        sViewsWithIds.put(R.id.icEditDarkMode, 18);
        sViewsWithIds.put(R.id.txtLoginDarkMode, 19);
        sViewsWithIds.put(R.id.itemDarkModeMoreIcon, 20);
        sViewsWithIds.put(R.id.rlEditPerfilAccessibility, 21);
        sViewsWithIds.put(R.id.icEditAccessibility, 22);
        sViewsWithIds.put(R.id.txtAccessibility, 23);
        sViewsWithIds.put(R.id.itemAccessibilityMoreIcon, 24);
        sViewsWithIds.put(R.id.rlEditPerfilFingerprint, 25);
        sViewsWithIds.put(R.id.icEditFingerprint, 26);
        sViewsWithIds.put(R.id.txtLoginSettings, 27);
        sViewsWithIds.put(R.id.itemLoginSettingsMoreIcon, 28);
        sViewsWithIds.put(R.id.rlEditPerfilSubscribe, 29);
        sViewsWithIds.put(R.id.icEditSubscribe, 30);
        sViewsWithIds.put(R.id.txtSubscribeSettings, 31);
        sViewsWithIds.put(R.id.itemUserSubsMoreIcon, 32);
        sViewsWithIds.put(R.id.rlSyncProfile, 33);
        sViewsWithIds.put(R.id.ivSyncProfile, 34);
        sViewsWithIds.put(R.id.txtSyncProfile, 35);
        sViewsWithIds.put(R.id.ivGoSyncIcon, 36);
        sViewsWithIds.put(R.id.rlPublicContainer, 37);
        sViewsWithIds.put(R.id.txtVersionCode, 38);
        sViewsWithIds.put(R.id.rlCloseSession, 39);
        sViewsWithIds.put(R.id.lyCloseControls, 40);
        sViewsWithIds.put(R.id.txtLogout, 41);
        sViewsWithIds.put(R.id.icLogout, 42);
        sViewsWithIds.put(R.id.lyRevealSettings, 43);
    }
    /**
     * Starts at -1 so the binding counts as pending from creation. After that it holds only 0x1
     * (dirty) or 0 (clean).
     */
    private long mDirtyFlags = -1L;
    /**
     * The root FrameLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the 43 id slots plus root slot 0. The highest index used, 43, must fit inside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // icEditAccessibility's id maps to slot 22, so bindings[22] is the second argument and
        // ends up in field icEditAccessibility. rlCloseSession comes from slot 39 and is cast to
        // LinearLayout to match its declared type.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            );
        // If the inflated root were not a FrameLayout, this cast would throw ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, where lookups such
        // as DataBindingUtil.getBinding find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag and requests a rebind before the constructor returns, so the binding
        // reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against concurrent reads and writes by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag to 0, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
