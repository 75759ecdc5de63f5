/*
 * Concrete binding for activity_surveys_list, which nests the search-view binding. The constructor
 * maps six slots, one of them holding the nested binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on that nested binding. A change reported by
 * the nested binding sets bit 0x1, while invalidateAll sets bit 0x2.
 */
package net.cyritro.dynsurveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.utils.views.NotFoundRelativeLayout;

import net.cyritro.dynsurveys.R;

public class ActivitySurveysListBindingImpl extends ActivitySurveysListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root RelativeLayout, 1 the CoordinatorLayout holding the
        // include, 2 the included binding, and 3 to 5 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 1 contains one include of poll_appbar_searchview, whose
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"poll_appbar_searchview"},
            new int[] {2},
            new int[] {R.layout.poll_appbar_searchview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbSearchPolls, 3);
        sViewsWithIds.put(R.id.rvMyPolls, 4);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivitySurveysListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySurveysListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count so the included binding can be observed as local field
        // 0.
        super(bindingComponent, root, 1
            , (PollAppbarSearchviewBinding) bindings[2]
            , (RelativeLayout) bindings[0]
            , (NotFoundRelativeLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.rlDirContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so both are rebound together on the next pass.
        pollsSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the included one still has dirty flags.
        if (pollsSearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle as this one.
        pollsSearchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePollsSearchView((PollAppbarSearchviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePollsSearchView(PollAppbarSearchviewBinding PollsSearchView, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole included binding changed. It sets bit 0x1, and returning
            // true asks for a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is written to views. This step runs the included binding's
        // pending bindings.
        executeBindingsOn(pollsSearchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pollsSearchView
        flag 1 (0x2L): null
    flag mapping end*/
}
