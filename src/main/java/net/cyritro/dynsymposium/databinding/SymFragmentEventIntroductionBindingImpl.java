/*
 * Collects the fifteen id-bearing views of the event-introduction layout in a single mapBindings
 * walk and forwards them, cast to their widget types, to SymFragmentEventIntroductionBinding.
 * sViewsWithIds assigns each id a slot in the bindings array, and slot 0 holds the root
 * RelativeLayout kept in mboundView0. With no variables or observed fields, binding only tracks
 * mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package net.cyritro.dynsymposium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public class SymFragmentEventIntroductionBindingImpl extends SymFragmentEventIntroductionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts below. R.id.nsIntroductionContainer maps to 7,
        // so bindings[7] is cast to NestedScrollView. Changing a number here without changing the
        // matching cast would throw a ClassCastException or bind the wrong view.
        sViewsWithIds.put(R.id.btnSignUp, 1);
        sViewsWithIds.put(R.id.flSignUp, 2);
        sViewsWithIds.put(R.id.itemEventDuration, 3);
        sViewsWithIds.put(R.id.itemEventLocation, 4);
        sViewsWithIds.put(R.id.ivTransparentMapView, 5);
        sViewsWithIds.put(R.id.mapview, 6);
        sViewsWithIds.put(R.id.nsIntroductionContainer, 7);
        sViewsWithIds.put(R.id.rlDates, 8);
        sViewsWithIds.put(R.id.rlLocation, 9);
        sViewsWithIds.put(R.id.rlSponsors, 10);
        sViewsWithIds.put(R.id.rvDatesEvent, 11);
        sViewsWithIds.put(R.id.rvSponsorsEvent, 12);
        sViewsWithIds.put(R.id.tvIntroduction, 13);
        sViewsWithIds.put(R.id.tvWebLink, 14);
        sViewsWithIds.put(R.id.vSignUpShape, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SymFragmentEventIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: slot 0 for the root plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SymFragmentEventIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because this layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every view field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
