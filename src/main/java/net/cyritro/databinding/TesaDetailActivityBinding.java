/*
 * Gives typed access to the tesa_detail_activity layout through the data binding library. It
 * exposes sixteen views: image views, an ImageButton, several RelativeLayout containers, a toolbar
 * and a set of text views. The inflate overloads create the views and the binding together, and
 * the bind overloads wrap views that already exist. Overloads without a component hand the default
 * component to deprecated ones, and the library returns the concrete subclass registered for this
 * layout id. This type stores the view references only; any text or images are set by callers
 * through these fields.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * The fields are final and filled once in the constructor, so they point to the same view objects
 * for the life of the binding.
 */
public abstract class TesaDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSiteCardHeader;

  @NonNull
  public final AppCompatImageView ivTesaAnimOpenDoor;

  /**
   * Unlike the two image fields above, this one is typed as ImageButton, so callers get
   * ImageButton methods on it without a cast.
   */
  @NonNull
  public final ImageButton ivUnlockDoor;

  @NonNull
  public final RelativeLayout rlGlobalSiteCardInfo;

  @NonNull
  public final RelativeLayout rlSiteCardDateInfo;

  @NonNull
  public final RelativeLayout rlSiteCardDoorInfo;

  /**
   * The four RelativeLayout fields with SiteCard in their names are separate views;
   * rlTesaSiteCard, declared next, is the layout root.
   */
  @NonNull
  public final RelativeLayout rlSiteCardInfo;

  @NonNull
  public final RelativeLayout rlTesaSiteCard;

  @NonNull
  public final Toolbar tbSiteCardDetail;

  @NonNull
  public final AppCompatTextView tvSiteCardDate;

  @NonNull
  public final AppCompatTextView tvSiteCardDoorDate;

  @NonNull
  public final AppCompatTextView tvSiteCardOpenErrorMsg;

  @NonNull
  public final AppCompatTextView tvSiteCardOpenMsg;

  @NonNull
  public final AppCompatTextView tvSiteCardUser;

  @NonNull
  public final AppCompatTextView tvSiteCardUserName;

  @NonNull
  public final AppCompatTextView tvSiteName;

  /**
   * The parameters follow alphabetical field-name order, not their order in the layout, and the
   * subclass passes its slots in that same order; adding a view means updating both places in
   * step.
   */
  public TesaDetailActivityBinding(Object _bindingComponent, View _root,
      AppCompatImageView ivSiteCardHeader, AppCompatImageView ivTesaAnimOpenDoor,
      ImageButton ivUnlockDoor, RelativeLayout rlGlobalSiteCardInfo,
      RelativeLayout rlSiteCardDateInfo, RelativeLayout rlSiteCardDoorInfo,
      RelativeLayout rlSiteCardInfo, RelativeLayout rlTesaSiteCard, Toolbar tbSiteCardDetail,
      AppCompatTextView tvSiteCardDate, AppCompatTextView tvSiteCardDoorDate,
      AppCompatTextView tvSiteCardOpenErrorMsg, AppCompatTextView tvSiteCardOpenMsg,
      AppCompatTextView tvSiteCardUser, AppCompatTextView tvSiteCardUserName,
      AppCompatTextView tvSiteName) {
    // The 0 is the number of observable fields this binding tracks, so it watches none.
    super(_bindingComponent, _root, 0);
    this.ivSiteCardHeader = ivSiteCardHeader;
    this.ivTesaAnimOpenDoor = ivTesaAnimOpenDoor;
    this.ivUnlockDoor = ivUnlockDoor;
    this.rlGlobalSiteCardInfo = rlGlobalSiteCardInfo;
    this.rlSiteCardDateInfo = rlSiteCardDateInfo;
    this.rlSiteCardDoorInfo = rlSiteCardDoorInfo;
    this.rlSiteCardInfo = rlSiteCardInfo;
    this.rlTesaSiteCard = rlTesaSiteCard;
    this.tbSiteCardDetail = tbSiteCardDetail;
    this.tvSiteCardDate = tvSiteCardDate;
    this.tvSiteCardDoorDate = tvSiteCardDoorDate;
    this.tvSiteCardOpenErrorMsg = tvSiteCardOpenErrorMsg;
    this.tvSiteCardOpenMsg = tvSiteCardOpenMsg;
    this.tvSiteCardUser = tvSiteCardUser;
    this.tvSiteCardUserName = tvSiteCardUserName;
    this.tvSiteName = tvSiteName;
  }

  @NonNull
  public static TesaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the library maps this layout id to a subclass of this type;
    // attachToRoot true also adds the new view to root.
    return (TesaDetailActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tesa_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TesaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_* attributes are dropped, and the tree is left for the
    // caller to attach.
    return (TesaDetailActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tesa_detail_activity, null, false, component);
  }

  public static TesaDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TesaDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from tesa_detail_activity; the library reuses a binding
    // already stored on it or builds a new one.
    return (TesaDetailActivityBinding) ViewDataBinding.bind(component, view, R.layout.tesa_detail_activity);
  }
}
