/*
 * Binds the appstyle2_promo_item layout to final references for a card, an image, two text views
 * and three containers, one of them an AspectRatioRelativeLayoutDimen. The static inflate and bind
 * overloads all go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * constructor takes the views in a fixed positional order that the concrete subclass must follow
 * exactly.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle2PromoItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView itemPromoContent;
    @NonNull
    public final AppCompatImageView ivTopPromoImage;
    @NonNull
    public final RelativeLayout rlBottomPromoInfo;
    /**
     * Root view of the layout; the subclass fills it from slot 0 of its mapped array.
     */
    @NonNull
    public final RelativeLayout rlGlobalCardContent;
    @NonNull
    public final AspectRatioRelativeLayoutDimen rlTopPromoInfo;
    @NonNull
    public final AppCompatTextView tvDaysLeft;
    @NonNull
    public final AppCompatTextView tvPromoTitle;

    /**
     * Parameter order differs from field order: the root view comes first and the binding
     * component eighth, so a super call must match it position by position, since two
     * RelativeLayout and two AppCompatTextView slots would swap without a compile error.
     */
    public Appstyle2PromoItemBinding(View view, RelativeLayout rlBottomPromoInfo, RelativeLayout rlGlobalCardContent, AppCompatImageView ivTopPromoImage, AppCompatTextView tvDaysLeft, AppCompatTextView tvPromoTitle, CardView itemPromoContent, Object obj, AspectRatioRelativeLayoutDimen rlTopPromoInfo) {
        // obj is the binding component; the 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.itemPromoContent = itemPromoContent;
        this.ivTopPromoImage = ivTopPromoImage;
        this.rlBottomPromoInfo = rlBottomPromoInfo;
        this.rlGlobalCardContent = rlGlobalCardContent;
        this.rlTopPromoInfo = rlTopPromoInfo;
        this.tvDaysLeft = tvDaysLeft;
        this.tvPromoTitle = tvPromoTitle;
    }

    @NonNull
    public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Without a parent the root is inflated detached, so its layout_ attributes wait until it
        // is added to a container.
        return (Appstyle2PromoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_promo_item, null, false, obj);
    }

    @NonNull
    public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent; a non-null viewGroup also supplies the root's layout params.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2PromoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (Appstyle2PromoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_promo_item, viewGroup, z, obj);
    }

    public static Appstyle2PromoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2PromoItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view should be the root of an inflated appstyle2_promo_item layout, as the binding
        // is resolved against that layout id.
        return (Appstyle2PromoItemBinding) ViewDataBinding.bind(obj, view, R.layout.appstyle2_promo_item);
    }
}
