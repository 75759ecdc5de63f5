/*
 * Gives typed access to the single text view of onboardtui_listitem and the ways to get a binding
 * for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.onboardtui_listitem, and bind goes through ViewDataBinding.bind with the default
 * component.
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
 * Data binding of onboardtui_listitem (no variables).
 */
public abstract class OnboardtuiListitemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBulletText;

    /**
     * Protected, so only a subclass that has already located tvBulletText builds one.
     */
    protected OnboardtuiListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBulletText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBulletText = tvBulletText;
    }

    @NonNull
    public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params for the new item view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardtuiListitemBinding>inflateInternal(inflater, R.layout.onboardtui_listitem, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardtuiListitemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the item is returned detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static OnboardtuiListitemBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the library result is cast to this type.
        return (OnboardtuiListitemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.onboardtui_listitem);
    }
}
