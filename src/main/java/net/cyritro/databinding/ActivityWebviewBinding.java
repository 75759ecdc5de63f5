/*
 * Exposes the views of the activity_webview layout as public final fields, including the included
 * toolbar as its own binding object. Static factories either inflate that layout or bind an
 * already inflated view and cast the result to this type. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_webview.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlParentWeb;

  /**
   * A binding object rather than a plain view, so the toolbar keeps its own dirty state and rebind
   * cycle.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarWeb;

  @NonNull
  public final WebView webView;

  public ActivityWebviewBinding(Object _bindingComponent, View _root,
      NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlParentWeb,
      ToolbarLayoutBinding toolbarWeb, WebView webView) {
    // The 1 reserves one observed local field, which the implementation uses to hear changes from
    // the toolbar binding.
    super(_bindingComponent, _root, 1);
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlParentWeb = rlParentWeb;
    this.toolbarWeb = toolbarWeb;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root may be null only when
    // attachToRoot is false.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and gets no layout params
    // from a container.
    return (ActivityWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_webview view tree instead of inflating a new one.
    return (ActivityWebviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_webview);
  }
}
