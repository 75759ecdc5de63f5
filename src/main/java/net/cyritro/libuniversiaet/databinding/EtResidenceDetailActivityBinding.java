/*
 * Binds the residence detail screen's layout, et_residence_detail_activity, to typed fields so
 * callers reach its views without searching for them by id. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind, and both paths
 * end in bind. bind finds every required child and wraps each included section in its own binding
 * by calling that class's bind. It then hands everything to the private constructor, or throws a
 * NullPointerException naming the first id it could not find, so a returned binding has every
 * field set.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiaet.R;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final, so the references stay fixed for the binding's lifetime.
 */
public final class EtResidenceDetailActivityBinding implements ViewBinding {
  /**
   * Top of the inflated layout; getRoot returns it, and it is the same object as
   * rlEtResidenceDetailContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButtonPrimary btnResidenceDetailBook;

  /**
   * Like the other fields typed as a binding class (rooms, services, users, actions, toolbar),
   * this holds a child binding built by calling that class's bind on the view found under the same
   * id, so the section's own views are reached through it, e.g.
   * cvResidenceDetailRooms.rvResidencesRooms.
   */
  @NonNull
  public final EtResidenceDetailApplyBinding cvResidenceDetailHowToApply;

  @NonNull
  public final EtResidenceDetailRoomsBinding cvResidenceDetailRooms;

  @NonNull
  public final EtResidenceDetailServicesBinding cvResidenceDetailServices;

  @NonNull
  public final EtResidenceDetailUsersBinding cvResidenceDetailUsers;

  @NonNull
  public final CardView cvResidencePhotoPager;

  @NonNull
  public final RelativeLayout flResidenceDetailBook;

  @NonNull
  public final LinearLayout llPhotosIndicators;

  @NonNull
  public final EtResidenceDetailActionsBinding llResidenceDetailActions;

  @NonNull
  public final NestedScrollView nvResidenceDetail;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it duplicates rootView.
   */
  @NonNull
  public final RelativeLayout rlEtResidenceDetailContainer;

  @NonNull
  public final RelativeLayout rlResidenceDetail;

  @NonNull
  public final EtToolbarBinding tbResidenceDetail;

  @NonNull
  public final TextView tvResidenceDetailName;

  @NonNull
  public final TextView tvResidenceDetailPlace;

  @NonNull
  public final ViewPager2 vpResidenceDetailPhotos;

