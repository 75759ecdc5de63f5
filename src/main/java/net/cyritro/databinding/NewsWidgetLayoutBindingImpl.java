/*
 * Concrete binding for the news widget layout, which includes the `frame_not_found_loader` layout
 * as a nested binding. The static tables tell `mapBindings` which slot holds the include (1) and
 * which slots hold plain views (2 to 5), with the root in slot 0. After construction the nested
 * binding is registered as contained, so a change in it sets bit `0x1` here through
 * `onFieldChange`. `invalidateAll`, `hasPendingBindings`, `setLifecycleOwner` and
 * `executeBindings` each forward to the nested binding, so parent and child rebind together.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NewsWidgetLayoutBindingImpl extends NewsWidgetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 6 binding slots so that include info can be recorded per parent slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 (the root) contains the include tagged `frame_not_found_loader`, which becomes a
        // nested binding in slot 1 built from `R.layout.frame_not_found_loader`.
        sIncludes.setIncludes(0, 
            new String[] {"frame_not_found_loader"},
            new int[] {1},
            new int[] { R.layout.frame_not_found_loader});
        // Plain views start at slot 2, because slot 0 is the root and slot 1 is taken by the
        // included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTopNewsPannel, 2);
        sViewsWithIds.put(R.id.txtWidgetTitleNews, 3);
        sViewsWithIds.put(R.id.txtWidgetSeeAllNews, 4);
        sViewsWithIds.put(R.id.rvNews, 5);
    }

    public NewsWidgetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5: the root, the include and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsWidgetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.databinding.FrameNotFoundLoaderBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers the nested binding as local field 0, which is why `onFieldChange` treats id 0
        // as the loader. Without this call, changes inside the loader would not mark this binding
        // dirty.
        setContainedBinding(this.fmNotFoundLoader);
        // Slot 0 is the root container. Its plain tag is cleared before the binding is stored
        // under `R.id.dataBinding` on the next line.
        this.rlGlobalNewsContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit `0x2` stands for a full invalidation. Bit `0x1` is kept for changes reported
                // by the included binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind here also refreshes the loader frame.
        fmNotFoundLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has pending work, even if the parent's own
        // flags are clear.
        if (fmNotFoundLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware observers inside it
        // follow this screen.
        fmNotFoundLoader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, the included loader binding. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFmNotFoundLoader((net.cyritro.databinding.FrameNotFoundLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFmNotFoundLoader(net.cyritro.databinding.FrameNotFoundLoaderBinding FmNotFoundLoader, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions of its own; the pass clears its flags and then runs any
        // pending bindings of the included loader.
        executeBindingsOn(fmNotFoundLoader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
