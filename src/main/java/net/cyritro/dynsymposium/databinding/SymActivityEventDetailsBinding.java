/*
 * Exposes typed, non-null references to nine views of the sym_activity_event_details layout: an
 * app bar, a header image, a toolbar, a tab layout with a view pager, a floating action button, a
 * second image, a title text view and a plain View. Instances come from inflating that layout or
 * from binding a view already inflated from it. The component-less overloads look up
 * DataBindingUtil's default component and delegate to the deprecated ones, which carry the layout
 * resource id to ViewDataBinding. SymActivityEventDetailsBindingImpl supplies the views through
 * the protected constructor.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymActivityEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout eventDetailsAppBar;

  @NonNull
  public final android.widget.ImageView eventItemImgHeader;

  @NonNull
  public final androidx.appcompat.widget.Toolbar eventItemToolbar;

  @NonNull
  public final com.google.android.material.tabs.TabLayout eventTabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager eventViewPager;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabShare;

  @NonNull
  public final android.widget.ImageView imgCurvedToEventDetail;

  @NonNull
  public final android.widget.TextView tvEventTitle;

  /**
   * Typed only as View, so anything beyond View's own API needs a cast by the caller.
   */
  @NonNull
  public final android.view.View vOverShadow;

  /**
   * Arguments arrive in the field order declared here, and the subclass must match that order when
   * it pulls views out of its bindings array.
   */
  protected SymActivityEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout eventDetailsAppBar, android.widget.ImageView eventItemImgHeader, androidx.appcompat.widget.Toolbar eventItemToolbar, com.google.android.material.tabs.TabLayout eventTabLayout, androidx.viewpager.widget.ViewPager eventViewPager, com.google.android.material.floatingactionbutton.FloatingActionButton fabShare, android.widget.ImageView imgCurvedToEventDetail, android.widget.TextView tvEventTitle, android.view.View vOverShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetailsAppBar = eventDetailsAppBar;
    this.eventItemImgHeader = eventItemImgHeader;
    this.eventItemToolbar = eventItemToolbar;
    this.eventTabLayout = eventTabLayout;
    this.eventViewPager = eventViewPager;
    this.fabShare = fabShare;
    this.imgCurvedToEventDetail = imgCurvedToEventDetail;
    this.tvEventTitle = tvEventTitle;
    this.vOverShadow = vOverShadow;
  }

  @NonNull
  public static SymActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view to it.
    return ViewDataBinding.<SymActivityEventDetailsBinding>inflateInternal(inflater, R.layout.sym_activity_event_details, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<SymActivityEventDetailsBinding>inflateInternal(inflater, R.layout.sym_activity_event_details, null, false, component);
  }

  @NonNull
  public static SymActivityEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the supplied view as the root rather than inflating a new one; the layout id tells
    // ViewDataBinding which layout the view must come from.
    return (SymActivityEventDetailsBinding)bind(component, view, R.layout.sym_activity_event_details);
  }
}
