package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynmessagediffusion.R;

/**
 * Holds the views of fragment_message_creation, whose root is a ScrollView. bind guarantees both
 * child views exist before construction.
 */
public final class FragmentMessageCreationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout lyMessageFields;

  @NonNull
  public final AppCompatTextView tvCreateMessage;

  private FragmentMessageCreationBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout lyMessageFields, @NonNull AppCompatTextView tvCreateMessage) {
    this.rootView = rootView;
    this.lyMessageFields = lyMessageFields;
    this.tvCreateMessage = tvCreateMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so the binding always wraps
    // this layout's root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_message_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCreationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lyMessageFields;
      // The first lookup that returns null stops the block, and its id is the one reported.
      LinearLayout lyMessageFields = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageFields == null) {
        break missingId;
      }

      id = R.id.tvCreateMessage;
      AppCompatTextView tvCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMessage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ScrollView.
      return new FragmentMessageCreationBinding((ScrollView) rootView, lyMessageFields,
          tvCreateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
