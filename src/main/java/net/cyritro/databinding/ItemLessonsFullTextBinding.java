/*
 * Exposes the icon, title and container RelativeLayout of item_lessons_full_text, plus the static
 * ways to create the binding. The three inflate overloads reach the four-argument one, which
 * inflates through ViewDataBinding.inflateInternal. The bind method wraps a tree already inflated
 * from this layout. Callers set the icon and title on the fields themselves, as there are no
 * variables.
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
 * Data binding of item_lessons_full_text (no variables).
 */
public abstract class ItemLessonsFullTextBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemFullTextIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemFullTextTitle;

    @NonNull
    public final android.widget.RelativeLayout itemFullTextView;

    /**
     * Parameters arrive in icon, title, container order, which differs from the slot order the
     * subclass uses.
     */
    protected ItemLessonsFullTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView itemFullTextIcon, androidx.appcompat.widget.AppCompatTextView itemFullTextTitle, android.widget.RelativeLayout itemFullTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFullTextIcon = itemFullTextIcon;
        this.itemFullTextTitle = itemFullTextTitle;
        this.itemFullTextView = itemFullTextView;
    }

    @NonNull
    public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is filled in here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root is used only for
        // layout params.
        return ViewDataBinding.<ItemLessonsFullTextBinding>inflateInternal(inflater, R.layout.item_lessons_full_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLessonsFullTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLessonsFullTextBinding bind(@NonNull View view) {
        // The view should be the root of an item_lessons_full_text tree.
        return (ItemLessonsFullTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lessons_full_text);
    }
}
