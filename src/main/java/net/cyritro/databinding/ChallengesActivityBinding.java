/*
 * Gives typed access to the container frame of the challenges activity layout through plain view
 * binding, without data binding. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up the one required child by id and throws if it is absent. The result keeps
 * the root, and getRoot() returns it as the outer RelativeLayout.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class ChallengesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout challengesContainer;

  @NonNull
  public static ChallengesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. When attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.challenges_activity, parent, false);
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

  private ChallengesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout challengesContainer) {
    this.rootView = rootView;
    this.challengesContainer = challengesContainer;
  }

  @NonNull
  public static ChallengesActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the missing id, so
    // the error below can name it.
    missingId: {
      id = R.id.challengesContainer;
      FrameLayout challengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengesContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast.
      return new ChallengesActivityBinding((RelativeLayout) rootView, challengesContainer);
    }
    // Resolves the numeric id to its resource name, so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
