/*
 * Concrete binding for the survey finish layout, wrapping the included bottom bar at slot 1 and
 * the two buttons at slots 2 and 3, with the root RelativeLayout at slot 0. Only one local dirty
 * bit is kept. Every state query and update also visits the bottom bar, so this binding is dirty
 * while the child is dirty, and running it also runs the child.
 */
package net.cyritro.dynsurveys.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsurveys.R;

public class FragmentFinishSurveyBindingImpl extends FragmentFinishSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, the same count later handed to mapBindings: the root, the include and two
        // buttons.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"bottom_textbar_layout"},
            new int[] {1},
            new int[] {R.layout.bottom_textbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSavePoll, 2);
        sViewsWithIds.put(R.id.btnActivatePoll, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFinishSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFinishSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons are read from slots 3 and 2 in the order the base constructor expects, activate
        // before save.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the bottom bar a child binding so it rebinds along with this one.
        setContainedBinding(this.tbBottomText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is this binding's single flag, and the child binding keeps its own.
            mDirtyFlags = 0x2L;
        }
        tbBottomText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the bottom bar is dirty.
        if (tbBottomText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included bar on the same lifecycle owner as this binding.
        tbBottomText.setLifecycleOwner(lifecycleOwner);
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
        // Nothing local needs binding, so only the child's pending bindings are executed.
        executeBindingsOn(tbBottomText);
    }
    /**
     * Overwritten by the constructor's invalidateAll before first use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
