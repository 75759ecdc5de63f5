/*
 * Binds a form screen whose RelativeLayout root holds a save button, a scroll view, a plain view,
 * a toolbar and three form sections. The toolbar and the three sections are included layouts, so
 * bind first finds each one's view by id and then hands it to that section's own binding class.
 * The result is a tree of bindings in which the nested ones can be reached through fields such as
 * llPersonalData. Lookups run in a fixed order, and the first missing id stops binding with a
 * NullPointerException. Either inflate overload ends in bind, and getRoot returns the same root
 * that is held in rlEtContainer.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiaet.R;

public final class EtFormActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnSave;

  @NonNull
  public final RelativeLayout flBtnSave;

  /**
   * This field holds the binding object for the included contact-data layout, not the view itself.
   * The view found under the same id is passed to EtContactDataFormBinding.bind to create it.
   */
  @NonNull
  public final EtContactDataFormBinding llContactData;

  @NonNull
  public final LinearLayout llEtFormContainer;

  @NonNull
  public final EtPersonalDataFormBinding llPersonalData;

  @NonNull
  public final EtProfessionalDataFormBinding llProfessionalData;

  @NonNull
  public final NestedScrollView nvEtForm;

  /**
   * bind fills this field with the cast root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlEtContainer;

  @NonNull
  public final EtToolbarBinding tbForm;

  /**
   * This is an ordinary View with no narrower type. bind only requires that a child with this id
   * exists.
   */
  @NonNull
  public final View viewBlockUserForm;

  private EtFormActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnSave, @NonNull RelativeLayout flBtnSave,
      @NonNull EtContactDataFormBinding llContactData,
      @NonNull LinearLayout llEtFormContainer, @NonNull EtPersonalDataFormBinding llPersonalData,
      @NonNull EtProfessionalDataFormBinding llProfessionalData,
      @NonNull NestedScrollView nvEtForm, @NonNull RelativeLayout rlEtContainer,
      @NonNull EtToolbarBinding tbForm, @NonNull View viewBlockUserForm) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.flBtnSave = flBtnSave;
    this.llContactData = llContactData;
    this.llEtFormContainer = llEtFormContainer;
    this.llPersonalData = llPersonalData;
    this.llProfessionalData = llProfessionalData;
    this.nvEtForm = nvEtForm;
    this.rlEtContainer = rlEtContainer;
    this.tbForm = tbForm;
    this.viewBlockUserForm = viewBlockUserForm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and then added by hand, so the view given to
    // bind is the layout root itself. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.et_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnSave;
      CustomButtonPrimary btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.flBtnSave;
      RelativeLayout flBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (flBtnSave == null) {
        break missingId;
      }

      id = R.id.llContactData;
      // The included layout is looked up as a plain View, because its type is known only to its
      // own binding class.
      View llContactData = ViewBindings.findChildViewById(rootView, id);
      if (llContactData == null) {
        break missingId;
      }
      // Binding the nested section here means a problem inside that section comes from
      // EtContactDataFormBinding.bind, before the lookups that follow in this method.
      EtContactDataFormBinding binding_llContactData =
          EtContactDataFormBinding.bind(llContactData);

      id = R.id.llEtFormContainer;
      LinearLayout llEtFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEtFormContainer == null) {
        break missingId;
      }

      id = R.id.llPersonalData;
      View llPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalData == null) {
        break missingId;
      }
      EtPersonalDataFormBinding binding_llPersonalData =
          EtPersonalDataFormBinding.bind(llPersonalData);

      id = R.id.llProfessionalData;
      View llProfessionalData = ViewBindings.findChildViewById(rootView, id);
      if (llProfessionalData == null) {
        break missingId;
      }
      // This is the third nested section. The contact, personal and professional sections are each
      // wrapped by their own bind as soon as their view is found.
      EtProfessionalDataFormBinding binding_llProfessionalData =
          EtProfessionalDataFormBinding.bind(llProfessionalData);

      id = R.id.nvEtForm;
      NestedScrollView nvEtForm = ViewBindings.findChildViewById(rootView, id);
      if (nvEtForm == null) {
        break missingId;
      }

      // The root is cast only after the views above it in this sequence have been found, so a root
      // of the wrong type throws ClassCastException only once those lookups have passed.
      RelativeLayout rlEtContainer = (RelativeLayout) rootView;

      id = R.id.tbForm;
      View tbForm = ViewBindings.findChildViewById(rootView, id);
      if (tbForm == null) {
        break missingId;
      }
      // The toolbar is also an included layout, and EtToolbarBinding.bind wraps it in the same way
      // as the form sections.
      EtToolbarBinding binding_tbForm = EtToolbarBinding.bind(tbForm);

      id = R.id.viewBlockUserForm;
      View viewBlockUserForm = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockUserForm == null) {
        break missingId;
      }

      return new EtFormActivityBinding((RelativeLayout) rootView, btnSave, flBtnSave,
          binding_llContactData, llEtFormContainer, binding_llPersonalData,
          binding_llProfessionalData, nvEtForm, rlEtContainer, binding_tbForm, viewBlockUserForm);
    }
    // This point is reached only after a break; the id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
