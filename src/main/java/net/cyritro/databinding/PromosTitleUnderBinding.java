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
 * PromosTitleUnderBinding.
 */
public abstract class PromosTitleUnderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyCatsTitle;
    @NonNull
    public final RelativeLayout rlPromoUnderTitle;
    @NonNull
    public final AppCompatTextView tvDateFromTo;
    @NonNull
    public final AppCompatTextView tvDaysLeft;
    @NonNull
    public final AppCompatTextView tvPromoTitle;

    public PromosTitleUnderBinding(View _root
            , LinearLayout lyCatsTitle
            , RelativeLayout rlPromoUnderTitle
            , AppCompatTextView tvDateFromTo
            , AppCompatTextView tvDaysLeft
            , AppCompatTextView tvPromoTitle
            , Object _bindingComponent
    ) {
        // Zero observed local fields, since this layout has no observable children.
        super(_bindingComponent, _root, 0);
        this.lyCatsTitle = lyCatsTitle;
        this.rlPromoUnderTitle = rlPromoUnderTitle;
        this.tvDateFromTo = tvDateFromTo;
        this.tvDaysLeft = tvDaysLeft;
        this.tvPromoTitle = tvPromoTitle;
    }

    /**
     * Para que funcione con compatibilidad, se define un bind() estandar
     *
     * @param view view
     * @return PromosTitleUnderBinding
     */
    @NonNull
    public static PromosTitleUnderBinding bind(@NonNull View view) {
        // Uses the default component, which stays null unless one was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Para que funcione con compatibilidad, se define un inflate() estandar
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot boolean
     * @return PromosTitleUnderBinding
     */
    @NonNull
    public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates with the default component to the overload that carries a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind con un componente de data binding concreto.
     *
     * @param view      View
     * @param component DataBindingComponent
     * @return PromosTitleUnderBinding
     */
    @Deprecated
    public static PromosTitleUnderBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The cast requires a view inflated from promos_title_under.
        return (PromosTitleUnderBinding) ViewDataBinding.bind(component, view, R.layout.promos_title_under);
    }

    /**
     * Inflate con un componente de data binding concreto.
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot boolean
     * @param component    DataBindingComponent
     * @return PromosTitleUnderBinding
     */
    @Deprecated
    @NonNull
    public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object component) {
        // Inflates promos_title_under. attachToRoot decides whether the new view is added to root.
        return (PromosTitleUnderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_title_under, root, attachToRoot, component);
    }

    /**
     * Para que funcione con compatibilidad, se define un inflate() estandar
     *
     * @param inflater LayoutInflater
     * @return PromosTitleUnderBinding
     */
    @NonNull
    public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate con un componente de data binding concreto.
     *
     * @param inflater  LayoutInflater
     * @param component DataBindingComponent
     * @return PromosTitleUnderBinding
     */
    @Deprecated
    @NonNull
    public static PromosTitleUnderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {

        // Returned detached, with no parent. The caller is responsible for adding it.
        return (PromosTitleUnderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_title_under, null, false, component);
    }

}
