/*
 * Binds the et_form_radiogroup_item layout, whose LinearLayout root holds a RadioGroup, two
 * AppCompatRadioButtons and a TextView. inflate builds the view tree and passes it to bind. bind
 * takes the root itself as llFormRadioGroupItem, then finds the four children by ID, throwing a
 * NullPointerException that names the first ID it cannot find.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

public final class EtFormRadiogroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout llFormRadioGroupItem;

  @NonNull
  public final RadioGroup rdgReasons;

  /**
   * Found by searching from the root, not from rdgReasons, so the binding does not check that this
   * button sits inside the group.
   */
  @NonNull
  public final AppCompatRadioButton tvFormRadioBtnOne;

  @NonNull
  public final AppCompatRadioButton tvFormRadioBtnTwo;

  @NonNull
  public final TextView tvFormRadioGroupTitle;

  private EtFormRadiogroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormRadioGroupItem, @NonNull RadioGroup rdgReasons,
      @NonNull AppCompatRadioButton tvFormRadioBtnOne,
      @NonNull AppCompatRadioButton tvFormRadioBtnTwo, @NonNull TextView tvFormRadioGroupTitle) {
    this.rootView = rootView;
    this.llFormRadioGroupItem = llFormRadioGroupItem;
    this.rdgReasons = rdgReasons;
    this.tvFormRadioBtnOne = tvFormRadioBtnOne;
    this.tvFormRadioBtnTwo = tvFormRadioBtnTwo;
    this.tvFormRadioGroupTitle = tvFormRadioGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtFormRadiogroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtFormRadiogroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout itself. Attaching, when
    // requested, is an explicit addView on parent.
    View root = inflater.inflate(R.layout.et_form_radiogroup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtFormRadiogroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws a ClassCastException before
      // any ID is searched.
      LinearLayout llFormRadioGroupItem = (LinearLayout) rootView;

      // From here on, id is updated before each lookup so that a break reports the right view.
      id = R.id.rdgReasons;
      RadioGroup rdgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rdgReasons == null) {
        break missingId;
      }

      id = R.id.tvFormRadioBtnOne;
      AppCompatRadioButton tvFormRadioBtnOne = ViewBindings.findChildViewById(rootView, id);
      if (tvFormRadioBtnOne == null) {
        break missingId;
      }

      id = R.id.tvFormRadioBtnTwo;
      AppCompatRadioButton tvFormRadioBtnTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFormRadioBtnTwo == null) {
        break missingId;
      }

      id = R.id.tvFormRadioGroupTitle;
      TextView tvFormRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormRadioGroupTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, and it is the same object as
      // llFormRadioGroupItem.
      return new EtFormRadiogroupItemBinding((LinearLayout) rootView, llFormRadioGroupItem,
          rdgReasons, tvFormRadioBtnOne, tvFormRadioBtnTwo, tvFormRadioGroupTitle);
    }
    // Example: a layout that lacks tvFormRadioBtnTwo passes the first two checks, then breaks with
    // id set to R.id.tvFormRadioBtnTwo. getResourceName turns that into its full
    // package:id/tvFormRadioBtnTwo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
