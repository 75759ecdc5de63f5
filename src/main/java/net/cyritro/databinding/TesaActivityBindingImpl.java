/*
 * Concrete binding for tesa_activity. It collects the root and four views with ids into a
 * five-slot array, hands them to the base constructor, stores itself on the root and tracks
 * rebinds with a dirty-flag word. The layout has no variables, so invalidateAll only sets the flag
 * and schedules executeBindings, which clears it again. hasPendingBindings reports whether that
 * clearing step is still outstanding.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class TesaActivityBindingImpl extends TesaActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbTesaBase, 1);
        sViewsWithIds.put(R.id.llTesaError, 2);
        sViewsWithIds.put(R.id.tvTesaError, 3);
        sViewsWithIds.put(R.id.btnTesaRetry, 4);
    }

    public TesaActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size, the root plus four mapped ids; a larger slot number in the id
        // map would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TesaActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's field-name order: for example, slot 4 holds
        // the retry button and is passed first, and slot 0, the root, is passed third as
        // rlTesaBase.
        super(bindingComponent, root, (Button) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the root's plain tag; the binding is stored under a separate keyed tag right
        // after.
        this.rlTesaBase.setTag(null);
        // Fully qualified because the imported R here is net.cyritro.R, which is not where the
        // dataBinding tag id is declared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value counts as
                // pending.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a rebind only sets the flag to 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
