/*
 * Binds the fragment_message_selection_subjects layout to typed references of its five views, so
 * callers reach the spinner, the list and the text views without looking them up by id. An
 * instance comes either from one of the inflate overloads, which all end in inflateInternal with
 * this layout id, or from bind on a view already inflated from that layout. The constructor only
 * stores the views it is handed.
 */
package net.cyritro.dynmessagediffusion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.dynmessagediffusion.R;

/**
 * Data binding of fragment_message_selection_subjects (no variables).
 */
public abstract class FragmentMessageSelectionSubjectsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fmItemsSpinner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner itemsSpinner;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTargetsList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectTargets;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleNoTargets;

    /**
     * Receives each view already resolved by the data binding runtime; the first three arguments
     * go unchanged to ViewDataBinding, which keeps the root and the count of observed local
     * fields.
     */
    protected FragmentMessageSelectionSubjectsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fmItemsSpinner, androidx.appcompat.widget.AppCompatSpinner itemsSpinner, androidx.recyclerview.widget.RecyclerView rvTargetsList, androidx.appcompat.widget.AppCompatTextView tvSelectTargets, androidx.appcompat.widget.AppCompatTextView tvTitleNoTargets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fmItemsSpinner = fmItemsSpinner;
        this.itemsSpinner = itemsSpinner;
        this.rvTargetsList = rvTargetsList;
        this.tvSelectTargets = tvSelectTargets;
        this.tvTitleNoTargets = tvTitleNoTargets;
    }

    @NonNull
    public static FragmentMessageSelectionSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component, so this overload differs from the
        // one-argument form only in the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageSelectionSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageSelectionSubjectsBinding>inflateInternal(inflater, R.layout.fragment_message_selection_subjects, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageSelectionSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned root view is not added to any
        // hierarchy, and the caller must add it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSelectionSubjectsBinding bind(@NonNull View view) {
        // ViewDataBinding.bind receives the layout id so it can resolve the binding for this
        // layout; the cast to this type relies on that.
        return (FragmentMessageSelectionSubjectsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_selection_subjects);
    }
}
