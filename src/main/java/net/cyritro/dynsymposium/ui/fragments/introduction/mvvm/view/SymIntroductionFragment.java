/*
 * Shows the introduction for one event, passed as a Parcelable argument. It covers the event's
 * time span, place, website link, HTML description, optional registration button, dates and
 * sponsors lists, and a map marker. onCreateView inflates the layout, reads the argument, then
 * builds every section from it. The map is a child SupportMapFragment loaded asynchronously:
 * onMapReady stores the GoogleMap and places the marker. A transparent overlay over the map keeps
 * the surrounding scroll container from taking the map's drag gestures.
 */
package net.cyritro.dynsymposium.ui.fragments.introduction.mvvm.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import net.cyritro.utils.texts.HtmlParser;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentEventIntroductionBinding;
import net.cyritro.dynsymposium.global.config.SymDrawableResources;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.activities.webview.SymWebviewBaseActivity;
import net.cyritro.dynsymposium.ui.fragments.introduction.adapters.SymDatesAdapter;
import net.cyritro.dynsymposium.ui.fragments.introduction.adapters.SymSponsorsAdapter;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;
import net.cyritro.dynsymposium.utils.texts.SymUrlUtils;
import net.cyritro.dynsymposium.utils.views.SymDividerItemDecorator;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class SymIntroductionFragment extends SymBaseFragment implements OnMapReadyCallback {
    /**
     * Key under which newInstance stores the event and loadArguments reads it back.
     */
    public static final String EVENT_DETAILS_ARG = "event_details_arg";
    public static final String TAG = SymIntroductionFragment.class.getSimpleName();
    private SymEvent event;
    private GoogleMap map;
    private SymFragmentEventIntroductionBinding binding;
    private SupportMapFragment mapFragment;

    public SymIntroductionFragment() {
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    /**
     * Use this instead of the constructor so the event travels in the arguments Bundle.
     */
    public static SymIntroductionFragment newInstance(SymEvent event) {
        SymIntroductionFragment fragment = new SymIntroductionFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(EVENT_DETAILS_ARG, event);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sym_fragment_event_introduction, container, false);
        // Must run before setupViews, because every setup step reads the event field.
        loadArguments();
        setupViews();
        return binding.getRoot();
    }

    private void loadArguments() {
        // Without the argument the event stays null. setupViews dereferences it without a check,
        // so the argument is required.
        if (getArguments() != null && getArguments().containsKey(EVENT_DETAILS_ARG)) {
            event = getArguments().getParcelable(EVENT_DETAILS_ARG);
        }
    }

    private void setupViews() {
        setupMap();
        setupDatesAndSponsors();
        // Opening and closing dates are seconds and are multiplied into milliseconds. This
        // overload takes no timezone, unlike the dates list.
        String dateIni = SymDateUtils.getLocaleDateString(event.getOpeningDate() * 1000L, "dd MMM yyyy, HH:mm");
        String dateEnd = SymDateUtils.getLocaleDateString(event.getClosingDate() * 1000L, "dd MMM yyyy, HH:mm");
        binding.itemEventDuration.setText(String.format("%s - %s", dateIni, dateEnd));
        binding.itemEventLocation.setText(event.getPlace());

        HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("symposium", event.getId(), event.getTitle(), event.getUrl());
        // The event URL goes through the HTML parser, and Linkify then turns any web address in
        // the result into a link.
        binding.tvWebLink.setText(HtmlParser.setTextViewHTML(params, getCompatActivity(), true));
        Linkify.addLinks(binding.tvWebLink, Linkify.WEB_URLS);
        // A tap on the link text opens the event URL in the in-app web view instead of an external
        // browser.
        binding.tvWebLink.setOnClickListener(this::openWebsite);

        HtmlParser.TextViewParams summaryParams = new HtmlParser.TextViewParams("symposium", event.getId(), event.getTitle(), event.getDescription());
        binding.tvIntroduction.setText(HtmlParser.setTextViewHTML(summaryParams, getCompatActivity(), true));
        // Makes links inside the parsed description respond to taps.
        binding.tvIntroduction.setMovementMethod(LinkMovementMethod.getInstance());

        // The sign-up bar appears only when a registration URL exists. Otherwise its container is
        // hidden and the scroll container's padding is set to zero.
        if (!StringUtils.isEmptyOrNull(event.getRegistrationUrl())) {
            SymDrawableResources drawableRes = Symposium.getInstance(getCompatActivity()).getDrawableRes();
            binding.btnSignUp.setBackground(ResourcesCompat.getDrawable(getResources(), drawableRes.getBgFlBtn(), getCompatActivity().getTheme()));
            // Tints the sign-up shape with the platform's dark red.
            binding.vSignUpShape.setColorFilter(ResourcesCompat.getColor(getResources(), android.R.color.holo_red_dark, getCompatActivity().getTheme()));

            binding.btnSignUp.setBackground(ResourcesCompat.getDrawable(getResources(), drawableRes.getBtnSelector(), getCompatActivity().getTheme()));
            binding.btnSignUp.setOnClickListener(this::openRegistration);
        } else {
            binding.flSignUp.setVisibility(View.GONE);
            binding.nsIntroductionContainer.setPadding(0, 0, 0, 0);
        }
    }

    private void openWebsite(View view) {
        Bundle params = new Bundle();
        params.putString("webviewTitle", event.getTitle());
        params.putString("webviewUrl", event.getUrl());
        params.putBoolean("hideToolbar", false);
        SymNavigationManager.getInstance(getActivity()).navigateToActivity(getCompatActivity(), SymWebviewBaseActivity.class, params);
    }


    private void openRegistration(View view) {
        Bundle params = new Bundle();
        // The web view title is a string resource from the net.cyritro.ucomillas package, not this
        // module's R.
        params.putString("webviewTitle", getString(net.cyritro.ucomillas.R.string.SYMP2_REGISTER_ME));
        params.putString("webviewUrl", event.getRegistrationUrl());
        params.putBoolean("hideToolbar", false);
        SymNavigationManager.getInstance(getActivity()).navigateToActivity(getCompatActivity(), SymWebviewBaseActivity.class, params);
    }

    private void setupDatesAndSponsors() {
        setupDates();
        setupSponsors();
    }

    private void setupDates() {
        // The section is shown only for a non-empty dates list and hidden when it is null or
        // empty.
        if (event.getDates() != null && event.getDates().size() > 0) {
            SymDatesAdapter datesAdapter = new SymDatesAdapter(event.getDates(), event.getTimezone());

            if (datesAdapter.hasDates()) {
                binding.rvDatesEvent.setAdapter(datesAdapter);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.rvDatesEvent.setLayoutManager(layoutManager);

                binding.rlDates.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rlDates.setVisibility(View.GONE);
        }
    }

    private void setupSponsors() {
        if (event.getSponsors() != null && event.getSponsors().size() > 0) {
            // Sponsors' relative logo names are resolved against the base URL taken from the
            // event's website URL.
            SymSponsorsAdapter sponsorAdapter = new SymSponsorsAdapter(getCompatActivity(), event.getSponsors(),
                    SymUrlUtils.getBaseUrlFromString(event.getUrl()));

            if (sponsorAdapter.hasSponsors()) {
                binding.rvSponsorsEvent.setAdapter(sponsorAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.rvSponsorsEvent.setLayoutManager(layoutManager);
                // Separates sponsor rows with the divider drawable, oriented for the vertical
                // list.
                binding.rvSponsorsEvent.addItemDecoration(new SymDividerItemDecorator(ResourcesCompat.getDrawable(getCompatActivity().getResources(), R.drawable.divider, getCompatActivity().getTheme()), DividerItemDecoration.VERTICAL));
                binding.rlSponsors.setVisibility(View.VISIBLE);
            }

        } else {
            binding.rlSponsors.setVisibility(View.GONE);
        }
    }

    private void setupMap() {
        // Without a location the whole map section is hidden and no map fragment is created.
        if (event.hasLocation()) {
            // Reuses the same map fragment when the view is created again, replacing it into the
            // mapview container each time.
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
            }
            getChildFragmentManager().beginTransaction().replace(R.id.mapview, mapFragment).commit();

            // The map arrives later through onMapReady, so the marker cannot be added here.
            mapFragment.getMapAsync(this);
            setupMapTouchListener();
        } else {
            binding.rlLocation.setVisibility(View.GONE);
        }
    }

    private void setupMapTouchListener() {
        // The overlay sits on the map container and handles its touches for the scroll container.
        binding.ivTransparentMapView.setOnTouchListener((view, event) -> onMapTouch(view, event));
    }

    /**
     * While a finger is down or moving, the parent is told not to intercept, so dragging pans the
     * map instead of scrolling. On ACTION_UP interception is allowed again and this listener
     * consumes the event; for other actions it returns false and leaves the event unconsumed.
     */
    private boolean onMapTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.nsIntroductionContainer.requestDisallowInterceptTouchEvent(false);
            return true;
        } else {
            binding.nsIntroductionContainer.requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so addEventMarker can reach the map; addEventMarker returns early while it is
        // still null.
        this.map = googleMap;
        if (event != null && event.hasLocation())
            addEventMarker();
    }

    private void addEventMarker() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (map == null) return;

        LatLng loc = new LatLng(event.getLatitude(), event.getLongitude());

        // Sends a focus accessibility event from the map container before the marker is added.
        binding.mapview.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        // The marker icon is a generated bitmap of the events marker drawable, tinted with the
        // app's primary color.
        map.addMarker(new MarkerOptions().position(loc)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapsUtils.makeBitmap(getCompatActivity(), "", R.drawable.libsymposium_ic_marker_events, BitmapsUtils.states.UNSELECTED,
                        getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary), getResources()))));
        builder.include(loc);

        // Centers on the event instantly, then animates to zoom level 16 at the same point.
        int zoom = 16;
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(loc, zoom);
        map.moveCamera(CameraUpdateFactory.newLatLng(loc));
        map.animateCamera(cu);
    }
}
