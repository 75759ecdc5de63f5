/*
 * Connects the side-menu layout's fifteen views to the base class fields and keeps only minimal
 * binding state. A static id table lets mapBindings put each view in a fixed slot. The constructor
 * casts those slots into the base fields, tags the root and requests a first bind. With no
 * includes, variables or observed fields, the dirty flag only records that a pass is due, and
 * executeBindings just clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon;

public class Appstyle1MenuHomeBindingImpl extends Appstyle1MenuHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no include tags, so mapBindings gets no include table.
    sIncludes = null;
    // Slot 0 is left for the root NavigationView, and every other view is found by its id and
    // given one of slots 1 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlMenucontent, 1);
    sViewsWithIds.put(R.id.rlSideMenu, 2);
    sViewsWithIds.put(R.id.tvMenuTitle, 3);
    sViewsWithIds.put(R.id.ivCloseMenuSide, 4);
    sViewsWithIds.put(R.id.llmenuoptions, 5);
    sViewsWithIds.put(R.id.scrMenuScroll, 6);
    sViewsWithIds.put(R.id.rvMenuItems, 7);
    sViewsWithIds.put(R.id.vSeparator, 8);
    sViewsWithIds.put(R.id.llmenufooter, 9);
    sViewsWithIds.put(R.id.btnNeedHelp, 10);
    sViewsWithIds.put(R.id.tvNeedHelp, 11);
    sViewsWithIds.put(R.id.btnSettings, 12);
    sViewsWithIds.put(R.id.tvSettings, 13);
    sViewsWithIds.put(R.id.btnCloseSession, 14);
  }

  // state
  private long mDirtyFlags = -1L;
  public Appstyle1MenuHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 15 covers the root slot plus the fourteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private Appstyle1MenuHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order; for example,
    // btnCloseSession comes from slot 14 and the root NavigationView from slot 0.
    super(bindingComponent, root, (CustomButtonSecondaryIcon) bindings[14], 
        (LinearLayout) bindings[10], 
        (LinearLayout) bindings[12], 
        (NavigationView) bindings[0], 
        (ImageButton) bindings[4], 
        (LinearLayout) bindings[9], 
        (LinearLayout) bindings[5], 
        (RelativeLayout) bindings[1], 
        (RelativeLayout) bindings[2], 
        (RecyclerView) bindings[7], 
        (ScrollView) bindings[6], 
        (TextView) bindings[3], 
        (TextView) bindings[11], 
        (TextView) bindings[13], 
        (View) bindings[8]
    );
    // Clears the tag the root carried for mapping.
    this.homeNavigationView.setTag(null);
    // Lets a later bind on this root return this binding instead of mapping again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because invalidation is the only source of pending work here.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Nothing is registered for observation, so no change is ever reported.
    return false;
  }
  @Override
  public final void executeBindings() {
    // There are no expressions to evaluate, so a pass only clears the flag, which makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
