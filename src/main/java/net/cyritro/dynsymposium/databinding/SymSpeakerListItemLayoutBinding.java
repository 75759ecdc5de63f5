/*
 * Typed handle for a speaker list item, exposing its container, an image view and two text views
 * as final fields. The static factories build it either by inflating sym_speaker_list_item_layout
 * or by binding a view that already came from it; the overloads without a component supply the
 * default one and forward.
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

public abstract class SymSpeakerListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout itemSpeakerContent;

  @NonNull
  public final android.widget.ImageView ivSpeaker;

  @NonNull
  public final android.widget.TextView tvSpeakerLocation;

  @NonNull
  public final android.widget.TextView tvSpeakerName;

  /**
   * The parameter order must match the field order. tvSpeakerLocation and tvSpeakerName share a
   * type, so swapping them would compile and run with the texts exchanged.
   */
  protected SymSpeakerListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout itemSpeakerContent, android.widget.ImageView ivSpeaker, android.widget.TextView tvSpeakerLocation, android.widget.TextView tvSpeakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSpeakerContent = itemSpeakerContent;
    this.ivSpeaker = ivSpeaker;
    this.tvSpeakerLocation = tvSpeakerLocation;
    this.tvSpeakerName = tvSpeakerName;
  }

  @NonNull
  public static SymSpeakerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSpeakerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the speaker item layout through ViewDataBinding and returns its binding cast to
    // this type.
    return ViewDataBinding.<SymSpeakerListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_speaker_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SymSpeakerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSpeakerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is not attached and takes no parent layout params.
    return ViewDataBinding.<SymSpeakerListItemLayoutBinding>inflateInternal(inflater, R.layout.sym_speaker_list_item_layout, null, false, component);
  }

  @NonNull
  public static SymSpeakerListItemLayoutBinding bind(@NonNull View view) {
    // Binds an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymSpeakerListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from sym_speaker_list_item_layout.
    return (SymSpeakerListItemLayoutBinding)bind(component, view, R.layout.sym_speaker_list_item_layout);
  }
}
