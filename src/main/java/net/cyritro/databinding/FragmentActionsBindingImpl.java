/*
 * Concrete binding for fragment_actions that turns the inflated tree into a nineteen-slot array
 * and passes the typed views to the parent's fields. It also keeps the root RelativeLayout, which
 * the parent does not expose. Slots come from sViewsWithIds, and slot 0 is the root. A single
 * dirty-flag word, always accessed under a lock on the instance, is set by construction or
 * invalidateAll and cleared by executeBindings. Those are the only transitions, since the layout
 * binds no data.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.alterac.blurkit.BlurLayout;

import net.cyritro.R;

public class FragmentActionsBindingImpl extends FragmentActionsBinding {

        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;

        @Nullable
        private static final SparseIntArray sViewsWithIds;

        static {
        // Eighteen ids fill slots 1 to 18, each action's row, button and label placed in a run of
        // three, e.g. action 2 at 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurLayout, 1);
        sViewsWithIds.put(R.id.rlActionsContainer, 2);
        sViewsWithIds.put(R.id.llAction1, 3);
        sViewsWithIds.put(R.id.imgButtonAction1, 4);
        sViewsWithIds.put(R.id.tvAction1, 5);
        sViewsWithIds.put(R.id.llAction2, 6);
        sViewsWithIds.put(R.id.imgButtonAction2, 7);
        sViewsWithIds.put(R.id.tvAction2, 8);
        sViewsWithIds.put(R.id.llAction3, 9);
        sViewsWithIds.put(R.id.imgButtonAction3, 10);
        sViewsWithIds.put(R.id.tvAction3, 11);
        sViewsWithIds.put(R.id.llAction4, 12);
        sViewsWithIds.put(R.id.imgButtonAction4, 13);
        sViewsWithIds.put(R.id.tvAction4, 14);
        sViewsWithIds.put(R.id.llAction5, 15);
        sViewsWithIds.put(R.id.imgButtonAction5, 16);
        sViewsWithIds.put(R.id.tvAction5, 17);
        sViewsWithIds.put(R.id.imgCloseActions, 18);
        }

        // views
        @NonNull
        private final RelativeLayout rootLayout;

        /**
         * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
         */
        private long mDirtyFlags = -1L;

        public FragmentActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the 18 id-mapped views plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
        }

        private FragmentActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds, e.g. blurLayout at 1, imgCloseActions at 18
        // and tvAction5 at 17; a mismatch would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, (BlurLayout) bindings[1],
            (ImageButton) bindings[4], (ImageButton) bindings[7], (ImageButton) bindings[10],
            (ImageButton) bindings[13], (ImageButton) bindings[16], (ImageButton) bindings[18],
            (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[9],
            (LinearLayout) bindings[12], (LinearLayout) bindings[15],
            (RelativeLayout) bindings[2], (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11],
            (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[17]);

                this.rootLayout = (RelativeLayout) bindings[0];
                // Clears the root's plain tag, which mapBindings used to put it at slot 0.
                this.rootLayout.setTag(null);
                // Lets a later bind or DataBindingUtil.getBinding on this root return this
                // instance.
                root.setTag(androidx.databinding.library.R.id.dataBinding, this);
                // Marks the binding dirty and schedules a pass right after construction.
                invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
            // Runs after the lock is released; the flag is already 1, so the scheduled pass sees
            // dirty state.
            requestRebind();
        }

        // Nothing is bound here, so executing the bindings only clears the dirty flags.
        @Override
        public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
            }
        }

        // No observed fields, so no change is ever handled.
        @Override
        public final boolean onFieldChange(int localFieldId, Object objIn, int bindingType) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Accepts any variable id and reports success without storing it.
            return true;
        }
}
