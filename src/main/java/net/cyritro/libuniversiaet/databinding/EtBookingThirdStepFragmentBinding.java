/*
 * Holds direct references to the views of the et_booking_third_step_fragment layout, so callers do
 * not have to look ids up again and again. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required descendant by id in a fixed order and only then calls
 * the private constructor, so every public field is set once and is non-null. Eight check-box and
 * number-picker pairs are exposed, plus the llEtThirdStepExtras container, and getRoot returns the
 * scrolling root. The first id that cannot be found stops binding with a NullPointerException that
 * names that resource.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCheckBoxItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormNumberPickerItem;

public final class EtBookingThirdStepFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind obtains it by casting the view
   * it was given, not by an id lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each option is a check box followed by its number picker; the same pairing repeats for Double,
   * DoubleSingleUse, Suite, Marriage, OtherType, ExtraBed and ExtraCrib.
   */
  @NonNull
  public final EtFormCheckBoxItem etCheckboxSingle;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerSingle;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxDouble;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerDouble;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxDoubleSingleUse;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerDoubleSingleUse;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxSuite;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerSuite;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxMarriage;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerMarriage;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxOtherType;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerOtherType;

  /**
   * Container found under its own id; the ExtraBed and ExtraCrib views below are searched for from
   * the root like every other field, not from inside this layout.
   */
  @NonNull
  public final LinearLayout llEtThirdStepExtras;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxExtraBed;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerExtraBed;

  @NonNull
  public final EtFormCheckBoxItem etCheckboxExtraCrib;

  @NonNull
  public final EtFormNumberPickerItem etNumberPickerExtraCrib;

  /**
   * Reached only from bind, after every lookup has succeeded; the arguments are stored unchecked,
   * so the non-null promise of the fields depends on bind.
   */
  private EtBookingThirdStepFragmentBinding(@NonNull NestedScrollView rootView, @NonNull EtFormCheckBoxItem etCheckboxSingle, @NonNull EtFormNumberPickerItem etNumberPickerSingle, @NonNull EtFormCheckBoxItem etCheckboxDouble, @NonNull EtFormNumberPickerItem etNumberPickerDouble, @NonNull EtFormCheckBoxItem etCheckboxDoubleSingleUse, @NonNull EtFormNumberPickerItem etNumberPickerDoubleSingleUse, @NonNull EtFormCheckBoxItem etCheckboxSuite, @NonNull EtFormNumberPickerItem etNumberPickerSuite, @NonNull EtFormCheckBoxItem etCheckboxMarriage, @NonNull EtFormNumberPickerItem etNumberPickerMarriage, @NonNull EtFormCheckBoxItem etCheckboxOtherType, @NonNull EtFormNumberPickerItem etNumberPickerOtherType, @NonNull LinearLayout llEtThirdStepExtras, @NonNull EtFormCheckBoxItem etCheckboxExtraBed, @NonNull EtFormNumberPickerItem etNumberPickerExtraBed, @NonNull EtFormCheckBoxItem etCheckboxExtraCrib, @NonNull EtFormNumberPickerItem etNumberPickerExtraCrib) {
    this.rootView = rootView;
    this.etCheckboxSingle = etCheckboxSingle;
    this.etNumberPickerSingle = etNumberPickerSingle;
    this.etCheckboxDouble = etCheckboxDouble;
    this.etNumberPickerDouble = etNumberPickerDouble;
    this.etCheckboxDoubleSingleUse = etCheckboxDoubleSingleUse;
    this.etNumberPickerDoubleSingleUse = etNumberPickerDoubleSingleUse;
    this.etCheckboxSuite = etCheckboxSuite;
    this.etNumberPickerSuite = etNumberPickerSuite;
    this.etCheckboxMarriage = etCheckboxMarriage;
    this.etNumberPickerMarriage = etNumberPickerMarriage;
    this.etCheckboxOtherType = etCheckboxOtherType;
    this.etNumberPickerOtherType = etNumberPickerOtherType;
    this.llEtThirdStepExtras = llEtThirdStepExtras;
    this.etCheckboxExtraBed = etCheckboxExtraBed;
    this.etNumberPickerExtraBed = etNumberPickerExtraBed;
    this.etCheckboxExtraCrib = etCheckboxExtraCrib;
    this.etNumberPickerExtraCrib = etNumberPickerExtraCrib;
  }

  /**
   * Fulfils ViewBinding and returns the concrete NestedScrollView type, so callers need no cast to
   * use scroll-specific methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
   * nothing to resolve against and nothing is attached.
   */
  @NonNull
  public static EtBookingThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtBookingThirdStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the
    // returned view stays the layout root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.et_booking_third_step_fragment, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView is invoked on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static EtBookingThirdStepFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id of the failed
    // lookup, which the error message then reports.
    int id;
    // Every lookup leaves this labeled block on its first null result, so later views are never
    // searched for and only the first missing id in this order is reported. Example: if
    // etCheckboxDouble is absent, id equals R.id.etCheckboxDouble when the break fires, and the
    // two Single views already found are dropped.
    missingId: {
      id = R.id.etCheckboxSingle;
      EtFormCheckBoxItem etCheckboxSingle = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxSingle == null) {
        break missingId;
      }

      id = R.id.etNumberPickerSingle;
      EtFormNumberPickerItem etNumberPickerSingle = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerSingle == null) {
        break missingId;
      }

      id = R.id.etCheckboxDouble;
      EtFormCheckBoxItem etCheckboxDouble = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxDouble == null) {
        break missingId;
      }

      id = R.id.etNumberPickerDouble;
      EtFormNumberPickerItem etNumberPickerDouble = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerDouble == null) {
        break missingId;
      }

      id = R.id.etCheckboxDoubleSingleUse;
      EtFormCheckBoxItem etCheckboxDoubleSingleUse = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxDoubleSingleUse == null) {
        break missingId;
      }

      id = R.id.etNumberPickerDoubleSingleUse;
      EtFormNumberPickerItem etNumberPickerDoubleSingleUse = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerDoubleSingleUse == null) {
        break missingId;
      }

      id = R.id.etCheckboxSuite;
      EtFormCheckBoxItem etCheckboxSuite = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxSuite == null) {
        break missingId;
      }

      id = R.id.etNumberPickerSuite;
      EtFormNumberPickerItem etNumberPickerSuite = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerSuite == null) {
        break missingId;
      }

      id = R.id.etCheckboxMarriage;
      EtFormCheckBoxItem etCheckboxMarriage = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxMarriage == null) {
        break missingId;
      }

      id = R.id.etNumberPickerMarriage;
      EtFormNumberPickerItem etNumberPickerMarriage = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerMarriage == null) {
        break missingId;
      }

      id = R.id.etCheckboxOtherType;
      EtFormCheckBoxItem etCheckboxOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxOtherType == null) {
        break missingId;
      }

      id = R.id.etNumberPickerOtherType;
      EtFormNumberPickerItem etNumberPickerOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerOtherType == null) {
        break missingId;
      }

      // The lookup result is typed by the assignment, so a view of some other class under this id
      // fails with ClassCastException instead of the missing-id error.
      id = R.id.llEtThirdStepExtras;
      LinearLayout llEtThirdStepExtras = ViewBindings.findChildViewById(rootView, id);
      if (llEtThirdStepExtras == null) {
        break missingId;
      }

      id = R.id.etCheckboxExtraBed;
      EtFormCheckBoxItem etCheckboxExtraBed = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxExtraBed == null) {
        break missingId;
      }

      id = R.id.etNumberPickerExtraBed;
      EtFormNumberPickerItem etNumberPickerExtraBed = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerExtraBed == null) {
        break missingId;
      }

      id = R.id.etCheckboxExtraCrib;
      EtFormCheckBoxItem etCheckboxExtraCrib = ViewBindings.findChildViewById(rootView, id);
      if (etCheckboxExtraCrib == null) {
        break missingId;
      }

      id = R.id.etNumberPickerExtraCrib;
      EtFormNumberPickerItem etNumberPickerExtraCrib = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPickerExtraCrib == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires a NestedScrollView; a different root passes
      // all lookups and then fails here with ClassCastException.
      return new EtBookingThirdStepFragmentBinding((NestedScrollView) rootView, etCheckboxSingle, etNumberPickerSingle, etCheckboxDouble, etNumberPickerDouble, etCheckboxDoubleSingleUse, etNumberPickerDoubleSingleUse, etCheckboxSuite, etNumberPickerSuite, etCheckboxMarriage, etNumberPickerMarriage, etCheckboxOtherType, etNumberPickerOtherType, llEtThirdStepExtras, etCheckboxExtraBed, etNumberPickerExtraBed, etCheckboxExtraCrib, etNumberPickerExtraCrib);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
