/*
 * View binding for the home screen layout. Inflate builds the view tree from the layout resource,
 * and bind looks up eleven required child views by id. The result holds them in final fields, with
 * getRoot returning the top RelativeLayout. The first missing child stops the lookup and raises an
 * exception naming that id. Apart from the view references, nothing is stored.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public final class Appstyle1HomeActivityBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which returns it as a RelativeLayout instead of a
     * plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarHome;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flContainerHome;

    @NonNull
    public final DrawerLayout homeDrawerLayout;

    @NonNull
    public final ImageView ivUnivLogo;

    @NonNull
    public final LinearLayout lyReveal;

    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final Toolbar tbHomeToolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final LinearLayout vBlockBackground;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private Appstyle1HomeActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarHome, @NonNull BottomNavigationView bottomNavigation,
            @NonNull FrameLayout container, @NonNull FrameLayout flContainerHome,
            @NonNull DrawerLayout homeDrawerLayout, @NonNull ImageView ivUnivLogo,
            @NonNull LinearLayout lyReveal, @NonNull NotFoundRelativeLayout rlNotFoundLayout,
            @NonNull Toolbar tbHomeToolbar, @NonNull TextView tvToolbarTitle,
            @NonNull LinearLayout vBlockBackground) {
        this.rootView = rootView;
        this.appBarHome = appBarHome;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.flContainerHome = flContainerHome;
        this.homeDrawerLayout = homeDrawerLayout;
        this.ivUnivLogo = ivUnivLogo;
        this.lyReveal = lyReveal;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.tbHomeToolbar = tbHomeToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.vBlockBackground = vBlockBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Appstyle1HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the view is created detached, without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Appstyle1HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, then adds the view by hand. That
        // way bind receives the layout's own root, whereas inflating with attach set to true would
        // return the parent.
        View root = inflater.inflate(R.layout.appstyle1_home_activity, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Appstyle1HomeActivityBinding bind(@NonNull View rootView) {
        // The variable id always holds the id under lookup, so after a break it names the missing
        // view. For example, if tvToolbarTitle is absent, id is still R.id.tvToolbarTitle when
        // control reaches the throw.
        int id;
        // Each failed lookup breaks out to the exception below, and the return is reached only
        // when all eleven views exist.
        missingId: {
            id = R.id.appBarHome;
            // The generic result is cast to the variable's type. A view with this id but of
            // another class would therefore throw a ClassCastException instead of returning null.
            AppBarLayout appBarHome = ViewBindings.findChildViewById(rootView, id);
            if (appBarHome == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flContainerHome;
            FrameLayout flContainerHome = ViewBindings.findChildViewById(rootView, id);
            if (flContainerHome == null) {
                break missingId;
            }

            id = R.id.homeDrawerLayout;
            DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeDrawerLayout == null) {
                break missingId;
            }

            id = R.id.ivUnivLogo;
            ImageView ivUnivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivUnivLogo == null) {
                break missingId;
            }

            id = R.id.lyReveal;
            LinearLayout lyReveal = ViewBindings.findChildViewById(rootView, id);
            if (lyReveal == null) {
                break missingId;
            }

            id = R.id.rlNotFoundLayout;
            NotFoundRelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlNotFoundLayout == null) {
                break missingId;
            }

            id = R.id.tbHomeToolbar;
            Toolbar tbHomeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbHomeToolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.vBlockBackground;
            LinearLayout vBlockBackground = ViewBindings.findChildViewById(rootView, id);
            if (vBlockBackground == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Passing any other view that
            // has all eleven children fails here with a ClassCastException.
            return new Appstyle1HomeActivityBinding((RelativeLayout) rootView, appBarHome,
                    bottomNavigation, container, flContainerHome, homeDrawerLayout, ivUnivLogo,
                    lyReveal, rlNotFoundLayout, tbHomeToolbar, tvToolbarTitle, vBlockBackground);
        }
        // Turns the numeric id into its resource name, such as "net.cyritro:id/lyReveal", so the
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
