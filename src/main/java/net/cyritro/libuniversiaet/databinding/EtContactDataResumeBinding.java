/*
 * Binds the et_contact_data_resume layout, a LinearLayout that shows an email and a phone
 * TextView. The inflate overloads inflate the tree and pass it to bind. bind finds both text views
 * by id and builds the binding, or throws a NullPointerException naming the first missing id.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;

public final class EtContactDataResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEtUserDataResumeEmail;

  @NonNull
  public final TextView tvEtUserDataResumePhone;

  /**
   * Reached only from bind once both text views exist.
   */
  private EtContactDataResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEtUserDataResumeEmail, @NonNull TextView tvEtUserDataResumePhone) {
    this.rootView = rootView;
    this.tvEtUserDataResumeEmail = tvEtUserDataResumeEmail;
    this.tvEtUserDataResumePhone = tvEtUserDataResumePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtContactDataResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtContactDataResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned; attaching is done by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.et_contact_data_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtContactDataResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Email is searched for before phone; if both are missing, only the email id is reported.
      id = R.id.tvEtUserDataResumeEmail;
      TextView tvEtUserDataResumeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumeEmail == null) {
        break missingId;
      }

      id = R.id.tvEtUserDataResumePhone;
      TextView tvEtUserDataResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEtUserDataResumePhone == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if bind was given a root of another
      // type.
      return new EtContactDataResumeBinding((LinearLayout) rootView, tvEtUserDataResumeEmail, tvEtUserDataResumePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
