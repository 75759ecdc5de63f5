/*
 * Gives typed access to the fourteen id'd views of onboardtui_init_fragment: buttons, a checkbox,
 * image buttons, layouts, a scroll view and text views. It also offers three ways to inflate the
 * layout and one way to bind it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.onboardtui_init_fragment, and bind goes through ViewDataBinding.bind with the same
 * id; both use the default component unless a component is passed to the deprecated overload. A
 * subclass that has located the views calls the protected constructor, which fills every final
 * field once.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Data binding of onboardtui_init_fragment (no variables).
 */
public abstract class OnboardtuiInitFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnMaybeLater;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSignup;

    /**
     * Typed as AppCompatCheckBox, so if the layout changes the widget class, this type and the
     * subclass's cast must change with it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkAccept;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibCloseTerms;

    @NonNull
    public final android.widget.LinearLayout lyBenefitsContainer;

    @NonNull
    public final android.widget.LinearLayout lyMaskDark;

    @NonNull
    public final android.widget.LinearLayout lyTerms;

    @NonNull
    public final android.widget.RelativeLayout rlContent;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollTerms;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFinalText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvInitialText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTermsText;

    /**
     * Protected, so only a subclass that has found the views can build one. The fourteen views
     * come in alphabetical order, the same as the field order. btnMaybeLater, btnNext and
     * btnSignup share one type, so swapping them compiles but puts the wrong button in each field.
     */
    protected OnboardtuiInitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnMaybeLater, androidx.appcompat.widget.AppCompatButton btnNext, androidx.appcompat.widget.AppCompatButton btnSignup, androidx.appcompat.widget.AppCompatCheckBox checkAccept, androidx.appcompat.widget.AppCompatImageButton ibClose, androidx.appcompat.widget.AppCompatImageButton ibCloseTerms, android.widget.LinearLayout lyBenefitsContainer, android.widget.LinearLayout lyMaskDark, android.widget.LinearLayout lyTerms, android.widget.RelativeLayout rlContent, androidx.core.widget.NestedScrollView scrollTerms, androidx.appcompat.widget.AppCompatTextView tvFinalText, androidx.appcompat.widget.AppCompatTextView tvInitialText, androidx.appcompat.widget.AppCompatTextView tvTermsText) {
        // The count of observed local fields is passed through unchanged; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMaybeLater = btnMaybeLater;
        this.btnNext = btnNext;
        this.btnSignup = btnSignup;
        this.checkAccept = checkAccept;
        this.ibClose = ibClose;
        this.ibCloseTerms = ibCloseTerms;
        this.lyBenefitsContainer = lyBenefitsContainer;
        this.lyMaskDark = lyMaskDark;
        this.lyTerms = lyTerms;
        this.rlContent = rlContent;
        this.scrollTerms = scrollTerms;
        this.tvFinalText = tvFinalText;
        this.tvInitialText = tvInitialText;
        this.tvTermsText = tvTermsText;
    }

    @NonNull
    public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. With attachToRoot false, root only provides layout
        // params; with true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library returns the subclass built for this layout id, typed as this base class.
        return ViewDataBinding.<OnboardtuiInitFragmentBinding>inflateInternal(inflater, R.layout.onboardtui_init_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardtuiInitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the four-argument overload directly with no parent and attachToRoot false, so the
        // result is detached and has no parent layout params.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static OnboardtuiInitFragmentBinding bind(@NonNull View view) {
        // No bind overload here takes a component; the default one is passed straight to the
        // library and the result is cast to this type.
        return (OnboardtuiInitFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.onboardtui_init_fragment);
    }
}
