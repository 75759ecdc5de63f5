/*
 * Binds the directory screen layout. The root RelativeLayout holds a CoordinatorLayout with an
 * included app bar search layout, plus a toolbar, a contact list, help text and the not-found,
 * no-connection and no-data panels. Static tables assign each view a slot, and the constructor
 * casts those slots into the parent's typed fields. The layout declares no variables, so a binding
 * pass only forwards work to the included search view binding. Dirty bit 0 records a change in the
 * include, and bit 1 means everything must be rebound.
 */
package net.cyritro.dyndirectory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dyndirectory.R;

public class DirActivityDirectoryBindingImpl extends DirActivityDirectoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 is the total slot count: root at 0, the coordinator at 1, the include's binding at 2
        // and twelve id views at 3 to 14. setIncludes(1, ...) places dir_appbar_searchview inside
        // the slot-1 view and stores its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"dir_appbar_searchview"},
            new int[] {2},
            new int[] {R.layout.dir_appbar_searchview});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor later reads back by the same index; for example
        // rvContacts goes to 4 and becomes the RecyclerView field.
        sViewsWithIds.put(R.id.tbDirectory, 3);
        sViewsWithIds.put(R.id.rvContacts, 4);
        sViewsWithIds.put(R.id.tvHelp, 5);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 6);
        sViewsWithIds.put(R.id.rlNoConnection, 7);
        sViewsWithIds.put(R.id.ivNotConnection, 8);
        sViewsWithIds.put(R.id.tvTitleNoConnection, 9);
        sViewsWithIds.put(R.id.lltapToRetry, 10);
        sViewsWithIds.put(R.id.ivRetry, 11);
        sViewsWithIds.put(R.id.tvSubitleNoConnection, 12);
        sViewsWithIds.put(R.id.rlNoData, 13);
        sViewsWithIds.put(R.id.tvTitleNoData, 14);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public DirActivityDirectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 15-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DirActivityDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included search view
        // binding, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (net.cyritro.dyndirectory.databinding.DirAppbarSearchviewBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlDirContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the rebind-everything bit, and the include is invalidated as well, so
                // both bindings rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        dirSearchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (dirSearchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner so its observers follow the same lifecycle.
        dirSearchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDirSearchView((net.cyritro.dyndirectory.databinding.DirAppbarSearchviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDirSearchView(net.cyritro.dyndirectory.databinding.DirAppbarSearchviewBinding DirSearchView, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    // A change in the include sets bit 0 (0x1L), and returning true tells the base
                    // class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // the pass sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass.
        executeBindingsOn(dirSearchView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dirSearchView
        flag 1 (0x2L): null
    flag mapping end*/
}
