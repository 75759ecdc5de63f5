/*
 * Fills the day layout's three view fields and tracks rebinds for a layout without variables.
 * mapBindings places the root in slot 0 and the two identified views in slots 1 and 2. The
 * constructor casts them into the base fields, and a lock-guarded dirty flag marks a pending
 * rebind.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public class CalendarTimetableDayBindingImpl extends CalendarTimetableDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is slot 1 and the list is slot 2, with the root in slot 0, so mapBindings
        // below is asked for 3 entries.
        sViewsWithIds.put(R.id.txtDayTitle, 1);
        sViewsWithIds.put(R.id.rvDaysTimetable, 2);
    }

    private long mDirtyFlags = -1L;
    public CalendarTimetableDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CalendarTimetableDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is container, list, title, so the slots are read as 0, 2, 1.
        super(bindingComponent, root
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.llTimetableContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings, which only clears the
        // flag.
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
        // Every id is reported as handled; nothing is stored because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index){
        return false;
    }
}
