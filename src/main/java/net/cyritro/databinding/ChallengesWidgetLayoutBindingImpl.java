/*
 * Fills the challenges widget binding's fields from an inflated tree and passes dirty state,
 * lifecycle and execution on to the nested loader binding. mapBindings puts the root in slot 0,
 * the included loader's binding in slot 1 and the id-mapped views in slots 2 to 5. Two flag bits
 * share mDirtyFlags: invalidateAll sets 0x2, and a change reported by the loader through
 * onFieldChange sets 0x1. executeBindings clears both bits and then runs the loader's pending
 * bindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public class ChallengesWidgetLayoutBindingImpl extends ChallengesWidgetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching mapBindings below; entry 0 says the root view holds one include,
        // frame_not_found_loader, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"frame_not_found_loader"},
            new int[] {1},
            new int[] {R.layout.frame_not_found_loader});
        // Ids for the directly referenced views, which fill slots 2 through 5 after the root and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTopChallengesPannel, 2);
        sViewsWithIds.put(R.id.txtWidgetTitleChallenges, 3);
        sViewsWithIds.put(R.id.txtWidgetSeeAllChallenges, 4);
        sViewsWithIds.put(R.id.rvChallenges, 5);
    }

    public ChallengesWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChallengesWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameNotFoundLoaderBinding) bindings[1]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // Registers the loader as a contained binding, so its rebind requests are routed through
        // this binding and its changes arrive as local field 0.
        setContainedBinding(fmNotFoundLoader);
        this.rlWidgetChallenges.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses bit 0x2, and the child is invalidated too so both rebind
                // in the same pass.
                mDirtyFlags = 0x2L;
        }
        fmNotFoundLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader also counts, even when this binding's own flags are zero.
        if (fmNotFoundLoader.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout is tied to the same lifecycle.
        fmNotFoundLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loader binding, the one local field declared by the superclass
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeFmNotFoundLoader((FrameNotFoundLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFmNotFoundLoader(FrameNotFoundLoaderBinding FmNotFoundLoader, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to request a rebind; every other field id
            // is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised while the loader
            // executes sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the loader's own pending bindings as part of this pass.
        executeBindingsOn(fmNotFoundLoader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
