/*
 * Holds the views of an item layout (a card, an image area with a background image, a type label,
 * a video view and a title) and has no bound variables, so the binding only tracks whether a
 * rebind is pending. The public constructor has mapBindings fill eight slots from the root and
 * hands them to the parent. It then tags the root with this object and marks it dirty.
 * executeBindings only clears that mark, because there is nothing to write into the views.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle1NewItemBindingImpl extends Appstyle1NewItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 reserved for the root,
        // so the ids fill slots 1 to 7. For example, itemNewVideoView goes to slot 5 and reaches
        // the parent as a plain View through bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleNewCont, 1);
        sViewsWithIds.put(R.id.rlNewImg, 2);
        sViewsWithIds.put(R.id.ivNewBg, 3);
        sViewsWithIds.put(R.id.itemNewTextType, 4);
        sViewsWithIds.put(R.id.itemNewVideoView, 5);
        sViewsWithIds.put(R.id.rlTitleNew, 6);
        sViewsWithIds.put(R.id.itemNewTitle, 7);
    }

    public Appstyle1NewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the highest slot (7) plus the root slot 0, so each index the
        // private constructor reads exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Appstyle1NewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Drops the tag that mapBindings read from the slot-0 view, so the dataBinding tag set
        // next is the binding data left on the root.
        this.itemNewContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the dirty bit and schedules executeBindings, so hasPendingBindings reports true
        // until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or observed fields need separate
                // tracking. It also replaces the all-ones start value.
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
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
