package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

/**
 * View binding for <code>et_residences_types_list_item.xml</code>.
 *
 */
public final class EtResidencesTypesListItemBinding implements ViewBinding {

    /**
     * Root of et_residences_types_list_item. bind stores this same object in
     * rlResidenceTypeListItem.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivResidencesTypeNext;

    /**
     * This is the same instance as rootView, not a child found by id.
     */
    @NonNull
    public final RelativeLayout rlResidenceTypeListItem;

    @NonNull
    public final TextView tvResidenceTypeListItemName;

    private EtResidencesTypesListItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivResidencesTypeNext,
            @NonNull RelativeLayout rlResidenceTypeListItem,
            @NonNull TextView tvResidenceTypeListItemName) {
        this.rootView = rootView;
        this.ivResidencesTypeNext = ivResidencesTypeNext;
        this.rlResidenceTypeListItem = rlResidenceTypeListItem;
        this.tvResidenceTypeListItemName = tvResidenceTypeListItemName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidencesTypesListItemBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesTypesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidencesTypesListItemBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidencesTypesListItemBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesTypesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is left to the step below.
        final View root = inflater.inflate(R.layout.et_residences_types_list_item, parent, false);

        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidencesTypesListItemBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidencesTypesListItemBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidencesTypesListItemBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivResidencesTypeNext;
            // The lookup covers the root's descendants only. If both children are missing,
            // ivResidencesTypeNext is the id reported.
            ImageView ivResidencesTypeNext = ViewBindings.findChildViewById(root, id);
            if (ivResidencesTypeNext == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise ClassCastException is thrown here,
            // before tvResidenceTypeListItemName is checked.
            RelativeLayout rlResidenceTypeListItem = (RelativeLayout) root;

            id = R.id.tvResidenceTypeListItemName;
            TextView tvResidenceTypeListItemName = ViewBindings.findChildViewById(root, id);
            if (tvResidenceTypeListItemName == null) {
                break missingId;
            }

            return new EtResidencesTypesListItemBinding((RelativeLayout) root,
                    ivResidencesTypeNext, rlResidenceTypeListItem, tvResidenceTypeListItemName);
        }
        // Converts the id of the first null lookup into its resource name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
