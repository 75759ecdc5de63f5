/*
 * Concrete binding for the calendar timetable layout. It walks the inflated tree once into an
 * array whose slots are given by sViewsWithIds, casts each slot into the matching constructor
 * argument of its parent class, and tags the root so later lookups return this same instance. Its
 * dirty-flag methods follow the ViewDataBinding protocol, but there are no variables or
 * expressions, so executeBindings only clears the flag.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class CalendarTimetableFragmentBindingImpl extends CalendarTimetableFragmentBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to a slot in the bindings array. Slot 0 is reserved for the
        // root, so the ids take slots 1 to 13, and the array needs 14 entries, the size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.lyCalendar, 3);
        sViewsWithIds.put(R.id.llCalendarHeader, 4);
        sViewsWithIds.put(R.id.monthName, 5);
        sViewsWithIds.put(R.id.yearNumber, 6);
        sViewsWithIds.put(R.id.itemCalendar, 7);
        sViewsWithIds.put(R.id.timetableDivider, 8);
        sViewsWithIds.put(R.id.vCalendarDivider, 9);
        sViewsWithIds.put(R.id.imgOpenCloseCalendar, 10);
        sViewsWithIds.put(R.id.rvTimetable, 11);
        sViewsWithIds.put(R.id.tvNoSectionData, 12);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public CalendarTimetableFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-entry Object array in one pass, placing each view that has an id
        // in the slot sViewsWithIds gives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CalendarTimetableFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the static block; for example, tbToolbar comes from
        // R.id.tbToolbar at slot 2. A mapping changed without its index here would pass the wrong
        // view or throw ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Resets the root's plain tag. The binding itself is stored next under the keyed
        // dataBinding tag, where lookups on this view find it.
        this.rootView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the initial pass is the only thing to track. The
                // lock keeps this write from racing with executeBindings clearing the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value. Nothing in this binding reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits. With no expressions to evaluate, views keep whatever
            // state the caller set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
