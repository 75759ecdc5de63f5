/*
 * Holds typed, non-null references to the toolbar and web view of the sym_activity_base_webview
 * layout. It gets them either by inflating that layout or by wrapping a view already inflated from
 * it. The overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which are the only ones that name the layout resource.
 * SymActivityBaseWebviewBindingImpl fills the fields through the protected constructor.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymActivityBaseWebviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbToolbar;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The two views are kept in final fields, so
   * they stay fixed for the binding's lifetime.
   */
  protected SymActivityBaseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar tbToolbar, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbToolbar = tbToolbar;
    this.webView = webView;
  }

  @NonNull
  public static SymActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false builds the root's layout params for that parent but
    // leaves adding the view to the caller.
    return ViewDataBinding.<SymActivityBaseWebviewBinding>inflateInternal(inflater, R.layout.sym_activity_base_webview, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached from any hierarchy.
    return ViewDataBinding.<SymActivityBaseWebviewBinding>inflateInternal(inflater, R.layout.sym_activity_base_webview, null, false, component);
  }

  @NonNull
  public static SymActivityBaseWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityBaseWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymActivityBaseWebviewBinding)bind(component, view, R.layout.sym_activity_base_webview);
  }
}
