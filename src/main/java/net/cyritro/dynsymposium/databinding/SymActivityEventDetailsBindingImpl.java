/*
 * Binding for the event details layout, which has no variables or expressions. Its public
 * constructor asks mapBindings for a ten-slot array, with the root in slot 0 and the nine
 * id-tagged views in slots 1 to 9. It then passes slots 1 to 9 to the superclass in field order
 * and keeps the root. A single dirty bit in mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package net.cyritro.dynsymposium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public class SymActivityEventDetailsBindingImpl extends SymActivityEventDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must line up with the bindings indexes cast in the private
        // constructor; for example, fabShare is slot 6 and arrives as bindings[6].
        sViewsWithIds.put(R.id.eventDetailsAppBar, 1);
        sViewsWithIds.put(R.id.eventItemImgHeader, 2);
        sViewsWithIds.put(R.id.eventItemToolbar, 3);
        sViewsWithIds.put(R.id.eventTabLayout, 4);
        sViewsWithIds.put(R.id.eventViewPager, 5);
        sViewsWithIds.put(R.id.fabShare, 6);
        sViewsWithIds.put(R.id.imgCurvedToEventDetail, 7);
        sViewsWithIds.put(R.id.tvEventTitle, 8);
        sViewsWithIds.put(R.id.vOverShadow, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SymActivityEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one root slot plus the nine slots numbered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SymActivityEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view after the root's old tag has been
        // cleared.
        setRootTag(root);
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
        // Returns true for every id without storing anything, since the class has no variable
        // fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
