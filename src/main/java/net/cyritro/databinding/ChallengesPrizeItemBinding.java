/*
 * Exposes the prize list item's six views as final fields and supplies the static factories that
 * inflate challenges_prize_item or bind to an already inflated copy. Overloads without a component
 * fetch DataBindingUtil's default and forward to the deprecated ones. Those call ViewDataBinding
 * with the layout id and cast the result. A concrete subclass finds the views and passes them to
 * the constructor in its parameter order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ChallengesPrizeItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChallengePrizeShowMore;

  @NonNull
  public final AppCompatImageView imgChallengeItemPrize;

  @NonNull
  public final CardView imgChallengeItemPrizeCv;

  @NonNull
  public final LinearLayout llChallengePrizeItem;

  @NonNull
  public final AppCompatTextView tvChallengeItemPrizeDesc;

  @NonNull
  public final AppCompatTextView tvChallengeItemPrizeTitle;

  public ChallengesPrizeItemBinding(Object _bindingComponent, View _root,
      Button btnChallengePrizeShowMore, AppCompatImageView imgChallengeItemPrize,
      CardView imgChallengeItemPrizeCv, LinearLayout llChallengePrizeItem,
      AppCompatTextView tvChallengeItemPrizeDesc, AppCompatTextView tvChallengeItemPrizeTitle) {
    // This binding tracks zero local observable fields.
    super(_bindingComponent, _root, 0);
    this.btnChallengePrizeShowMore = btnChallengePrizeShowMore;
    this.imgChallengeItemPrize = imgChallengeItemPrize;
    this.imgChallengeItemPrizeCv = imgChallengeItemPrizeCv;
    this.llChallengePrizeItem = llChallengePrizeItem;
    this.tvChallengeItemPrizeDesc = tvChallengeItemPrizeDesc;
    this.tvChallengeItemPrizeTitle = tvChallengeItemPrizeTitle;
  }

  /**
   * Meant for a view inflated from the prize item layout, and uses the default component.
   */
  public static ChallengesPrizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengesPrizeItemBinding) ViewDataBinding.bind(component, view, R.layout.challenges_prize_item);
  }

  @Deprecated
  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesPrizeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned binding's root is not attached to any view group.
    return (ChallengesPrizeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.challenges_prize_item, null, false, component);
  }
}
