/*
 * Binds the onboarding result screen layout to ten typed view references so callers can reach its
 * buttons, images and texts without looking up IDs. The static inflate and bind helpers all end in
 * ViewDataBinding, which builds the concrete binding for the layout onboardtui_result_fragment and
 * hands it back cast to this type. The fields are final and set once in the constructor, so a
 * binding keeps the same views for its whole life.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class OnboardtuiResultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomButtonPrimary btnWantIt;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView ivPromoImage;

    @NonNull
    public final ImageView ivTuiCard;

    @NonNull
    public final LinearLayoutCompat lyPromoData;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPromoText;

    @NonNull
    public final TextView tvTextPhoto;

    @NonNull
    public final TextView tvTopText;

    @NonNull
    public final TextView tvUnderText;

    /**
     * Passes zero as the count of observable local fields to the superclass, so this binding
     * registers no change listeners on any model object.
     */
    public OnboardtuiResultFragmentBinding(Object _bindingComponent, View _root,
            CustomButtonPrimary btnWantIt, ImageButton ibClose,
            ImageView ivPromoImage, ImageView ivTuiCard, LinearLayoutCompat lyPromoData,
            TextView tvDescription, TextView tvPromoText, TextView tvTextPhoto, TextView tvTopText,
            TextView tvUnderText) {
        super(_bindingComponent, _root, 0);
        this.btnWantIt = btnWantIt;
        this.ibClose = ibClose;
        this.ivPromoImage = ivPromoImage;
        this.ivTuiCard = ivTuiCard;
        this.lyPromoData = lyPromoData;
        this.tvDescription = tvDescription;
        this.tvPromoText = tvPromoText;
        this.tvTextPhoto = tvTextPhoto;
        this.tvTopText = tvTopText;
        this.tvUnderText = tvUnderText;
    }

    @NonNull
    public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the application-wide default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated onboardtui_result_fragment layout, since the lookup
     * is keyed to that layout resource.
     */
    public static OnboardtuiResultFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast assumes the layout resolves to this binding type; any other binding object
        // returned here would raise ClassCastException.
        return (OnboardtuiResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboardtui_result_fragment, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static OnboardtuiResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToParent false, so the inflated root is returned
        // unattached and without parent layout params.
        return (OnboardtuiResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.onboardtui_result_fragment, null, false, component);
    }

    @Deprecated
    public static OnboardtuiResultFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Argument order differs from the inflate helpers: the component comes first, then the
        // view and the layout ID.
        return (OnboardtuiResultFragmentBinding)ViewDataBinding.bind(component, view, R.layout.onboardtui_result_fragment);
    }
}
