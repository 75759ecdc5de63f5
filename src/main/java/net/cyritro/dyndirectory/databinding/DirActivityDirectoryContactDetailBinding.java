/*
 * Gives typed access to the views of the contact detail layout, with the root LinearLayout as the
 * top-level view. Either inflate method builds the view tree and passes its root to bind. bind
 * resolves each required child by ID in a fixed order, casts the root for llDirContactContainer,
 * and only then calls the private constructor. A child absent from the layout ends binding with a
 * NullPointerException that names that child's resource.
 */
package net.cyritro.dyndirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dyndirectory.R;

public final class DirActivityDirectoryContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowEmails;

  @NonNull
  public final AppCompatImageView ivArrowPhones;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Holds the root view itself, not a child, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llDirContactContainer;

  @NonNull
  public final LinearLayout llEmails;

  @NonNull
  public final LinearLayout llPhones;

  @NonNull
  public final LinearLayout rlContactHeader;

  @NonNull
  public final RecyclerView rvFiliationList;

  @NonNull
  public final Toolbar tbDirContact;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvEmailsTitle;

  @NonNull
  public final AppCompatTextView tvPhonesTitle;

  /**
   * Reached only from bind, which passes each argument after its null check.
   */
  private DirActivityDirectoryContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrowEmails, @NonNull AppCompatImageView ivArrowPhones,
      @NonNull AppCompatImageView ivPhoto, @NonNull LinearLayout llDirContactContainer,
      @NonNull LinearLayout llEmails, @NonNull LinearLayout llPhones,
      @NonNull LinearLayout rlContactHeader, @NonNull RecyclerView rvFiliationList,
      @NonNull Toolbar tbDirContact, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvEmailsTitle, @NonNull AppCompatTextView tvPhonesTitle) {
    this.rootView = rootView;
    this.ivArrowEmails = ivArrowEmails;
    this.ivArrowPhones = ivArrowPhones;
    this.ivPhoto = ivPhoto;
    this.llDirContactContainer = llDirContactContainer;
    this.llEmails = llEmails;
    this.llPhones = llPhones;
    this.rlContactHeader = rlContactHeader;
    this.rvFiliationList = rvFiliationList;
    this.tbDirContact = tbDirContact;
    this.tvContactName = tvContactName;
    this.tvEmailsTitle = tvEmailsTitle;
    this.tvPhonesTitle = tvPhonesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, the same object as llDirContactContainer.
    return rootView;
  }

  @NonNull
  public static DirActivityDirectoryContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirActivityDirectoryContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. With attachToParent true and a null parent,
    // the following addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dir_activity_directory_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirActivityDirectoryContactDetailBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when the check below breaks out, id names
      // exactly the view that was missing. For example, a layout lacking ivPhoto exits on the
      // third check with id equal to R.id.ivPhoto.
      id = R.id.ivArrowEmails;
      AppCompatImageView ivArrowEmails = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEmails == null) {
        break missingId;
      }

      id = R.id.ivArrowPhones;
      AppCompatImageView ivArrowPhones = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPhones == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // No lookup and no ID update happen here, so this cast fails with ClassCastException, not
      // the missing-view error, if the root is not a LinearLayout.
      LinearLayout llDirContactContainer = (LinearLayout) rootView;

      id = R.id.llEmails;
      LinearLayout llEmails = ViewBindings.findChildViewById(rootView, id);
      if (llEmails == null) {
        break missingId;
      }

      id = R.id.llPhones;
      LinearLayout llPhones = ViewBindings.findChildViewById(rootView, id);
      if (llPhones == null) {
        break missingId;
      }

      id = R.id.rlContactHeader;
      // findChildViewById is generic, so a view of another type under this ID fails on the
      // assignment rather than returning null.
      LinearLayout rlContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlContactHeader == null) {
        break missingId;
      }

      id = R.id.rvFiliationList;
      RecyclerView rvFiliationList = ViewBindings.findChildViewById(rootView, id);
      if (rvFiliationList == null) {
        break missingId;
      }

      id = R.id.tb_dir_contact;
      Toolbar tbDirContact = ViewBindings.findChildViewById(rootView, id);
      if (tbDirContact == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvEmailsTitle;
      AppCompatTextView tvEmailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPhonesTitle;
      AppCompatTextView tvPhonesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonesTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views.
      return new DirActivityDirectoryContactDetailBinding((LinearLayout) rootView,
          ivArrowEmails, ivArrowPhones, ivPhoto, llDirContactContainer, llEmails, llPhones,
          rlContactHeader, rvFiliationList, tbDirContact, tvContactName, tvEmailsTitle,
          tvPhonesTitle);
    }
    // Only reached by a break, so id is the last ID assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
