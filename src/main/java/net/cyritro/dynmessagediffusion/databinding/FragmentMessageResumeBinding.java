package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.dynmessagediffusion.R;

/**
 * Holds the twelve child views of fragment_message_resume. bind throws before construction if any
 * is absent, so every field is non-null.
 */
public final class FragmentMessageResumeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout lyDescription;

  @NonNull
  public final RelativeLayout lyMessageTitle;

  @NonNull
  public final LinearLayout lyMorePanel;

  @NonNull
  public final RelativeLayout rlMoreContent;

  @NonNull
  public final RelativeLayout rlShowMessage;

  @NonNull
  public final AppCompatTextView tvMessageBody;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvSelectSubjectsTitle;

  @NonNull
  public final AppCompatTextView tvSelectTargets;

  @NonNull
  public final AppCompatTextView tvShowMessage;

  @NonNull
  public final View vSeparator;

  private FragmentMessageResumeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout lyDescription,
      @NonNull RelativeLayout lyMessageTitle, @NonNull LinearLayout lyMorePanel,
      @NonNull RelativeLayout rlMoreContent, @NonNull RelativeLayout rlShowMessage,
      @NonNull AppCompatTextView tvMessageBody, @NonNull AppCompatTextView tvMessageTitle,
      @NonNull AppCompatTextView tvSelectSubjectsTitle,
      @NonNull AppCompatTextView tvSelectTargets, @NonNull AppCompatTextView tvShowMessage,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.lyDescription = lyDescription;
    this.lyMessageTitle = lyMessageTitle;
    this.lyMorePanel = lyMorePanel;
    this.rlMoreContent = rlMoreContent;
    this.rlShowMessage = rlShowMessage;
    this.tvMessageBody = tvMessageBody;
    this.tvMessageTitle = tvMessageTitle;
    this.tvSelectSubjectsTitle = tvSelectSubjectsTitle;
    this.tvSelectTargets = tvSelectTargets;
    this.tvShowMessage = tvShowMessage;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The returned binding wraps this
    // layout's root whether or not it is added to parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_message_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageResumeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in field order. The first null result ends the block, and later views are
    // not checked.
    missingId: {
      id = R.id.ivArrow;
      // Each lookup searches below rootView only, so none of these ids may sit on the root itself.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lyDescription;
      // The ly prefix does not fix the type: this one must be a RelativeLayout, while lyMorePanel
      // must be a LinearLayout. A mismatch throws ClassCastException.
      RelativeLayout lyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lyDescription == null) {
        break missingId;
      }

      id = R.id.lyMessageTitle;
      RelativeLayout lyMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageTitle == null) {
        break missingId;
      }

      id = R.id.lyMorePanel;
      LinearLayout lyMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (lyMorePanel == null) {
        break missingId;
      }

      id = R.id.rlMoreContent;
      RelativeLayout rlMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreContent == null) {
        break missingId;
      }

      id = R.id.rlShowMessage;
      RelativeLayout rlShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlShowMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageBody;
      AppCompatTextView tvMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBody == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectSubjectsTitle;
      AppCompatTextView tvSelectSubjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubjectsTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectTargets;
      AppCompatTextView tvSelectTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTargets == null) {
        break missingId;
      }

      id = R.id.tvShowMessage;
      AppCompatTextView tvShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMessage == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // A plain View field, so any view class with this id is accepted.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws, even after every child view was found.
      return new FragmentMessageResumeBinding((ScrollView) rootView, ivArrow, lyDescription,
          lyMessageTitle, lyMorePanel, rlMoreContent, rlShowMessage, tvMessageBody, tvMessageTitle,
          tvSelectSubjectsTitle, tvSelectTargets, tvShowMessage, vSeparator);
    }
    // Only the first missing view is named. Fixing it can reveal the next missing id on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
