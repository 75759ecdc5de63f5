/*
 * Concrete binding for the home fragment layout. It has no variables of its own; its work is to
 * manage the two included layouts. The static tables tell mapBindings which of six slots each
 * included layout and ID-bearing view goes into, and the constructor hands those slots to the base
 * class fields. mDirtyFlags records pending work: 0x1 and 0x2 mark a change in the profile or tui
 * include, and 0x4 marks a full invalidation. executeBindings clears the flags and then runs the
 * pending bindings of both includes.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle2HomeFragmentBindingImpl extends Appstyle2HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, traced from the constructor casts: 0 is the root RelativeLayout, 1 is
        // llFixedButtons, 2 and 3 are the tui and profile includes, 4 is lyWidgets and 5 is
        // btnCustomDashboard.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the view in slot 1 (llFixedButtons), and their bindings are
        // placed into slots 2 and 3 in the order the layout names are listed.
        sIncludes.setIncludes(1, 
            new String[] {"appstyle2_button_tui", "appstyle2_button_profile"},
            new int[] {2, 3},
            new int[] {R.layout.appstyle2_button_tui, R.layout.appstyle2_button_profile});
        // Views that carry an ID but no binding expression, mapped by resource ID to slots 4 and
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyWidgets, 4);
        sViewsWithIds.put(R.id.btnCustomDashboard, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public Appstyle2HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Appstyle2HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (net.cyritro.databinding.Appstyle2ButtonProfileBinding) bindings[3]
            , (net.cyritro.databinding.Appstyle2ButtonTuiBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.llFixedButtons.setTag(null);
        // Links each included binding to this one as its container, so it is treated as part of
        // this binding.
        setContainedBinding(lyProfileButton);
        setContainedBinding(lyTuiButton);
        this.rlProfileBackground.setTag(null);
        // Tags the root with this binding so that the binding can later be found again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Cleared under the lock before the includes run, so a change reported during execution
        // sets a fresh bit and is not lost.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(lyTuiButton);
        ViewDataBinding.executeBindingsOn(lyProfileButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if a flag is set here or if either include has pending bindings of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyTuiButton.hasPendingBindings()) {
            return true;
        }
        if (lyProfileButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyTuiButton.setLifecycleOwner(lifecycleOwner);
        lyProfileButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile include and 1 is the tui include; any other ID is reported
        // as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLyProfileButton((net.cyritro.databinding.Appstyle2ButtonProfileBinding) object, fieldId);
            case 1 :
                return onChangeLyTuiButton((net.cyritro.databinding.Appstyle2ButtonTuiBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyProfileButton(net.cyritro.databinding.Appstyle2ButtonProfileBinding LyProfileButton, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 0x1; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyTuiButton(net.cyritro.databinding.Appstyle2ButtonTuiBinding LyTuiButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any 0x1 or 0x2 bits are replaced; a full rebind also
                // covers those changes.
                mDirtyFlags = 0x4L;
        }
        lyTuiButton.invalidateAll();
        lyProfileButton.invalidateAll();
        requestRebind();
    }
}
