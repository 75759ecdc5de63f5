/*
 * Concrete binding for notifications_comm_detail_activity. mapBindings fills a nine-slot array
 * with the root LinearLayout and eight id'd views, and the private constructor casts each slot and
 * passes it in the base's name-sorted parameter order. A dirty flag, set at construction and by
 * invalidateAll, marks pending passes, and each pass only clears it because the layout has no
 * variables.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * notifications_comm_detail_activity binding with id'd views only and no layout variables.
 */
public class NotificationsCommDetailActivityBindingImpl extends NotificationsCommDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 8, with slot 0 holding the root. For instance,
        // R.id.imgNotifDetail maps to 5, so bindings[5] is cast to AppCompatImageView and passed
        // first.
        sViewsWithIds.put(R.id.tbCommNotifDetail, 1);
        sViewsWithIds.put(R.id.scrViewNotificationDetail, 2);
        sViewsWithIds.put(R.id.tvCommNotifTitle, 3);
        sViewsWithIds.put(R.id.tvDateFromTo, 4);
        sViewsWithIds.put(R.id.imgNotifDetail, 5);
        sViewsWithIds.put(R.id.tvNotificationBody, 6);
        sViewsWithIds.put(R.id.tvBankNotification, 7);
        sViewsWithIds.put(R.id.tvNotificationNoPubli, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationsCommDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationsCommDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the root's plain tag; the next line stores the binding under the dataBinding key.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The trailing mDirtyFlags initializer has already run after super, so this call sets the
        // flag to 0x1 and schedules the first pass.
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
            // Nonzero means pending, and from creation until the first executeBindings the flag is
            // never 0.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // A reset only; the pass touches no views, and a later invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
