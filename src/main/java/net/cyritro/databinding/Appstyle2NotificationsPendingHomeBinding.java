/*
 * Binds the appstyle2_notifications_pending_home layout to typed, final references for its root
 * RelativeLayout and two AppCompatImageViews, so callers reach those views without searching the
 * tree. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them to
 * the constructor, so the fields are set once and never change.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class Appstyle2NotificationsPendingHomeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgNotifications;
    @NonNull
    public final AppCompatImageView ivNotif;
    @NonNull
    public final RelativeLayout rlNotifsPendingHome;

    public Appstyle2NotificationsPendingHomeBinding(Object obj, View view, AppCompatImageView imgNotifications, AppCompatImageView ivNotif, RelativeLayout rlNotifsPendingHome) {
        // The 0 is the count of observable local fields the base class tracks; this layout tracks
        // none.
        super(obj, view, 0);
        this.imgNotifications = imgNotifications;
        this.ivNotif = ivNotif;
        this.rlNotifsPendingHome = rlNotifsPendingHome;
    }

    @NonNull
    public static Appstyle2NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false leaves the root detached, and its layout_ attributes are
        // not resolved against any container until the caller adds it somewhere.
        return (Appstyle2NotificationsPendingHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_notifications_pending_home, null, false, obj);
    }

    @NonNull
    public static Appstyle2NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: when true and viewGroup is non-null the root is added to viewGroup,
        // and a non-null viewGroup supplies layout params either way.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (Appstyle2NotificationsPendingHomeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_notifications_pending_home, viewGroup, z, obj);
    }

    public static Appstyle2NotificationsPendingHomeBinding bind(@NonNull View view) {
        // The view should be the root of an inflated appstyle2_notifications_pending_home layout,
        // because the binding is resolved against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2NotificationsPendingHomeBinding bind(@NonNull View view, @Nullable Object obj) {
        return (Appstyle2NotificationsPendingHomeBinding) ViewDataBinding.bind(obj, view, R.layout.appstyle2_notifications_pending_home);
    }
}
