/*
 * Binds the content_test layout, whose root FrameLayout is itself exposed as fragmentTest.
 * Inflation adds the root to the parent by hand only when asked, then bind wraps it.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.cyritro.R;

public final class ContentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentTest;

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ContentTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentTest) {
    this.rootView = rootView;
    this.fragmentTest = fragmentTest;
  }

  @NonNull
  public static ContentTestBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException naming rootView; a plain cast would
    // let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and fragmentTest are the same FrameLayout object, so getRoot() and fragmentTest
    // return one view. A root that is not a FrameLayout throws ClassCastException.
    FrameLayout fragmentTest = (FrameLayout) rootView;

    return new ContentTestBinding((FrameLayout) rootView, fragmentTest);
  }
}
