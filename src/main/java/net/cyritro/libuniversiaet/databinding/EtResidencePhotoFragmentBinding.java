package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.utils.EtAspectRatioRelativeLayoutDimen;

/**
 * View binding for <code>et_residence_photo_fragment.xml</code>.
 *
 */
public final class EtResidencePhotoFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind also stores this same object in rlResidencePhoto, so
     * getRoot and that field always refer to one instance.
     */
    @NonNull
    private final EtAspectRatioRelativeLayoutDimen rootView;

    @NonNull
    public final AppCompatImageView ivResidencePhoto;

    /**
     * This is not a separate child view. bind assigns the root itself here.
     */
    @NonNull
    public final EtAspectRatioRelativeLayoutDimen rlResidencePhoto;

    private EtResidencePhotoFragmentBinding(
            @NonNull EtAspectRatioRelativeLayoutDimen rootView,
            @NonNull AppCompatImageView ivResidencePhoto,
            @NonNull EtAspectRatioRelativeLayoutDimen rlResidencePhoto) {
        this.rootView = rootView;
        this.ivResidencePhoto = ivResidencePhoto;
        this.rlResidencePhoto = rlResidencePhoto;
    }

    @NonNull
    @Override
    public EtAspectRatioRelativeLayoutDimen getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtResidencePhotoFragmentBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the root's layout parameters are not resolved against any
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtResidencePhotoFragmentBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtResidencePhotoFragmentBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtResidencePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The parent only supplies layout parameters, and
        // attaching is left to the step below.
        final View root = inflater.inflate(R.layout.et_residence_photo_fragment, parent, false);

        // If attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtResidencePhotoFragmentBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtResidencePhotoFragmentBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtResidencePhotoFragmentBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivResidencePhoto;
            // findChildViewById looks only among the root's descendants, so this id must sit below
            // the root and not on it.
            AppCompatImageView ivResidencePhoto = ViewBindings.findChildViewById(root, id);
            if (ivResidencePhoto == null) {
                break missingId;
            }

            // The root must be an EtAspectRatioRelativeLayoutDimen. Any other root type fails here
            // with ClassCastException, not with the missing-view exception.
            EtAspectRatioRelativeLayoutDimen rlResidencePhoto = (EtAspectRatioRelativeLayoutDimen) root;

            return new EtResidencePhotoFragmentBinding((EtAspectRatioRelativeLayoutDimen) root, ivResidencePhoto, rlResidencePhoto);
        }
        // id still holds the last id tried, which is the first lookup that returned null.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
