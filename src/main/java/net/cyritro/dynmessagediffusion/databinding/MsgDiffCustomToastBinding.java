/*
 * Holds the inflated custom toast layout, a FrameLayout root with one text view under toast_desc,
 * so callers can set the toast text through toastDesc. Both inflate overloads end in bind, which
 * looks the text view up and throws if the layout lacks it.
 */
package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynmessagediffusion.R;

public final class MsgDiffCustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView toastDesc;

  private MsgDiffCustomToastBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView toastDesc) {
    this.rootView = rootView;
    this.toastDesc = toastDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDiffCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDiffCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the binding's root is the
    // inflated layout itself rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.msg_diff_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDiffCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toast_desc;
      AppCompatTextView toastDesc = ViewBindings.findChildViewById(rootView, id);
      // When the id is absent the labelled block is left, which skips construction, and the
      // resource name of the missing id goes into the exception message.
      if (toastDesc == null) {
        break missingId;
      }

      return new MsgDiffCustomToastBinding((FrameLayout) rootView, toastDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
