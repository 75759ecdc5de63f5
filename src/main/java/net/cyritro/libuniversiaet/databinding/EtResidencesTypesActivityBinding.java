package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;

/**
 * View binding for <code>et_residences_types_activity.xml</code>.
 *
 */
public final class EtResidencesTypesActivityBinding implements ViewBinding {

    /**
     * Root of et_residences_types_activity. bind stores this same object in
     * rlEtResidencesTypesContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root itself. rlResidencesTypes is a distinct child located by id.
     */
    @NonNull
    public final RelativeLayout rlEtResidencesTypesContainer;

    @NonNull
    public final RelativeLayout rlResidencesTypes;

    @NonNull
    public final RecyclerView rvResidencesTypes;

    /**
     * Holds the nested toolbar binding rather than the toolbar View.
     */
    @NonNull
    public final EtToolbarBinding tbResidencesTypes;

    private EtResidencesTypesActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlEtResidencesTypesContainer,
            @NonNull RelativeLayout rlResidencesTypes,
            @NonNull RecyclerView rvResidencesTypes,
            @NonNull EtToolbarBinding tbResidencesTypes) {
        this.rootView = rootView;
        this.rlEtResidencesTypesContainer = rlEtResidencesTypesContainer;
        this.rlResidencesTypes = rlResidencesTypes;
        this.rvResidencesTypes = rvResidencesTypes;
        this.tbResidencesTypes = tbResidencesTypes;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidencesTypesActivityBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesTypesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidencesTypesActivityBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidencesTypesActivityBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesTypesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The parent only supplies layout parameters, and
        // attaching happens next.
        final View root = inflater.inflate(R.layout.et_residences_types_activity, parent, false);

        // If attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidencesTypesActivityBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidencesTypesActivityBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidencesTypesActivityBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup. A wrong root type fails with ClassCastException
            // before any missing child can be reported.
            RelativeLayout rlEtResidencesTypesContainer = (RelativeLayout) root;

            // findChildViewById searches only below the root, so this id must belong to a
            // descendant.
            id = R.id.rlResidencesTypes;
            RelativeLayout rlResidencesTypes = ViewBindings.findChildViewById(root, id);
            if (rlResidencesTypes == null) {
                break missingId;
            }

            id = R.id.rvResidencesTypes;
            RecyclerView rvResidencesTypes = ViewBindings.findChildViewById(root, id);
            if (rvResidencesTypes == null) {
                break missingId;
            }

            id = R.id.tbResidencesTypes;
            // The toolbar is fetched as a plain View. Its own children are resolved by
            // EtToolbarBinding.bind on the next step.
            View tbResidencesTypes = ViewBindings.findChildViewById(root, id);
            if (tbResidencesTypes == null) {
                break missingId;
            }
            // This is reached only when tbResidencesTypes exists. Binding the toolbar's children
            // is delegated to EtToolbarBinding.
            EtToolbarBinding binding_tbResidencesTypes = EtToolbarBinding.bind(tbResidencesTypes);

            return new EtResidencesTypesActivityBinding((RelativeLayout) root,
                    rlEtResidencesTypesContainer, rlResidencesTypes, rvResidencesTypes,
                    binding_tbResidencesTypes);
        }
        // id holds the first failed id, in the order rlResidencesTypes, rvResidencesTypes,
        // tbResidencesTypes.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
