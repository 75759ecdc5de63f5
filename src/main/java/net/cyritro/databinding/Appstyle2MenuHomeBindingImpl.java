/*
 * Turns an inflated menu layout into a binding object. mapBindings walks the view tree once and
 * uses sViewsWithIds to drop each identified view into a fixed slot of a 15-entry array. The
 * private constructor then casts those slots into the typed views the parent class stores, with
 * the root NavigationView in slot 0. After construction the binding tags the root with itself and
 * marks itself dirty until executeBindings clears the flag, and every method that touches
 * mDirtyFlags does so under the instance lock.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2MenuHomeBindingImpl extends Appstyle2MenuHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root view itself, so the highest slot here, 14, sets the array size of 15 used
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlMenucontent, 1);
        sViewsWithIds.put(R.id.rlSideMenu, 2);
        sViewsWithIds.put(R.id.ivMenuLogo, 3);
        sViewsWithIds.put(R.id.ivCloseMenuSide, 4);
        sViewsWithIds.put(R.id.llmenuoptions, 5);
        sViewsWithIds.put(R.id.scrMenuScroll, 6);
        sViewsWithIds.put(R.id.rvMenuItems, 7);
        sViewsWithIds.put(R.id.llmenufooter, 8);
        sViewsWithIds.put(R.id.lyBottomPanel, 9);
        sViewsWithIds.put(R.id.btnNeedHelp, 10);
        sViewsWithIds.put(R.id.tvNeedHelp, 11);
        sViewsWithIds.put(R.id.btnSettings, 12);
        sViewsWithIds.put(R.id.tvSettings, 13);
        sViewsWithIds.put(R.id.btnCloseSession, 14);
    }

    public Appstyle2MenuHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be one more than the highest slot in sViewsWithIds, so that
        // btnCloseSession in slot 14 still fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private Appstyle2MenuHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order:
        // btnCloseSession comes first although it was stored in slot 14, and the NavigationView
        // from slot 0 is fourth.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root view's plain tag; the binding itself is stored next under the
        // dataBinding key, which is where DataBindingUtil.getBinding finds it.
        this.homeNavigationView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the field initializer has set every bit of mDirtyFlags, and narrows the value
        // to 0x1 before the object is handed back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding tracks; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules a pending-bindings pass that ends in
        // executeBindings here.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field changes are handled by this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into the views, so clearing the flag is the whole rebind, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