  /**
   * Stores what it is given; bind calls it only after every lookup has returned a non-null view.
   */
  private EtResidenceDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButtonPrimary btnResidenceDetailBook,
      @NonNull EtResidenceDetailApplyBinding cvResidenceDetailHowToApply,
      @NonNull EtResidenceDetailRoomsBinding cvResidenceDetailRooms,
      @NonNull EtResidenceDetailServicesBinding cvResidenceDetailServices,
      @NonNull EtResidenceDetailUsersBinding cvResidenceDetailUsers,
      @NonNull CardView cvResidencePhotoPager, @NonNull RelativeLayout flResidenceDetailBook,
      @NonNull LinearLayout llPhotosIndicators,
      @NonNull EtResidenceDetailActionsBinding llResidenceDetailActions,
      @NonNull NestedScrollView nvResidenceDetail,
      @NonNull RelativeLayout rlEtResidenceDetailContainer,
      @NonNull RelativeLayout rlResidenceDetail, @NonNull EtToolbarBinding tbResidenceDetail,
      @NonNull TextView tvResidenceDetailName, @NonNull TextView tvResidenceDetailPlace,
      @NonNull ViewPager2 vpResidenceDetailPhotos) {
    this.rootView = rootView;
    this.btnResidenceDetailBook = btnResidenceDetailBook;
    this.cvResidenceDetailHowToApply = cvResidenceDetailHowToApply;
    this.cvResidenceDetailRooms = cvResidenceDetailRooms;
    this.cvResidenceDetailServices = cvResidenceDetailServices;
    this.cvResidenceDetailUsers = cvResidenceDetailUsers;
    this.cvResidencePhotoPager = cvResidencePhotoPager;
    this.flResidenceDetailBook = flResidenceDetailBook;
    this.llPhotosIndicators = llPhotosIndicators;
    this.llResidenceDetailActions = llResidenceDetailActions;
    this.nvResidenceDetail = nvResidenceDetail;
    this.rlEtResidenceDetailContainer = rlEtResidenceDetailContainer;
    this.rlResidenceDetail = rlResidenceDetail;
    this.tbResidenceDetail = tbResidenceDetail;
    this.tvResidenceDetailName = tvResidenceDetailName;
    this.tvResidenceDetailPlace = tvResidenceDetailPlace;
    this.vpResidenceDetailPhotos = vpResidenceDetailPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static EtResidenceDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false in the inflate call so LayoutInflater returns the layout's
   * own root rather than the parent, which bind needs. The root is then added to parent by hand
   * when asked. parent is still passed so the root's layout attributes are resolved against it,
   * and a true flag with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static EtResidenceDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.et_residence_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants, so the views need not be direct children;
   * if rootView is not a ViewGroup, every search returns null and the first one,
   * btnResidenceDetailBook, is reported missing.
   */
  @NonNull
  public static EtResidenceDetailActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field-name order, so with both cvResidenceDetailRooms and
      // tvResidenceDetailName absent the exception names the rooms id, the earlier of the two.
      id = R.id.btnResidenceDetailBook;
      CustomButtonPrimary btnResidenceDetailBook = ViewBindings.findChildViewById(rootView, id);
      if (btnResidenceDetailBook == null) {
        break missingId;
      }

      id = R.id.cvResidenceDetailHowToApply;
      View cvResidenceDetailHowToApply = ViewBindings.findChildViewById(rootView, id);
      if (cvResidenceDetailHowToApply == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so a view missing inside the apply
      // section throws from that class's bind with the inner id, and cvResidenceDetailRooms is
      // never checked.
      EtResidenceDetailApplyBinding binding_cvResidenceDetailHowToApply = EtResidenceDetailApplyBinding.bind(cvResidenceDetailHowToApply);

      id = R.id.cvResidenceDetailRooms;
      View cvResidenceDetailRooms = ViewBindings.findChildViewById(rootView, id);
      if (cvResidenceDetailRooms == null) {
        break missingId;
      }
      EtResidenceDetailRoomsBinding binding_cvResidenceDetailRooms = EtResidenceDetailRoomsBinding.bind(cvResidenceDetailRooms);

      id = R.id.cvResidenceDetailServices;
      View cvResidenceDetailServices = ViewBindings.findChildViewById(rootView, id);
      if (cvResidenceDetailServices == null) {
        break missingId;
      }
      EtResidenceDetailServicesBinding binding_cvResidenceDetailServices = EtResidenceDetailServicesBinding.bind(cvResidenceDetailServices);

      id = R.id.cvResidenceDetailUsers;
      View cvResidenceDetailUsers = ViewBindings.findChildViewById(rootView, id);
      if (cvResidenceDetailUsers == null) {
        break missingId;
      }
      EtResidenceDetailUsersBinding binding_cvResidenceDetailUsers = EtResidenceDetailUsersBinding.bind(cvResidenceDetailUsers);

      id = R.id.cvResidencePhotoPager;
      CardView cvResidencePhotoPager = ViewBindings.findChildViewById(rootView, id);
      if (cvResidencePhotoPager == null) {
        break missingId;
      }

      id = R.id.flResidenceDetailBook;
      RelativeLayout flResidenceDetailBook = ViewBindings.findChildViewById(rootView, id);
      if (flResidenceDetailBook == null) {
        break missingId;
      }

      id = R.id.llPhotosIndicators;
      LinearLayout llPhotosIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosIndicators == null) {
        break missingId;
      }

      id = R.id.llResidenceDetailActions;
      View llResidenceDetailActions = ViewBindings.findChildViewById(rootView, id);
      if (llResidenceDetailActions == null) {
        break missingId;
      }
      EtResidenceDetailActionsBinding binding_llResidenceDetailActions = EtResidenceDetailActionsBinding.bind(llResidenceDetailActions);

      id = R.id.nvResidenceDetail;
      NestedScrollView nvResidenceDetail = ViewBindings.findChildViewById(rootView, id);
      if (nvResidenceDetail == null) {
        break missingId;
      }

      // Cast rather than searched, so there is no null check here; a root that is a ViewGroup but
      // not a RelativeLayout throws ClassCastException at this point, after the earlier lookups
      // have passed.
      RelativeLayout rlEtResidenceDetailContainer = (RelativeLayout) rootView;

      id = R.id.rlResidenceDetail;
      RelativeLayout rlResidenceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlResidenceDetail == null) {
        break missingId;
      }

      id = R.id.tbResidenceDetail;
      View tbResidenceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tbResidenceDetail == null) {
        break missingId;
      }
      EtToolbarBinding binding_tbResidenceDetail = EtToolbarBinding.bind(tbResidenceDetail);

      id = R.id.tvResidenceDetailName;
      TextView tvResidenceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceDetailName == null) {
        break missingId;
      }

      id = R.id.tvResidenceDetailPlace;
      TextView tvResidenceDetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvResidenceDetailPlace == null) {
        break missingId;
      }

      id = R.id.vpResidenceDetailPhotos;
      ViewPager2 vpResidenceDetailPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpResidenceDetailPhotos == null) {
        break missingId;
      }

      return new EtResidenceDetailActivityBinding((RelativeLayout) rootView, btnResidenceDetailBook,
          binding_cvResidenceDetailHowToApply, binding_cvResidenceDetailRooms,
          binding_cvResidenceDetailServices, binding_cvResidenceDetailUsers, cvResidencePhotoPager,
          flResidenceDetailBook, llPhotosIndicators, binding_llResidenceDetailActions,
          nvResidenceDetail, rlEtResidenceDetailContainer, rlResidenceDetail,
          binding_tbResidenceDetail, tvResidenceDetailName, tvResidenceDetailPlace,
          vpResidenceDetailPhotos);
    }
    // Only the breaks reach this point, and id still holds the last id assigned, which is the one
    // not found; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
