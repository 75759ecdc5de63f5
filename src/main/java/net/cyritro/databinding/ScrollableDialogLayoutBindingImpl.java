/*
 * Binds a dialog layout whose root is a LinearLayout to typed references for one scroll view,
 * twenty-one text views and two plain views, with no data values to bind. The public constructor
 * has the library's mapBindings walk the inflated tree into a 25-slot array, using sViewsWithIds
 * to pick each view's slot. The private constructor then casts those slots into the superclass
 * fields. One dirty-flag word drives invalidateAll, hasPendingBindings and executeBindings, and
 * since nothing is bound, a rebind only clears that flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ScrollableDialogLayoutBindingImpl extends ScrollableDialogLayoutBinding  {

    /**
     * Stays null, so mapBindings maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 24 are used and slot 0
        // holds the root, so the array needs 25 entries. If an id listed here is absent from the
        // inflated tree, its slot stays null and the matching cast passes null on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scVersionsLayout, 1);
        sViewsWithIds.put(R.id.txtCoreVersion, 2);
        sViewsWithIds.put(R.id.txtConnectVersion, 3);
        sViewsWithIds.put(R.id.vTopMiddleShadow, 4);
        sViewsWithIds.put(R.id.txtSeldatroCoreVersion, 5);
        sViewsWithIds.put(R.id.txtSeldatroNetworkVersion, 6);
        sViewsWithIds.put(R.id.txtSeldatroCommonVersion, 7);
        sViewsWithIds.put(R.id.txtSeldatroBaseVersion, 8);
        sViewsWithIds.put(R.id.txtSeldatroTuiVirtualVersion, 9);
        sViewsWithIds.put(R.id.txtSeldatroHceVersion, 10);
        sViewsWithIds.put(R.id.txtSeldatroEnrollmentVersion, 11);
        sViewsWithIds.put(R.id.txtSeldatroSaltoVersion, 12);
        sViewsWithIds.put(R.id.txtSeldatroAttendanceVersion, 13);
        sViewsWithIds.put(R.id.txtSeldatroElatecBLEVersion, 14);
        sViewsWithIds.put(R.id.txtSeldatroQRActivationVersion, 15);
        sViewsWithIds.put(R.id.txtSeldatroIseoVersion, 16);
        sViewsWithIds.put(R.id.txtSeldatroDNIVersion, 17);
        sViewsWithIds.put(R.id.vMiddleShadow, 18);
        sViewsWithIds.put(R.id.txtSigmaCoreVersion, 19);
        sViewsWithIds.put(R.id.txtSigmaSamovVersion, 20);
        sViewsWithIds.put(R.id.txtSigmaEncuestasVersion, 21);
        sViewsWithIds.put(R.id.txtTesaVersion, 22);
        sViewsWithIds.put(R.id.txtUxxiVersion, 23);
        sViewsWithIds.put(R.id.txtAvanzaVersion, 24);
    }
    /**
     * Starts at -1 so the binding counts as pending from the moment it exists. Afterwards it is
     * only set to 0x1 or 0, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScrollableDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root's slot 0 plus the 24 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ScrollableDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, txtAvanzaVersion's id maps to slot 24, so bindings[24] is the second argument.
        super(bindingComponent, root
            , (ScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[4]
            );
        // The root LinearLayout is taken from slot 0, not found through an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, where lookups such
        // as DataBindingUtil.getBinding find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because the flag written here is read and cleared by hasPendingBindings and
        // executeBindings, which can run on another thread.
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
        // Accepts every variable id and stores nothing, since this class has no variable fields to
        // hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
