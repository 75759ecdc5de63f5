/*
 * Concrete binding for events_activity_detail that locates its 28 views in one pass and passes
 * them to the abstract parent. The static table sViewsWithIds gives each view id a slot in the
 * array that mapBindings fills; slot 0 is the root, and the private constructor casts each slot to
 * the parent's field type. The layout has no variables or expressions. As a result, the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags, and
 * hasPendingBindings reports whether that cycle is still open.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public class EventsActivityDetailBindingImpl extends EventsActivityDetailBinding {
    /**
     * This layout has no include tags, so mapBindings gets no include table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 27 follow the ids put here; slot 0 is kept for the root view, which is not
     * listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarEvent, 1);
        sViewsWithIds.put(R.id.collapsingEvent, 2);
        sViewsWithIds.put(R.id.rlHeaderEven, 3);
        sViewsWithIds.put(R.id.ivHeaderEvent, 4);
        sViewsWithIds.put(R.id.overlayHeaderView, 5);
        sViewsWithIds.put(R.id.imgCurvedToEventDetail, 6);
        sViewsWithIds.put(R.id.tbEventDetailToolbar, 7);
        sViewsWithIds.put(R.id.fabShareUnique, 8);
        sViewsWithIds.put(R.id.scrViewEventDetail, 9);
        sViewsWithIds.put(R.id.rlEventGlobalContent, 10);
        sViewsWithIds.put(R.id.lyEventTittle, 11);
        sViewsWithIds.put(R.id.tvEventTitle, 12);
        sViewsWithIds.put(R.id.llDateCategory, 13);
        sViewsWithIds.put(R.id.tvEventAuthor, 14);
        sViewsWithIds.put(R.id.tvCategSeparator, 15);
        sViewsWithIds.put(R.id.tvEventCategory, 16);
        sViewsWithIds.put(R.id.tvEventExpireDate, 17);
        sViewsWithIds.put(R.id.lyEventOrganiza, 18);
        sViewsWithIds.put(R.id.tvEventOrganizaTitle, 19);
        sViewsWithIds.put(R.id.tvEventOrganizaText, 20);
        sViewsWithIds.put(R.id.vSeparatorAssist, 21);
        sViewsWithIds.put(R.id.lyEventDescription, 22);
        sViewsWithIds.put(R.id.tvEventDescTitle, 23);
        sViewsWithIds.put(R.id.tvEventDescText, 24);
        sViewsWithIds.put(R.id.vSeparatorMoreInfo, 25);
        sViewsWithIds.put(R.id.rlMoreInfo, 26);
        sViewsWithIds.put(R.id.tvMoreInfoEvent, 27);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the start;
     * invalidateAll narrows it to bit 0x1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public EventsActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots hold the root plus the 27 ids in sViewsWithIds; the count must be at least one
        // more than the highest slot index, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private EventsActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. For example, slot 1 holds appBarEvent
        // because R.id.appBarEvent was put at 1, and slot 0, the root, becomes coordinatorEvent. A
        // type mismatch throws ClassCastException.
        super(bindingComponent, root, (AppBarLayout) bindings[1],
                (CollapsingToolbarLayout) bindings[2], (CoordinatorLayout) bindings[0],
                (FloatingActionButton) bindings[8], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[4], (RelativeLayout) bindings[13],
                (LinearLayout) bindings[22], (LinearLayout) bindings[18],
                (LinearLayout) bindings[11], (View) bindings[5], (RelativeLayout) bindings[10],
                (AspectRatioRelativeLayoutDimen) bindings[3], (RelativeLayout) bindings[26],
                (NestedScrollView) bindings[9], (Toolbar) bindings[7], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[27], (View) bindings[21], (View) bindings[25]);
        // coordinatorEvent is the root view from slot 0; its plain tag is set to null once the
        // slots are filled.
        this.coordinatorEvent.setTag(null);
        // Storing this binding under the library's dataBinding key lets later bind or getBinding
        // calls on the root find this instance instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use to
            // change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // at once.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

}
