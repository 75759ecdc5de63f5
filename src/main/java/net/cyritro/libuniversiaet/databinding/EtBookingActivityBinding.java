/*
 * Binds the booking activity layout to typed fields. The layout has a RelativeLayout root with a
 * back button, a step progress bar and label, a ViewPager2 for the steps, a success-view frame and
 * two included sub-layouts. bind walks the ids in a fixed order and breaks to one throw for the
 * first absent view. For each included sub-layout it first checks that the view exists, then
 * passes it to that layout's own binding class and stores the result. inflate only creates the
 * tree and delegates to bind.
 */
package net.cyritro.libuniversiaet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.libuniversiaet.R;

public final class EtBookingActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton btnControlBack;

    @NonNull
    public final FrameLayout flEtBookingSuccessView;

    /**
     * Found by id as a child. It is a different view from rlEtBookingContainer, which is the root,
     * despite the similar names.
     */
    @NonNull
    public final RelativeLayout llEtBookingContainer;

    @NonNull
    public final ProgressBar pbBookingSteps;

    /**
     * Holds the binding of the included next-button layout rather than a View. Its inner views are
     * reached through this object.
     */
    @NonNull
    public final EtButtonBookingNextBinding rlBtnBookingNext;

    @NonNull
    public final RelativeLayout rlEtBookingContainer;

    @NonNull
    public final RelativeLayout rlEtBookingSteps;

    /**
     * Like rlBtnBookingNext, this is the included toolbar's binding object, not the raw view.
     */
    @NonNull
    public final EtToolbarBinding tbEtBooking;

    @NonNull
    public final TextView tvBookingSteps;

    @NonNull
    public final ViewPager2 vpBookingSteps;

    private EtBookingActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton btnControlBack,
            @NonNull FrameLayout flEtBookingSuccessView,
            @NonNull RelativeLayout llEtBookingContainer, @NonNull ProgressBar pbBookingSteps,
            @NonNull EtButtonBookingNextBinding rlBtnBookingNext,
            @NonNull RelativeLayout rlEtBookingContainer, @NonNull RelativeLayout rlEtBookingSteps,
            @NonNull EtToolbarBinding tbEtBooking, @NonNull TextView tvBookingSteps,
            @NonNull ViewPager2 vpBookingSteps) {
        this.rootView = rootView;
        this.btnControlBack = btnControlBack;
        this.flEtBookingSuccessView = flEtBookingSuccessView;
        this.llEtBookingContainer = llEtBookingContainer;
        this.pbBookingSteps = pbBookingSteps;
        this.rlBtnBookingNext = rlBtnBookingNext;
        this.rlEtBookingContainer = rlEtBookingContainer;
        this.rlEtBookingSteps = rlEtBookingSteps;
        this.tbEtBooking = tbEtBooking;
        this.tvBookingSteps = tvBookingSteps;
        this.vpBookingSteps = vpBookingSteps;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EtBookingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent. The caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EtBookingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; attaching is done manually
        // below. attachToParent as true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.et_booking_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EtBookingActivityBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this order, and it decides which id is reported when several views
            // are missing.
            id = R.id.btnControlBack;
            FloatingActionButton btnControlBack = ViewBindings.findChildViewById(rootView, id);
            if (btnControlBack == null) {
                break missingId;
            }

            id = R.id.flEtBookingSuccessView;
            FrameLayout flEtBookingSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (flEtBookingSuccessView == null) {
                break missingId;
            }

            id = R.id.llEtBookingContainer;
            RelativeLayout llEtBookingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEtBookingContainer == null) {
                break missingId;
            }

            id = R.id.pbBookingSteps;
            ProgressBar pbBookingSteps = ViewBindings.findChildViewById(rootView, id);
            if (pbBookingSteps == null) {
                break missingId;
            }

            id = R.id.rlBtnBookingNext;
            // The include is fetched as a plain View, and the null check comes before the nested
            // bind, so a missing include is reported under its own id.
            View rlBtnBookingNext = ViewBindings.findChildViewById(rootView, id);
            if (rlBtnBookingNext == null) {
                break missingId;
            }
            // Only the wrapper binding is kept; the raw include view is not stored in any field.
            EtButtonBookingNextBinding rlBtnBookingNextBinding = EtButtonBookingNextBinding.bind(rlBtnBookingNext);

            // The root is cast rather than looked up, so rootView must be a RelativeLayout or this
            // line throws ClassCastException.
            RelativeLayout rlEtBookingContainer = (RelativeLayout) rootView;

            id = R.id.rlEtBookingSteps;
            RelativeLayout rlEtBookingSteps = ViewBindings.findChildViewById(rootView, id);
            if (rlEtBookingSteps == null) {
                break missingId;
            }

            id = R.id.tbEtBooking;
            View tbEtBooking = ViewBindings.findChildViewById(rootView, id);
            if (tbEtBooking == null) {
                break missingId;
            }
            // Same pattern as the next-button include: the checked view is wrapped by its own
            // binding class.
            EtToolbarBinding tbEtBookingBinding = EtToolbarBinding.bind(tbEtBooking);

            id = R.id.tvBookingSteps;
            TextView tvBookingSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingSteps == null) {
                break missingId;
            }

            id = R.id.vpBookingSteps;
            ViewPager2 vpBookingSteps = ViewBindings.findChildViewById(rootView, id);
            if (vpBookingSteps == null) {
                break missingId;
            }

            // The root is cast again for the constructor. rootView and rlEtBookingContainer end up
            // as the same object.
            return new EtBookingActivityBinding((RelativeLayout) rootView, btnControlBack,
                    flEtBookingSuccessView, llEtBookingContainer, pbBookingSteps,
                    rlBtnBookingNextBinding, rlEtBookingContainer, rlEtBookingSteps,
                    tbEtBookingBinding, tvBookingSteps, vpBookingSteps);
        }
        // For example, if all views up to pbBookingSteps exist but the rlBtnBookingNext include
        // does not, id still holds that include's id. The toolbar, label and pager are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
