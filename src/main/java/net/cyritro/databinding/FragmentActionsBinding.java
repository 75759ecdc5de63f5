/*
 * Gives typed access to the forms of the fragment_actions layout: a blur layer, a container, five
 * numbered action rows and a close button. The binding is created by inflating that layout or by
 * wrapping an inflated view. Overloads without a component fill in DataBindingUtil's default
 * component and forward to the overload that takes one. That overload passes
 * R.layout.fragment_actions to ViewDataBinding, which returns the concrete subclass. The subclass
 * supplies the views to the constructor, which sets each final field once.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.alterac.blurkit.BlurLayout;

import net.cyritro.R;

public abstract class FragmentActionsBinding extends ViewDataBinding {

    @NonNull
    public final BlurLayout blurLayout;

    /**
     * Each numbered action has three views sharing its suffix, 1 to 5: a LinearLayout row, an
     * ImageButton and an AppCompatTextView label.
     */
    @NonNull
    public final ImageButton imgButtonAction1;

    @NonNull
    public final ImageButton imgButtonAction2;

    @NonNull
    public final ImageButton imgButtonAction3;

    @NonNull
    public final ImageButton imgButtonAction4;

    @NonNull
    public final ImageButton imgButtonAction5;

    @NonNull
    public final ImageButton imgCloseActions;

    /**
     * Row containers for the five actions; the matching button and label of the same number are
     * mapped right after each row in the subclass's id table.
     */
    @NonNull
    public final LinearLayout llAction1;

    @NonNull
    public final LinearLayout llAction2;

    @NonNull
    public final LinearLayout llAction3;

    @NonNull
    public final LinearLayout llAction4;

    @NonNull
    public final LinearLayout llAction5;

    @NonNull
    public final RelativeLayout rlActionsContainer;

    @NonNull
    public final AppCompatTextView tvAction1;

    @NonNull
    public final AppCompatTextView tvAction2;

    @NonNull
    public final AppCompatTextView tvAction3;

    @NonNull
    public final AppCompatTextView tvAction4;

    @NonNull
    public final AppCompatTextView tvAction5;

    /**
     * Parameters come in a fixed order that FragmentActionsBindingImpl fills by array index; for
     * example imgButtonAction1 is given slot 4 and llAction1 slot 3. Reordering parameters here
     * without changing those casts would hand views to the wrong fields or fail the casts.
     */
    public FragmentActionsBinding(Object _bindingComponent, View _root,
        BlurLayout blurLayout, ImageButton imgButtonAction1, ImageButton imgButtonAction2,
        ImageButton imgButtonAction3, ImageButton imgButtonAction4, ImageButton imgButtonAction5,
        ImageButton imgCloseActions, LinearLayout llAction1, LinearLayout llAction2,
        LinearLayout llAction3, LinearLayout llAction4, LinearLayout llAction5,
        RelativeLayout rlActionsContainer, AppCompatTextView tvAction1, AppCompatTextView tvAction2,
        AppCompatTextView tvAction3, AppCompatTextView tvAction4, AppCompatTextView tvAction5) {
        // 0 means no observable local fields are tracked, since the layout binds no data.
        super(_bindingComponent, _root, 0);
        this.blurLayout = blurLayout;
        this.imgButtonAction1 = imgButtonAction1;
        this.imgButtonAction2 = imgButtonAction2;
        this.imgButtonAction3 = imgButtonAction3;
        this.imgButtonAction4 = imgButtonAction4;
        this.imgButtonAction5 = imgButtonAction5;
        this.imgCloseActions = imgCloseActions;
        this.llAction1 = llAction1;
        this.llAction2 = llAction2;
        this.llAction3 = llAction3;
        this.llAction4 = llAction4;
        this.llAction5 = llAction5;
        this.rlActionsContainer = rlActionsContainer;
        this.tvAction1 = tvAction1;
        this.tvAction2 = tvAction2;
        this.tvAction3 = tvAction3;
        this.tvAction4 = tvAction4;
        this.tvAction5 = tvAction5;
    }

    @NonNull
    public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses LayoutInflater's rules: a non-null root with attachToRoot false only supplies
        // layout params, and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_actions, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so XML layout params are not resolved until the caller adds the
        // root to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_actions, null, false, component);
    }

    public static FragmentActionsBinding bind(@NonNull View view) {
        // Uses the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding to build, so the cast only holds for views inflated from
        // fragment_actions.
        return (FragmentActionsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_actions);
    }
}
