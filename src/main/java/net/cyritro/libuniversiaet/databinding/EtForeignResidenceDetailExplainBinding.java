/*
 * Keeps fixed references to a RelativeLayout root and its title and description text views for one
 * layout, so callers can set text without calling findViewById. Both inflate overloads inflate the
 * layout detached, add it to the parent only on request, and pass it on to bind. bind requires
 * both text children, checking the description before the title, and throws NullPointerException
 * naming the first missing id. The root is also exposed as rlForeignersResidenceWhatIs, which
 * holds the same object that getRoot returns.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtForeignResidenceDetailExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This does not come from a child lookup; bind fills it with the cast root, so it is identical
   * to rootView.
   */
  @NonNull
  public final RelativeLayout rlForeignersResidenceWhatIs;

  @NonNull
  public final AppCompatTextView tvForeignersResidenceExplainDesc;

  @NonNull
  public final TextView tvForeignersResidenceExplainTitle;

  private EtForeignResidenceDetailExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlForeignersResidenceWhatIs,
      @NonNull AppCompatTextView tvForeignersResidenceExplainDesc,
      @NonNull TextView tvForeignersResidenceExplainTitle) {
    this.rootView = rootView;
    this.rlForeignersResidenceWhatIs = rlForeignersResidenceWhatIs;
    this.tvForeignersResidenceExplainDesc = tvForeignersResidenceExplainDesc;
    this.tvForeignersResidenceExplainTitle = tvForeignersResidenceExplainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtForeignResidenceDetailExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is left without a parent; the caller must add it to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtForeignResidenceDetailExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.et_foreign_residence_detail_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtForeignResidenceDetailExplainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view is
    // missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlForeignersResidenceWhatIs = (RelativeLayout) rootView;

      id = R.id.tvForeignersResidenceExplainDesc;
      AppCompatTextView tvForeignersResidenceExplainDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceExplainDesc == null) {
        break missingId;
      }

      id = R.id.tvForeignersResidenceExplainTitle;
      TextView tvForeignersResidenceExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceExplainTitle == null) {
        // Breaking here leaves the block early, so construction is skipped and the exception below
        // is thrown.
        break missingId;
      }

      return new EtForeignResidenceDetailExplainBinding((RelativeLayout) rootView,
          rlForeignersResidenceWhatIs, tvForeignersResidenceExplainDesc,
          tvForeignersResidenceExplainTitle);
    }
    // getResourceName gives the full resource name of the missing id, and that name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
