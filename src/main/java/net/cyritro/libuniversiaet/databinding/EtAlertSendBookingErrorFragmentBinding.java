/*
 * Binds the send-booking-error alert layout to typed fields: two buttons, two images and two texts
 * under a RelativeLayout root. inflate creates the tree and hands its root to bind. bind resolves
 * each child id in a fixed order and throws a NullPointerException naming the first one absent, so
 * a returned binding never holds a null view. The instance keeps references only, set once in the
 * private constructor.
 */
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
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;
import net.cyritro.libuniversiaet.R;

public final class EtAlertSendBookingErrorFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It shares its object with llAlertCompleteData, since both come from the
     * same root in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButtonSecondary btnCloseResendAlert;

    @NonNull
    public final CustomButtonPrimary btnResendBooking;

    @NonNull
    public final AppCompatImageView ivCloseResendBooking;

    /**
     * This field uses the same R.id.ivNoConnection constant as the no-connection alert binding.
     * The lookup is scoped to this tree's root, so the two layouts do not clash.
     */
    @NonNull
    public final AppCompatImageView ivNoConnection;

    @NonNull
    public final RelativeLayout llAlertCompleteData;

    @NonNull
    public final AppCompatTextView tvSendBookingErrorDesc;

    @NonNull
    public final AppCompatTextView tvSendBookingErrorTitle;

    /**
     * Reached only from bind, after every view has passed its null check, so no field can be null.
     */
    private EtAlertSendBookingErrorFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomButtonSecondary btnCloseResendAlert,
            @NonNull CustomButtonPrimary btnResendBooking,
            @NonNull AppCompatImageView ivCloseResendBooking,
            @NonNull AppCompatImageView ivNoConnection,
            @NonNull RelativeLayout llAlertCompleteData,
            @NonNull AppCompatTextView tvSendBookingErrorDesc,
            @NonNull AppCompatTextView tvSendBookingErrorTitle) {
        this.rootView = rootView;
        this.btnCloseResendAlert = btnCloseResendAlert;
        this.btnResendBooking = btnResendBooking;
        this.ivCloseResendBooking = ivCloseResendBooking;
        this.ivNoConnection = ivNoConnection;
        this.llAlertCompleteData = llAlertCompleteData;
        this.tvSendBookingErrorDesc = tvSendBookingErrorDesc;
        this.tvSendBookingErrorTitle = tvSendBookingErrorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EtAlertSendBookingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The caller must attach the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EtAlertSendBookingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view. The root then fits that parent even though attaching is
        // left to the check below.
        View root = inflater.inflate(R.layout.et_alert_send_booking_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtAlertSendBookingErrorFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every failed lookup breaks out of this labeled block, past the return, to the single
        // throw after it.
        missingId: {
            id = R.id.btnCloseResendAlert;
            CustomButtonSecondary btnCloseResendAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseResendAlert == null) {
                break missingId;
            }

            id = R.id.btnResendBooking;
            CustomButtonPrimary btnResendBooking = ViewBindings.findChildViewById(rootView, id);
            if (btnResendBooking == null) {
                break missingId;
            }

            id = R.id.ivCloseResendBooking;
            AppCompatImageView ivCloseResendBooking = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseResendBooking == null) {
                break missingId;
            }

            id = R.id.ivNoConnection;
            AppCompatImageView ivNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivNoConnection == null) {
                break missingId;
            }

            // The root is cast into this field. A root that is not a RelativeLayout throws
            // ClassCastException here, even if all earlier lookups succeeded.
            RelativeLayout llAlertCompleteData = (RelativeLayout) rootView;

            id = R.id.tvSendBookingErrorDesc;
            AppCompatTextView tvSendBookingErrorDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSendBookingErrorDesc == null) {
                break missingId;
            }

            id = R.id.tvSendBookingErrorTitle;
            AppCompatTextView tvSendBookingErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSendBookingErrorTitle == null) {
                break missingId;
            }

            return new EtAlertSendBookingErrorFragmentBinding((RelativeLayout) rootView,
                    btnCloseResendAlert, btnResendBooking, ivCloseResendBooking, ivNoConnection,
                    llAlertCompleteData, tvSendBookingErrorDesc, tvSendBookingErrorTitle);
        }
        // getResourceName gives the full package:type/entry name of the missing id. For example, a
        // tree that has btnCloseResendAlert but lacks btnResendBooking stops at the second lookup,
        // and the message names btnResendBooking.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
