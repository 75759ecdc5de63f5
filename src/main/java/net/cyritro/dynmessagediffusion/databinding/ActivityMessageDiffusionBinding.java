package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.shuhart.stepview.StepView;

import net.cyritro.dynmessagediffusion.R;
import net.cyritro.dynmessagediffusion.utils.MsgDiffNotFoundRelativeLayout;

/**
 * Holds the views of activity_message_diffusion. bind refuses to build it unless all eight child
 * views are present, so none of the fields is null.
 */
public final class ActivityMessageDiffusionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout rlDiffusionBtns;

  @NonNull
  public final MsgDiffNotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final StepView stvMessageSteps;

  @NonNull
  public final Toolbar toolbarMsgDiffusion;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrevious;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final ViewPager2 vpMessageDifusion;

  private ActivityMessageDiffusionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout rlDiffusionBtns,
      @NonNull MsgDiffNotFoundRelativeLayout rlNotFoundLayout, @NonNull StepView stvMessageSteps,
      @NonNull Toolbar toolbarMsgDiffusion, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvPrevious, @NonNull AppCompatTextView tvProfile,
      @NonNull ViewPager2 vpMessageDifusion) {
    this.rootView = rootView;
    this.rlDiffusionBtns = rlDiffusionBtns;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.stvMessageSteps = stvMessageSteps;
    this.toolbarMsgDiffusion = toolbarMsgDiffusion;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvProfile = tvProfile;
    this.vpMessageDifusion = vpMessageDifusion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDiffusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDiffusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done after inflation, so the root
    // returned is the layout's own view. attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_message_diffusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDiffusionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in field order. If several are missing, only the first one is named in the
    // exception.
    missingId: {
      id = R.id.rlDiffusionBtns;
      // Typed as FrameLayout, so the view with this id must be a FrameLayout or the assignment
      // throws ClassCastException.
      FrameLayout rlDiffusionBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlDiffusionBtns == null) {
        break missingId;
      }

      id = R.id.rlNotFoundLayout;
      // The view with this id must be a MsgDiffNotFoundRelativeLayout or one of its subclasses.
      // Any other type fails with ClassCastException here.
      MsgDiffNotFoundRelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.stvMessageSteps;
      StepView stvMessageSteps = ViewBindings.findChildViewById(rootView, id);
      if (stvMessageSteps == null) {
        break missingId;
      }

      id = R.id.toolbarMsgDiffusion;
      Toolbar toolbarMsgDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMsgDiffusion == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      AppCompatTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      AppCompatTextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.vpMessageDifusion;
      ViewPager2 vpMessageDifusion = ViewBindings.findChildViewById(rootView, id);
      if (vpMessageDifusion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityMessageDiffusionBinding((RelativeLayout) rootView, rlDiffusionBtns,
          rlNotFoundLayout, stvMessageSteps, toolbarMsgDiffusion, tvNext, tvPrevious, tvProfile,
          vpMessageDifusion);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
