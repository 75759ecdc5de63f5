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
 * View binding for <code>et_residences_activity.xml</code>.
 *
 */
public final class EtResidencesActivityBinding implements ViewBinding {

    /**
     * Root of et_residences_activity. bind stores this same object in rlEtResidencesContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the root itself. rlResidences, by contrast, is a separate child found by id.
     */
    @NonNull
    public final RelativeLayout rlEtResidencesContainer;

    @NonNull
    public final RelativeLayout rlResidences;

    @NonNull
    public final RecyclerView rvResidences;

    /**
     * Holds the nested binding built from the toolbar view, not the View itself.
     */
    @NonNull
    public final EtToolbarBinding tbResidences;

    private EtResidencesActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlEtResidencesContainer,
            @NonNull RelativeLayout rlResidences,
            @NonNull RecyclerView rvResidences,
            @NonNull EtToolbarBinding tbResidences) {
        this.rootView = rootView;
        this.rlEtResidencesContainer = rlEtResidencesContainer;
        this.rlResidences = rlResidences;
        this.rvResidences = rvResidences;
        this.tbResidences = tbResidences;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidencesActivityBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidencesActivityBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidencesActivityBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call, so the parent only shapes the layout
        // parameters.
        final View root = inflater.inflate(R.layout.et_residences_activity, parent, false);

        // A true attachToParent with a null parent makes addView run on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidencesActivityBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidencesActivityBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidencesActivityBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes first. A root that is not a RelativeLayout throws ClassCastException
            // before any child id is checked.
            RelativeLayout rlEtResidencesContainer = (RelativeLayout) root;

            id = R.id.rlResidences;
            RelativeLayout rlResidences = ViewBindings.findChildViewById(root, id);
            if (rlResidences == null) {
                break missingId;
            }

            id = R.id.rvResidences;
            RecyclerView rvResidences = ViewBindings.findChildViewById(root, id);
            if (rvResidences == null) {
                break missingId;
            }

            id = R.id.tbResidences;
            // The toolbar is fetched as a plain View because its children are bound by
            // EtToolbarBinding.bind, not here.
            View tbResidences = ViewBindings.findChildViewById(root, id);
            if (tbResidences == null) {
                break missingId;
            }
            // This runs only after the toolbar view was found. Binding its children is delegated
            // to EtToolbarBinding.
            EtToolbarBinding binding_tbResidences = EtToolbarBinding.bind(tbResidences);

            return new EtResidencesActivityBinding((RelativeLayout) root,
                    rlEtResidencesContainer, rlResidences, rvResidences, binding_tbResidences);
        }
        // id holds the first id that came back null, in the order rlResidences, rvResidences,
        // tbResidences.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
