/*
 * Declares the view fields of the contacts info fragment layout and the static factories that
 * create a binding for it. The fields cover the app bar, toolbar, map frame, two bottom sheets
 * each holding a RecyclerView, and a not-found layout. The inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component and forward to the deprecated variants.
 * Those pass the layout id to ViewDataBinding's inflateInternal or bind.
 * ContactsInfoFragmentBindingImpl fills the fields through the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class ContactsInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomSheetContactItems;

  @NonNull
  public final LinearLayout bottomSheetContactNoLocItems;

  @NonNull
  public final CoordinatorLayout contactParent;

  @NonNull
  public final AppCompatImageView icSelectableContact;

  @NonNull
  public final CoordinatorLayout lyContactsNoLoc;

  @NonNull
  public final FrameLayout mapview;

  @NonNull
  public final RelativeLayout rlContacts;

  /**
   * Typed as the app's own NotFoundRelativeLayout, so the view at this id must be of that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlTopBarContacts;

  @NonNull
  public final RecyclerView rvContactItems;

  @NonNull
  public final RecyclerView rvContactNoLocItems;

  @NonNull
  public final Toolbar tbToolbar;

  public ContactsInfoFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, LinearLayout bottomSheetContactItems,
      LinearLayout bottomSheetContactNoLocItems, CoordinatorLayout contactParent,
      AppCompatImageView icSelectableContact, CoordinatorLayout lyContactsNoLoc, FrameLayout mapview,
      RelativeLayout rlContacts, NotFoundRelativeLayout rlNotFoundLayout,
      RelativeLayout rlTopBarContacts, RecyclerView rvContactItems, RecyclerView rvContactNoLocItems,
      Toolbar tbToolbar) {
    // Passing 0 as the local field count tells ViewDataBinding that no observable fields are
    // tracked; each final field below is set exactly once.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.bottomSheetContactItems = bottomSheetContactItems;
    this.bottomSheetContactNoLocItems = bottomSheetContactNoLocItems;
    this.contactParent = contactParent;
    this.icSelectableContact = icSelectableContact;
    this.lyContactsNoLoc = lyContactsNoLoc;
    this.mapview = mapview;
    this.rlContacts = rlContacts;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlTopBarContacts = rlTopBarContacts;
    this.rvContactItems = rvContactItems;
    this.rvContactNoLocItems = rvContactNoLocItems;
    this.tbToolbar = tbToolbar;
  }

  @NonNull
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the inflater-plus-component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here: inflateInternal inflates contacts_info_fragment and returns
    // its binding typed as this class.
    return ViewDataBinding.<ContactsInfoFragmentBinding>inflateInternal(inflater, R.layout.contacts_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactsInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached from any view group.
    return ViewDataBinding.<ContactsInfoFragmentBinding>inflateInternal(inflater, R.layout.contacts_info_fragment, null, false, component);
  }

  public static ContactsInfoFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (ContactsInfoFragmentBinding)bind(component, view, R.layout.contacts_info_fragment);
  }
}
