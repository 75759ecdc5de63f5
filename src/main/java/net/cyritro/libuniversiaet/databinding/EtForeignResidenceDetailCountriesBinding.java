/*
 * Wraps the RelativeLayout root of one layout and exposes a title TextView and a description
 * AppCompatTextView as fields that are never null. Control enters through either inflate overload,
 * which always ends in bind, or through bind directly on a view the caller already has. bind
 * checks the description first and the title second, and the first child it cannot find decides
 * the exception message. After construction the binding is never changed, and getRoot gives back
 * the same RelativeLayout held in rlForeignersResidenceCountries.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtForeignResidenceDetailCountriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set to the root view itself, so it refers to the same object as rootView and not to a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rlForeignersResidenceCountries;

  @NonNull
  public final AppCompatTextView tvForeignersResidenceCountriesDesc;

  @NonNull
  public final TextView tvForeignersResidenceCountriesTitle;

  private EtForeignResidenceDetailCountriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlForeignersResidenceCountries,
      @NonNull AppCompatTextView tvForeignersResidenceCountriesDesc,
      @NonNull TextView tvForeignersResidenceCountriesTitle) {
    this.rootView = rootView;
    this.rlForeignersResidenceCountries = rlForeignersResidenceCountries;
    this.tvForeignersResidenceCountriesDesc = tvForeignersResidenceCountriesDesc;
    this.tvForeignersResidenceCountriesTitle = tvForeignersResidenceCountriesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtForeignResidenceDetailCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtForeignResidenceDetailCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so that inflate returns the layout
    // root and addView adds it as a separate step. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.et_foreign_residence_detail_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtForeignResidenceDetailCountriesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is looked up.
      RelativeLayout rlForeignersResidenceCountries = (RelativeLayout) rootView;

      id = R.id.tvForeignersResidenceCountriesDesc;
      AppCompatTextView tvForeignersResidenceCountriesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceCountriesDesc == null) {
        // A missing description ends the block before the title is checked, so the message names
        // only the description id.
        break missingId;
      }

      id = R.id.tvForeignersResidenceCountriesTitle;
      TextView tvForeignersResidenceCountriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignersResidenceCountriesTitle == null) {
        break missingId;
      }

      return new EtForeignResidenceDetailCountriesBinding((RelativeLayout) rootView,
          rlForeignersResidenceCountries, tvForeignersResidenceCountriesDesc,
          tvForeignersResidenceCountriesTitle);
    }
    // The message carries the resource name of the missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
