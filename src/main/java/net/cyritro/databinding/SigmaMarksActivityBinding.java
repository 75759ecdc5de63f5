/*
 * Wraps the sigma_marks_activity layout in a view binding. Both inflate overloads load the layout
 * and then go through bind, which checks that the single required FrameLayout is present before
 * wrapping the RelativeLayout root. A layout without that container therefore fails at creation
 * with an exception naming the missing resource.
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

public final class SigmaMarksActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout sigmaMarksContainer;

    private SigmaMarksActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout sigmaMarksContainer) {
        this.rootView = rootView;
        this.sigmaMarksContainer = sigmaMarksContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SigmaMarksActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SigmaMarksActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding by hand still applies the parent's layout params, but
        // returns the inflated root instead of the parent. If attachToParent is true, parent must
        // be non-null, or addView throws.
        View root = inflater.inflate(R.layout.sigma_marks_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SigmaMarksActivityBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the required view was not found.
        missingId: {
            id = R.id.sigmaMarksContainer;
            // Searches the descendants of rootView for the id and returns null when none matches.
            FrameLayout sigmaMarksContainer = ViewBindings.findChildViewById(rootView, id);
            if (sigmaMarksContainer == null) {
                break missingId;
            }

            // Casting rootView assumes the layout's root is a RelativeLayout; any other root type
            // throws ClassCastException.
            return new SigmaMarksActivityBinding((RelativeLayout) rootView, sigmaMarksContainer);
        }
        // id still holds the id that failed, so getResourceName yields its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
