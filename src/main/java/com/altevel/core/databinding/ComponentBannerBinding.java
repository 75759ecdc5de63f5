/*
 * Holds typed references to the views of the component_banner layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by id and creates the binding only when all three are found; otherwise it throws naming the
 * missing id. The root must be a ConstraintLayout, and the same object serves as both rootView and
 * bannerContainer.
 */
package com.altevel.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altevel.core.R;

public final class ComponentBannerBinding implements ViewBinding {
    /**
     * The same object as rootView, because bind passes the root view for both constructor slots.
     */
    @NonNull
    public final ConstraintLayout bannerContainer;
    @NonNull
    public final ImageView bannerIcon;
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final TextView bannerTitle;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ComponentBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ComponentBannerBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ComponentBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can supply layout params without
        // receiving the view. Adding happens below only on request, and that path needs a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.component_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ComponentBannerBinding.bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ComponentBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bannerContainer, @NonNull ImageView bannerIcon, @NonNull TextView bannerText, @NonNull TextView bannerTitle) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerIcon = bannerIcon;
        this.bannerText = bannerText;
        this.bannerTitle = bannerTitle;
    }

    @NonNull
    public static ComponentBannerBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of a missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // n always holds the id currently being looked up, so whichever lookup returns null, the
        // exception below reports that id's resource name.
        int n = R.id.banner_icon;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n = R.id.banner_text;
            TextView textView = ViewBindings.findChildViewById(view, n);
            if (textView != null) {
                n = R.id.banner_title;
                TextView titleView = ViewBindings.findChildViewById(view, n);
                if (titleView != null) {
                    return new ComponentBannerBinding(constraintLayout, constraintLayout, imageView, textView, titleView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
