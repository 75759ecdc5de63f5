/*
 * Gives typed access to the poll detail screen: the poll name label, the step bar with previous
 * and next question controls, the steps container, the question container and the included bottom
 * text bar. inflate creates the view tree and returns the binding, and bind attaches to a view
 * already inflated from poll_detail_layout. The overloads without a component use
 * DataBindingUtil's default and call the deprecated ones, which hand the layout resource to
 * ViewDataBinding. The bottom bar is kept as its own binding and is chained to this one in the
 * constructor.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynsurveys.R;

public abstract class PollDetailLayoutBinding extends ViewDataBinding {
  /**
   * The next and previous question controls are ImageViews, not buttons.
   */
  @NonNull
  public final ImageView btnNextQuestion;

  @NonNull
  public final ImageView btnPrevQuestion;

  @NonNull
  public final RelativeLayout lyStepBar;

  @NonNull
  public final LinearLayout lySteps;

  @NonNull
  public final RelativeLayout rlFragment;

  /**
   * This is a FrameLayout; it holds the included poll question layout, whose binding is not
   * exposed here.
   */
  @NonNull
  public final FrameLayout rlQuestionsContainer;

  /**
   * Binding of the included bottom text bar; its inner views are reached through it.
   */
  @NonNull
  public final BottomTextbarLayoutBinding tbBottomText;

  @NonNull
  public final TextView tvPollNameCode;

  protected PollDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnNextQuestion, ImageView btnPrevQuestion, RelativeLayout lyStepBar,
      LinearLayout lySteps, RelativeLayout rlFragment, FrameLayout rlQuestionsContainer,
      BottomTextbarLayoutBinding tbBottomText, TextView tvPollNameCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextQuestion = btnNextQuestion;
    this.btnPrevQuestion = btnPrevQuestion;
    this.lyStepBar = lyStepBar;
    this.lySteps = lySteps;
    this.rlFragment = rlFragment;
    this.rlQuestionsContainer = rlQuestionsContainer;
    this.tbBottomText = tbBottomText;
    // Chains the bar to this binding so its rebind requests are scheduled through this one.
    setContainedBinding(this.tbBottomText);;
    this.tvPollNameCode = tvPollNameCode;
  }

  @NonNull
  public static PollDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollDetailLayoutBinding>inflateInternal(inflater, R.layout.poll_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the view detached for the caller to place.
    return ViewDataBinding.<PollDetailLayoutBinding>inflateInternal(inflater, R.layout.poll_detail_layout, null, false, component);
  }

  @NonNull
  public static PollDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PollDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from poll_detail_layout.
    return (PollDetailLayoutBinding)bind(component, view, R.layout.poll_detail_layout);
  }
}
