/*
 * Gives typed access to the views of the et_professional_data_form layout: six text input fields,
 * one radio group, two spinners and a heading text view under a LinearLayout root. The inflate
 * methods create the tree and pass it to bind, which resolves every child by ID before calling the
 * private constructor, so no instance exists with an unset field. The root view doubles as
 * llContactDataFormContainer.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormRadioGroupItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;

public final class EtProfessionalDataFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EtFormInputItem etFormInputItemCountry;

  @NonNull
  public final EtFormInputItem etFormInputItemDest;

  @NonNull
  public final EtFormInputItem etFormInputItemMilitaryCustom;

  @NonNull
  public final EtFormInputItem etFormInputItemMilitaryJob;

  @NonNull
  public final EtFormInputItem etFormInputItemMunicipalityDest;

  @NonNull
  public final EtFormInputItem etFormInputItemProvinceDest;

  @NonNull
  public final EtFormRadioGroupItem etRadioGroupItemMilitary;

  @NonNull
  public final EtFormSpinnerItem etSpinnerItemAdministrative;

  @NonNull
  public final EtFormSpinnerItem etSpinnerItemMilitaryJob;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llContactDataFormContainer;

  @NonNull
  public final TextView tvEtFormProfessionals;

  /**
   * Only bind calls this, after all null checks; arguments must stay in the same order as the call
   * at the end of bind.
   */
  private EtProfessionalDataFormBinding(@NonNull LinearLayout rootView,
      @NonNull EtFormInputItem etFormInputItemCountry, @NonNull EtFormInputItem etFormInputItemDest,
      @NonNull EtFormInputItem etFormInputItemMilitaryCustom,
      @NonNull EtFormInputItem etFormInputItemMilitaryJob,
      @NonNull EtFormInputItem etFormInputItemMunicipalityDest,
      @NonNull EtFormInputItem etFormInputItemProvinceDest,
      @NonNull EtFormRadioGroupItem etRadioGroupItemMilitary,
      @NonNull EtFormSpinnerItem etSpinnerItemAdministrative,
      @NonNull EtFormSpinnerItem etSpinnerItemMilitaryJob,
      @NonNull LinearLayout llContactDataFormContainer, @NonNull TextView tvEtFormProfessionals) {
    this.rootView = rootView;
    this.etFormInputItemCountry = etFormInputItemCountry;
    this.etFormInputItemDest = etFormInputItemDest;
    this.etFormInputItemMilitaryCustom = etFormInputItemMilitaryCustom;
    this.etFormInputItemMilitaryJob = etFormInputItemMilitaryJob;
    this.etFormInputItemMunicipalityDest = etFormInputItemMunicipalityDest;
    this.etFormInputItemProvinceDest = etFormInputItemProvinceDest;
    this.etRadioGroupItemMilitary = etRadioGroupItemMilitary;
    this.etSpinnerItemAdministrative = etSpinnerItemAdministrative;
    this.etSpinnerItemMilitaryJob = etSpinnerItemMilitaryJob;
    this.llContactDataFormContainer = llContactDataFormContainer;
    this.tvEtFormProfessionals = tvEtFormProfessionals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtProfessionalDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; the root is attached solely
   * through the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static EtProfessionalDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_professional_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtProfessionalDataFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block to the shared throw, and id is set before each
    // lookup. Example: if etRadioGroupItemMilitary is absent, id equals
    // R.id.etRadioGroupItemMilitary at the break, and the six input fields before it have already
    // been found.
    missingId: {
      id = R.id.etFormInputItemCountry;
      EtFormInputItem etFormInputItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemCountry == null) {
        break missingId;
      }

      id = R.id.etFormInputItemDest;
      EtFormInputItem etFormInputItemDest = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemDest == null) {
        break missingId;
      }

      id = R.id.etFormInputItemMilitaryCustom;
      EtFormInputItem etFormInputItemMilitaryCustom = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemMilitaryCustom == null) {
        break missingId;
      }

      id = R.id.etFormInputItemMilitaryJob;
      EtFormInputItem etFormInputItemMilitaryJob = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemMilitaryJob == null) {
        break missingId;
      }

      id = R.id.etFormInputItemMunicipalityDest;
      EtFormInputItem etFormInputItemMunicipalityDest = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemMunicipalityDest == null) {
        break missingId;
      }

      id = R.id.etFormInputItemProvinceDest;
      EtFormInputItem etFormInputItemProvinceDest = ViewBindings.findChildViewById(rootView, id);
      if (etFormInputItemProvinceDest == null) {
        break missingId;
      }

      id = R.id.etRadioGroupItemMilitary;
      // The lookup result is cast to EtFormRadioGroupItem on assignment, so a view with this ID
      // but of another class throws ClassCastException rather than being reported as missing.
      EtFormRadioGroupItem etRadioGroupItemMilitary = ViewBindings.findChildViewById(rootView, id);
      if (etRadioGroupItemMilitary == null) {
        break missingId;
      }

      id = R.id.etSpinnerItemAdministrative;
      EtFormSpinnerItem etSpinnerItemAdministrative = ViewBindings.findChildViewById(rootView, id);
      if (etSpinnerItemAdministrative == null) {
        break missingId;
      }

      id = R.id.etSpinnerItemMilitaryJob;
      EtFormSpinnerItem etSpinnerItemMilitaryJob = ViewBindings.findChildViewById(rootView, id);
      if (etSpinnerItemMilitaryJob == null) {
        break missingId;
      }

      // Cast, not looked up: a root of another class throws ClassCastException here, and only
      // after the nine lookups above have passed.
      LinearLayout llContactDataFormContainer = (LinearLayout) rootView;

      id = R.id.tvEtFormProfessionals;
      TextView tvEtFormProfessionals = ViewBindings.findChildViewById(rootView, id);
      if (tvEtFormProfessionals == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the root is cast again and passed both as
      // rootView and as llContactDataFormContainer.
      return new EtProfessionalDataFormBinding((LinearLayout) rootView, etFormInputItemCountry,
          etFormInputItemDest, etFormInputItemMilitaryCustom, etFormInputItemMilitaryJob,
          etFormInputItemMunicipalityDest, etFormInputItemProvinceDest, etRadioGroupItemMilitary,
          etSpinnerItemAdministrative, etSpinnerItemMilitaryJob, llContactDataFormContainer,
          tvEtFormProfessionals);
    }
    // Converts the numeric ID into its resource name, so the message names the missing view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
