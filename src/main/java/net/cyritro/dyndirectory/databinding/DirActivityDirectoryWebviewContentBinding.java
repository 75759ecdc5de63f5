/*
 * Binds the layout that hosts the directory's web content: a FrameLayout container, a Toolbar and
 * the RelativeLayout root. inflate creates the tree, attaches it to a parent only when asked, and
 * hands the root to bind. bind resolves the two children by ID and throws a NullPointerException
 * naming the first one absent.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirActivityDirectoryWebviewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragWebViewcontainer;

  /**
   * This is the root view itself: bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDirWebviewContainer;

  @NonNull
  public final Toolbar tbDirectoryWebview;

  private DirActivityDirectoryWebviewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragWebViewcontainer, @NonNull RelativeLayout rlDirWebviewContainer,
      @NonNull Toolbar tbDirectoryWebview) {
    this.rootView = rootView;
    this.fragWebViewcontainer = fragWebViewcontainer;
    this.rlDirWebviewContainer = rlDirWebviewContainer;
    this.tbDirectoryWebview = tbDirectoryWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirActivityDirectoryWebviewContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityDirectoryWebviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, so attaching is left to the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dir_activity_directory_webview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirActivityDirectoryWebviewContentBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // Only two views are looked up. If fragWebViewcontainer is absent, the method throws before
      // the toolbar is checked, so in that case the message never names the toolbar.
      id = R.id.fragWebViewcontainer;
      FrameLayout fragWebViewcontainer = ViewBindings.findChildViewById(rootView, id);
      if (fragWebViewcontainer == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException rather than with the
      // missing-view message.
      RelativeLayout rlDirWebviewContainer = (RelativeLayout) rootView;

      id = R.id.tb_directory_webview;
      Toolbar tbDirectoryWebview = ViewBindings.findChildViewById(rootView, id);
      if (tbDirectoryWebview == null) {
        break missingId;
      }

      return new DirActivityDirectoryWebviewContentBinding((RelativeLayout) rootView,
          fragWebViewcontainer, rlDirWebviewContainer, tbDirectoryWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
