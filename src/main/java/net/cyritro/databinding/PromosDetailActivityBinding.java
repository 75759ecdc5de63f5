/*
 * Holds typed references to the views of the promos_detail_activity layout, together with static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling, which then calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.promos_detail_activity to obtain the concrete instance. Every field is final and
 * assigned once in the constructor, so an instance keeps pointing at the same views for its whole
 * life. Two of the fields are themselves bindings of included layouts rather than plain views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class PromosDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnPromoFirst;

  @NonNull
  public final CustomButtonPrimary btnPromoSecond;

  @NonNull
  public final FloatingActionButton fabShareUnique;

  @NonNull
  public final FrameLayout frameOtrasVentajasRelacionadas;

  @NonNull
  public final AppCompatImageView ivPromoHeader;

  @NonNull
  public final LinearLayout lyPromoConditionsContent;

  @NonNull
  public final LinearLayout lyPromoDescriptionContent;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout promotionContainer;

  @NonNull
  public final RelativeLayout rlBtonsPromo;

  @NonNull
  public final RelativeLayout rlPromoDescription;

  @NonNull
  public final RelativeLayout rlPromoGlobalContent;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlPromoHeader;

  /**
   * Nested binding for the layout included in the header container; reach its views through this
   * object, not through this class's fields.
   */
  @NonNull
  public final PromosTitleInsideBinding rlPromoHeaderLayout;

  /**
   * Nested binding for the layout included under the description content, used like the header
   * binding above.
   */
  @NonNull
  public final PromosTitleUnderBinding rlPromoUnderLayout;

  @NonNull
  public final NestedScrollView scrViewPromotionsDetail;

  @NonNull
  public final Toolbar tbPromoDetailToolbar;

  @NonNull
  public final AppCompatTextView tvPromoConditionsText;

  @NonNull
  public final AppCompatTextView tvPromoConditionsTitle;

  @NonNull
  public final AppCompatTextView tvPromoDescText;

  @NonNull
  public final AppCompatTextView tvPromoDescTitle;

  @NonNull
  public final View vSeparatorOtras;

  /**
   * Parameters follow the field order, and the subclass fills them positionally from its mapped
   * bindings array, so reordering or inserting a parameter without changing that super call
   * assigns the wrong view or fails its casts.
   */
  public PromosDetailActivityBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnPromoFirst, CustomButtonPrimary btnPromoSecond,
      FloatingActionButton fabShareUnique, FrameLayout frameOtrasVentajasRelacionadas,
      AppCompatImageView ivPromoHeader, LinearLayout lyPromoConditionsContent,
      LinearLayout lyPromoDescriptionContent, View overlayHeaderView,
      RelativeLayout promotionContainer, RelativeLayout rlBtonsPromo,
      RelativeLayout rlPromoDescription, RelativeLayout rlPromoGlobalContent,
      AspectRatioRelativeLayoutDimen rlPromoHeader, PromosTitleInsideBinding rlPromoHeaderLayout,
      PromosTitleUnderBinding rlPromoUnderLayout, NestedScrollView scrViewPromotionsDetail,
      Toolbar tbPromoDetailToolbar, AppCompatTextView tvPromoConditionsText,
      AppCompatTextView tvPromoConditionsTitle, AppCompatTextView tvPromoDescText,
      AppCompatTextView tvPromoDescTitle, View vSeparatorOtras) {
    // The 2 sizes the base class's table of observed local fields; the subclass uses ids 0 and 1
    // of that table for the two included bindings.
    super(_bindingComponent, _root, 2);
    this.btnPromoFirst = btnPromoFirst;
    this.btnPromoSecond = btnPromoSecond;
    this.fabShareUnique = fabShareUnique;
    this.frameOtrasVentajasRelacionadas = frameOtrasVentajasRelacionadas;
    this.ivPromoHeader = ivPromoHeader;
    this.lyPromoConditionsContent = lyPromoConditionsContent;
    this.lyPromoDescriptionContent = lyPromoDescriptionContent;
    this.overlayHeaderView = overlayHeaderView;
    this.promotionContainer = promotionContainer;
    this.rlBtonsPromo = rlBtonsPromo;
    this.rlPromoDescription = rlPromoDescription;
    this.rlPromoGlobalContent = rlPromoGlobalContent;
    this.rlPromoHeader = rlPromoHeader;
    this.rlPromoHeaderLayout = rlPromoHeaderLayout;
    this.rlPromoUnderLayout = rlPromoUnderLayout;
    this.scrViewPromotionsDetail = scrViewPromotionsDetail;
    this.tbPromoDetailToolbar = tbPromoDetailToolbar;
    this.tvPromoConditionsText = tvPromoConditionsText;
    this.tvPromoConditionsTitle = tvPromoConditionsTitle;
    this.tvPromoDescText = tvPromoDescText;
    this.tvPromoDescTitle = tvPromoDescTitle;
    this.vSeparatorOtras = vSeparatorOtras;
  }

  /**
   * Standard inflater semantics apply: root supplies layout parameters, and attachToRoot true also
   * adds the inflated tree to root.
   */
  @NonNull
  public static PromosDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  @NonNull
  public static PromosDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged and may be null; the returned object is the
    // concrete subclass built for this layout id.
    return ViewDataBinding.<PromosDetailActivityBinding>inflateInternal(inflater, R.layout.promos_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static PromosDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  @NonNull
  public static PromosDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<PromosDetailActivityBinding>inflateInternal(inflater, R.layout.promos_detail_activity, null, false, component);
  }

  /**
   * For a view tree already inflated from promos_detail_activity, such as an activity's content
   * view; it does not inflate anything.
   */
  public static PromosDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  public static PromosDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding registered for this layout id.
    return (PromosDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.promos_detail_activity);
  }
}
