/*
 * Abstract data binding for the promos_btn_cashback layout, exposing its CardView, icon and two
 * text views. The static helpers end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * for that layout, and the variants without a component use DataBindingUtil's default.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class PromosBtnCashbackBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvCashback;

    @NonNull
    public final AppCompatImageView ivCashbackIcon;

    @NonNull
    public final AppCompatTextView tvSubtitleCashback;

    @NonNull
    public final AppCompatTextView tvTitleCashback;

    /**
     * Takes the root first and the binding component last, unlike the other bindings here; callers
     * must follow this order, since the text views share a type and the compiler cannot catch a
     * swap of title and subtitle.
     */
    public PromosBtnCashbackBinding(View _root,
            AppCompatImageView ivCashbackIcon, AppCompatTextView tvSubtitleCashback,
            AppCompatTextView tvTitleCashback, CardView cvCashback, Object _bindingComponent) {
        // Zero observable local fields, so the binding listens to no model changes.
        super(_bindingComponent, _root, 0);
        // cvCashback is filled from the root slot by the Impl, so it is the layout's root view.
        this.cvCashback = cvCashback;
        this.ivCashbackIcon = ivCashbackIcon;
        this.tvSubtitleCashback = tvSubtitleCashback;
        this.tvTitleCashback = tvTitleCashback;
    }

    @NonNull
    public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default DataBindingComponent so callers do not have to pass one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PromosBtnCashbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast assumes this layout builds this binding type; any other type throws
        // ClassCastException.
        return (PromosBtnCashbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_btn_cashback, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PromosBtnCashbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PromosBtnCashbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.promos_btn_cashback, null, false, component);
    }

    @Deprecated
    public static PromosBtnCashbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated promos_btn_cashback layout.
        return (PromosBtnCashbackBinding)ViewDataBinding.bind(component, view, R.layout.promos_btn_cashback);
    }
}
