/*
 * Binds the web view fragment layout: a WebView and a Lottie loader animation inside a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the two children by ID,
 * checks each for null and builds the instance. The first missing ID becomes the text of a
 * NullPointerException.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.dyndirectory.R;

public final class DirFragmentDirectoryWebviewBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, no public field aliases the root, so it is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView dirWebView;

  @NonNull
  public final LottieAnimationView imgLoaderWebView;

  private DirFragmentDirectoryWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView dirWebView, @NonNull LottieAnimationView imgLoaderWebView) {
    this.rootView = rootView;
    this.dirWebView = dirWebView;
    this.imgLoaderWebView = imgLoaderWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirFragmentDirectoryWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirFragmentDirectoryWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. The root is added to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dir_fragment_directory_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirFragmentDirectoryWebviewBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.dirWebView;
      WebView dirWebView = ViewBindings.findChildViewById(rootView, id);
      if (dirWebView == null) {
        break missingId;
      }

      id = R.id.imgLoaderWebView;
      LottieAnimationView imgLoaderWebView = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaderWebView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new DirFragmentDirectoryWebviewBinding((RelativeLayout) rootView, dirWebView,
          imgLoaderWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
