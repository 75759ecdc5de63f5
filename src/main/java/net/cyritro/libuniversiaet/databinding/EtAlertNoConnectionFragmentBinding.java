/*
 * Binds the no-connection alert layout to typed fields. inflate builds the view tree and passes
 * its root to bind, or a caller can hand an existing tree straight to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it builds the binding with every field set. An instance holds only view
 * references, each assigned once, and no other state.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiaet.R;

public final class EtAlertNoConnectionFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as llAlertNoConnection, because bind fills both
     * from the one root it was given.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButtonPrimary btnNoConnectionRetry;

    @NonNull
    public final AppCompatImageView ivNoConnection;

    @NonNull
    public final LinearLayout llAlertNoConnection;

    @NonNull
    public final AppCompatTextView tvNoConnectionDesc;

    @NonNull
    public final AppCompatTextView tvNoConnectionTitle;

    /**
     * Private, so bind is the only way to get an instance. Every argument it passes has already
     * been checked for null.
     */
    private EtAlertNoConnectionFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButtonPrimary btnNoConnectionRetry,
            @NonNull AppCompatImageView ivNoConnection, @NonNull LinearLayout llAlertNoConnection,
            @NonNull AppCompatTextView tvNoConnectionDesc,
            @NonNull AppCompatTextView tvNoConnectionTitle) {
        this.rootView = rootView;
        this.btnNoConnectionRetry = btnNoConnectionRetry;
        this.ivNoConnection = ivNoConnection;
        this.llAlertNoConnection = llAlertNoConnection;
        this.tvNoConnectionDesc = tvNoConnectionDesc;
        this.tvNoConnectionTitle = tvNoConnectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EtAlertNoConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and the caller must add
        // it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EtAlertNoConnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. Attaching happens separately below, so passing attachToParent as true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.et_alert_no_connection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtAlertNoConnectionFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnNoConnectionRetry;
            CustomButtonPrimary btnNoConnectionRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnNoConnectionRetry == null) {
                break missingId;
            }

            id = R.id.ivNoConnection;
            AppCompatImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivNoConnection == null) {
                break missingId;
            }

            // This field is the root itself, cast rather than looked up. rootView must be a
            // LinearLayout, or the cast throws ClassCastException.
            LinearLayout llAlertNoConnection = (LinearLayout) rootView;

            id = R.id.tvNoConnectionDesc;
            AppCompatTextView tvNoConnectionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnectionDesc == null) {
                break missingId;
            }

            id = R.id.tvNoConnectionTitle;
            AppCompatTextView tvNoConnectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnectionTitle == null) {
                break missingId;
            }

            return new EtAlertNoConnectionFragmentBinding((LinearLayout) rootView,
                    btnNoConnectionRetry, ivNoConnection, llAlertNoConnection, tvNoConnectionDesc,
                    tvNoConnectionTitle);
        }
        // Only a break reaches this line, so id holds the first view in lookup order that was
        // missing. For example, if the button and image are found but tvNoConnectionDesc is not,
        // the message names that id and the title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
