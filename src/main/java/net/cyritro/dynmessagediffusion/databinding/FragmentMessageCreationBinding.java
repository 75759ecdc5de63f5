/*
 * Declares the data-binding holder for fragment_message_creation, exposing two EditText fields,
 * the LinearLayout around them and a text view. Instances come only from the static inflate and
 * bind methods, which route through ViewDataBinding using the default DataBindingUtil component
 * unless one is passed in.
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
 * Data binding of fragment_message_creation (no variables).
 */
public abstract class FragmentMessageCreationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etMessageBody;

    @NonNull
    public final android.widget.EditText etMessageTitle;

    @NonNull
    public final android.widget.LinearLayout lyMessageFields;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCreateMessage;

    /**
     * Passes the component, root and local field count to ViewDataBinding before storing the four
     * views.
     */
    protected FragmentMessageCreationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etMessageBody, android.widget.EditText etMessageTitle, android.widget.LinearLayout lyMessageFields, androidx.appcompat.widget.AppCompatTextView tvCreateMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMessageBody = etMessageBody;
        this.etMessageTitle = etMessageTitle;
        this.lyMessageFields = lyMessageFields;
        this.tvCreateMessage = tvCreateMessage;
    }

    @NonNull
    public static FragmentMessageCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload, supplying DataBindingUtil.getDefaultComponent() as
        // the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMessageCreationBinding>inflateInternal(inflater, R.layout.fragment_message_creation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the created view has no parent and the
        // caller must attach it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageCreationBinding bind(@NonNull View view) {
        // Expects a view inflated from fragment_message_creation, since that layout id is what
        // ViewDataBinding.bind is asked to match.
        return (FragmentMessageCreationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_creation);
    }
}
