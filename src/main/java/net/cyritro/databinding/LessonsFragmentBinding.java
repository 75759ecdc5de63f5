/*
 * Holds typed, final references to the views of the lessons_fragment layout and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.lessons_fragment, and the library then builds the concrete subclass, which passes each
 * mapped view to the protected constructor. The included item_lessons_full_text layout is exposed
 * as its own binding object rather than as a view. The constructor links that binding to this one,
 * so callers reach the included views through itemLessonsFullText.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Data binding of lessons_fragment (no variables).
 */
public abstract class LessonsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameWidgets;

    /**
     * A nested binding, not a View: the included layout's views are reached through its own
     * fields, and the concrete class runs its pending bindings inside this binding's pass.
     */
    @NonNull
    public final net.cyritro.databinding.ItemLessonsFullTextBinding itemLessonsFullText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowSub;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowTeacher;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCarouselGrid;

    @NonNull
    public final android.widget.LinearLayout llSubjects;

    @NonNull
    public final android.widget.LinearLayout llSubjectsTeacher;

    @NonNull
    public final android.widget.LinearLayout llViewPagerWidgets;

    @NonNull
    public final android.widget.LinearLayout mySubjectsGlobal;

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroolViewLessons;

    /**
     * Declared with the app's own view class, so the concrete binding casts the mapped view to
     * that type; if the layout held a different class here, the cast would throw a
     * ClassCastException when the binding is built.
     */
    @NonNull
    public final net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout;

    @NonNull
    public final android.widget.RelativeLayout rlPagerViewModeChange;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGridLessons;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLessonsSubjects;

    /**
     * Typed only as a plain View, so callers get no widget-specific methods from this reference.
     */
    @NonNull
    public final android.view.View separatorSubTeacher;

    @NonNull
    public final android.view.View separatorSubjects;

    @NonNull
    public final android.widget.LinearLayout viewPagerCountDots;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 widgetsViewpager;

    /**
     * Only stores references. The view parameters arrive sorted by name, and the concrete subclass
     * must pass its array slots in exactly this order, because several parameters share a type and
     * a swap would still compile. _localFieldCount is handed to the base, which sizes its
     * observable-field tracking from it.
     */
    protected LessonsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameWidgets, net.cyritro.databinding.ItemLessonsFullTextBinding itemLessonsFullText, androidx.appcompat.widget.AppCompatImageView ivArrowSub, androidx.appcompat.widget.AppCompatImageView ivArrowTeacher, androidx.appcompat.widget.AppCompatImageView ivCarouselGrid, android.widget.LinearLayout llSubjects, android.widget.LinearLayout llSubjectsTeacher, android.widget.LinearLayout llViewPagerWidgets, android.widget.LinearLayout mySubjectsGlobal, androidx.core.widget.NestedScrollView nestedScroolViewLessons, net.cyritro.utils.views.NotFoundRelativeLayout rlNotFoundLayout, android.widget.RelativeLayout rlPagerViewModeChange, androidx.recyclerview.widget.RecyclerView rvGridLessons, androidx.recyclerview.widget.RecyclerView rvLessonsSubjects, android.view.View separatorSubTeacher, android.view.View separatorSubjects, android.widget.LinearLayout viewPagerCountDots, androidx.viewpager2.widget.ViewPager2 widgetsViewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameWidgets = frameWidgets;
        this.itemLessonsFullText = itemLessonsFullText;
        this.ivArrowSub = ivArrowSub;
        this.ivArrowTeacher = ivArrowTeacher;
        this.ivCarouselGrid = ivCarouselGrid;
        this.llSubjects = llSubjects;
        this.llSubjectsTeacher = llSubjectsTeacher;
        this.llViewPagerWidgets = llViewPagerWidgets;
        this.mySubjectsGlobal = mySubjectsGlobal;
        this.nestedScroolViewLessons = nestedScroolViewLessons;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rlPagerViewModeChange = rlPagerViewModeChange;
        this.rvGridLessons = rvGridLessons;
        this.rvLessonsSubjects = rvLessonsSubjects;
        this.separatorSubTeacher = separatorSubTeacher;
        this.separatorSubjects = separatorSubjects;
        this.viewPagerCountDots = viewPagerCountDots;
        this.widgetsViewpager = widgetsViewpager;
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding rather than being scheduled on their own.
        setContainedBinding(this.itemLessonsFullText);
    }

    /**
     * Fills in DataBindingUtil's default component. With attachToRoot true the inflated tree is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The only overload that takes a component, and every inflate form ends here; inflateInternal
     * inflates R.layout.lessons_fragment and returns the binding the library builds for it.
     */
    @NonNull
    @Deprecated
    public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LessonsFragmentBinding>inflateInternal(inflater, R.layout.lessons_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static LessonsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree already inflated from lessons_fragment, using the default component; the layout
     * id tells the library which binding to build.
     */
    public static LessonsFragmentBinding bind(@NonNull View view) {
        return (LessonsFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lessons_fragment);
    }
}
