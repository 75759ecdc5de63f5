/*
 * Declares typed references to the views of a promo card item (a card, a top area with an image,
 * and a bottom area with a title and a days-left text) and the factory methods for its binding.
 * The overloads without a component fill in DataBindingUtil's default component. They forward to
 * deprecated overloads that call the library with appstyle1_promo_item as the layout id. The
 * concrete subclass supplies every view, and each field is set once.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1PromoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemPromoContent;

  @NonNull
  public final AppCompatImageView ivTopPromoImage;

  @NonNull
  public final RelativeLayout rlBottomPromoInfo;

  @NonNull
  public final RelativeLayout rlGlobalCardContent;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlTopPromoInfo;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  @NonNull
  public final AppCompatTextView tvPromoTitle;

  /**
   * The parameter order does not follow the field order: the root comes first and the binding
   * component eighth. Callers must pass arguments in exactly this order, and mixing up the two
   * RelativeLayout or the two AppCompatTextView parameters would still compile.
   */
  public Appstyle1PromoItemBinding(View _root, RelativeLayout rlBottomPromoInfo,
      RelativeLayout rlGlobalCardContent, AppCompatImageView ivTopPromoImage,
      AppCompatTextView tvDaysLeft, AppCompatTextView tvPromoTitle,
      CardView itemPromoContent, Object _bindingComponent,
      AspectRatioRelativeLayoutDimen rlTopPromoInfo) {
    // Zero observable local fields are registered, so the binding holds view references only.
    super(_bindingComponent, _root, 0);
    this.itemPromoContent = itemPromoContent;
    this.ivTopPromoImage = ivTopPromoImage;
    this.rlBottomPromoInfo = rlBottomPromoInfo;
    this.rlGlobalCardContent = rlGlobalCardContent;
    this.rlTopPromoInfo = rlTopPromoInfo;
    this.tvDaysLeft = tvDaysLeft;
    this.tvPromoTitle = tvPromoTitle;
  }

  @NonNull
  public static Appstyle1PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Appstyle1PromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding class tied to this layout id. The view is attached only when
    // attachToRoot is true and root is non-null.
    return ViewDataBinding.<Appstyle1PromoItemBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_promo_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot return a detached root that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<Appstyle1PromoItemBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_promo_item, null, false, component);
  }

  @Deprecated
  public static Appstyle1PromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast holds because the layout id selects
    // this class's implementation.
    return (Appstyle1PromoItemBinding)bind(component, view, net.cyritro.R.layout.appstyle1_promo_item);
  }
}
