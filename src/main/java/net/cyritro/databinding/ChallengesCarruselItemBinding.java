/*
 * Declares the typed fields for a carousel card, namely the CardView and the image inside it, plus
 * static factories that create the concrete binding for challenges_carrusel_item through the data
 * binding library. Overloads that take no component fill in DataBindingUtil's default one. bind
 * and inflateInternal return whatever binding the library maps to that layout, and the casts
 * expect it to be this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ChallengesCarruselItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView challengeCardItem;

  @NonNull
  public final AppCompatImageView imgChallengeCarrusel;

  public ChallengesCarruselItemBinding(Object _bindingComponent, View _root,
      CardView challengeCardItem, AppCompatImageView imgChallengeCarrusel) {
    // With 0 observed fields, nothing in this binding triggers a rebind on its own.
    super(_bindingComponent, _root, 0);
    this.challengeCardItem = challengeCardItem;
    this.imgChallengeCarrusel = imgChallengeCarrusel;
  }

  public static ChallengesCarruselItemBinding bind(@NonNull View view) {
    // view must be the root of an inflated challenges_carrusel_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesCarruselItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChallengesCarruselItemBinding)bind(component, view, R.layout.challenges_carrusel_item);
  }

  @NonNull
  public static ChallengesCarruselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, the card is created without parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesCarruselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesCarruselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChallengesCarruselItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_carrusel_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChallengesCarruselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the caller must add the card to a parent.
    return (ChallengesCarruselItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_carrusel_item, null, false, component);
  }
}
