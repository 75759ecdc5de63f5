/*
 * Gives typed access to the two text views of the fragment_message_sended layout. Instances come
 * from the inflate overloads, which funnel into inflateInternal with that layout id, or from bind
 * on a view already inflated from it.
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
 * Data binding of fragment_message_sended (no variables).
 */
public abstract class FragmentMessageSendedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvResumeMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvResumeTargets;

    /**
     * Only stores the two views resolved by the runtime; the first three arguments pass up to
     * ViewDataBinding unchanged.
     */
    protected FragmentMessageSendedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvResumeMessage, androidx.appcompat.widget.AppCompatTextView tvResumeTargets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvResumeMessage = tvResumeMessage;
        this.tvResumeTargets = tvResumeTargets;
    }

    @NonNull
    public static FragmentMessageSendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageSendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every other inflate overload ends here, and the layout id fixed here decides which
        // layout is inflated, whatever the caller passes.
        return ViewDataBinding.<FragmentMessageSendedBinding>inflateInternal(inflater, R.layout.fragment_message_sended, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMessageSendedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not applied and the root
        // is left detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageSendedBinding bind(@NonNull View view) {
        return (FragmentMessageSendedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_sended);
    }
}
