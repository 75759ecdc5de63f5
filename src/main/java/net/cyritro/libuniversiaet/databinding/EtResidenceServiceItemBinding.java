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
 * View binding for <code>et_residence_service_item.xml</code>.
 *
 */
public final class EtResidenceServiceItemBinding implements ViewBinding {

    /**
     * Root of et_residence_service_item. bind stores this same object in
     * rlResidenceServiceListItem.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivResidenceService;

    /**
     * This is the same instance as rootView, not a child located by id.
     */
    @NonNull
    public final RelativeLayout rlResidenceServiceListItem;

    @NonNull
    public final AppCompatTextView tvResidenceService;

    private EtResidenceServiceItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivResidenceService,
            @NonNull RelativeLayout rlResidenceServiceListItem,
            @NonNull AppCompatTextView tvResidenceService) {
        this.rootView = rootView;
        this.ivResidenceService = ivResidenceService;
        this.rlResidenceServiceListItem = rlResidenceServiceListItem;
        this.tvResidenceService = tvResidenceService;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidenceServiceItemBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidenceServiceItemBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidenceServiceItemBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidenceServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Whether to attach is decided in the
        // next step.
        final View root = inflater.inflate(R.layout.et_residence_service_item, parent, false);

        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidenceServiceItemBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidenceServiceItemBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidenceServiceItemBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivResidenceService;
            // The search covers only the root's descendants, so this id on the root itself would
            // count as missing.
            AppCompatImageView ivResidenceService = ViewBindings.findChildViewById(root, id);
            if (ivResidenceService == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Another type throws ClassCastException here,
            // after ivResidenceService was found but before tvResidenceService is checked.
            RelativeLayout rlResidenceServiceListItem = (RelativeLayout) root;

            id = R.id.tvResidenceService;
            AppCompatTextView tvResidenceService = ViewBindings.findChildViewById(root, id);
            if (tvResidenceService == null) {
                break missingId;
            }

            return new EtResidenceServiceItemBinding((RelativeLayout) root, ivResidenceService,
                    rlResidenceServiceListItem, tvResidenceService);
        }
        // id holds the first id whose lookup returned null. The thrown NullPointerException
        // carries its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
