/*
 * Fills the subject timetable layout's twenty view fields and keeps the rebind state for a layout
 * that has no variables. ViewDataBinding.mapBindings walks the root into an array sized 20, using
 * the static id table to place each view. The private constructor casts those slots into the base
 * constructor's arguments, and a dirty flag guarded by this object's lock records whether a rebind
 * is pending.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class CalendarSubjectTimetableBindingImpl extends CalendarSubjectTimetableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 19 and the root card takes slot 0, hence the count 20 passed to
        // mapBindings; adding an id here means raising that count and adding its cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTopPanel, 1);
        sViewsWithIds.put(R.id.subjectStartEndTime, 2);
        sViewsWithIds.put(R.id.subjectStartTime, 3);
        sViewsWithIds.put(R.id.subjectEndTime, 4);
        sViewsWithIds.put(R.id.itemTimetableDivider, 5);
        sViewsWithIds.put(R.id.subjectTitle, 6);
        sViewsWithIds.put(R.id.subjectCode, 7);
        sViewsWithIds.put(R.id.lyMorePanel, 8);
        sViewsWithIds.put(R.id.rlShowMore, 9);
        sViewsWithIds.put(R.id.tvMas, 10);
        sViewsWithIds.put(R.id.ivArrow, 11);
        sViewsWithIds.put(R.id.rlMoreContent, 12);
        sViewsWithIds.put(R.id.vSeparator, 13);
        sViewsWithIds.put(R.id.lyDegreeTitle, 14);
        sViewsWithIds.put(R.id.ivImageDegree, 15);
        sViewsWithIds.put(R.id.tvDegreeTitle, 16);
        sViewsWithIds.put(R.id.lyDescription, 17);
        sViewsWithIds.put(R.id.ivImageObservations, 18);
        sViewsWithIds.put(R.id.tvDescriptionContent, 19);
    }

    /**
     * Any nonzero value means a rebind is pending; -1 keeps that true until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public CalendarSubjectTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CalendarSubjectTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: ivArrow, second in the list,
        // is slot 11 because R.id.ivArrow was registered as 11. A wrong index fails with
        // ClassCastException or binds another view of the same class.
        super(bindingComponent, root
                , (View) bindings[5]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[18]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[17]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[9]
                , (AppCompatTextView) bindings[7]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[13]
        );
        // Clears the root card's own tag now that the views have been mapped.
        this.subjectContainer.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so later lookups
        // return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock, which is held only while the flag changes.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index){
        return false;
    }
}
