/*
 * Shows the receipt of a registration: the attendee's name and email, the ticket name, the
 * registration time, the ticket ID, an optional price and a coloured status line. The attendance
 * and its creation timestamp come in through the arguments bundle built by newInstance. They are
 * read in onCreateView and written once into the bound views, with no later updates.
 */
package net.cyritro.dynsymposium.ui.fragments.attendanceRegistration.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.text.DecimalFormat;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendanceRegistrationBinding;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;

public class SymAttendanceRegistrationFragment extends SymBaseFragment {
    public static final String TAG = "AttendanceRegistFrag";
    public static final String ATTENDANCE_DETAILS_ARG = "attendance_details";
    public static final String ATTENDANCE_CREATED_ARG = "attendance_created";

    private SymFragmentAttendanceRegistrationBinding binding;
    private SymAttendanceDetailsResponse attendance;
    private int attendanceCreated;

    public SymAttendanceRegistrationFragment() {
        super();
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    /**
     * created is a timestamp in seconds; populateViews multiplies it by 1000 to get milliseconds.
     */
    public static SymAttendanceRegistrationFragment newInstance(SymAttendanceDetailsResponse attendance, int created) {
        SymAttendanceRegistrationFragment fragment = new SymAttendanceRegistrationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ATTENDANCE_DETAILS_ARG, attendance);
        args.putInt(ATTENDANCE_CREATED_ARG, created);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sym_fragment_attendance_registration, container, false);

        loadArguments();

        populateViews();

        return binding.getRoot();
    }

    private void loadArguments() {
        // The creation time is read only when the details key is present. If it is missing from
        // the bundle, getInt yields 0.
        if(getArguments() != null && getArguments().containsKey(ATTENDANCE_DETAILS_ARG)) {
            this.attendance = getArguments().getParcelable(ATTENDANCE_DETAILS_ARG);
            this.attendanceCreated = getArguments().getInt(ATTENDANCE_CREATED_ARG);
        }
    }

    private void populateViews(){
        binding.tvRegistrationUsername.setText(String.format("%s %s", attendance.getUser().getName(), attendance.getUser().getSurname()));
        binding.tvRegistrationUserEmail.setText(attendance.getUser().getEmail());
        binding.tvRegistrationTicketName.setText(attendance.getRegistration().getTicketName());
        // Long.valueOf widens the value before multiplying. In int arithmetic, any value above
        // 2,147,483 would overflow; for example, 1,700,000,000 × 1000 does. Unlike the event
        // screen, no language or timezone is passed here.
        binding.tvRegistrationDate.setText(SymDateUtils.getLocaleDateString(Long.valueOf(attendanceCreated) *  1000L, "dd MMM yyyy, HH:mm"));
        // %d requires the ticket ID to be an integer type, or format throws at runtime.
        binding.tvTicketId.setText(String.format("%s %d", getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_RECEIPTID), attendance.getRegistration().getTicketId()));

        // The price row is shown only for a positive price; for zero it keeps its layout
        // visibility.
        if(attendance.getRegistration().getTicketPrice() > 0) {
            // The "0.#" pattern keeps at most one decimal and drops a trailing zero: 12.0 prints
            // "12" and 12.5 prints "12.5", followed by the currency code.
            binding.tvRegistrationPrice.setText(String.format("%s %s", new DecimalFormat("0.#").format(attendance.getRegistration().getTicketPrice()), attendance.getRegistration().getTicketCurrencyCode()));
            binding.tvRegistrationPrice.setVisibility(View.VISIBLE);
        }

        // A string switch throws NullPointerException on a null status, so the status must be
        // non-null.
        switch(attendance.getRegistration().getStatus()) {
            case "pending":
                // Pending keeps the layout's default text colour; the other matched statuses
                // recolour it.
                binding.tvRegistrationStatus.setText(getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_PENDING));
                break;

            case "confirmed":
                binding.tvRegistrationStatus.setText(getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_CONFIRMED));
                binding.tvRegistrationStatus.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.success_color));
                break;

            case "rejected":
                binding.tvRegistrationStatus.setText(getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_REJECTING));
                binding.tvRegistrationStatus.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.warning_color));
                break;

            case "canceled":
                binding.tvRegistrationStatus.setText(getString(net.cyritro.ucomillas.R.string.SYMP2_ATTEND_CANCELED));
                binding.tvRegistrationStatus.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorErrorColour));
                break;

            default:
                // Any unrecognised status hides the whole status row, not just the text.
                binding.rlRegistrationStatus.setVisibility(View.GONE);
        }
    }
}
