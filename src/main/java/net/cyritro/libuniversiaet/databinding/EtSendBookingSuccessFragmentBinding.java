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

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiaet.R;

/**
 * View binding for <code>et_send_booking_success_fragment.xml</code>.
 *
 */
public final class EtSendBookingSuccessFragmentBinding implements ViewBinding {

    /**
     * Root of et_send_booking_success_fragment. bind stores this same object in
     * llAlertCompleteData.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButtonPrimary btnSuccessAcceptBooking;

    @NonNull
    public final AppCompatImageView ivBookingSuccess;

    /**
     * This is the root itself, a RelativeLayout, and the same instance returned by getRoot.
     */
    @NonNull
    public final RelativeLayout llAlertCompleteData;

    @NonNull
    public final AppCompatTextView tvSendBookingSuccessDesc;

    @NonNull
    public final AppCompatTextView tvSendBookingSuccessTitle;

    private EtSendBookingSuccessFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CustomButtonPrimary btnSuccessAcceptBooking,
            @NonNull AppCompatImageView ivBookingSuccess,
            @NonNull RelativeLayout llAlertCompleteData,
            @NonNull AppCompatTextView tvSendBookingSuccessDesc,
            @NonNull AppCompatTextView tvSendBookingSuccessTitle) {
        this.rootView = rootView;
        this.btnSuccessAcceptBooking = btnSuccessAcceptBooking;
        this.ivBookingSuccess = ivBookingSuccess;
        this.llAlertCompleteData = llAlertCompleteData;
        this.tvSendBookingSuccessDesc = tvSendBookingSuccessDesc;
        this.tvSendBookingSuccessTitle = tvSendBookingSuccessTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new <code>EtSendBookingSuccessFragmentBinding</code> instance overload for <code>inflate(LayoutInflater, ViewGroup, boolean)</code>.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtSendBookingSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and its layout parameters are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new <code>EtSendBookingSuccessFragmentBinding</code> instance.
     *
     * @param inflater
     *         Inflater used to create the root view.
     * @param parent
     *         Parent used to inflate the root view of <code>EtSendBookingSuccessFragmentBinding</code>.
     * @param attachToParent
     *         Whether <code>addView(View)</code> should get called on parent.
     * @return
     *         The new instance.
     */
    @NonNull
    public static EtSendBookingSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call, so the parent here only shapes the layout
        // parameters.
        final View root = inflater.inflate(R.layout.et_send_booking_success_fragment, parent, false);

        // A true attachToParent with a null parent makes addView run on null.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds the new instance of the <code>EtSendBookingSuccessFragmentBinding</code> with the specified <code>root</code>.
     *
     * @param root
     *         Given root view.
     * @return
     *         The new instance of <code>EtSendBookingSuccessFragmentBinding</code> that is bound to root view.
     */
    @NonNull
    public static EtSendBookingSuccessFragmentBinding bind(@NonNull View root) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnSuccessAcceptBooking;
            // Lookups run in this order, so the first missing view among the button, image,
            // description and title is the one named.
            CustomButtonPrimary btnSuccessAcceptBooking = ViewBindings.findChildViewById(root, id);
            if (btnSuccessAcceptBooking == null) {
                break missingId;
            }

            id = R.id.ivBookingSuccess;
            AppCompatImageView ivBookingSuccess = ViewBindings.findChildViewById(root, id);
            if (ivBookingSuccess == null) {
                break missingId;
            }

            // The root cast comes after two lookups. A missing button or image is reported before
            // a non-RelativeLayout root raises ClassCastException.
            RelativeLayout llAlertCompleteData = (RelativeLayout) root;

            id = R.id.tvSendBookingSuccessDesc;
            // findChildViewById searches only below the root, so these text views must be
            // descendants of it.
            AppCompatTextView tvSendBookingSuccessDesc = ViewBindings.findChildViewById(root, id);
            if (tvSendBookingSuccessDesc == null) {
                break missingId;
            }

            id = R.id.tvSendBookingSuccessTitle;
            AppCompatTextView tvSendBookingSuccessTitle = ViewBindings.findChildViewById(root, id);
            if (tvSendBookingSuccessTitle == null) {
                break missingId;
            }

            return new EtSendBookingSuccessFragmentBinding((RelativeLayout) root,
                    btnSuccessAcceptBooking, ivBookingSuccess, llAlertCompleteData,
                    tvSendBookingSuccessDesc, tvSendBookingSuccessTitle);
        }
        // id holds the first id whose lookup returned null. The NullPointerException carries its
        // resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
