/*
 * Gives typed access to the views of the et_petitionary_data_form layout: one calendar field, ten
 * text input fields, one spinner and a heading text view under a LinearLayout root. Either inflate
 * method builds the view tree and hands it to bind. bind finds every child by ID and passes them
 * all to the private constructor, so a caller only ever receives an instance whose fields are all
 * set. The root view serves both as getRoot's result and as llPetitionaryDataFormContainer.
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
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;

/**
 * Holds view references and nothing else; every field is final and assigned once in the
 * constructor, so the references stay tied to the single tree they were bound from.
 */
public final class EtPetitionaryDataFormBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same LinearLayout here that also
   * fills llPetitionaryDataFormContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EtFormCalendarItem etPetitionaryCalendarItemBirthdate;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemAddress;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemEmail;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemFirstLastName;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemMunicipality;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemName;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemNif;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemPhone;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemPostalCode;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemProvince;

  @NonNull
  public final EtFormInputItem etPetitionaryFormInputItemSecondLastName;

  @NonNull
  public final EtFormSpinnerItem etPetitionarySpinnerItemRelation;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llPetitionaryDataFormContainer;

  @NonNull
  public final TextView tvEtPetitionaryForm;

  /**
   * Private, so instances come only from bind, which checks every argument for null first; the
   * parameter order must match the call at the end of bind.
   */
  private EtPetitionaryDataFormBinding(@NonNull LinearLayout rootView,
      @NonNull EtFormCalendarItem etPetitionaryCalendarItemBirthdate,
      @NonNull EtFormInputItem etPetitionaryFormInputItemAddress,
      @NonNull EtFormInputItem etPetitionaryFormInputItemEmail,
      @NonNull EtFormInputItem etPetitionaryFormInputItemFirstLastName,
      @NonNull EtFormInputItem etPetitionaryFormInputItemMunicipality,
      @NonNull EtFormInputItem etPetitionaryFormInputItemName,
      @NonNull EtFormInputItem etPetitionaryFormInputItemNif,
      @NonNull EtFormInputItem etPetitionaryFormInputItemPhone,
      @NonNull EtFormInputItem etPetitionaryFormInputItemPostalCode,
      @NonNull EtFormInputItem etPetitionaryFormInputItemProvince,
      @NonNull EtFormInputItem etPetitionaryFormInputItemSecondLastName,
      @NonNull EtFormSpinnerItem etPetitionarySpinnerItemRelation,
      @NonNull LinearLayout llPetitionaryDataFormContainer, @NonNull TextView tvEtPetitionaryForm) {
    this.rootView = rootView;
    this.etPetitionaryCalendarItemBirthdate = etPetitionaryCalendarItemBirthdate;
    this.etPetitionaryFormInputItemAddress = etPetitionaryFormInputItemAddress;
    this.etPetitionaryFormInputItemEmail = etPetitionaryFormInputItemEmail;
    this.etPetitionaryFormInputItemFirstLastName = etPetitionaryFormInputItemFirstLastName;
    this.etPetitionaryFormInputItemMunicipality = etPetitionaryFormInputItemMunicipality;
    this.etPetitionaryFormInputItemName = etPetitionaryFormInputItemName;
    this.etPetitionaryFormInputItemNif = etPetitionaryFormInputItemNif;
    this.etPetitionaryFormInputItemPhone = etPetitionaryFormInputItemPhone;
    this.etPetitionaryFormInputItemPostalCode = etPetitionaryFormInputItemPostalCode;
    this.etPetitionaryFormInputItemProvince = etPetitionaryFormInputItemProvince;
    this.etPetitionaryFormInputItemSecondLastName = etPetitionaryFormInputItemSecondLastName;
    this.etPetitionarySpinnerItemRelation = etPetitionarySpinnerItemRelation;
    this.llPetitionaryDataFormContainer = llPetitionaryDataFormContainer;
    this.tvEtPetitionaryForm = tvEtPetitionaryForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static EtPetitionaryDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so that parent only supplies layout parameters, then adds
   * the root by hand when asked; parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static EtPetitionaryDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_petitionary_data_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static EtPetitionaryDataFormBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the one throw below; id is overwritten
    // before each lookup, so after a break it still holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.etPetitionaryCalendarItemBirthdate;
      // findChildViewById searches the descendants of rootView and its result is cast to the
      // declared type, so a view with this ID but another class throws ClassCastException instead
      // of reaching the null check.
      EtFormCalendarItem etPetitionaryCalendarItemBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryCalendarItemBirthdate == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemAddress;
      EtFormInputItem etPetitionaryFormInputItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemAddress == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemEmail;
      EtFormInputItem etPetitionaryFormInputItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemEmail == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemFirstLastName;
      EtFormInputItem etPetitionaryFormInputItemFirstLastName = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemFirstLastName == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemMunicipality;
      EtFormInputItem etPetitionaryFormInputItemMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemMunicipality == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemName;
      EtFormInputItem etPetitionaryFormInputItemName = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemName == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemNif;
      EtFormInputItem etPetitionaryFormInputItemNif = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemNif == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemPhone;
      EtFormInputItem etPetitionaryFormInputItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemPhone == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemPostalCode;
      EtFormInputItem etPetitionaryFormInputItemPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemPostalCode == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemProvince;
      EtFormInputItem etPetitionaryFormInputItemProvince = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemProvince == null) {
        break missingId;
      }

      id = R.id.etPetitionaryFormInputItemSecondLastName;
      EtFormInputItem etPetitionaryFormInputItemSecondLastName = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionaryFormInputItemSecondLastName == null) {
        break missingId;
      }

      id = R.id.etPetitionarySpinnerItemRelation;
      EtFormSpinnerItem etPetitionarySpinnerItemRelation = ViewBindings.findChildViewById(rootView, id);
      if (etPetitionarySpinnerItemRelation == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here; because this comes after the twelve lookups above, a missing
      // earlier child is reported first.
      LinearLayout llPetitionaryDataFormContainer = (LinearLayout) rootView;

      id = R.id.tvEtPetitionaryForm;
      TextView tvEtPetitionaryForm = ViewBindings.findChildViewById(rootView, id);
      if (tvEtPetitionaryForm == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; rootView is cast again for the
      // root argument, so the same object is passed twice.
      return new EtPetitionaryDataFormBinding((LinearLayout) rootView,
          etPetitionaryCalendarItemBirthdate, etPetitionaryFormInputItemAddress,
          etPetitionaryFormInputItemEmail, etPetitionaryFormInputItemFirstLastName,
          etPetitionaryFormInputItemMunicipality, etPetitionaryFormInputItemName,
          etPetitionaryFormInputItemNif, etPetitionaryFormInputItemPhone,
          etPetitionaryFormInputItemPostalCode, etPetitionaryFormInputItemProvince,
          etPetitionaryFormInputItemSecondLastName, etPetitionarySpinnerItemRelation,
          llPetitionaryDataFormContainer, tvEtPetitionaryForm);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a failed
    // tvEtPetitionaryForm lookup puts id/tvEtPetitionaryForm in the message instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance;
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
