/*
 * Holds the views of the exam item card layout and wires them to their fields; there are no data
 * expressions to evaluate. The public constructor walks the inflated hierarchy once through
 * mapBindings. It uses the static id table to place each tagged view in a 23-slot array, then
 * hands the slots to the parent constructor in that constructor's parameter order. invalidateAll
 * marks the binding dirty and schedules a rebind. executeBindings only clears that mark, so
 * hasPendingBindings turns false after the first pass and stays false until invalidateAll runs
 * again.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ExamsItemLayoutBindingImpl extends ExamsItemLayoutBinding {

    /**
     * Null because no other layouts are included, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root card,
        // so the ids take slots 1 to 22, which is why 23 is passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTopContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvHour, 4);
        sViewsWithIds.put(R.id.rlShowMore, 5);
        sViewsWithIds.put(R.id.tvMas, 6);
        sViewsWithIds.put(R.id.ivArrow, 7);
        sViewsWithIds.put(R.id.lyDetails, 8);
        sViewsWithIds.put(R.id.vSeparator, 9);
        sViewsWithIds.put(R.id.lyBottomContent, 10);
        sViewsWithIds.put(R.id.lyExamType, 11);
        sViewsWithIds.put(R.id.ivImageExamType, 12);
        sViewsWithIds.put(R.id.tvExamType, 13);
        sViewsWithIds.put(R.id.lyClassRooms, 14);
        sViewsWithIds.put(R.id.ivImageClassRooms, 15);
        sViewsWithIds.put(R.id.tvClassRooms, 16);
        sViewsWithIds.put(R.id.lyGroups, 17);
        sViewsWithIds.put(R.id.ivImageGroup, 18);
        sViewsWithIds.put(R.id.tvGroup, 19);
        sViewsWithIds.put(R.id.lyObservations, 20);
        sViewsWithIds.put(R.id.ivImageObservations, 21);
        sViewsWithIds.put(R.id.tvObservations, 22);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ExamsItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ExamsItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent expects; if the layout gives an id a
        // different widget class, construction fails with ClassCastException.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[9]
            );
        // Clearing the root card's layout tag and then storing this binding under the dataBinding
        // key lets the library return this instance from the view later instead of binding it
        // again.
        this.itemExamContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any variable id and reports success without storing anything, since this binding
     * keeps no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
}
