package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

/**
 * View binding for <code>et_residence_user_item.xml</code>.
 *
 */
public final class EtResidenceUserItemBinding implements ViewBinding {

    /**
     * Root of et_residence_user_item. bind stores this same object in rlResidenceUserListItem.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivResidenceUser;

    /**
     * This is the same instance as rootView, not a separate child view.
     */
    @NonNull
    public final RelativeLayout rlResidenceUserListItem;

    @NonNull
    public final AppCompatTextView tvResidenceUser;

    private EtResidenceUserItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivResidenceUser,
            @NonNull RelativeLayout rlResidenceUserListItem,
            @NonNull AppCompatTextView tvResidenceUser) {
        this.rootView = rootView;
        this.ivResidenceUser = ivResidenceUser;
        this.rlResidenceUserListItem = rlResidenceUserListItem;
        this.tvResidenceUser = tvResidenceUser;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidenceUserItemBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidenceUserItemBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidenceUserItemBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The parent only supplies layout parameters, and
        // attaching is handled below.
        final View root = inflater.inflate(R.layout.et_residence_user_item, parent, false);

        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidenceUserItemBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidenceUserItemBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidenceUserItemBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivResidenceUser;
            // Order matters for reporting. If both views are missing, ivResidenceUser is the id
            // named in the exception.
            AppCompatImageView ivResidenceUser = ViewBindings.findChildViewById(root, id);
            if (ivResidenceUser == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type fails with ClassCastException, not
            // the missing-view exception.
            RelativeLayout rlResidenceUserListItem = (RelativeLayout) root;

            id = R.id.tvResidenceUser;
            AppCompatTextView tvResidenceUser = ViewBindings.findChildViewById(root, id);
            if (tvResidenceUser == null) {
                break missingId;
            }

            return new EtResidenceUserItemBinding((RelativeLayout) root, ivResidenceUser,
                    rlResidenceUserListItem, tvResidenceUser);
        }
        // Looks up the resource name of the first id whose lookup failed, for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
