/*
 * Exposes the eight views of the tesa_keys_list layout as public non-null fields, among them a
 * toolbar, a RecyclerView and four text views. A caller either inflates the layout through an
 * inflate overload or attaches to an inflated view through bind. The overloads that are not
 * deprecated add the default binding component and forward to the deprecated ones, which give the
 * layout id to the data binding library. A subclass locates each view and passes it to the
 * constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class TesaKeysListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rlSessionData;

    @NonNull
    public final RelativeLayout rlTesaKeys;

    @NonNull
    public final RecyclerView rvTesaKeys;

    @NonNull
    public final Toolbar tbTesaKeys;

    @NonNull
    public final AppCompatTextView tvTesaLoggedEmail;

    @NonNull
    public final AppCompatTextView tvTesaLoggedEmailTitle;

    @NonNull
    public final AppCompatTextView tvTesaNoKeys;

    @NonNull
    public final AppCompatTextView tvTesaPolicy;

    /**
     * Views arrive in field declaration order after the binding component and root. A subclass
     * must pass them in exactly this order, because several share the AppCompatTextView type and a
     * swap would still compile.
     */
    public TesaKeysListBinding(Object _bindingComponent, View _root,
        LinearLayout rlSessionData, RelativeLayout rlTesaKeys, RecyclerView rvTesaKeys,
        Toolbar tbTesaKeys, AppCompatTextView tvTesaLoggedEmail,
        AppCompatTextView tvTesaLoggedEmailTitle, AppCompatTextView tvTesaNoKeys,
        AppCompatTextView tvTesaPolicy) {
        super(_bindingComponent, _root, 0);
        this.rlSessionData = rlSessionData;
        this.rlTesaKeys = rlTesaKeys;
        this.rvTesaKeys = rvTesaKeys;
        this.tbTesaKeys = tbTesaKeys;
        this.tvTesaLoggedEmail = tvTesaLoggedEmail;
        this.tvTesaLoggedEmailTitle = tvTesaLoggedEmailTitle;
        this.tvTesaNoKeys = tvTesaNoKeys;
        this.tvTesaPolicy = tvTesaPolicy;
    }

    @NonNull
    public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the same as the three-argument form with a null root and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<TesaKeysListBinding>inflateInternal(inflater, R.layout.tesa_keys_list, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static TesaKeysListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<TesaKeysListBinding>inflateInternal(inflater, R.layout.tesa_keys_list, root, attachToRoot, bindingComponent);
    }

    public static TesaKeysListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TesaKeysListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for this view has another type.
        return (TesaKeysListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.tesa_keys_list);
    }
}
