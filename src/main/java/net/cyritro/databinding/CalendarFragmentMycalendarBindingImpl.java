/*
 * Fills the calendar fragment binding from an inflated view tree. mapBindings walks the tree into
 * a 14-slot array, using the static table to place thirteen ID'd views in slots 1 to 13, with the
 * RelativeLayout root in slot 0. The constructor passes the slots to the superclass in its
 * parameter order rather than slot order, keeps the root privately and registers itself on the
 * root. With no variables, executeBindings only resets the dirty flags that the constructor's
 * invalidateAll call set.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class CalendarFragmentMycalendarBindingImpl extends CalendarFragmentMycalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.appBar, 1);
        sViewsWithIds.put(net.cyritro.R.id.tbToolbar, 2);
        sViewsWithIds.put(net.cyritro.R.id.scrollMyCalendar, 3);
        sViewsWithIds.put(net.cyritro.R.id.llCalendarHeader, 4);
        sViewsWithIds.put(net.cyritro.R.id.monthName, 5);
        sViewsWithIds.put(net.cyritro.R.id.yearNumber, 6);
        sViewsWithIds.put(net.cyritro.R.id.itemCalendar, 7);
        sViewsWithIds.put(net.cyritro.R.id.MyCalendarDivider, 8);
        sViewsWithIds.put(net.cyritro.R.id.vCalendarDivider, 9);
        sViewsWithIds.put(net.cyritro.R.id.imgOpenCloseCalendar, 10);
        sViewsWithIds.put(net.cyritro.R.id.txtEventDayTitle, 11);
        sViewsWithIds.put(net.cyritro.R.id.rvMyCalendar, 12);
        sViewsWithIds.put(net.cyritro.R.id.tvNoEvents, 13);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CalendarFragmentMycalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen entries in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CalendarFragmentMycalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the ordering: the first parameter, MyCalendarDivider, takes slot 8, and the
        // second, appBar, takes slot 1, matching the table entries for those IDs.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Registers this object on the root under the dataBinding key so lookups of the root find
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because nothing in this layout is bound to data;
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId without storing it, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Returns false because no observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
