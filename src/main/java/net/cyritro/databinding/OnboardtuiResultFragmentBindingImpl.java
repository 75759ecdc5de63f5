/*
 * Concrete binding for the onboarding result layout that maps the inflated view tree into typed
 * fields and tracks whether a rebind is pending. The constructor asks mapBindings to fill an array
 * indexed by the slots in sViewsWithIds, passes those views to the abstract parent, tags the root
 * with this binding and then calls invalidateAll. dirtyFlags, guarded by synchronized(this), is
 * the only mutable state; invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class OnboardtuiResultFragmentBindingImpl extends OnboardtuiResultFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is reserved for the root layout,
     * so the ten IDs use slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTopText, 1);
        sViewsWithIds.put(R.id.tvUnderText, 2);
        sViewsWithIds.put(R.id.tvTextPhoto, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.ivTuiCard, 5);
        sViewsWithIds.put(R.id.lyPromoData, 6);
        sViewsWithIds.put(R.id.tvPromoText, 7);
        sViewsWithIds.put(R.id.ivPromoImage, 8);
        sViewsWithIds.put(R.id.btnWantIt, 9);
        sViewsWithIds.put(R.id.ibClose, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to the single
     * bit 0x1.
     */
    private long dirtyFlags = -1L;

    public OnboardtuiResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size 11 is one slot for the root plus the ten mapped IDs; a smaller size would
        // leave no room for slot 10, ibClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OnboardtuiResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are read in the parent constructor's parameter order, not slot order: btnWantIt
        // comes from slot 9 and is passed first, while tvTopText from slot 1 is passed ninth.
        super(bindingComponent, root, (CustomButtonPrimary) bindings[9], (ImageButton) bindings[10], (ImageView) bindings[8], (ImageView) bindings[5], (LinearLayoutCompat) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that remains on the root layout once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding tag ID, so a later bind on the
        // same view can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only resets the dirty state to
            // zero.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until the next executeBindings, because only
            // executeBindings sets the flags back to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any variable ID.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
