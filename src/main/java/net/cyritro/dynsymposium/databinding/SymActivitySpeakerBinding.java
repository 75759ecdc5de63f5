/*
 * Typed, non-null references to an image view, a toolbar and three text views of the
 * sym_activity_speaker layout. They are created by inflating that layout or by binding a view
 * already inflated from it. The component-less overloads fetch DataBindingUtil's default component
 * and call the deprecated ones, which are the only ones that name the layout id.
 * SymActivitySpeakerBindingImpl fills the fields through the protected constructor.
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

public abstract class SymActivitySpeakerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSpeaker;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tbSpeakerToolbar;

  @NonNull
  public final android.widget.TextView tvSpeakerCurriculum;

  @NonNull
  public final android.widget.TextView tvSpeakerLocation;

  @NonNull
  public final android.widget.TextView tvSpeakerName;

  /**
   * Stores the views in parameter order: image view, toolbar, then the three text views. The
   * subclass supplies them from slots 1 to 5 in that order.
   */
  protected SymActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivSpeaker, androidx.appcompat.widget.Toolbar tbSpeakerToolbar, android.widget.TextView tvSpeakerCurriculum, android.widget.TextView tvSpeakerLocation, android.widget.TextView tvSpeakerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpeaker = ivSpeaker;
    this.tbSpeakerToolbar = tbSpeakerToolbar;
    this.tvSpeakerCurriculum = tvSpeakerCurriculum;
    this.tvSpeakerLocation = tvSpeakerLocation;
    this.tvSpeakerName = tvSpeakerName;
  }

  @NonNull
  public static SymActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, layout params are built for that parent while adding
    // the view is left to the caller.
    return ViewDataBinding.<SymActivitySpeakerBinding>inflateInternal(inflater, R.layout.sym_activity_speaker, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root comes back detached.
    return ViewDataBinding.<SymActivitySpeakerBinding>inflateInternal(inflater, R.layout.sym_activity_speaker, null, false, component);
  }

  @NonNull
  public static SymActivitySpeakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivitySpeakerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the root rather than inflating the layout again.
    return (SymActivitySpeakerBinding)bind(component, view, R.layout.sym_activity_speaker);
  }
}
