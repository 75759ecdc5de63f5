/*
 * Binds the views of the directory screen layout into typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated root to bind. Both paths end in bind, which looks up every required
 * child, builds the instance through the private constructor and fails fast with a
 * NullPointerException naming the first absent ID. The nested search bar is bound through
 * DirAppbarSearchviewBinding, and rlDirContainer is the root view itself rather than a child.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirActivityDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the nested search bar layout, built by DirAppbarSearchviewBinding.bind on the view
   * found under R.id.dirSearchView.
   */
  @NonNull
  public final DirAppbarSearchviewBinding dirSearchView;

  @NonNull
  public final AppCompatImageView ivNotConnection;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final LinearLayout lltapToRetry;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlDirContainer;

  @NonNull
  public final RelativeLayout rlNoConnection;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar tbDirectory;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvSubitleNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleNoConnection;

  @NonNull
  public final AppCompatTextView tvTitleNoData;

  /**
   * Only bind calls this, after every view has been found, so no argument reaches it as null.
   */
  private DirActivityDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull DirAppbarSearchviewBinding dirSearchView, @NonNull AppCompatImageView ivNotConnection,
      @NonNull AppCompatImageView ivRetry, @NonNull LinearLayout lltapToRetry,
      @NonNull RelativeLayout rlDirContainer, @NonNull RelativeLayout rlNoConnection,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlNotFoundLayout,
      @NonNull RecyclerView rvContacts, @NonNull Toolbar tbDirectory,
      @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvSubitleNoConnection,
      @NonNull AppCompatTextView tvTitleNoConnection, @NonNull AppCompatTextView tvTitleNoData) {
    this.rootView = rootView;
    this.dirSearchView = dirSearchView;
    this.ivNotConnection = ivNotConnection;
    this.ivRetry = ivRetry;
    this.lltapToRetry = lltapToRetry;
    this.rlDirContainer = rlDirContainer;
    this.rlNoConnection = rlNoConnection;
    this.rlNoData = rlNoData;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvContacts = rvContacts;
    this.tbDirectory = tbDirectory;
    this.tvHelp = tvHelp;
    this.tvSubitleNoConnection = tvSubitleNoConnection;
    this.tvTitleNoConnection = tvTitleNoConnection;
    this.tvTitleNoData = tvTitleNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Attaching, when asked, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dir_activity_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DirActivityDirectoryBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. If, say, both iv_retry and tv_help are absent, id still
      // holds R.id.iv_retry at the break, and only that name is reported.
      id = R.id.dirSearchView;
      View dirSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dirSearchView == null) {
        break missingId;
      }
      // The nested binding may itself throw for a child missing from the search bar, before any
      // later lookup here runs.
      DirAppbarSearchviewBinding binding_dirSearchView = DirAppbarSearchviewBinding.bind(dirSearchView);

      id = R.id.iv_not_connection;
      AppCompatImageView ivNotConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivNotConnection == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.lltap_to_retry;
      LinearLayout lltapToRetry = ViewBindings.findChildViewById(rootView, id);
      if (lltapToRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. id is left at
      // R.id.lltap_to_retry because no lookup happens.
      RelativeLayout rlDirContainer = (RelativeLayout) rootView;

      id = R.id.rl_no_connection;
      RelativeLayout rlNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlNoConnection == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_not_found_layout;
      RelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tb_directory;
      Toolbar tbDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tbDirectory == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_subitle_no_connection;
      AppCompatTextView tvSubitleNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubitleNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_title_no_connection;
      AppCompatTextView tvTitleNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoConnection == null) {
        break missingId;
      }

      id = R.id.tv_title_no_data;
      AppCompatTextView tvTitleNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoData == null) {
        break missingId;
      }

      // All lookups succeeded, so the root is passed both as rootView and, through rlDirContainer,
      // as a public field.
      return new DirActivityDirectoryBinding((RelativeLayout) rootView, binding_dirSearchView,
          ivNotConnection, ivRetry, lltapToRetry, rlDirContainer, rlNoConnection, rlNoData,
          rlNotFoundLayout, rvContacts, tbDirectory, tvHelp, tvSubitleNoConnection,
          tvTitleNoConnection, tvTitleNoData);
    }
    // getResourceName turns the integer ID into its full resource name (package, type and entry),
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
