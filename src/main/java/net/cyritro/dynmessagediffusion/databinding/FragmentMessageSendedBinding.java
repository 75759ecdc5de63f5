package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynmessagediffusion.R;

/**
 * Holds the views of fragment_message_sended; both text views are required, so bind throws rather
 * than leave one null.
 */
public final class FragmentMessageSendedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView tvResumeMessage;

  @NonNull
  public final AppCompatTextView tvResumeTargets;

  private FragmentMessageSendedBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView tvResumeMessage, @NonNull AppCompatTextView tvResumeTargets) {
    this.rootView = rootView;
    this.tvResumeMessage = tvResumeMessage;
    this.tvResumeTargets = tvResumeTargets;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself while still using parent for layout params;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_sended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break reports exactly which view was absent.
    missingId: {
      id = R.id.tv_resume_message;
      AppCompatTextView tvResumeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeMessage == null) {
        break missingId;
      }

      id = R.id.tv_resume_targets;
      AppCompatTextView tvResumeTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeTargets == null) {
        break missingId;
      }

      // The root view must be a ScrollView or this cast throws.
      return new FragmentMessageSendedBinding((ScrollView) rootView, tvResumeMessage,
          tvResumeTargets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
