/*
 * Declares the nine view fields of the simple text fragment layout and the static factories that
 * produce a bound instance. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated variants. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_simple_text and cast the result. Every field is final and assigned once in the
 * constructor, so a subclass must provide each view at construction.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract, so a concrete subclass can map these views from the inflated tree and manage
 * rebinding.
 */
public abstract class FragmentSimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgCurvedTopSimpleText;
    @NonNull
    public final android.view.View overlayHeaderView;
    @NonNull
    public final net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout simpleTextAppBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout simpleTextCollapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout simpleTextFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView simpleTextImgHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView simpleTextText;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbToolbar;
    /**
     * Parameters follow the field order, so a subclass passing views by position must keep that
     * order. For example, the third argument becomes rlNotFoundLayout.
     */
    public FragmentSimpleTextBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView imgCurvedTopSimpleText
        , android.view.View overlayHeaderView
        , net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout
        , com.google.android.material.appbar.AppBarLayout simpleTextAppBar
        , com.google.android.material.appbar.CollapsingToolbarLayout simpleTextCollapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout simpleTextFragment
        , androidx.appcompat.widget.AppCompatImageView simpleTextImgHeader
        , androidx.appcompat.widget.AppCompatTextView simpleTextText
        , androidx.appcompat.widget.Toolbar tbToolbar
    ) {
        // The 0 is the count of observable local fields, so no field listeners are set up.
        super(_bindingComponent, _root, 0);
        this.imgCurvedTopSimpleText = imgCurvedTopSimpleText;
        this.overlayHeaderView = overlayHeaderView;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.simpleTextAppBar = simpleTextAppBar;
        this.simpleTextCollapsingToolbar = simpleTextCollapsingToolbar;
        this.simpleTextFragment = simpleTextFragment;
        this.simpleTextImgHeader = simpleTextImgHeader;
        this.simpleTextText = simpleTextText;
        this.tbToolbar = tbToolbar;
    }

    @NonNull
    public static net.cyritro.databinding.FragmentSimpleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which DataBindingUtil.setDefaultComponent may have set for
        // the app.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentSimpleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, the inflated view gets its layout params, and it is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_text, root, attachToRoot, component);
    }

    @NonNull
    public static net.cyritro.databinding.FragmentSimpleTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, forwarding the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentSimpleTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout_* attributes on the XML root are ignored until the view
        // is placed in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_text, null, false, component);
    }



    public static net.cyritro.databinding.FragmentSimpleTextBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static net.cyritro.databinding.FragmentSimpleTextBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view came from R.layout.fragment_simple_text. A view from another
        // layout yields a different binding type and the cast fails.
        return (net.cyritro.databinding.FragmentSimpleTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_simple_text);
    }
}
