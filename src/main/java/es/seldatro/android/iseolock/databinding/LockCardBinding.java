/*
 * Holds typed references to the lock_card layout: its ConstraintLayout root, also exposed as
 * clContenido, two images and a name text view. inflate builds the tree and passes it to bind.
 * bind checks the three children in a fixed order and throws naming the first absent ID, so a
 * returned binding always has every reference set.
 */
package es.seldatro.android.iseolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.iseolock.R;

public final class LockCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clContenido;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOpeningResult;

  /**
   * Declared as AppCompatTextView, so the view under tv_name must be that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public static LockCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.lock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so only bind creates instances, and it passes the root twice.
   */
  private LockCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clContenido, @NonNull final ImageView ivLock,
      @NonNull final ImageView ivOpeningResult, @NonNull final AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clContenido = clContenido;
    this.ivLock = ivLock;
    this.ivOpeningResult = ivOpeningResult;
    this.tvName = tvName;
  }

  @NonNull
  public static LockCardBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      final ConstraintLayout clContenido = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves it naming the missing view.
      id = R.id.iv_lock;
      final ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_opening_result;
      final ImageView ivOpeningResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOpeningResult == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LockCardBinding((ConstraintLayout) rootView, clContenido, ivLock, ivOpeningResult,
          tvName);
    }
    // Reached only by a break; the full resource name of the missing ID becomes the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
