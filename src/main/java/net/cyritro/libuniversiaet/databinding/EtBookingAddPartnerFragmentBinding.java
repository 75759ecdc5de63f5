/*
 * Binds the add-partner form layout to typed fields. Under a RelativeLayout root it holds a scroll
 * view, four input items, a calendar item, a spinner item, two close views, a delete text, a title
 * and a save button. inflate builds the tree and delegates to bind. bind resolves all twelve
 * children by id in a fixed order and throws a NullPointerException for the first one missing. The
 * private constructor then stores them with the root, and the instance keeps no other state.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.libuniversiaet.R;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormCalendarItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormInputItem;
import net.cyritro.libuniversiaet.ui.views.customFields.EtFormSpinnerItem;

public final class EtBookingAddPartnerFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike the alert bindings, no public field aliases the root, so callers
     * reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButtonPrimary btnSavePartner;

    /**
     * findChildViewById is generic, so its result is cast to the declared type on assignment. A
     * view of another class under this id throws ClassCastException in bind, not a
     * NullPointerException.
     */
    @NonNull
    public final EtFormCalendarItem etCalendarPartner;

    /**
     * The four input-item fields share one type and are told apart only by id. If ids are swapped
     * in the layout, the fields swap with no error.
     */
    @NonNull
    public final EtFormInputItem etFormInputItemPartnerFirstLastName;

    @NonNull
    public final EtFormInputItem etFormInputItemPartnerName;

    @NonNull
    public final EtFormInputItem etFormInputItemPartnerNif;

    @NonNull
    public final EtFormInputItem etFormInputItemPartnerSecondLastName;

    @NonNull
    public final EtFormSpinnerItem etSpinnerRelationPartner;

    /**
     * ivCloseAddPartner and rlCloseAddPartner are separate views with separate ids, and each must
     * be present for bind to succeed.
     */
    @NonNull
    public final ImageView ivCloseAddPartner;

    @NonNull
    public final NestedScrollView nvEtBookingAddPartner;

    @NonNull
    public final RelativeLayout rlCloseAddPartner;

    @NonNull
    public final AppCompatTextView tvDeletePartner;

    @NonNull
    public final TextView tvEtAddPartnerTitle;

    /**
     * Called only from bind, after all twelve lookups have passed their null checks.
     */
    private EtBookingAddPartnerFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomButtonPrimary btnSavePartner,
            @NonNull EtFormCalendarItem etCalendarPartner,
            @NonNull EtFormInputItem etFormInputItemPartnerFirstLastName,
            @NonNull EtFormInputItem etFormInputItemPartnerName,
            @NonNull EtFormInputItem etFormInputItemPartnerNif,
            @NonNull EtFormInputItem etFormInputItemPartnerSecondLastName,
            @NonNull EtFormSpinnerItem etSpinnerRelationPartner,
            @NonNull ImageView ivCloseAddPartner, @NonNull NestedScrollView nvEtBookingAddPartner,
            @NonNull RelativeLayout rlCloseAddPartner, @NonNull AppCompatTextView tvDeletePartner,
            @NonNull TextView tvEtAddPartnerTitle) {
        this.rootView = rootView;
        this.btnSavePartner = btnSavePartner;
        this.etCalendarPartner = etCalendarPartner;
        this.etFormInputItemPartnerFirstLastName = etFormInputItemPartnerFirstLastName;
        this.etFormInputItemPartnerName = etFormInputItemPartnerName;
        this.etFormInputItemPartnerNif = etFormInputItemPartnerNif;
        this.etFormInputItemPartnerSecondLastName = etFormInputItemPartnerSecondLastName;
        this.etSpinnerRelationPartner = etSpinnerRelationPartner;
        this.ivCloseAddPartner = ivCloseAddPartner;
        this.nvEtBookingAddPartner = nvEtBookingAddPartner;
        this.rlCloseAddPartner = rlCloseAddPartner;
        this.tvDeletePartner = tvDeletePartner;
        this.tvEtAddPartnerTitle = tvEtAddPartnerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EtBookingAddPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent. The caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EtBookingAddPartnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. Passing parent still
        // lets the inflater size it for that container, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.et_booking_add_partner_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtBookingAddPartnerFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block to the shared throw, so only the first
        // missing view in this order is reported.
        missingId: {
            id = R.id.btnSavePartner;
            CustomButtonPrimary btnSavePartner = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePartner == null) {
                break missingId;
            }

            id = R.id.etCalendarPartner;
            EtFormCalendarItem etCalendarPartner = ViewBindings.findChildViewById(rootView, id);
            if (etCalendarPartner == null) {
                break missingId;
            }

            // The input items are checked in this order: first last name, name, NIF, then second
            // last name. That order decides which one is named when several are absent.
            id = R.id.etFormInputItemPartnerFirstLastName;
            EtFormInputItem etFormInputItemPartnerFirstLastName = ViewBindings.findChildViewById(rootView, id);
            if (etFormInputItemPartnerFirstLastName == null) {
                break missingId;
            }

            id = R.id.etFormInputItemPartnerName;
            EtFormInputItem etFormInputItemPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (etFormInputItemPartnerName == null) {
                break missingId;
            }

            id = R.id.etFormInputItemPartnerNif;
            EtFormInputItem etFormInputItemPartnerNif = ViewBindings.findChildViewById(rootView, id);
            if (etFormInputItemPartnerNif == null) {
                break missingId;
            }

            id = R.id.etFormInputItemPartnerSecondLastName;
            EtFormInputItem etFormInputItemPartnerSecondLastName = ViewBindings.findChildViewById(rootView, id);
            if (etFormInputItemPartnerSecondLastName == null) {
                break missingId;
            }

            id = R.id.etSpinnerRelationPartner;
            EtFormSpinnerItem etSpinnerRelationPartner = ViewBindings.findChildViewById(rootView, id);
            if (etSpinnerRelationPartner == null) {
                break missingId;
            }

            id = R.id.ivCloseAddPartner;
            ImageView ivCloseAddPartner = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAddPartner == null) {
                break missingId;
            }

            id = R.id.nvEtBookingAddPartner;
            NestedScrollView nvEtBookingAddPartner = ViewBindings.findChildViewById(rootView, id);
            if (nvEtBookingAddPartner == null) {
                break missingId;
            }

            id = R.id.rlCloseAddPartner;
            RelativeLayout rlCloseAddPartner = ViewBindings.findChildViewById(rootView, id);
            if (rlCloseAddPartner == null) {
                break missingId;
            }

            id = R.id.tvDeletePartner;
            AppCompatTextView tvDeletePartner = ViewBindings.findChildViewById(rootView, id);
            if (tvDeletePartner == null) {
                break missingId;
            }

            id = R.id.tvEtAddPartnerTitle;
            TextView tvEtAddPartnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEtAddPartnerTitle == null) {
                break missingId;
            }

            // This cast is the only one in bind. A root that is not a RelativeLayout passes every
            // lookup and then throws ClassCastException here.
            return new EtBookingAddPartnerFragmentBinding((RelativeLayout) rootView, btnSavePartner,
                    etCalendarPartner, etFormInputItemPartnerFirstLastName,
                    etFormInputItemPartnerName, etFormInputItemPartnerNif,
                    etFormInputItemPartnerSecondLastName, etSpinnerRelationPartner,
                    ivCloseAddPartner, nvEtBookingAddPartner, rlCloseAddPartner, tvDeletePartner,
                    tvEtAddPartnerTitle);
        }
        // For example, a tree that has btnSavePartner and etCalendarPartner but not
        // etFormInputItemPartnerFirstLastName stops at the third lookup. The message names that
        // id, and the remaining nine views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
