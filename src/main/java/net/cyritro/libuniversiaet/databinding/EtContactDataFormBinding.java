/*
 * Gives typed access to the three EtFormInputItem fields of the et_contact_data_form layout:
 * email, repeated email and phone. The inflate overloads create the LinearLayout-rooted tree and
 * delegate to bind. bind requires all three by id, in that order, and otherwise throws a
 * NullPointerException naming the first id that is absent.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;

public final class EtContactDataFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EtFormInputItem etFormInputItemEmail;

  @NonNull
  public final EtFormInputItem etFormInputItemRepeatEmail;

  @NonNull
  public final EtFormInputItem etFormInputItemPhone;

  /**
   * Called only by bind after all three inputs are found; the three references are stored as
   * given.
   */
  private EtContactDataFormBinding(@NonNull LinearLayout rootView, @NonNull EtFormInputItem etFormInputItemEmail, @NonNull EtFormInputItem etFormInputItemRepeatEmail, @NonNull EtFormInputItem etFormInputItemPhone) {
    this.rootView = rootView;
    this.etFormInputItemEmail = etFormInputItemEmail;
    this.etFormInputItemRepeatEmail = etFormInputItemRepeatEmail;
    this.etFormInputItemPhone = etFormInputItemPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtContactDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtContactDataFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.et_contact_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtContactDataFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Email is looked up before its repeat and before phone, which decides which id the error
      // names when several are absent.
      id = R.id.etFormInputItemEmail;
      EtFormInputItem etFormInputItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemEmail == null) {
        break missingId;
      }

      id = R.id.etFormInputItemRepeatEmail;
      EtFormInputItem etFormInputItemRepeatEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemRepeatEmail == null) {
        break missingId;
      }

      id = R.id.etFormInputItemPhone;
      EtFormInputItem etFormInputItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemPhone == null) {
        break missingId;
      }

      // The cast accepts only a LinearLayout root; binding some other root type fails here rather
      // than with the missing-id message.
      return new EtContactDataFormBinding((LinearLayout) rootView, etFormInputItemEmail, etFormInputItemRepeatEmail, etFormInputItemPhone);
    }
    // Only a failed lookup leads here, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
