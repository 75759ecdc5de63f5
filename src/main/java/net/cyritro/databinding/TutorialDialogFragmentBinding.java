/*
 * Holds non-null references to six views of the tutorial_dialog_fragment layout: a CardView, a
 * FrameLayout, an AppCompatImageView, a LinearLayout, an AspectRatioRelativeLayoutDimen and a
 * ViewPager2. An instance comes from one of the inflate overloads or from bind on an already
 * inflated view. The overloads without a component argument fill in the default one and forward to
 * the deprecated ones, which pass the layout id to the data binding library. A subclass finds the
 * views and gives them to the constructor, which stores them in field order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class TutorialDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvSuperPromo;

    @NonNull
    public final FrameLayout flTutorialFullImgClose;

    @NonNull
    public final AppCompatImageView icTutorialFullImgClose;

    @NonNull
    public final LinearLayout llTutorialIndicators;

    @NonNull
    public final AspectRatioRelativeLayoutDimen rlSuperPromo;

    @NonNull
    public final ViewPager2 vpTutorial;

    /**
     * The layout root is not among these parameters. Only the six named views are passed, in field
     * order, after the component and root.
     */
    public TutorialDialogFragmentBinding(Object _bindingComponent, View _root,
        CardView cvSuperPromo, FrameLayout flTutorialFullImgClose,
        AppCompatImageView icTutorialFullImgClose, LinearLayout llTutorialIndicators,
        AspectRatioRelativeLayoutDimen rlSuperPromo, ViewPager2 vpTutorial) {
        super(_bindingComponent, _root, 0);
        this.cvSuperPromo = cvSuperPromo;
        this.flTutorialFullImgClose = flTutorialFullImgClose;
        this.icTutorialFullImgClose = icTutorialFullImgClose;
        this.llTutorialIndicators = llTutorialIndicators;
        this.rlSuperPromo = rlSuperPromo;
        this.vpTutorial = vpTutorial;
    }

    @NonNull
    public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, the same as a null parent and false attach in the three-argument
        // form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TutorialDialogFragmentBinding>inflateInternal(inflater, R.layout.tutorial_dialog_fragment, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TutorialDialogFragmentBinding>inflateInternal(inflater, R.layout.tutorial_dialog_fragment, root, attachToRoot, bindingComponent);
    }

    public static TutorialDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TutorialDialogFragmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding the library returns has another type.
        return (TutorialDialogFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tutorial_dialog_fragment);
    }
}
