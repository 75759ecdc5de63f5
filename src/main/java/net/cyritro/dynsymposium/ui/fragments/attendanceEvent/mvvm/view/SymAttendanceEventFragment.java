/*
 * Shows the details of one event attendance: a start–end date range, the place, a link that opens
 * the event page in a web view activity and, when the event has a location, an embedded map with a
 * marker. The attendance arrives as a parcelable argument set by newInstance, is read in
 * onCreateView and then drives every view setup step. The map loads asynchronously: setupMap
 * attaches a child map fragment and requests the map, and onMapReady later stores it and places
 * the marker. Marker drawing therefore depends on that callback having run.
 */
package net.cyritro.dynsymposium.ui.fragments.attendanceEvent.mvvm.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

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

import java.util.Locale;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendanceEventBinding;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.ui.activities.webview.SymWebviewBaseActivity;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.dynsymposium.utils.texts.SymDateUtils;
import net.cyritro.libuniversiacore.BitmapsUtils;

public class SymAttendanceEventFragment extends SymBaseFragment implements OnMapReadyCallback {
    public static final String TAG = "AttendanceEventFrag";
    public static final String ATTENDANCE_DETAILS_ARG = "attendance";

    private SymFragmentAttendanceEventBinding binding;
    private SymAttendanceDetailsResponse attendance;

    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    /**
     * Injection runs only when the app-wide component already exists; otherwise the fragment is
     * built without it.
     */
    public SymAttendanceEventFragment() {
        super();
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    /**
     * Putting the attendance in the arguments bundle lets it be restored with the fragment. Create
     * the fragment through this factory, because populateViews dereferences the attendance and
     * fails with a NullPointerException if the argument is absent.
     */
    public static SymAttendanceEventFragment newInstance(SymAttendanceDetailsResponse attendance) {
        SymAttendanceEventFragment fragment = new SymAttendanceEventFragment();
        Bundle args = new Bundle();
        args.putParcelable(ATTENDANCE_DETAILS_ARG, attendance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sym_fragment_attendance_event, container, false);

        // Must run before populateViews, which reads the attendance for every view.
        loadArguments();

        populateViews();

        return binding.getRoot();
    }

    private void loadArguments() {
        // With no bundle or no key, attendance is left unchanged, which is null on a fresh
        // instance.
        if(getArguments() != null && getArguments().containsKey(ATTENDANCE_DETAILS_ARG)) {
            this.attendance = getArguments().getParcelable(ATTENDANCE_DETAILS_ARG);
        }
    }

    private void populateViews(){
        setupMap();

        String startDate, endDate;
        // Opening and closing dates are in seconds, and multiplying by 1000L gives milliseconds in
        // long arithmetic, e.g. 1,700,000,000 becomes 1,700,000,000,000. Both dates use the
        // event's own timezone and the device language.
        startDate = SymDateUtils.getLocaleDateString(attendance.getEvent().getOpeningDate() *  1000L, "dd MMM yyyy, HH:mm", Locale.getDefault().getLanguage(), attendance.getEvent().getTimezone());
        endDate = SymDateUtils.getLocaleDateString(attendance.getEvent().getClosingDate() *  1000L, "dd MMM yyyy, HH:mm", Locale.getDefault().getLanguage(), attendance.getEvent().getTimezone());

        binding.tvEventDuration.setText(String.format("%s - %s", startDate, endDate));
        binding.tvEventPlace.setText(attendance.getEvent().getPlace());
        // Wraps the localized web label in an anchor so the parser renders it as a link. The
        // actual navigation happens in onWebLinkClick.
        HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("symposium", "","",String.format("<a href=''>%s</a>", getString(R.string.SYMP2_WEB)));
        binding.tvEventWebLink.setText(HtmlParser.setTextViewHTML(textViewParams, getCompatActivity(), true));
        binding.tvEventWebLink.setOnClickListener(this::onWebLinkClick);
    }

    private void onWebLinkClick(View view) {
        Bundle bundle = new Bundle();
        // Hands the event title and URL to the web view activity under string keys, with the
        // toolbar left visible.
        bundle.putString("webviewTitle", attendance.getEvent().getTitle());
        bundle.putString("webviewUrl", attendance.getEvent().getUrl());
        bundle.putBoolean("hideToolbar", false);
        SymNavigationManager.getInstance(getActivity()).navigateToActivity(getCompatActivity(), SymWebviewBaseActivity.class, bundle);
    }

    private void setupMap(){
        // Without a location the whole location section is hidden and no map fragment is created.
        if(attendance.getEvent().hasLocation()) {
            // Reuses the existing map fragment, so a recreated view keeps the same instance.
            if(mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
            }
            // Uses replace rather than add, so the container never holds two map fragments after
            // the view is recreated.
            getChildFragmentManager().beginTransaction().replace(R.id.flMapview, mapFragment).commit();
            // The map is delivered later through onMapReady, and the marker is only drawn there.
            mapFragment.getMapAsync(this);

            setupMapTouchListener();
        }else
            binding.rlLocation.setVisibility(View.GONE);
    }

    private void setupMapTouchListener() {
        // The transparent overlay sits in front of the map and sees its touches first.
        binding.ivTransparentMapView.setOnTouchListener((view, motionEvent) -> onMapTouch(view, motionEvent));
    }

    // Keeps the scroll container from stealing gestures while the map is being touched
    private boolean onMapTouch(View v, MotionEvent event) {
        // On ACTION_UP the scroll container may intercept again and the event is consumed. On any
        // other action interception stays blocked and false is returned, so the overlay does not
        // consume the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.nsAttendanceEventContainer.requestDisallowInterceptTouchEvent(false);
            return true;
        }
        binding.nsAttendanceEventContainer.requestDisallowInterceptTouchEvent(true);
        return false;
    }

    private void addEventMarker() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Returns without drawing if the map has not been delivered yet.
        if(googleMap == null) return;

        Bitmap markerBitMap;
        LatLng markerLocation;
        CameraUpdate cameraUpdate;

        markerLocation = new LatLng(attendance.getEvent().getLatitude(), attendance.getEvent().getLongitude());
        markerBitMap = BitmapsUtils.makeBitmap(getCompatActivity(), "", R.drawable.libsymposium_ic_marker_events, BitmapsUtils.states.UNSELECTED, getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimary), getResources());
        googleMap.addMarker(new MarkerOptions()
                .position(markerLocation)
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitMap))
        );
        builder.include(markerLocation);
        // moveCamera centres on the marker at once, then animateCamera zooms in from there to
        // level 16.
        cameraUpdate = CameraUpdateFactory.newLatLngZoom(markerLocation, 16);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markerLocation));
        googleMap.animateCamera(cameraUpdate);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Repeats the location check here, so the map callback never places a marker for an event
        // without coordinates.
        if(attendance.getEvent() != null && attendance.getEvent().hasLocation()) {
            addEventMarker();
        }
    }
}
