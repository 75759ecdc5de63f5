/*
 * Concrete binding for the single-button tutorial layout. The public constructor has mapBindings
 * put the RelativeLayout root in slot 0 and the button in slot 1, then passes the button to the
 * superclass. With no variables, the only state is a dirty flag set by invalidateAll and cleared
 * by executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class TutorialOnlyButtonBindingImpl extends TutorialOnlyButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button gets slot 1, which the private constructor casts; slot 0 is always the root.
        sViewsWithIds.put(R.id.btnTutorialOnlyButton, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TutorialOnlyButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the root plus one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TutorialOnlyButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomButtonPrimary) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's plain view tag is cleared, and the binding is stored under the dataBinding
        // key on the next line instead.
        this.mboundView0.setTag(null);
        // tags the root view with this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets the dirty flag and requests a rebind, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since no variable needs its own flag.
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
        // Any id is accepted with nothing stored, because the layout declares no variables.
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
