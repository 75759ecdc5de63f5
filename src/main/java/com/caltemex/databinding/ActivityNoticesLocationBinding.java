package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Inflated binding class for <code>res/layout/activity_notices_location.xml</code>.
 */
@SuppressWarnings("unused")
@javax.annotation.Generated("Android Data Binding")
public abstract class ActivityNoticesLocationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout abNoticesLocation;
    @NonNull
    public final android.widget.Button btnNoticeAcceptLoc;
    @NonNull
    public final android.widget.ImageButton btnNoticeLocCenter;
    @NonNull
    public final android.widget.RelativeLayout flBtnNoticeAddLoc;
    @NonNull
    public final android.widget.FrameLayout mfNotices;
    @NonNull
    public final android.widget.RelativeLayout rlNoticeLocContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbNoticesLocation;
    protected ActivityNoticesLocationBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout abNoticesLocation
        , android.widget.Button btnNoticeAcceptLoc
        , android.widget.ImageButton btnNoticeLocCenter
        , android.widget.RelativeLayout flBtnNoticeAddLoc
        , android.widget.FrameLayout mfNotices
        , android.widget.RelativeLayout rlNoticeLocContainer
        , androidx.appcompat.widget.Toolbar tbNoticesLocation
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.abNoticesLocation = abNoticesLocation;
        this.btnNoticeAcceptLoc = btnNoticeAcceptLoc;
        this.btnNoticeLocCenter = btnNoticeLocCenter;
        this.flBtnNoticeAddLoc = flBtnNoticeAddLoc;
        this.mfNotices = mfNotices;
        this.rlNoticeLocContainer = rlNoticeLocContainer;
        this.tbNoticesLocation = tbNoticesLocation;
    }

    @NonNull
    public static ActivityNoticesLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNoticesLocationBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_notices_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticesLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNoticesLocationBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_notices_location, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNoticesLocationBinding bind(@NonNull android.view.View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesLocationBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityNoticesLocationBinding)bind(bindingComponent, view, com.caltemex.R.layout.activity_notices_location);
    }
}
