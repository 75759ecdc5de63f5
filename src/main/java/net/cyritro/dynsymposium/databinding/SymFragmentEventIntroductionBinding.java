/*
 * Holds typed references to the fifteen id-bearing views of the sym_fragment_event_introduction
 * layout. Among them are a sign-up Button, two RecyclerViews, a NestedScrollView container and a
 * FrameLayout with id mapview. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads reach ViewDataBinding.bind; overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 * SymFragmentEventIntroductionBindingImpl extends the class and passes the views it locates to the
 * protected constructor, after which the references never change.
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

public abstract class SymFragmentEventIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSignUp;

  @NonNull
  public final android.widget.FrameLayout flSignUp;

  @NonNull
  public final android.widget.TextView itemEventDuration;

  @NonNull
  public final android.widget.TextView itemEventLocation;

  @NonNull
  public final android.widget.ImageView ivTransparentMapView;

  @NonNull
  public final android.widget.FrameLayout mapview;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsIntroductionContainer;

  @NonNull
  public final android.widget.RelativeLayout rlDates;

  @NonNull
  public final android.widget.RelativeLayout rlLocation;

  @NonNull
  public final android.widget.RelativeLayout rlSponsors;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDatesEvent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSponsorsEvent;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvWebLink;

  @NonNull
  public final android.widget.ImageView vSignUpShape;

  /**
   * Parameter order must match the order in which SymFragmentEventIntroductionBindingImpl casts
   * bindings[1] through bindings[15]. Two RecyclerViews and two TextViews sit side by side, so
   * swapping them would still compile and would bind the wrong view.
   */
  protected SymFragmentEventIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSignUp, android.widget.FrameLayout flSignUp, android.widget.TextView itemEventDuration, android.widget.TextView itemEventLocation, android.widget.ImageView ivTransparentMapView, android.widget.FrameLayout mapview, androidx.core.widget.NestedScrollView nsIntroductionContainer, android.widget.RelativeLayout rlDates, android.widget.RelativeLayout rlLocation, android.widget.RelativeLayout rlSponsors, androidx.recyclerview.widget.RecyclerView rvDatesEvent, androidx.recyclerview.widget.RecyclerView rvSponsorsEvent, android.widget.TextView tvIntroduction, android.widget.TextView tvWebLink, android.widget.ImageView vSignUpShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.flSignUp = flSignUp;
    this.itemEventDuration = itemEventDuration;
    this.itemEventLocation = itemEventLocation;
    this.ivTransparentMapView = ivTransparentMapView;
    this.mapview = mapview;
    this.nsIntroductionContainer = nsIntroductionContainer;
    this.rlDates = rlDates;
    this.rlLocation = rlLocation;
    this.rlSponsors = rlSponsors;
    this.rvDatesEvent = rvDatesEvent;
    this.rvSponsorsEvent = rvSponsorsEvent;
    this.tvIntroduction = tvIntroduction;
    this.tvWebLink = tvWebLink;
    this.vSignUpShape = vSignUpShape;
  }

  @NonNull
  public static SymFragmentEventIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventIntroductionBinding>inflateInternal(inflater, R.layout.sym_fragment_event_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentEventIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventIntroductionBinding>inflateInternal(inflater, R.layout.sym_fragment_event_introduction, null, false, component);
  }

  @NonNull
  public static SymFragmentEventIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymFragmentEventIntroductionBinding)bind(component, view, R.layout.sym_fragment_event_introduction);
  }
}
