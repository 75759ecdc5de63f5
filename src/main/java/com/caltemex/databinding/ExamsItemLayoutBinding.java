/*
 * Exposes 23 views of exams_item_layout as public final fields: a CardView, five ImageViews, seven
 * RelativeLayouts, one LinearLayout, eight TextViews and one plain View. Each field is annotated
 * @NonNull and assigned exactly once by the protected constructor, which a subclass calls. Static
 * inflate creates the tree and binding together, and bind builds a binding for a tree that already
 * exists. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding with R.layout.exams_item_layout and cast the
 * result to this type.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

/**
 * Provides access to all the {@link View}s with IDs and the {@link ViewDataBinding}s to all given
 * variables that appear in the matching layout.
 */
public abstract class ExamsItemLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The card holding the exam item's content.
     */
    @NonNull
    public final androidx.cardview.widget.CardView itemExamContent;
    /**
     * Five ImageViews follow. Each is typed exactly, so a different widget class under the same id
     * in the layout would not fit this field.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivArrow;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivImageClassRooms;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivImageExamType;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivImageGroup;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.ImageView ivImageObservations;
    /**
     * Seven RelativeLayouts and one LinearLayout group the item's rows. Code that changes their
     * visibility also affects the child views declared with them.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout lyBottomContent;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout lyClassRooms;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.LinearLayout lyDetails;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout lyExamType;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout lyGroups;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout lyObservations;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout rlShowMore;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.RelativeLayout rlTopContent;
    /**
     * Eight TextViews carry the item's texts. Each field is final, so the reference cannot be
     * replaced, though its text and visibility can change.
     */
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvClassRooms;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvDate;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvExamType;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvGroup;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvHour;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvMas;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvObservations;
    @SuppressWarnings("unused")
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The only field typed as a plain View rather than a widget subclass.
     */
    @NonNull
    public final View vSeparator;


    /**
     * The view parameters are listed in the same order as the fields above. A subclass must pass
     * all 23 in that order, because each argument goes to the field of the same name.
     */
    protected ExamsItemLayoutBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , androidx.cardview.widget.CardView itemExamContent
        , android.widget.ImageView ivArrow
        , android.widget.ImageView ivImageClassRooms
        , android.widget.ImageView ivImageExamType
        , android.widget.ImageView ivImageGroup
        , android.widget.ImageView ivImageObservations
        , android.widget.RelativeLayout lyBottomContent
        , android.widget.RelativeLayout lyClassRooms
        , android.widget.LinearLayout lyDetails
        , android.widget.RelativeLayout lyExamType
        , android.widget.RelativeLayout lyGroups
        , android.widget.RelativeLayout lyObservations
        , android.widget.RelativeLayout rlShowMore
        , android.widget.RelativeLayout rlTopContent
        , android.widget.TextView tvClassRooms
        , android.widget.TextView tvDate
        , android.widget.TextView tvExamType
        , android.widget.TextView tvGroup
        , android.widget.TextView tvHour
        , android.widget.TextView tvMas
        , android.widget.TextView tvObservations
        , android.widget.TextView tvTitle
        , View vSeparator

    ) {
        // ViewDataBinding receives the component, root and observed-field count before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemExamContent = itemExamContent;
        this.ivArrow = ivArrow;
        this.ivImageClassRooms = ivImageClassRooms;
        this.ivImageExamType = ivImageExamType;
        this.ivImageGroup = ivImageGroup;
        this.ivImageObservations = ivImageObservations;
        this.lyBottomContent = lyBottomContent;
        this.lyClassRooms = lyClassRooms;
        this.lyDetails = lyDetails;
        this.lyExamType = lyExamType;
        this.lyGroups = lyGroups;
        this.lyObservations = lyObservations;
        this.rlShowMore = rlShowMore;
        this.rlTopContent = rlTopContent;
        this.tvClassRooms = tvClassRooms;
        this.tvDate = tvDate;
        this.tvExamType = tvExamType;
        this.tvGroup = tvGroup;
        this.tvHour = tvHour;
        this.tvMas = tvMas;
        this.tvObservations = tvObservations;
        this.tvTitle = tvTitle;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static ExamsItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Picks up the default component on every call and forwards to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExamsItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated tree becomes a child of root and the binding is
        // still returned. With it false, root only influences layout parameters.
        return (ExamsItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exams_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExamsItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Behaves like the overload below with DataBindingUtil's default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExamsItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root of the inflated tree carries no layout parameters from a
        // container and stays detached.
        return (ExamsItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.exams_item_layout, null, false, bindingComponent);
    }
    @NonNull
    public static ExamsItemLayoutBinding bind(@NonNull android.view.View view) {
        // Wraps an existing tree; the view passed in is expected to be the root of an
        // exams_item_layout hierarchy.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ExamsItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class ViewDataBinding constructs, and the cast turns
        // the result into this type.
        return (ExamsItemLayoutBinding)bind(bindingComponent, view, R.layout.exams_item_layout);
    }



}
