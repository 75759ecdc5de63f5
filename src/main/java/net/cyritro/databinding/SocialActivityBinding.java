/*
 * View binding for the social_activity layout. inflate loads the layout, optionally adds it to a
 * parent, and always finishes in bind. bind requires a FrameLayout with the socialContainer id
 * among the root's descendants and stores it with the RelativeLayout root. If that child is
 * missing, bind throws instead of returning a partial binding.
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

public final class SocialActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout socialContainer;

    private SocialActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout socialContainer) {
        this.rootView = rootView;
        this.socialContainer = socialContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root keeps default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from parent while inflation stays detached; addView below does the
        // attaching, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.social_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialActivityBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the required view was not found.
        missingId: {
            id = R.id.socialContainer;
            // Returns null if no descendant of rootView carries this id, which sends control out
            // of the labeled block.
            FrameLayout socialContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialContainer == null) {
                break missingId;
            }

            // The cast requires social_activity's root to be a RelativeLayout; otherwise
            // ClassCastException is thrown here.
            return new SocialActivityBinding((RelativeLayout) rootView, socialContainer);
        }
        // The message uses the full resource name of the id that was not found, taken from the id
        // variable set inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
