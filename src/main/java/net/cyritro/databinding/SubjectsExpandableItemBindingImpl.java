/*
 * Builds the subjects_expandable_item binding from a nine-slot view array in which slots 2 and 3
 * come back as child bindings for the two included layouts, then links those children to this
 * parent. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding's own dirty mask and then pass the call on to mediumLine and endLine, so callers
 * only drive the parent. onFieldChange turns a change reported for either child into that child's
 * bit in the mask.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;

public class SubjectsExpandableItemBindingImpl extends SubjectsExpandableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. setIncludes(1, ...) declares that the two included layouts sit
        // inside the view at slot 1 (sideLine) and become bindings at slot 2 (medium) and slot 3
        // (end).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"subjects_list_item_dotlined_medium", "subjects_list_item_dotlined_end"},
            new int[] {2, 3},
            new int[] {R.layout.subjects_list_item_dotlined_medium,
                R.layout.subjects_list_item_dotlined_end});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 8. Slot 0 is the root container and slot 1 is sideLine.
        sViewsWithIds.put(R.id.vTopSub, 4);
        sViewsWithIds.put(R.id.rlSubExp, 5);
        sViewsWithIds.put(R.id.subjectTitle, 6);
        sViewsWithIds.put(R.id.subjectCode, 7);
        sViewsWithIds.put(R.id.itemSubjectMoreIcon, 8);
    }

    public SubjectsExpandableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubjectsExpandableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SubjectsListItemDotlinedEndBinding) bindings[3]
            , (AppCompatImageView) bindings[8]
            , (SubjectsListItemDotlinedMediumBinding) bindings[2]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[4]
            );
        // Each child is linked to this binding as its container, so a rebind request from a child
        // is routed up through the parent instead of being scheduled on its own.
        setContainedBinding(this.endLine);
        setContainedBinding(this.mediumLine);
        this.sideLine.setTag(null);
        this.subjectContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own flag. The child bits 0x1 and 0x2 are left clear
                // because the children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        mediumLine.invalidateAll();
        endLine.invalidateAll();
        // Rebinding is requested only after both children are invalidated, so one scheduled pass
        // finds all three dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can still be dirty after the parent mask is clear, so each child is asked as
        // well. Any single true answer is enough.
        if (mediumLine.hasPendingBindings()) {
            return true;
        }
        if (endLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included layouts tied to the same lifecycle as the
        // parent.
        mediumLine.setLifecycleOwner(lifecycleOwner);
        endLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is endLine and 1 is mediumLine, matching bits 0x1 and 0x2. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEndLine((SubjectsListItemDotlinedEndBinding) object, fieldId);
            case 1 :
                return onChangeMediumLine((SubjectsListItemDotlinedMediumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndLine(SubjectsListItemDotlinedEndBinding EndLine, int fieldId) {
        // Only fieldId 0, a change to the child binding as a whole, counts. For example, an
        // endLine change ORs 0x1 into the mask and returns true, which makes the base class
        // request a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediumLine(SubjectsListItemDotlinedMediumBinding MediumLine, int fieldId) {
        // The same rule as for endLine, but the bit is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The parent mask is cleared first. executeBindingsOn then runs any pending work in
            // mediumLine and then in endLine.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mediumLine);
        executeBindingsOn(endLine);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endLine
        flag 1 (0x2L): mediumLine
        flag 2 (0x4L): null
    flag mapping end*/
}
