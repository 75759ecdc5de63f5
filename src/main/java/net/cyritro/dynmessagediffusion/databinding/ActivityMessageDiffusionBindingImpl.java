/*
 * Binding for the message diffusion activity's layout, which has no bound variables or
 * expressions. A static table gives each view id a slot in the array that mapBindings fills from
 * the inflated tree. The private constructor hands those views to the superclass, and the
 * dirty-flag methods only track whether a rebind is pending.
 */
package net.cyritro.dynmessagediffusion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynmessagediffusion.R;

public class ActivityMessageDiffusionBindingImpl extends ActivityMessageDiffusionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine slots in all: slot 0 is the root RelativeLayout and slots 1 to 8 are the ids below,
        // which is why mapBindings is given 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarMsgDiffusion, 1);
        sViewsWithIds.put(R.id.tvProfile, 2);
        sViewsWithIds.put(R.id.stvMessageSteps, 3);
        sViewsWithIds.put(R.id.rlDiffusionBtns, 4);
        sViewsWithIds.put(R.id.tvPrevious, 5);
        sViewsWithIds.put(R.id.tvNext, 6);
        sViewsWithIds.put(R.id.vpMessageDifusion, 7);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set and is reset by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageDiffusionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMessageDiffusionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, matching onFieldChange returning false. Views
        // are passed in their ids' alphabetical order, not slot order: rlDiffusionBtns is slot 4
        // but goes first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (net.cyritro.dynmessagediffusion.utils.MsgDiffNotFoundRelativeLayout) bindings[8]
            , (com.shuhart.stepview.StepView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag used during mapping; setRootTag then records this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. requestRebind schedules executeBindings, which clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads true from invalidateAll until executeBindings runs. The lock keeps the flag
            // consistent across threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
