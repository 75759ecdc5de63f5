/*
 * Binds the appstyle2_publicinfo_fragment layout to eighteen final view references: toolbar parts,
 * header and logo images, a video button, a content area with a RecyclerView and a
 * NotFoundRelativeLayout, a version text, and a login area holding a CustomButtonPrimary. The root
 * view has no field of its own and is reached through getRoot(). The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views in the constructor's positional order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class Appstyle2PublicinfoFragmentBinding extends ViewDataBinding {
    /**
     * Custom button type from the libuniversiacore package, held under its concrete class so its
     * own methods are reachable.
     */
    @NonNull
    public final CustomButtonPrimary accessBtn;
    @NonNull
    public final RelativeLayout flBtonLogin;
    @NonNull
    public final FrameLayout flPublicTbBack;
    @NonNull
    public final ImageView ivPublicHeader;
    @NonNull
    public final ImageView ivPublicTbBack;
    @NonNull
    public final ImageButton ivPublicVideoBtn;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ImageButton publicSettingsBtn;
    @NonNull
    public final AppCompatImageView publicUniversityLogo;
    @NonNull
    public final RelativeLayout publicVideoBtn;
    /**
     * Held as NotFoundRelativeLayout rather than a plain RelativeLayout, so its own methods can be
     * called without a cast.
     */
    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;
    @NonNull
    public final RelativeLayout rlPublicContent;
    @NonNull
    public final RelativeLayout rlPublicVersionContainer;
    /**
     * Only the view reference; no adapter or layout manager is set by this binding.
     */
    @NonNull
    public final RecyclerView rvPublicItems;
    @NonNull
    public final Toolbar tbPublicToolbar;
    @NonNull
    public final AppCompatTextView txtPublicVersion;
    @NonNull
    public final AppCompatTextView txtTitlePublicInfo;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vTopBar;

    /**
     * Views follow obj and view in field order, and several neighbours share a type, e.g. two
     * ImageButtons and three RelativeLayouts, so a wrong position still compiles but binds the
     * wrong view.
     */
    public Appstyle2PublicinfoFragmentBinding(Object obj, View view, CustomButtonPrimary accessBtn, RelativeLayout flBtonLogin, FrameLayout flPublicTbBack, ImageView ivPublicHeader, ImageView ivPublicTbBack, ImageButton ivPublicVideoBtn, NestedScrollView nestedScroll, ImageButton publicSettingsBtn, AppCompatImageView publicUniversityLogo, RelativeLayout publicVideoBtn, NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlPublicContent, RelativeLayout rlPublicVersionContainer, RecyclerView rvPublicItems, Toolbar tbPublicToolbar, AppCompatTextView txtPublicVersion, AppCompatTextView txtTitlePublicInfo, View vTopBar) {
        // The 0 tells the base there are no observable fields to watch.
        super(obj, view, 0);
        this.accessBtn = accessBtn;
        this.flBtonLogin = flBtonLogin;
        this.flPublicTbBack = flPublicTbBack;
        this.ivPublicHeader = ivPublicHeader;
        this.ivPublicTbBack = ivPublicTbBack;
        this.ivPublicVideoBtn = ivPublicVideoBtn;
        this.nestedScroll = nestedScroll;
        this.publicSettingsBtn = publicSettingsBtn;
        this.publicUniversityLogo = publicUniversityLogo;
        this.publicVideoBtn = publicVideoBtn;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rlPublicContent = rlPublicContent;
        this.rlPublicVersionContainer = rlPublicVersionContainer;
        this.rvPublicItems = rvPublicItems;
        this.tbPublicToolbar = tbPublicToolbar;
        this.txtPublicVersion = txtPublicVersion;
        this.txtTitlePublicInfo = txtTitlePublicInfo;
        this.vTopBar = vTopBar;
    }

    @NonNull
    public static Appstyle2PublicinfoFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2PublicinfoFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false leaves the root detached and its layout_ attributes
        // unresolved until it is added to a container.
        return (Appstyle2PublicinfoFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_publicinfo_fragment, null, false, obj);
    }

    @NonNull
    public static Appstyle2PublicinfoFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent: true with a non-null viewGroup adds the root to viewGroup; a
        // non-null viewGroup supplies layout params either way.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static Appstyle2PublicinfoFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (Appstyle2PublicinfoFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.appstyle2_publicinfo_fragment, viewGroup, z, obj);
    }

    public static Appstyle2PublicinfoFragmentBinding bind(@NonNull View view) {
        // The default component is looked up on each call and passed on to the deprecated
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Appstyle2PublicinfoFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view should be the root of an inflated appstyle2_publicinfo_fragment layout, as the
        // binding is resolved against that layout id.
        return (Appstyle2PublicinfoFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.appstyle2_publicinfo_fragment);
    }
}
