/*
 * View-binding holder for the floating_logs_view layout. Its inflate overloads create the view
 * tree and pass it to bind. bind looks up fourteen child views by id and packs them, along with
 * the root, into an immutable instance. If any lookup fails, bind throws instead of returning a
 * partial binding, so every public field of a built instance is non-null.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import net.cyritro.R;

public final class FloatingLogsViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as rlLogsWindow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLogsShowMore;

  @NonNull
  public final FrameLayout flLosgClose;

  @NonNull
  public final FrameLayout flLosgDelete;

  @NonNull
  public final FrameLayout flLosgShare;

  @NonNull
  public final ImageView imvLogsShowMore;

  @NonNull
  public final ImageView imvLosgClose;

  @NonNull
  public final ImageView imvLosgDelete;

  @NonNull
  public final ImageView imvLosgShare;

  @NonNull
  public final ListView lvAnalytics;

  @NonNull
  public final ListView lvLogs;

  @NonNull
  public final ListView lvParams;

  @NonNull
  public final RelativeLayout rlLogsToolbar;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rlLogsWindow;

  @NonNull
  public final TabLayout tabFloating;

  private FloatingLogsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLogsShowMore, @NonNull FrameLayout flLosgClose,
      @NonNull FrameLayout flLosgDelete, @NonNull FrameLayout flLosgShare,
      @NonNull ImageView imvLogsShowMore, @NonNull ImageView imvLosgClose,
      @NonNull ImageView imvLosgDelete, @NonNull ImageView imvLosgShare, @NonNull ListView lvAnalytics,
      @NonNull ListView lvLogs, @NonNull ListView lvParams, @NonNull RelativeLayout rlLogsToolbar,
      @NonNull RelativeLayout rlLogsWindow, @NonNull TabLayout tabFloating) {
    this.rootView = rootView;
    this.flLogsShowMore = flLogsShowMore;
    this.flLosgClose = flLosgClose;
    this.flLosgDelete = flLosgDelete;
    this.flLosgShare = flLosgShare;
    this.imvLogsShowMore = imvLogsShowMore;
    this.imvLosgClose = imvLosgClose;
    this.imvLosgDelete = imvLosgDelete;
    this.imvLosgShare = imvLosgShare;
    this.lvAnalytics = lvAnalytics;
    this.lvLogs = lvLogs;
    this.lvParams = lvParams;
    this.rlLogsToolbar = rlLogsToolbar;
    this.rlLogsWindow = rlLogsWindow;
    this.tabFloating = tabFloating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLogsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLogsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so the parent still supplies
    // layout params while this method controls attachment. When attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.floating_logs_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLogsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id being tried at that moment.
    missingId: {
      id = R.id.flLogsShowMore;
      FrameLayout flLogsShowMore = ViewBindings.findChildViewById(rootView, id);
      if (flLogsShowMore == null) {
        break missingId;
      }

      id = R.id.flLosgClose;
      FrameLayout flLosgClose = ViewBindings.findChildViewById(rootView, id);
      if (flLosgClose == null) {
        break missingId;
      }

      id = R.id.flLosgDelete;
      FrameLayout flLosgDelete = ViewBindings.findChildViewById(rootView, id);
      if (flLosgDelete == null) {
        break missingId;
      }

      id = R.id.flLosgShare;
      FrameLayout flLosgShare = ViewBindings.findChildViewById(rootView, id);
      if (flLosgShare == null) {
        break missingId;
      }

      id = R.id.imvLogsShowMore;
      ImageView imvLogsShowMore = ViewBindings.findChildViewById(rootView, id);
      if (imvLogsShowMore == null) {
        break missingId;
      }

      id = R.id.imvLosgClose;
      ImageView imvLosgClose = ViewBindings.findChildViewById(rootView, id);
      if (imvLosgClose == null) {
        break missingId;
      }

      id = R.id.imvLosgDelete;
      ImageView imvLosgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvLosgDelete == null) {
        break missingId;
      }

      id = R.id.imvLosgShare;
      ImageView imvLosgShare = ViewBindings.findChildViewById(rootView, id);
      if (imvLosgShare == null) {
        break missingId;
      }

      id = R.id.lvAnalytics;
      ListView lvAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (lvAnalytics == null) {
        break missingId;
      }

      id = R.id.lvLogs;
      ListView lvLogs = ViewBindings.findChildViewById(rootView, id);
      if (lvLogs == null) {
        break missingId;
      }

      id = R.id.lvParams;
      ListView lvParams = ViewBindings.findChildViewById(rootView, id);
      if (lvParams == null) {
        break missingId;
      }

      id = R.id.rlLogsToolbar;
      RelativeLayout rlLogsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlLogsToolbar == null) {
        break missingId;
      }

      // The root is the window layout, so it is cast rather than looked up; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlLogsWindow = (RelativeLayout) rootView;

      id = R.id.tabFloating;
      TabLayout tabFloating = ViewBindings.findChildViewById(rootView, id);
      if (tabFloating == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new FloatingLogsViewBinding((RelativeLayout) rootView, flLogsShowMore, flLosgClose,
          flLosgDelete, flLosgShare, imvLogsShowMore, imvLosgClose, imvLosgDelete, imvLosgShare,
          lvAnalytics, lvLogs, lvParams, rlLogsToolbar, rlLogsWindow, tabFloating);
    }
    // id is the lookup that failed. For example, if lvLogs is absent, the earlier lookups pass, id
    // equals R.id.lvLogs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
