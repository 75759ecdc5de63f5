/*
 * Fills the event layout's view fields and keeps the rebind bookkeeping for a layout with no
 * variables. The static table gives each identified view a slot in the array that
 * ViewDataBinding.mapBindings builds. The private constructor casts each slot into the matching
 * base field, and a single dirty flag guarded by this object's lock tracks whether a rebind is
 * pending.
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

public class CalendarMycalendarEventBindingImpl extends CalendarMycalendarEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 10 and the root card fills slot 0, so the array requested from
        // mapBindings below needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlEventGlobal, 1);
        sViewsWithIds.put(R.id.llHours, 2);
        sViewsWithIds.put(R.id.tvFromHour, 3);
        sViewsWithIds.put(R.id.tvToHour, 4);
        sViewsWithIds.put(R.id.vSeparator, 5);
        sViewsWithIds.put(R.id.llTitleSubtitle, 6);
        sViewsWithIds.put(R.id.llTitleTextIcon, 7);
        sViewsWithIds.put(R.id.ivCircle, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvTypeEvent, 10);
    }

    /**
     * Starts nonzero so the binding counts as pending even before the constructor's invalidateAll
     * runs; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;
    public CalendarMycalendarEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CalendarMycalendarEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: ivCircle, second in the
        // list, comes from slot 8 because R.id.ivCircle was registered as 8.
        super(bindingComponent, root
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (View) bindings[5]
        );
        this.cardEventGlobal.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so later lookups on
        // the root return this instance.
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending flag.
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
