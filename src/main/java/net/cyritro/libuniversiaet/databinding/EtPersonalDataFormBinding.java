/*
 * Binds the et_personal_data_form layout to eight EtFormInputItem fields, so callers reach each
 * form input without looking it up again. Both inflate overloads end in bind. bind looks up every
 * child by ID in a fixed order and builds the object only after all eight are found. The first ID
 * it cannot find stops it with a NullPointerException that names that ID's resource. All
 * references are final, set once in the private constructor, and getRoot returns the LinearLayout
 * that was inflated or passed to bind.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;

/**
 * Holds the views of one inflated layout; it can only be created through inflate or bind, because
 * the constructor is private.
 */
public final class EtPersonalDataFormBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever view it receives to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EtFormInputItem etFormInputItemName;

  @NonNull
  public final EtFormInputItem etFormInputItemFirstLastName;

  @NonNull
  public final EtFormInputItem etFormInputItemSecondLastName;

  @NonNull
  public final EtFormInputItem etFormInputItemNif;

  @NonNull
  public final EtFormInputItem etFormInputItemAddress;

  @NonNull
  public final EtFormInputItem etFormInputItemPostalCode;

  @NonNull
  public final EtFormInputItem etFormInputItemProvince;

  @NonNull
  public final EtFormInputItem etFormInputItemMunicipality;

  /**
   * Only stores references; bind has already checked that none of them is null.
   */
  private EtPersonalDataFormBinding(@NonNull LinearLayout rootView, @NonNull EtFormInputItem etFormInputItemName, @NonNull EtFormInputItem etFormInputItemFirstLastName, @NonNull EtFormInputItem etFormInputItemSecondLastName, @NonNull EtFormInputItem etFormInputItemNif, @NonNull EtFormInputItem etFormInputItemAddress, @NonNull EtFormInputItem etFormInputItemPostalCode, @NonNull EtFormInputItem etFormInputItemProvince, @NonNull EtFormInputItem etFormInputItemMunicipality) {
    this.rootView = rootView;
    this.etFormInputItemName = etFormInputItemName;
    this.etFormInputItemFirstLastName = etFormInputItemFirstLastName;
    this.etFormInputItemSecondLastName = etFormInputItemSecondLastName;
    this.etFormInputItemNif = etFormInputItemNif;
    this.etFormInputItemAddress = etFormInputItemAddress;
    this.etFormInputItemPostalCode = etFormInputItemPostalCode;
    this.etFormInputItemProvince = etFormInputItemProvince;
    this.etFormInputItemMunicipality = etFormInputItemMunicipality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static EtPersonalDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtPersonalDataFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it but leaves
    // attaching to the next step; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.et_personal_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, every path goes through bind, so a layout lacking one of the IDs fails here
    // instead of later.
    return bind(root);
  }

  @NonNull
  public static EtPersonalDataFormBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that failed, so the
    // code after the block can report it.
    missingId: {
      id = R.id.etFormInputItemName;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      EtFormInputItem etFormInputItemName = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemName == null) {
        break missingId;
      }

      id = R.id.etFormInputItemFirstLastName;
      EtFormInputItem etFormInputItemFirstLastName = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemFirstLastName == null) {
        break missingId;
      }

      id = R.id.etFormInputItemSecondLastName;
      EtFormInputItem etFormInputItemSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemSecondLastName == null) {
        break missingId;
      }

      id = R.id.etFormInputItemNif;
      EtFormInputItem etFormInputItemNif = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemNif == null) {
        break missingId;
      }

      id = R.id.etFormInputItemAddress;
      EtFormInputItem etFormInputItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemAddress == null) {
        break missingId;
      }

      id = R.id.etFormInputItemPostalCode;
      EtFormInputItem etFormInputItemPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemPostalCode == null) {
        break missingId;
      }

      id = R.id.etFormInputItemProvince;
      EtFormInputItem etFormInputItemProvince = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemProvince == null) {
        break missingId;
      }

      id = R.id.etFormInputItemMunicipality;
      EtFormInputItem etFormInputItemMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemMunicipality == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new EtPersonalDataFormBinding((LinearLayout) rootView, etFormInputItemName, etFormInputItemFirstLastName, etFormInputItemSecondLastName, etFormInputItemNif, etFormInputItemAddress, etFormInputItemPostalCode, etFormInputItemProvince, etFormInputItemMunicipality);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the error
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
