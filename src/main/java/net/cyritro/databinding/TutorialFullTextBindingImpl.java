/*
 * Concrete binding for the full-text tutorial layout. The public constructor has mapBindings place
 * the RelativeLayout root in slot 0 and the text view, button frame and button in slots 1 to 3, as
 * set in sViewsWithIds. The private constructor casts those slots into the superclass fields. The
 * layout has no variables, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class TutorialFullTextBindingImpl extends TutorialFullTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number fixes which array index a view lands in: 1 is the text, 2 the frame, 3
        // the button.
        sViewsWithIds.put(R.id.tvTutorialFullText, 1);
        sViewsWithIds.put(R.id.flBtnTutorialFullText, 2);
        sViewsWithIds.put(R.id.btnTutorialFullText, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TutorialFullTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 counts the root plus the three mapped ids; it must grow whenever an id is
        // added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TutorialFullTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in a different order than the slots, so each cast picks
        // its index explicitly.
        super(bindingComponent, root
            , (CustomButtonPrimary) bindings[3]
            , (FrameLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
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
                // A single bit suffices because the layout has no variables needing their own
                // flags.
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
        // Any variable id is accepted without storing anything, since the layout declares none.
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
