/*
 * Concrete binding for activity_create_surveys, with no variables and no observed fields. The
 * constructor maps the layout's views into a four-slot array. The dirty-flag methods only record
 * whether a rebind is pending, because executeBindings has nothing to write to the views.
 */
package net.cyritro.dynsurveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

public class ActivityCreateSurveysBindingImpl extends ActivityCreateSurveysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // mapBindings is asked for four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 1);
        sViewsWithIds.put(R.id.tbTitle, 2);
        sViewsWithIds.put(R.id.framePollContent, 3);
    }

    public ActivityCreateSurveysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCreateSurveysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows sViewsWithIds: 3 is the content frame, 2 the title, 1 the toolbar
        // and 0 the root RelativeLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Clears the root's tag once mapBindings has found it. setRootTag then attaches this
        // binding to the root view.
        this.rlContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below. requestRebind schedules
                // executeBindings, which clears that flag again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or from invalidateAll until executeBindings has run
            // and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock, so an invalidateAll on another thread
        // cannot slip in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
