/*
 * Binds promos_widget_layout and keeps an included loader layout in step with it. Static setup
 * declares the include and the IDs, and the public constructor has mapBindings build six slots.
 * Slot 1 of those slots holds the loader's own binding instead of a view. Every invalidate,
 * pending check, execute and lifecycle change is passed on to that child binding. Its field
 * changes come back through onFieldChange and mark this binding dirty.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

/**
 * LayoutBinding PromosWidgetLayoutBindingImpl.
 */
public class PromosWidgetLayoutBindingImpl extends PromosWidgetLayoutBinding {

    /**
     * Relación de campos según Id de Vista.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * IDs map to slots 2 to 5; slot 0 is the root, and slot 1 is taken by the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at slot 0 and goes in slot 1, where it is bound with
        // R.layout.frame_not_found_loader.
        sIncludes.setIncludes(0, new String[]{"frame_not_found_loader"}, new int[]{1}, new int[]{R.layout.frame_not_found_loader});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTopTextsPannel, 2);
        sViewsWithIds.put(R.id.txtWidgetTitle, 3);
        sViewsWithIds.put(R.id.txtWidgetSeeAll, 4);
        sViewsWithIds.put(R.id.rvPromotions, 5);
    }

    /**
     * All bits start set, so the binding is pending until the constructor's invalidateAll sets the
     * flag to 2.
     */
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent.
     * @param root             view root.
     */
    public PromosWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PromosWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameNotFoundLoaderBinding) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // Registers the loader as contained in this binding before any rebinding starts.
        setContainedBinding(framePromosLoader);
        rlPromosWidget.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return boolean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here, even when this binding's own
        // flag is 0.
        if (framePromosLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, which is separate from the 0x1 bit set when the
            // loader changes; either bit makes hasPendingBindings true.
            mDirtyFlags = 2;
        }
        // The child is invalidated too, so the next execution refreshes the loader as well.
        framePromosLoader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the loader's bindings in the same pass, after this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(framePromosLoader);
    }

    /**
     * @param localFieldId localFieldId.
     * @param cancel       cancel.
     * @param variable     variable.
     * @return boolean.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int cancel) {
        // Local field 0 is the slot that the 1 in the superclass constructor reserved for the
        // loader; any other ID reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFramePromosLoader((FrameNotFoundLoaderBinding) variable, cancel);
        }
        return false;
    }

    /**
     * @param lifecycleOwner lifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the loader keeps the included layout on the lifecycle of its
        // parent.
        framePromosLoader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @param variableId variableId.
     * @param variable   variable.
     * @return boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Receives the value that onFieldChange passes as cancel; when it is 0, bit 0x1 is set and the
     * change is reported, and any other value is ignored.
     */
    private boolean onChangeFramePromosLoader(FrameNotFoundLoaderBinding framePromosLoader, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
