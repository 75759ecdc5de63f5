/*
 * Concrete binding for the survey question answers layout: it finds all of its views in one pass
 * over the hierarchy and keeps the included bottom text bar in step with itself. Construction maps
 * 18 slots, hands the located views to the abstract parent, tags the root and marks everything
 * dirty. The layout declares no variables, so each binding pass only clears the dirty bits and
 * runs the included bar's pending bindings. mDirtyFlags is read and written only while holding
 * this object's lock.
 */
package net.cyritro.dynsurveys.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

public class ItemSurveyQuestionAnswersBindingImpl extends ItemSurveyQuestionAnswersBinding  {

    /**
     * Records that the view in slot 0, the root, includes bottom_textbar_layout, and that the
     * included binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the number of slots: the root, the include and the 16 views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_textbar_layout"},
            new int[] {1},
            new int[] {R.layout.bottom_textbar_layout});
        // Maps each view id to its slot in the bindings array; slots 2 to 17 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.tbTitle, 3);
        sViewsWithIds.put(R.id.txtQuestionTitle, 4);
        sViewsWithIds.put(R.id.txtQuestionParent, 5);
        sViewsWithIds.put(R.id.txtQuestionText, 6);
        sViewsWithIds.put(R.id.txtQuestionListTitle, 7);
        sViewsWithIds.put(R.id.btnAddAnswer, 8);
        sViewsWithIds.put(R.id.vSeparator, 9);
        sViewsWithIds.put(R.id.rvAnswerList, 10);
        sViewsWithIds.put(R.id.rlShadowAll, 11);
        sViewsWithIds.put(R.id.cardDialogAnswer, 12);
        sViewsWithIds.put(R.id.rlCardContentAnswer, 13);
        sViewsWithIds.put(R.id.txtDialogTitleAnswer, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
        sViewsWithIds.put(R.id.edtAnswer, 16);
        sViewsWithIds.put(R.id.btnAcceptAnswer, 17);
    }

    public ItemSurveyQuestionAnswersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 18 entries indexed by the
        // slot numbers above, which the private constructor then casts and distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemSurveyQuestionAnswersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only tbBottomText, as local field id 0.
        // Each argument picks its slot by number; for example bindings[17] is btnAcceptAnswer
        // because R.id.btnAcceptAnswer was put at 17.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the view tag on the root layout now that mapping is done.
        this.rlFragment.setTag(null);
        // Stores this binding on the root view so that a later bind or DataBindingUtil.getBinding
        // on that view returns it.
        setRootTag(root);
        // Overwrites the all-ones field initializer with a full invalidation and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full invalidation; the included bar is invalidated
                // separately right after.
                mDirtyFlags = 0x2L;
        }
        tbBottomText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any of this binding's own flags is set or the included bar
            // has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Passes the owner down so the included layout observes with the same lifecycle.
        tbBottomText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is tbBottomText; any other id reports no change.
                return onChangeTbBottomText((net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbBottomText(net.cyritro.dynsurveys.databinding.BottomTextbarLayoutBinding TbBottomText, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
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
            // Reads and clears the flags under the lock, so a change arriving during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included bar's pending bindings as part of this pass, since it is contained in
        // this binding.
        executeBindingsOn(tbBottomText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tbBottomText
        flag 1 (0x2L): null
    flag mapping end*/
}
