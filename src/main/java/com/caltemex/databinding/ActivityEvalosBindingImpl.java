/*
 * Concrete binding for activity_evalos. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the constructor passes those slots to the parent in its parameter
 * order. A single dirty flag tracks whether a rebind is pending. Because no variables or observed
 * fields are handled, executeBindings only clears that flag.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;

public class ActivityEvalosBindingImpl extends ActivityEvalosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers are positions in the bindings array, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarEvalos, 1);
        sViewsWithIds.put(R.id.tbEvalos, 2);
        sViewsWithIds.put(R.id.flEvalosCont, 3);
        sViewsWithIds.put(R.id.ivEvalosQr, 4);
        sViewsWithIds.put(R.id.flEvalosBottom, 5);
        sViewsWithIds.put(R.id.rlEvalosProgressBar, 6);
        sViewsWithIds.put(R.id.progressBarEvalos, 7);
        sViewsWithIds.put(R.id.tvEvalosProgress, 8);
        sViewsWithIds.put(R.id.flEvalosRefresh, 9);
        sViewsWithIds.put(R.id.ivEvalosRefresh, 10);
        sViewsWithIds.put(R.id.btnEvalosRefresh, 11);
        sViewsWithIds.put(R.id.llEvalosError, 12);
        sViewsWithIds.put(R.id.tvEvalosError, 13);
        sViewsWithIds.put(R.id.btnEvalosRetry, 14);
    }

    public ActivityEvalosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 15 covers the root plus the 14 identified views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEvalosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from the slot registered for its view id; rlEvalos comes from
        // slot 0 because it is the root.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Button) bindings[11]
                , (Button) bindings[14]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[12]
                , (ProgressBar) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[6]
                , (Toolbar) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
        );
        // Clears the tag set during inflation so the root view no longer carries it; setRootTag
        // then links the root to this binding.
        this.rlEvalos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means a rebind is pending, which hasPendingBindings reports and
            // executeBindings resets.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and resets the flags under the lock; there are no expressions to apply,
        // so nothing else happens here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
