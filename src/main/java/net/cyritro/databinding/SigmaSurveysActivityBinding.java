/*
 * View binding for the sigma_surveys_activity layout, built the same way as the marks binding.
 * Both inflate overloads load the layout and call bind, which looks up the required FrameLayout
 * container. It returns a binding holding that container and the RelativeLayout root, or throws
 * when the container is absent.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.R;

public final class SigmaSurveysActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout sigmaSurveysContainer;

    private SigmaSurveysActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout sigmaSurveysContainer) {
        this.rootView = rootView;
        this.sigmaSurveysContainer = sigmaSurveysContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SigmaSurveysActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is inflated without a container and without a parent's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SigmaSurveysActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching happens separately below, so the
        // returned root is always the inflated view. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.sigma_surveys_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SigmaSurveysActivityBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the required view was not found.
        missingId: {
            id = R.id.sigmaSurveysContainer;
            // A null result means the layout has no descendant with this id.
            FrameLayout sigmaSurveysContainer = ViewBindings.findChildViewById(rootView, id);
            if (sigmaSurveysContainer == null) {
                break missingId;
            }

            // Assumes the root is a RelativeLayout; a root of another type makes this cast throw
            // ClassCastException.
            return new SigmaSurveysActivityBinding((RelativeLayout) rootView, sigmaSurveysContainer);
        }
        // Reached only after the break above; id is the one that was missing, turned into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
