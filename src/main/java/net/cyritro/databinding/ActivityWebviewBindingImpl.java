/*
 * Concrete binding for the web view layout. It maps four slots: 0 is the root, 1 is the included
 * toolbar_layout, and 2 and 3 are found by view id. Lifecycle, invalidation, pending checks and
 * execution are all passed on to the toolbar binding. Bit 0x1 of mDirtyFlags marks a change
 * reported by the toolbar and bit 0x2 a full invalidation. executeBindings clears both bits, then
 * runs the toolbar's pending work.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) records that the include's parent is the view in slot 0, the root.
        // It also says the include is to be bound into slot 1 using R.layout.toolbar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id are found by that id and put in the given slots, 2 for the
        // web view and 3 for the not-found layout.
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (net.cyritro.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rlParentWeb.setTag(null);
        // Makes the toolbar binding report to this one, so its rebinds run as part of this
        // binding's cycle.
        setContainedBinding(toolbarWeb);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the toolbar has work left, even if this binding's
        // own flags are clear.
        if (toolbarWeb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L is bit 0x2, a full invalidation, kept apart from the toolbar-change bit 0x1.
            mDirtyFlags = 2L;
        }
        // Invalidates the toolbar before requesting this rebind, so both refresh in the same pass.
        toolbarWeb.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the one slot reserved by the superclass constructor and holds the
        // toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarWeb((net.cyritro.databinding.ToolbarLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarWeb(net.cyritro.databinding.ToolbarLayoutBinding ToolbarWeb, int fieldId) {
        // fieldId 0 is the all-properties id; only that notification sets bit 0x1 and returns
        // true, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar follows the same lifecycle.
        toolbarWeb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a change that arrives during that
            // run sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Applies the toolbar's pending changes as part of this binding's pass.
        ViewDataBinding.executeBindingsOn(toolbarWeb);
    }

}
