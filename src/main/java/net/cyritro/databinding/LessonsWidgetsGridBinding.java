/*
 * Holds a typed reference to the GridView of lessons_widgets_grid and provides static factories
 * that inflate that layout or wrap an inflated tree of it, all resolving through ViewDataBinding
 * with R.layout.lessons_widgets_grid.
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
 * Data binding of lessons_widgets_grid (no variables).
 */
public abstract class LessonsWidgetsGridBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.GridView widgetsGrid;

    /**
     * The base receives _localFieldCount unchanged; the concrete class passes 0.
     */
    protected LessonsWidgetsGridBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.GridView widgetsGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.widgetsGrid = widgetsGrid;
    }

    /**
     * Fills in the default component and leaves the inflation to the four-argument form.
     */
    @NonNull
    public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only component-taking form; the other inflate overloads route through it.
        return ViewDataBinding.<LessonsWidgetsGridBinding>inflateInternal(inflater, R.layout.lessons_widgets_grid, root, attachToRoot, component);
    }

    @NonNull
    public static LessonsWidgetsGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root to a hierarchy.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree already inflated from lessons_widgets_grid, using the default component.
     */
    public static LessonsWidgetsGridBinding bind(@NonNull View view) {
        return (LessonsWidgetsGridBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lessons_widgets_grid);
    }
}
