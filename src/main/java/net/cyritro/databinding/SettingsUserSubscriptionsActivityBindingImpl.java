/*
 * Concrete binding for the subscriptions settings layout. A static table maps each view id to a
 * slot index, the public constructor has ViewDataBinding.mapBindings fill a ten-slot array from
 * the root view, and the private constructor casts each slot into the matching parent field. The
 * layout has no variables or expressions, so setVariable accepts anything, onFieldChange never
 * reports a change, and executeBindings only clears the flags set by invalidateAll. Dirty-flag
 * access is synchronized on the instance.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class SettingsUserSubscriptionsActivityBindingImpl extends SettingsUserSubscriptionsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out because it holds the root LinearLayout; slots 1 to 9 each feed one
        // field, so the array size of 10 given to mapBindings must stay one above the largest
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.txtTitleSubscribe, 3);
        sViewsWithIds.put(R.id.llUniversitySub, 4);
        sViewsWithIds.put(R.id.rlUniversitySub, 5);
        sViewsWithIds.put(R.id.txtSwitchUnivCategorySubscribe, 6);
        sViewsWithIds.put(R.id.switchCategorySubscribe, 7);
        sViewsWithIds.put(R.id.rvCategoriesItems, 8);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public SettingsUserSubscriptionsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and puts each view whose id is in the table at its slot;
        // for example, the view with R.id.switchCategorySubscribe lands in bindings[7].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsUserSubscriptionsActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The cast order must match the slot numbers in the static table; swapping two indices
        // would cast a view to the wrong type and throw ClassCastException.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (LinearLayout) bindings[4],
                (NotFoundRelativeLayout) bindings[9], (RelativeLayout) bindings[5], (RecyclerView) bindings[8],
                (SwitchCompat) bindings[7], (Toolbar) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3]);
        // -1L sets every bit, so the binding counts as pending until executeBindings runs.
        mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears any tag on the root LinearLayout so that code reading that view's tag finds
        // nothing left over from inflation.
        this.mboundView0.setTag(null);
        // Storing the binding under the library's dataBinding tag key lets later binding lookups
        // on the same root view return this instance instead of building a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because this layout has no variables whose changes need
            // separate flags.
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which only resets the flags to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, even though nothing is stored, so callers never see a variable
        // as rejected.
        return true;
    }

    @Override
    protected boolean onFieldChange(int branch, Object mask2, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
