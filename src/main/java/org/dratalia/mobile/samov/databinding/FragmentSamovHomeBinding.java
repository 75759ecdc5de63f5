/*
 * Binds the home screen's layout, whose root is a DrawerLayout, to typed references for its filter
 * chips, list, refresh wrapper, navigation view and an included filter panel. inflate always
 * delegates to bind. bind checks ten child ids in order and builds the object only when all are
 * present, otherwise throwing with the first missing id's name. The included panel is not kept as
 * a plain view: bind hands it to LayoutFilterViewBinding.bind and stores that result, so its inner
 * views are reached through navFilterView.
 */
package org.dratalia.mobile.samov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.navigation.NavigationView;

import org.dratalia.mobile.samov.R;
import org.dratalia.mobile.samov.ui.components.ChipComponent;

/**
 * Each instance references views of one inflated layout and is only created by bind once every
 * required view was found.
 */
public final class FragmentSamovHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ChipComponent chipAlphabetically;

  @NonNull
  public final ChipComponent chipCondition;

  @NonNull
  public final ChipComponent chipDownward;

  @NonNull
  public final ChipComponent chipStatus;

  @NonNull
  public final ChipComponent chipYear;

  @NonNull
  public final FlexboxLayout chipsContainer;

  @NonNull
  public final RecyclerView degreeList;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding, not a view; the included panel's own views are reached through it.
   */
  @NonNull
  public final LayoutFilterViewBinding navFilterView;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final SwipeRefreshLayout strDegreeList;

  private FragmentSamovHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ChipComponent chipAlphabetically, @NonNull ChipComponent chipCondition,
      @NonNull ChipComponent chipDownward, @NonNull ChipComponent chipStatus,
      @NonNull ChipComponent chipYear, @NonNull FlexboxLayout chipsContainer,
      @NonNull RecyclerView degreeList, @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutFilterViewBinding navFilterView, @NonNull NavigationView navigationView,
      @NonNull SwipeRefreshLayout strDegreeList) {
    this.rootView = rootView;
    this.chipAlphabetically = chipAlphabetically;
    this.chipCondition = chipCondition;
    this.chipDownward = chipDownward;
    this.chipStatus = chipStatus;
    this.chipYear = chipYear;
    this.chipsContainer = chipsContainer;
    this.degreeList = degreeList;
    this.drawerLayout = drawerLayout;
    this.navFilterView = navFilterView;
    this.navigationView = navigationView;
    this.strDegreeList = strDegreeList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamovHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamovHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the qualification binding: the parent only supplies layout params during
    // inflation, and attaching, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_samov_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamovHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chip_alphabetically;
      ChipComponent chipAlphabetically = ViewBindings.findChildViewById(rootView, id);
      if (chipAlphabetically == null) {
        break missingId;
      }

      id = R.id.chip_condition;
      ChipComponent chipCondition = ViewBindings.findChildViewById(rootView, id);
      if (chipCondition == null) {
        break missingId;
      }

      id = R.id.chip_downward;
      ChipComponent chipDownward = ViewBindings.findChildViewById(rootView, id);
      if (chipDownward == null) {
        break missingId;
      }

      id = R.id.chip_status;
      ChipComponent chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.chip_year;
      ChipComponent chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.chips_container;
      FlexboxLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.degree_list;
      RecyclerView degreeList = ViewBindings.findChildViewById(rootView, id);
      if (degreeList == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is made and id is left unchanged; a root of
      // another class fails here with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_filter_view;
      View navFilterView = ViewBindings.findChildViewById(rootView, id);
      if (navFilterView == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind never receives null.
      LayoutFilterViewBinding binding_navFilterView = LayoutFilterViewBinding.bind(navFilterView);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.str_degree_list;
      SwipeRefreshLayout strDegreeList = ViewBindings.findChildViewById(rootView, id);
      if (strDegreeList == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, matching drawerLayout, so both fields hold
      // the same DrawerLayout.
      return new FragmentSamovHomeBinding((DrawerLayout) rootView, chipAlphabetically, chipCondition,
          chipDownward, chipStatus, chipYear, chipsContainer, degreeList, drawerLayout,
          binding_navFilterView, navigationView, strDegreeList);
    }
    // Names the id of the first lookup that returned null, for example the full resource name of
    // chip_condition if that chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
