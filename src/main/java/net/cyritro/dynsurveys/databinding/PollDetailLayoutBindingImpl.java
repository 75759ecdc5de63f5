/*
 * Concrete binding for the poll detail screen: it finds its views in one pass and keeps two
 * included bindings, the bottom text bar and the poll question layout, in step with itself.
 * Invalidation, pending checks, lifecycle owners and binding passes are each forwarded to both
 * children. Only the bottom bar is observed for changes. The layout has no variables, so a pass
 * clears mDirtyFlags under this object's lock and runs the children's pending bindings.
 */
package net.cyritro.dynsurveys.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

public class PollDetailLayoutBindingImpl extends PollDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root, the steps container, the question container, two includes
        // and four views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root in slot 0 includes the bottom bar, whose binding goes to slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_textbar_layout"},
            new int[] {4},
            new int[] {R.layout.bottom_textbar_layout});
        // The question container in slot 2 includes poll_question_layout, whose binding goes to
        // slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"poll_question_layout"},
            new int[] {3},
            new int[] {R.layout.poll_question_layout});
        // Views with ids take slots 5 to 8; slot 1, lySteps, appears in neither table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPollNameCode, 5);
        sViewsWithIds.put(R.id.lyStepBar, 6);
        sViewsWithIds.put(R.id.btnPrevQuestion, 7);
        sViewsWithIds.put(R.id.btnNextQuestion, 8);
    }
    // views
    @NonNull
    private final net.cyritro.dynsurveys.databinding.PollQuestionLayoutBinding mboundView02;

    public PollDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PollDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only tbBottomText; the included question binding is contained
        // but not observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.lySteps.setTag(null);
        // The included question layout's binding, kept privately and linked as a contained binding
        // like the bottom bar.
        this.mboundView02 = (net.cyritro.dynsurveys.databinding.PollQuestionLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.rlFragment.setTag(null);
        this.rlQuestionsContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a full invalidation and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Both included bindings are invalidated so they re-run on the next pass along with this
        // one.
        mboundView02.invalidateAll();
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
        // Pending work in either child counts as pending for this binding.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (tbBottomText.hasPendingBindings()) {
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
        // Both children receive the same owner so their observers follow one lifecycle.
        mboundView02.setLifecycleOwner(lifecycleOwner);
        tbBottomText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bottom bar; changes in the question binding are never
                // reported here.
                return onChangeTbBottomText((net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbBottomText(net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding TbBottomText, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 means all properties changed, so flag 0x1 is set and a rebind is
                    // requested; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during the pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        // The question layout is brought up to date before the bottom bar.
        executeBindingsOn(mboundView02);
        executeBindingsOn(tbBottomText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tbBottomText
        flag 1 (0x2L): null
    flag mapping end*/
}
