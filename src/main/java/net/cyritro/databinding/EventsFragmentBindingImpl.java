/*
 * Concrete binding for events_fragment, which nests a ChipsLayoutBinding for its chips_layout
 * include and keeps that binding in step with itself. mapBindings fills 9 slots, using sIncludes
 * for the include and sViewsWithIds for the other ids; the constructor then casts the slots and
 * registers the child. The calls invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each also reach the child. mDirtyFlags uses bit 0x1 for changes in the child
 * and bit 0x2 for a full invalidation.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class EventsFragmentBindingImpl extends EventsFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 9 slots in all; setIncludes says the view at slot 1 holds one chips_layout
        // include, whose binding goes into slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[] {"chips_layout"},
                new int[] {2},
                new int[] {R.layout.chips_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 3 because 0 is the root, 1 is the include's parent and 2 is the include's
        // binding.
        sViewsWithIds.put(R.id.tbEventsToolbar, 3);
        sViewsWithIds.put(R.id.eventsFragment, 4);
        sViewsWithIds.put(R.id.appBarPublicEvents, 5);
        sViewsWithIds.put(R.id.ctEventsCollapsingToolbar, 6);
        sViewsWithIds.put(R.id.rvEventsItems, 7);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 8);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public EventsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EventsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[5],
                (ChipsLayoutBinding) bindings[2], (CollapsingToolbarLayout) bindings[6],
                (CoordinatorLayout) bindings[4], (NotFoundRelativeLayout) bindings[8],
                (RecyclerView) bindings[7], (Toolbar) bindings[3]);
        // Registers chipLayout as contained in this binding, so the child's rebind requests come
        // up to this one.
        setContainedBinding(this.chipLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The plain tags on the root and on the include's parent are set to null once the slots
        // are filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so an unbound chip binding keeps this one pending.
        if (chipLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is left for chip changes, which
            // onChangeChipLayout sets.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps its flags set, so executeBindingsOn below rebinds it as
        // well.
        chipLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings after this binding's flags are
        // cleared.
        executeBindingsOn(chipLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is chipLayout, the one field declared by the parent constructor; any other
        // id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeChipLayout((ChipsLayoutBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeChipLayout(ChipsLayoutBinding ChipLayout, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        this.chipLayout.setLifecycleOwner(lifecycleOwner);
    }
}
