/*
 * Exposes the two views of the tutorial_full_image layout as non-null fields: a
 * CustomButtonPrimary and an AppCompatImageView. A caller gets an instance by inflating the layout
 * with an inflate overload, or by calling bind on a view inflated from it. The overloads without a
 * component argument add the default binding component and forward to the deprecated ones, which
 * pass the layout id to the data binding library. The views reach the constructor from a subclass.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class TutorialFullImageBinding extends ViewDataBinding {
    @NonNull
    public final CustomButtonPrimary btnTutorialFullImg;

    @NonNull
    public final AppCompatImageView ivTutorialFullImg;

    /**
     * btnTutorialFullImg is a CustomButtonPrimary from net.cyritro.libuniversiacore. The layout
     * must use that class for this view.
     */
    public TutorialFullImageBinding(Object _bindingComponent, View _root,
        CustomButtonPrimary btnTutorialFullImg, AppCompatImageView ivTutorialFullImg) {
        super(_bindingComponent, _root, 0);
        this.btnTutorialFullImg = btnTutorialFullImg;
        this.ivTutorialFullImg = ivTutorialFullImg;
    }

    @NonNull
    public static TutorialFullImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialFullImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TutorialFullImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TutorialFullImageBinding>inflateInternal(inflater, R.layout.tutorial_full_image, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TutorialFullImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<TutorialFullImageBinding>inflateInternal(inflater, R.layout.tutorial_full_image, root, attachToRoot, bindingComponent);
    }

    public static TutorialFullImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TutorialFullImageBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding returned for this view is of another
        // type.
        return (TutorialFullImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tutorial_full_image);
    }
}
