/*
 * Concrete binding for onboardtui_init_fragment that locates its fourteen id'd views and tracks
 * one dirty flag, with nothing to bind. mapBindings fills a 15-slot array from the inflated tree,
 * and the private constructor casts each slot into the matching base field. invalidateAll then
 * schedules a pass whose executeBindings only clears the flag; setVariable and onFieldChange do
 * nothing because the layout has no variables or observed fields.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class OnboardtuiInitFragmentBindingImpl extends OnboardtuiInitFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id a slot from 1 to 14; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContent, 1);
        sViewsWithIds.put(R.id.ibClose, 2);
        sViewsWithIds.put(R.id.tvInitialText, 3);
        sViewsWithIds.put(R.id.lyBenefitsContainer, 4);
        sViewsWithIds.put(R.id.tvFinalText, 5);
        sViewsWithIds.put(R.id.btnSignup, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.btnMaybeLater, 8);
        sViewsWithIds.put(R.id.lyMaskDark, 9);
        sViewsWithIds.put(R.id.lyTerms, 10);
        sViewsWithIds.put(R.id.ibCloseTerms, 11);
        sViewsWithIds.put(R.id.scrollTerms, 12);
        sViewsWithIds.put(R.id.tvTermsText, 13);
        sViewsWithIds.put(R.id.checkAccept, 14);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OnboardtuiInitFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = root slot + 14 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OnboardtuiInitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 0, is the local field count. The views follow the base constructor's
        // alphabetical order; for example rlContent is in slot 1 and comes tenth, as bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        // The root is a RelativeLayout, kept only here and not exposed by the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a full rebind as pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass; no view holds a bound expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
