/*
 * Holds typed, final references to five views of login_access_help and offers inflate and bind
 * factories, all of which resolve through ViewDataBinding with R.layout.login_access_help and
 * DataBindingUtil's default component. The constructor passes a fixed local field count to the
 * base instead of taking one from the subclass.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Data binding of login_access_help (no variables).
 */
public abstract class LoginAccessHelpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgCloseLoginHelp;
    @NonNull
    public final AppCompatImageView imgLoginHelp;
    @NonNull
    public final LinearLayout llHelpItems;
    @NonNull
    public final RelativeLayout rlLoginHelpHeader;
    @NonNull
    public final AppCompatTextView txtTitleLoginHelp;

    /**
     * The local field count is fixed at 3 rather than passed in, so the base reserves three
     * observable-field slots for any subclass. The views arrive in name order and must be passed
     * in that order.
     */
    protected LoginAccessHelpBinding(Object _bindingComponent, View _root, AppCompatImageView imgCloseLoginHelp,
            AppCompatImageView imgLoginHelp, LinearLayout llHelpItems, RelativeLayout rlLoginHelpHeader,
            AppCompatTextView txtTitleLoginHelp) {
        super(_bindingComponent, _root, 3);
        this.imgCloseLoginHelp = imgCloseLoginHelp;
        this.imgLoginHelp = imgLoginHelp;
        this.llHelpItems = llHelpItems;
        this.rlLoginHelpHeader = rlLoginHelpHeader;
        this.txtTitleLoginHelp = txtTitleLoginHelp;
    }

    @NonNull
    public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates directly with the default component, because this class has no component-taking
        // overload. With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<LoginAccessHelpBinding>inflateInternal(inflater, R.layout.login_access_help, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginAccessHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller adds the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static LoginAccessHelpBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from login_access_help, using the default component.
        return (LoginAccessHelpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_access_help);
    }
}
