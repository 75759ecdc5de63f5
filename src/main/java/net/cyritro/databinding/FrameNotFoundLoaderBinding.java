/*
 * Holds the two id-tagged views of frame_not_found_loader, a Lottie animation view and a
 * NotFoundWidgetRelativeLayout, and offers static ways to create the binding. The three inflate
 * overloads all end in the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal. The bind method wraps a view tree that already exists.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Data binding of frame_not_found_loader (no variables).
 */
public abstract class FrameNotFoundLoaderBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView imgLoader;

    @NonNull
    public final net.cyritro.utils.views.NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout;

    /**
     * Stores the views picked out of the inflated tree; _localFieldCount is the number of observed
     * fields the subclass tracks, and the subclass passes 0.
     */
    protected FrameNotFoundLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView imgLoader, net.cyritro.utils.views.NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLoader = imgLoader;
        this.rlNotFoundWidgetLayout = rlNotFoundWidgetLayout;
    }

    @NonNull
    public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrameNotFoundLoaderBinding>inflateInternal(inflater, R.layout.frame_not_found_loader, root, attachToRoot, component);
    }

    @NonNull
    public static FrameNotFoundLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself and no parent layout params are applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FrameNotFoundLoaderBinding bind(@NonNull View view) {
        // The view must come from the frame_not_found_loader layout; the cast assumes the lookup
        // returns a binding of this type.
        return (FrameNotFoundLoaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frame_not_found_loader);
    }
}
