package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Inflated binding class for <code>res/layout/activity_promotion_detail.xml</code>.
 */
@SuppressWarnings("unused")
@javax.annotation.Generated("Android Data Binding")
public abstract class ActivityPromotionDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnPromoFirst;
    @NonNull
    public final android.widget.Button btnPromoSecond;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabShareUnique;
    @NonNull
    public final android.widget.FrameLayout frameOtrasVentajasRelacionadas;
    @NonNull
    public final android.widget.ImageView icPromo;
    @NonNull
    public final android.widget.ImageView ivPromoHeader;
    @NonNull
    public final android.widget.LinearLayout lyCatsTitle;
    @NonNull
    public final android.widget.RelativeLayout lyChallengeTittle;
    @NonNull
    public final android.widget.LinearLayout lyPromoConditionsContent;
    @NonNull
    public final android.widget.LinearLayout lyPromoDescriptionContent;
    @NonNull
    public final android.view.View overlayHeaderView;
    @NonNull
    public final android.widget.RelativeLayout promotionContainer;
    @NonNull
    public final android.widget.RelativeLayout rlBtonsPromo;
    @NonNull
    public final android.widget.RelativeLayout rlPromoDescription;
    @NonNull
    public final android.widget.RelativeLayout rlPromoGlobalContent;
    @NonNull
    public final net.cyritro.libuniversiacore.AspectRatioRelativeLayout rlPromoHeader;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrViewPromotionsDetail;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbPromoDetailToolbar;
    @NonNull
    public final android.widget.TextView tvDateFromTo;
    @NonNull
    public final android.widget.TextView tvDaysLeft;
    @NonNull
    public final android.widget.TextView tvPromoConditionsText;
    @NonNull
    public final android.widget.TextView tvPromoConditionsTitle;
    @NonNull
    public final android.widget.TextView tvPromoDescText;
    @NonNull
    public final android.widget.TextView tvPromoDescTitle;
    @NonNull
    public final android.widget.TextView tvPromoSubTitle;
    @NonNull
    public final android.widget.TextView tvPromoTitle;
    @NonNull
    public final android.view.View vSeparatorOtras;
    @NonNull
    public final android.view.View vSeparatorPrizeImage;
    protected ActivityPromotionDetailBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldCount
        , android.widget.Button btnPromoFirst
        , android.widget.Button btnPromoSecond
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabShareUnique
        , android.widget.FrameLayout frameOtrasVentajasRelacionadas
        , android.widget.ImageView icPromo
        , android.widget.ImageView ivPromoHeader
        , android.widget.LinearLayout lyCatsTitle
        , android.widget.RelativeLayout lyChallengeTittle
        , android.widget.LinearLayout lyPromoConditionsContent
        , android.widget.LinearLayout lyPromoDescriptionContent
        , android.view.View overlayHeaderView
        , android.widget.RelativeLayout promotionContainer
        , android.widget.RelativeLayout rlBtonsPromo
        , android.widget.RelativeLayout rlPromoDescription
        , android.widget.RelativeLayout rlPromoGlobalContent
        , net.cyritro.libuniversiacore.AspectRatioRelativeLayout rlPromoHeader
        , androidx.core.widget.NestedScrollView scrViewPromotionsDetail
        , androidx.appcompat.widget.Toolbar tbPromoDetailToolbar
        , android.widget.TextView tvDateFromTo
        , android.widget.TextView tvDaysLeft
        , android.widget.TextView tvPromoConditionsText
        , android.widget.TextView tvPromoConditionsTitle
        , android.widget.TextView tvPromoDescText
        , android.widget.TextView tvPromoDescTitle
        , android.widget.TextView tvPromoSubTitle
        , android.widget.TextView tvPromoTitle
        , android.view.View vSeparatorOtras
        , android.view.View vSeparatorPrizeImage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnPromoFirst = btnPromoFirst;
        this.btnPromoSecond = btnPromoSecond;
        this.fabShareUnique = fabShareUnique;
        this.frameOtrasVentajasRelacionadas = frameOtrasVentajasRelacionadas;
        this.icPromo = icPromo;
        this.ivPromoHeader = ivPromoHeader;
        this.lyCatsTitle = lyCatsTitle;
        this.lyChallengeTittle = lyChallengeTittle;
        this.lyPromoConditionsContent = lyPromoConditionsContent;
        this.lyPromoDescriptionContent = lyPromoDescriptionContent;
        this.overlayHeaderView = overlayHeaderView;
        this.promotionContainer = promotionContainer;
        this.rlBtonsPromo = rlBtonsPromo;
        this.rlPromoDescription = rlPromoDescription;
        this.rlPromoGlobalContent = rlPromoGlobalContent;
        this.rlPromoHeader = rlPromoHeader;
        this.scrViewPromotionsDetail = scrViewPromotionsDetail;
        this.tbPromoDetailToolbar = tbPromoDetailToolbar;
        this.tvDateFromTo = tvDateFromTo;
        this.tvDaysLeft = tvDaysLeft;
        this.tvPromoConditionsText = tvPromoConditionsText;
        this.tvPromoConditionsTitle = tvPromoConditionsTitle;
        this.tvPromoDescText = tvPromoDescText;
        this.tvPromoDescTitle = tvPromoDescTitle;
        this.tvPromoSubTitle = tvPromoSubTitle;
        this.tvPromoTitle = tvPromoTitle;
        this.vSeparatorOtras = vSeparatorOtras;
        this.vSeparatorPrizeImage = vSeparatorPrizeImage;
    }

    @NonNull
    public static ActivityPromotionDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromotionDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPromotionDetailBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_promotion_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPromotionDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {

        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromotionDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPromotionDetailBinding) ViewDataBinding.inflateInternal(inflater, com.caltemex.R.layout.activity_promotion_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPromotionDetailBinding bind(@NonNull android.view.View view) {

        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromotionDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityPromotionDetailBinding)bind(bindingComponent, view, com.caltemex.R.layout.activity_promotion_detail);
    }
}
