/*
 * Data-binding implementation for the event list item. The constructor maps the view tree into
 * seven slots, passes them to the superclass in its own argument order, and schedules a first
 * rebind. No variables are bound, so the dirty flags only show whether that rebind is still
 * pending.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1EventItemBindingImpl extends Appstyle1EventItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 through 6. Slot 0 is the root CardView, found by its tag, which is why
        // mapBindings gets 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleEventCont, 1);
        sViewsWithIds.put(R.id.rlEventImg, 2);
        sViewsWithIds.put(R.id.itemEventBg, 3);
        sViewsWithIds.put(R.id.rlTitleEvent, 4);
        sViewsWithIds.put(R.id.itemEventTitle, 5);
        sViewsWithIds.put(R.id.itemEventDate, 6);
    }
    /**
     * A value of -1 sets all bits, so a new binding reports pending work until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public Appstyle1EventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Appstyle1EventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the superclass order, with the root first and the component seventh. For
        // example, slot 4 goes to rlTitleEvent and slot 1 to rlTitleEventCont, matching the id
        // table above.
        super(root
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , bindingComponent
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
            );
        // The root card was found through its layout tag, so that tag is cleared once mapping is
        // done.
        this.itemEventContent.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing is bound in this layout, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // No observed fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }
}
