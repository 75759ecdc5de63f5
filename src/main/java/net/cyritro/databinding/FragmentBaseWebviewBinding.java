/*
 * Gives typed access to the fragment_base_webview layout: a Lottie loader, a toolbar with its
 * title text and a WebView. The binding is created by inflating that layout or by wrapping an
 * already inflated view. Overloads that take no component supply DataBindingUtil's default
 * component and forward to the one that takes it. That overload passes
 * R.layout.fragment_base_webview to ViewDataBinding, which returns the concrete subclass. The
 * subclass sets the four final fields through the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public abstract class FragmentBaseWebviewBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView imgLoaderWebView;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final TextView tvWebViewTbTitle;

    @NonNull
    public final WebView webView;

    /**
     * Argument order is what FragmentBaseWebviewBindingImpl relies on when it casts array slots
     * into these parameters.
     */
    public FragmentBaseWebviewBinding(Object _bindingComponent, View _root,
        LottieAnimationView imgLoaderWebView, Toolbar tbToolbar, TextView tvWebViewTbTitle,
        WebView webView) {
        // 0 observable local fields: the layout binds no data.
        super(_bindingComponent, _root, 0);
        this.imgLoaderWebView = imgLoaderWebView;
        this.tbToolbar = tbToolbar;
        this.tvWebViewTbTitle = tvWebViewTbTitle;
        this.webView = webView;
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only provides layout params and the view is not
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_webview, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so XML layout params are not resolved until the caller attaches the
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_base_webview, null, false, component);
    }

    public static FragmentBaseWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBaseWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_base_webview, since the layout id
        // chooses the binding.
        return (FragmentBaseWebviewBinding)ViewDataBinding.bind(component, view, R.layout.fragment_base_webview);
    }
}
