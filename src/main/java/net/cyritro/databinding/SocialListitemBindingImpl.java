/*
 * Concrete binding for the social list item. A static table assigns slots 1 to 4 to the child
 * views, mapBindings fills a five-slot array from the root, and the private constructor casts the
 * slots into the parent's fields. The root CardView in slot 0 becomes the itemSocialContainer
 * field, so no separate root reference is kept. With no variables or expressions, executeBindings
 * only clears the dirty flags set by invalidateAll.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class SocialListitemBindingImpl extends SocialListitemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is absent from the table because mapBindings places it in slot 0 on its own;
        // the array size of 5 covers slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSocialType, 1);
        sViewsWithIds.put(R.id.txtSocialTitle, 2);
        sViewsWithIds.put(R.id.txtSocialId, 3);
        sViewsWithIds.put(R.id.itemFullTextMoreIcon, 4);
    }

    private long mDirtyFlags;

    public SocialListitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.txtSocialId goes to bindings[3], which the private
        // constructor casts to AppCompatTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SocialListitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root CardView, so the CardView parameter receives the root itself.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (CardView) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        mDirtyFlags = -1L;
        // Clears any tag on the root through its public field, since that field is the root view
        // here.
        this.itemSocialContainer.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so later lookups on
        // the same item view return this instance.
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
            // One bit is enough because there are no variables to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true without storing anything, as the item layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int branch, Object mask2, int mask) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
