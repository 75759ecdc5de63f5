/*
 * Binds the et_webview_activity layout: a Lottie loader animation, an aspect-ratio container, an
 * included toolbar and a WebView, all under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind looks the children up by id in field order and throws on the first
 * one that is absent. The toolbar is wrapped by EtToolbarBinding, so its views are reached through
 * tbEtPdfPreview, and the root is stored both as rootView and as rlEtWebviewPdfContainer.
 */
package net.cyritro.libuniversiaet.databinding;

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

import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.utils.EtAspectRatioRelativeLayoutDimen;

public final class EtWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imgLoaderPdfPreviewEt;

  @NonNull
  public final EtAspectRatioRelativeLayoutDimen rlEtPdfPreviewCont;

  /**
   * The same object as the root. bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout rlEtWebviewPdfContainer;

  /**
   * Built by EtToolbarBinding.bind from the included view, which therefore has to be a Toolbar
   * with all of that binding's children.
   */
  @NonNull
  public final EtToolbarBinding tbEtPdfPreview;

  @NonNull
  public final WebView wvEtPdfPreview;

  @NonNull
  public static EtWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout parameters. A true attachToParent
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.et_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private EtWebviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imgLoaderPdfPreviewEt,
      @NonNull EtAspectRatioRelativeLayoutDimen rlEtPdfPreviewCont,
      @NonNull RelativeLayout rlEtWebviewPdfContainer, @NonNull EtToolbarBinding tbEtPdfPreview,
      @NonNull WebView wvEtPdfPreview) {
    this.rootView = rootView;
    this.imgLoaderPdfPreviewEt = imgLoaderPdfPreviewEt;
    this.rlEtPdfPreviewCont = rlEtPdfPreviewCont;
    this.rlEtWebviewPdfContainer = rlEtWebviewPdfContainer;
    this.tbEtPdfPreview = tbEtPdfPreview;
    this.wvEtPdfPreview = wvEtPdfPreview;
  }

  @NonNull
  public static EtWebviewActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgLoaderPdfPreviewEt;
      LottieAnimationView imgLoaderPdfPreviewEt = ViewBindings.findChildViewById(rootView, id);
      if (imgLoaderPdfPreviewEt == null) {
        break missingId;
      }

      id = R.id.rlEtPdfPreviewCont;
      EtAspectRatioRelativeLayoutDimen rlEtPdfPreviewCont = ViewBindings.findChildViewById(rootView, id);
      if (rlEtPdfPreviewCont == null) {
        break missingId;
      }

      // The root doubles as the container field. The cast throws ClassCastException for a
      // non-RelativeLayout root, and it comes before the toolbar and WebView lookups.
      RelativeLayout rlEtWebviewPdfContainer = (RelativeLayout) rootView;

      id = R.id.tbEtPdfPreview;
      // Fetched as a plain View and null-checked here, so a missing include is reported under
      // tbEtPdfPreview instead of failing inside the nested bind.
      View tbEtPdfPreview = ViewBindings.findChildViewById(rootView, id);
      if (tbEtPdfPreview == null) {
        break missingId;
      }
      EtToolbarBinding binding_tbEtPdfPreview = EtToolbarBinding.bind(tbEtPdfPreview);

      id = R.id.wvEtPdfPreview;
      WebView wvEtPdfPreview = ViewBindings.findChildViewById(rootView, id);
      if (wvEtPdfPreview == null) {
        break missingId;
      }

      return new EtWebviewActivityBinding((RelativeLayout) rootView, imgLoaderPdfPreviewEt,
          rlEtPdfPreviewCont, rlEtWebviewPdfContainer, binding_tbEtPdfPreview, wvEtPdfPreview);
    }
    // Reached only through a break. getResourceName turns the stored int id into a
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
