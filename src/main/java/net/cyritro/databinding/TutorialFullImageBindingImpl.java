/*
 * Concrete binding for a layout whose RelativeLayout root holds an image view and a primary
 * button. The public constructor has mapBindings fill an array with the root in slot 0 and each
 * id-mapped view in the slot given by sViewsWithIds, then hands the typed views to the superclass.
 * The layout declares no variables or observables, so the dirty flag is the only state, and
 * executeBindings just clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class TutorialFullImageBindingImpl extends TutorialFullImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: 1 is the image, 2 the
        // button, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTutorialFullImg, 1);
        sViewsWithIds.put(R.id.btnTutorialFullImg, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TutorialFullImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the root plus the two mapped ids; it must grow whenever an id is
        // added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TutorialFullImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomButtonPrimary) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain view tag is cleared, and the binding is stored under the dataBinding
        // key on the next line instead.
        this.mboundView0.setTag(null);
        // tags the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This marks the binding dirty and requests a rebind, so a first binding pass is
        // scheduled.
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
        // No variables exist in this layout, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
