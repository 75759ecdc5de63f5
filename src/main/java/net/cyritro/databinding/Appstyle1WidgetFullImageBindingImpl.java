/*
 * Concrete full-image binding. mapBindings fills an eight-slot array from the id table and the
 * root, and the private constructor casts each slot into the parent's fields. The rebind cycle
 * only sets and clears a dirty flag, guarded by the instance's lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle1WidgetFullImageBindingImpl extends Appstyle1WidgetFullImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 7, and slot 0 holds the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aspectRatioLayer, 1);
        sViewsWithIds.put(R.id.itemFullImgBg, 2);
        sViewsWithIds.put(R.id.viewBgFullImg, 3);
        sViewsWithIds.put(R.id.rlBottomPanel, 4);
        sViewsWithIds.put(R.id.viewBgTitleFullImg, 5);
        sViewsWithIds.put(R.id.itemFullImgTitle, 6);
        sViewsWithIds.put(R.id.itemFullImgMoreIcon, 7);
    }

    public Appstyle1WidgetFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Appstyle1WidgetFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. R.id.itemFullImgBg at slot 2 becomes itemFullImgBg, and the two
        // plain Views come from slots 3 and 5.
        super(bindingComponent, root
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The root card's tag is cleared once mapping is done.
        this.itemFullImageView.setTag(null);
        // Registers this binding on the root, so later lookups on the same view return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initializer value with 1 and schedules the first rebind.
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
            // Stays true until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id is reported as set.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is touched. The pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
