/*
 * Maps the views of the tesa_keys_list layout into an array and casts each slot to its type before
 * passing them to the abstract binding. It then tracks one dirty flag, which the data binding
 * library checks before running a rebind. The layout has no variables, so rebinding only resets
 * the flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public class TesaKeysListBindingImpl extends TesaKeysListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbTesaKeys, 1);
        sViewsWithIds.put(R.id.tvTesaNoKeys, 2);
        sViewsWithIds.put(R.id.rvTesaKeys, 3);
        sViewsWithIds.put(R.id.rlSessionData, 4);
        sViewsWithIds.put(R.id.tvTesaLoggedEmailTitle, 5);
        sViewsWithIds.put(R.id.tvTesaLoggedEmail, 6);
        sViewsWithIds.put(R.id.tvTesaPolicy, 7);
    }

    private long mDirtyFlags = -1L;

    public TesaKeysListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root RelativeLayout in slot 0 and the seven ids of sViewsWithIds in
        // slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TesaKeysListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the constructor: slot 4, the LinearLayout, goes first
        // and slot 0, the root, second. A wrong index here either fails at the cast or silently
        // binds the wrong text view.
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        this.rlTesaKeys.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is only scheduled here; executeBindings runs later and clears the flag.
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
