package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Inflated binding class for <code>res/layout/activity_notices_image.xml</code>.
 */
@SuppressWarnings("unused")
@javax.annotation.Generated("Android Data Binding")
public abstract class ActivityNoticesImageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout abNoticesImage;
    @NonNull
    public final android.widget.RelativeLayout fmNoticeSelectedImage;
    @NonNull
    public final android.widget.ImageView ivNoticePicture;
    @NonNull
    public final android.widget.ImageView ivRemoveNoticeImg;
    @NonNull
    public final android.widget.LinearLayout llBottomSheetNoticeImg;
    @NonNull
    public final android.widget.LinearLayout llNoticeCameraItem;
    @NonNull
    public final android.widget.LinearLayout llNoticeGalleryItem;
    @NonNull
    public final android.view.View overlayHeaderView;
    @NonNull
    public final android.widget.RelativeLayout rlBottomBarNoticeImg;
    @NonNull
    public final android.widget.RelativeLayout rlNoticeImgContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbNoticesImage;
    protected ActivityNoticesImageBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout abNoticesImage
        , android.widget.RelativeLayout fmNoticeSelectedImage
        , android.widget.ImageView ivNoticePicture
        , android.widget.ImageView ivRemoveNoticeImg
        , android.widget.LinearLayout llBottomSheetNoticeImg
        , android.widget.LinearLayout llNoticeCameraItem
        , android.widget.LinearLayout llNoticeGalleryItem
        , android.view.View overlayHeaderView
        , android.widget.RelativeLayout rlBottomBarNoticeImg
        , android.widget.RelativeLayout rlNoticeImgContainer
        , androidx.appcompat.widget.Toolbar tbNoticesImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.abNoticesImage = abNoticesImage;
        this.fmNoticeSelectedImage = fmNoticeSelectedImage;
        this.ivNoticePicture = ivNoticePicture;
        this.ivRemoveNoticeImg = ivRemoveNoticeImg;
        this.llBottomSheetNoticeImg = llBottomSheetNoticeImg;
        this.llNoticeCameraItem = llNoticeCameraItem;
        this.llNoticeGalleryItem = llNoticeGalleryItem;
        this.overlayHeaderView = overlayHeaderView;
        this.rlBottomBarNoticeImg = rlBottomBarNoticeImg;
        this.rlNoticeImgContainer = rlNoticeImgContainer;
        this.tbNoticesImage = tbNoticesImage;
    }

    @NonNull
    public static ActivityNoticesImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityNoticesImageBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_notices_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticesImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNoticesImageBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_notices_image, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNoticesImageBinding bind(@NonNull android.view.View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNoticesImageBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityNoticesImageBinding)bind(bindingComponent, view, com.caltemex.R.layout.activity_notices_image);
    }
}
