/*
 * Wraps an inflated qr_capture_layer tree and exposes its close icon, text view and
 * DecoratedBarcodeView as final fields, so callers skip repeated lookups. Both inflate overloads
 * end in bind, which finds each required child once and fails fast, naming the missing view's
 * resource. The binding keeps no state beyond these references.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import net.cyritro.R;

public final class QrCaptureLayerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the view that callers place in a window or
   * parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivScannerClose;

  @NonNull
  public final AppCompatTextView tvScanText;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private QrCaptureLayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivScannerClose, @NonNull AppCompatTextView tvScanText,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.ivScannerClose = ivScannerClose;
    this.tvScanText = tvScanText;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCaptureLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCaptureLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, because
    // LayoutInflater would return parent if attach were true. The parent still supplies layout
    // params, and addView below attaches the view. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qr_capture_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCaptureLayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing one
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the return inside
    // runs only when all three views are found.
    missingId: {
      id = R.id.ivScannerClose;
      AppCompatImageView ivScannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerClose == null) {
        break missingId;
      }

      id = R.id.tvScanText;
      AppCompatTextView tvScanText = ViewBindings.findChildViewById(rootView, id);
      if (tvScanText == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root of qr_capture_layer; any other
      // view type throws ClassCastException.
      return new QrCaptureLayerBinding((RelativeLayout) rootView, ivScannerClose, tvScanText,
          zxingBarcodeScanner);
    }
    // For example, if tvScanText is absent, id still holds R.id.tvScanText, so the message names
    // that entry in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
