package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * PromosTitleInsideBinding.
 */
public abstract class PromosTitleInsideBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyCatsTitle;
    @NonNull
    public final RelativeLayout rlPromoHeaderTitle;
    @NonNull
    public final AppCompatTextView tvDateFromTo;
    @NonNull
    public final AppCompatTextView tvDaysLeft;
    @NonNull
    public final AppCompatTextView tvPromoTitle;

    public PromosTitleInsideBinding(View _root
            , LinearLayout lyCatsTitle
            , RelativeLayout rlPromoHeaderTitle
            , AppCompatTextView tvDateFromTo
            , AppCompatTextView tvDaysLeft
            , AppCompatTextView tvPromoTitle
            , Object _bindingComponent
    ) {
        // Passes 0 local fields because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.lyCatsTitle = lyCatsTitle;
        this.rlPromoHeaderTitle = rlPromoHeaderTitle;
        this.tvDateFromTo = tvDateFromTo;
        this.tvDaysLeft = tvDaysLeft;
        this.tvPromoTitle = tvPromoTitle;
    }

    /**
     * Para que funcione con compatibilidad, se define un bind() estandar
     *
     * @param view view
     * @return PromosTitleInsideBinding
     */
    @NonNull
    public static PromosTitleInsideBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Para que funcione con compatibilidad, se define un inflate() estandar
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot boolean
     * @return PromosTitleInsideBinding
     */
    @NonNull
    public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Delegates with the default component. Same inflation as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind con un componente de data binding concreto.
     *
     * @param view      View
     * @param component DataBindingComponent
     * @return PromosTitleInsideBinding
     */
    @Deprecated
    public static PromosTitleInsideBinding bind(@NonNull View view,
                                                @Nullable Object component) {
        // The result is cast to this type, so the view must come from promos_title_inside.
        return (PromosTitleInsideBinding) ViewDataBinding.bind(component, view, R.layout.promos_title_inside);
    }

    /**
     * Inflate con un componente de data binding concreto.
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot boolean
     * @param component    DataBindingComponent
     * @return PromosTitleInsideBinding
     */
    @Deprecated
    @NonNull
    public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object component) {
        // Inflates promos_title_inside. When attachToRoot is true the new view is added to root,
        // and the cast assumes this layout yields this binding type.
        return (PromosTitleInsideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_title_inside, root, attachToRoot, component);
    }

    /**
     * Para que funcione con compatibilidad, se define un inflate() estandar
     *
     * @param inflater LayoutInflater
     * @return PromosTitleInsideBinding
     */
    @NonNull
    public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate con un componente de data binding concreto.
     *
     * @param inflater  LayoutInflater
     * @param component DataBindingComponent
     * @return PromosTitleInsideBinding
     */
    @Deprecated
    @NonNull
    public static PromosTitleInsideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {

        // With no parent and attachToRoot false, the view comes back detached. The caller must add
        // it to a hierarchy.
        return (PromosTitleInsideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_title_inside, null, false, component);
    }

}
