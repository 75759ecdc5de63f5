/*
 * Shows a contact's locations as numbered markers on a Google map with a bottom-sheet list, or as
 * a plain list when the contact has no valid locations. The arguments set in newInstance are read
 * in onCreate. onCreateView sets up the toolbar and map, then starts observing the view model 300
 * ms later, and the content-info observer parses the JSON into mContactItem and picks one of the
 * two layouts. The map and the data arrive independently: onMapReady and the observer each call
 * setupMapViews once locations exist, so whichever comes second draws the markers on a ready map.
 * Map marker clicks and list item clicks share mLastMarker and mLastAdapterMarker, so the
 * previously highlighted marker can be redrawn with its normal icon.
 */
package net.cyritro.features.contact.fragments.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.altevel.core.R.drawable.abc_ic_ab_back_material
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ContactsInfoFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.contact.activities.ContactActivity
import net.cyritro.features.contact.fragments.IContactFragmentView
import net.cyritro.features.contact.fragments.adapter.ContactItemsAdapter
import net.cyritro.features.contact.fragments.adapter.ContactNoLocationsItemsAdapter
import net.cyritro.features.contact.fragments.mvvm.model.ContactViewModel
import net.cyritro.global.models.ContactLocations
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.network.responses.ContactItemResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.views.ScreenUtils

class ContactFragment : BaseFragment(), IContactFragmentView,
  OnMapReadyCallback {
  /**
   * Host activity cast on each read; null while the fragment is not attached, so every use goes
   * through a safe call.
   */
  private val contactActivity: ContactActivity?
    get() = activity as ContactActivity?
  private var mId = 0
  /**
   * Set only when arguments exist, and initToolbar reads it, so the fragment must be created with
   * arguments, as newInstance does; a missing key turns into the text "null" through toString.
   */
  private lateinit var mTitle: String
  private lateinit var mKeyName: String
  private lateinit var mDestType: String
  private lateinit var mBindingContacts : ContactsInfoFragmentBinding
  private lateinit var mMapFragment: SupportMapFragment
  /**
   * Parsed response; stays null until a non-null payload parses, and a failed parse keeps the
   * previous value.
   */
  private var mContactItem: ContactItemResponse? = null

  /**
   * One entry per location flagged hasLocation, in list order; an entry is null when addMarker ran
   * before the map was ready.
   */
  private val mMarkers = ArrayList<Marker?>()
  /**
   * Marker last highlighted by a map click, and it is never cleared, so resetOthers redraws it
   * with the normal icon on every later selection.
   */
  private var mLastMarker: Marker? = null
  /**
   * Marker last highlighted from a list row click, reset the same way as mLastMarker.
   */
  private var mLastAdapterMarker: Marker? = null
  /**
   * Bounds of every marker position, rebuilt in setupMapViews; resetCamera needs it initialized
   * first.
   */
  private lateinit var mMapBuilder: LatLngBounds.Builder
  /**
   * ViewModels
   */
  private lateinit var mContactViewModel: ContactViewModel

  private lateinit var mBottomSheetBehavior: BottomSheetBehavior<*>

  /**
   * Null until onMapReady, so every map call before that is skipped by the safe calls.
   */
  private var mGoogleMap: GoogleMap? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      mTitle = requireArguments().getString(CONTACT_TITLE).toString()
      mKeyName = requireArguments().getString(CONTACT_KEYNAME).toString()
      mDestType = requireArguments().getString(CONTACT_DESTINY_TYPE).toString()
      mId = requireArguments().getInt(CONTACT_ID)
    }

    setupAnalytics()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching, because the fragment manager adds the returned root itself.
    mBindingContacts = DataBindingUtil.inflate(
      inflater, R.layout.contacts_info_fragment,
      container, false
    )
    // Taken from the application-level factory rather than created per fragment.
    mContactViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.contactViewModel
    // Both content containers stay hidden until the content-info observer decides which one to
    // show.
    mBindingContacts.lyContactsNoLoc.visibility = View.INVISIBLE
    mBindingContacts.contactParent.visibility = View.INVISIBLE

    initToolbar()
    initMap()

    // Observing starts after a 300 ms delay; isAdded skips it if the fragment was removed in the
    // meantime.
    Handler(Looper.getMainLooper()).postDelayed(
      {
        if (isAdded) observeViewModels()
      }, 300
    )

    return mBindingContacts.root
  }

  override fun onDetach() {
    super.onDetach()
    contactActivity?.let {
      // Cancels the repository's content-info request when the fragment leaves, but only while the
      // host activity is still reachable.
      mContactViewModel.baseRepository.cancelContentInfoCall()
    }
  }

  /*
   * Bottom sheet
   */
  private fun initBottomSheet() {
    mBottomSheetBehavior = BottomSheetBehavior.from(mBindingContacts.bottomSheetContactItems)
    // With exactly one location the sheet wraps its content, so it is only as tall as that single
    // row.
    if (mContactItem?.locations?.size == 1) {
      mBindingContacts.bottomSheetContactItems.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    mBindingContacts.rlTopBarContacts.setOnClickListener(this::handleTopBarClick)

    // Callback bottom sheet
    mBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state except collapsed and settling, dragging included, rebuilds the adapter with
        // no selected row, and expanding also re-fits the camera to all markers.
        if (newState != BottomSheetBehavior.STATE_COLLAPSED && newState != BottomSheetBehavior.STATE_SETTLING) {
          setContactsAdapter(null)
          if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            resetCamera()
          }
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset runs from 0 when collapsed to 1 when expanded, so the arrow turns from 0° to
        // -180° and points the other way.
        mBindingContacts.icSelectableContact.rotation = slideOffset * -180
      }
    })
  }

  private fun initMap() {
    // Placed in the child fragment manager inside R.id.mapview; getMapAsync later calls onMapReady
    // on this fragment.
    mMapFragment = SupportMapFragment.newInstance()
    childFragmentManager
      .beginTransaction()
      .replace(R.id.mapview, mMapFragment)
      .commit()
    mMapFragment.getMapAsync(this)
  }

  private fun initToolbar() {
    contactActivity?.setSupportActionBar(mBindingContacts.tbToolbar)

    if (contactActivity?.supportActionBar != null) {
      contactActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
      contactActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
      contactActivity?.supportActionBar?.title = mTitle
      val drawableIcon = ResourcesCompat.getDrawable(
        resources,
        abc_ic_ab_back_material,
        contactActivity?.theme
      )
      // SRC_ATOP with white recolors every opaque pixel of the back arrow white, matching the
      // white title text.
      drawableIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        Color.WHITE,
        BlendModeCompat.SRC_ATOP
      )
      contactActivity?.supportActionBar?.setHomeAsUpIndicator(drawableIcon)
      mBindingContacts.tbToolbar.setTitleTextColor(Color.WHITE)
    }

    // Sets click listener for toolbar navigation button
    mBindingContacts.tbToolbar.visibility = View.VISIBLE
    mBindingContacts.tbToolbar.setNavigationOnClickListener(this::handleToolbarNavigationClick)
  }

  /**
   * Methods to move the map camera to a specific location
   */
  private fun moveCameraLatLong(latitud: Double?, longitud: Double?) {
    // Either coordinate null gives no update, so the camera stays put; otherwise it zooms to level
    // 16 on that point.
    val cameraUpdate = run {
      val latLong = if (latitud == null || longitud == null) null else LatLng(latitud,longitud)

      latLong?.let { CameraUpdateFactory.newLatLngZoom(it, 16f) }
    }
    cameraUpdate?.let { mGoogleMap?.animateCamera(it) }
  }

  private fun observeContentInfoViewModel() {
    // Observe when call to get content info ends in loading view model
    val contentInfoViewModel = mContactViewModel.getContentInfo(mKeyName, mDestType, mId)

    // Observed with the activity as lifecycle owner, so the observer lives as long as the activity
    // rather than this fragment's view.
    contentInfoViewModel.observe(requireActivity()) { header: String? ->
      if (header != null) {
        try {
          val gson = Gson()
          // On failure only a log line is written, and the branch below runs on whatever
          // mContactItem held before.
          mContactItem = gson.fromJson(header, ContactItemResponse::class.java)
        } catch (e: Exception) {
          AppLog.e(TAG, "onChanged: deserialized error")
        }
      }

      mBindingContacts.rlNotFoundLayout.visibility = View.GONE
      // Locations present: show the map layout, build the list, bottom sheet and markers.
      // Otherwise show the location-less list instead.
      if (hasLocations()) {
        showContactContents(true)

        // Configure adapter
        setContactsAdapter(null)

        // Configure bottom sheet
        initBottomSheet()

        // Setup GMaps
        setupMapViews()
      } else {
        showContactContents(false)
        setContactsNoLocationAdapter()
      }
    }
  }


  private fun observeViewModels() {
    // The loader is shown or hidden only while a host activity is attached.
    mContactViewModel.loading.observe(requireActivity()) { loading: Boolean? ->
      if (loading != null && contactActivity != null) {
        contactActivity?.showLoader(loading)
      }
    }

    mContactViewModel.error.observe(requireActivity()) { error: Int? ->
      if (error != null) {
        AppCrueFirebaseCrashlyticsLogger.getInstance()
          .addCustomKey("SERVICE_RESPONSE_CODE", error)
          .addCustomKey(
            "APP_BEHAVIOR",
            "launchLogoutEvent()"
          )
          .addCustomKey(
            "APP_BEHAVIOR2",
            "toggleNoDataPanel(): "
          )
          .logException(
            "LogicAnalyticsError",
            "observeViewModels()->getError()"
          )

        // Checks error code: 401 -> logout, 409 -> restart, others -> no data panel
        AppLog.e(TAG, "observeViewModels getError: $error")
        when (error) {
          409 -> contactActivity?.launchRestartEvent()
          401 -> contactActivity?.launchLogoutEvent(true)
          else -> mBindingContacts.rlNotFoundLayout.toggleNoDataPanel(true)
        }
      }
    }

    // Observe the viewmodel of content info
    observeContentInfoViewModel()
  }


  private fun resetCamera() {
    // Fits all markers; with a 1080 px wide screen the padding is (1080 * 0.12).toInt() = 129 px
    // on each edge, and full screen size is passed as the map size.
    val bounds = mMapBuilder.build()
    val width = resources.displayMetrics.widthPixels
    val height = resources.displayMetrics.heightPixels
    val padding = (width * 0.12).toInt() // offset from edges of the map, 12% of the screen width
    val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
    mGoogleMap?.animateCamera(cu)
  }

  private fun resetOthers() {
    // Reset previous marker
    if (mLastMarker != null) {
      // Redraws the normal icon with the marker's own tag as its number, or an empty label when
      // the tag is null.
      mLastMarker?.setIcon(
        fromBitmap(
          createDrawableFromView(
            R.layout.contacts_map_marker, mLastMarker?.tag?.toString().orEmpty()
          )
        )
      )
    }

    // Reset previous clicked list element
    if (mLastAdapterMarker != null) {
      mLastAdapterMarker?.setIcon(
        fromBitmap(
          createDrawableFromView(
            R.layout.contacts_map_marker, mLastAdapterMarker?.tag?.toString().orEmpty()
          )
        )
      )
    }
  }

  /**
   * pos is the tag string of the row to highlight, or null for none; a new adapter and layout
   * manager are set on every call.
   */
  private fun setContactsAdapter(pos: String?) {
    mBindingContacts.rvContactItems.adapter = null

    mBindingContacts.rvContactItems.adapter =
      mContactItem?.let { ContactItemsAdapter(it, this, pos, getCompatActivity()) }

    mBindingContacts.rvContactItems.layoutManager = LinearLayoutManager(contactActivity)
  }

  private fun setContactsNoLocationAdapter() {
    // Starts fully transparent and fades in over 500 ms once the new adapter is attached.
    mBindingContacts.rvContactNoLocItems.alpha = 0F
    mBindingContacts.rvContactNoLocItems.adapter = null

    mBindingContacts.rvContactNoLocItems.adapter =
      mContactItem?.let { ContactNoLocationsItemsAdapter(it, getCompatActivity()) }

    mBindingContacts.rvContactNoLocItems.layoutManager = LinearLayoutManager(contactActivity)
    mBindingContacts.rvContactNoLocItems.animate().alpha(1F)
      .setDuration(500).setListener(null)
  }

  @SuppressLint("ResourceType")
  private fun setZoomControlsTopRight() {
    mGoogleMap?.uiSettings?.isZoomControlsEnabled = true
    // Adds 15 px of top padding to the map so its controls sit below the top edge.
    mGoogleMap?.setPadding(0, 15, 0, 0)
    // Change the location of ZoomControls to top right
    val mapView = mMapFragment.view ?: return
    // Looks up the view with id 1 inside the map's view tree; if it is missing or not inside a
    // RelativeLayout, nothing is moved.
    val zoomControls = mapView.findViewById<View>(1)
    if (zoomControls != null && zoomControls.layoutParams is RelativeLayout.LayoutParams) {
      val params = zoomControls.layoutParams as RelativeLayout.LayoutParams
      // ZoomControl position
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
      params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
    }
  }

  private fun setupAnalytics() {
    // Logged once per fragment creation as an "openScreen" event.
    val params = bundleOf("screen_name" to "contacts")

    logAnalytics(params, "openScreen")
  }

  private fun setupMapViews() {
    // Build the latlong of the markers
    mMapBuilder = LatLngBounds.Builder()

    // Clear previous markers
    mGoogleMap?.clear()
    mMarkers.clear()

    // Tags are 1-based: the third location gets tag 3 and a marker labelled and tagged "3".
    // Skipped locations still use up a number, so labels can have gaps.
    mContactItem?.locations?.forEachIndexed{ index, item ->
      item?.tag = index + 1

      if (item?.hasLocation == true) {
        // Instance location latitude and longitude
        val latLng = mContactItem?.locations?.get(index)?.let {
          val lat = it.latitude
          val long = it.longitude

          if (lat != null && long != null) {
            LatLng(lat.toDouble(), long.toDouble())
          } else {
            null
          }
        }

        // Create each marker in the map
        val markerOptions = MarkerOptions()
        // A location flagged hasLocation but without both coordinates still gets a marker, but it
        // is left out of the bounds.
        if (latLng != null) {
          markerOptions.position(latLng)
        }
        // Marker icon
        markerOptions.icon(
          fromBitmap(
            createDrawableFromView(
              R.layout.contacts_map_marker, (index + 1).toString()
            )
          )
        )
        // Add marker to the map
        val googleMarker = mGoogleMap?.addMarker(markerOptions)
        // Marker tags are strings while location tags are Ints; getMarkerByTag matches them by
        // their string forms.
        googleMarker?.tag = (index + 1).toString()
        mMarkers.add(googleMarker)

        // Initialized the builder withe the specific lat long
        if (latLng != null) {
          mMapBuilder.include(latLng)
        }
      }
    }
    resetCamera()

    // Registered after every rebuild, replacing any earlier listener on this map.
    mGoogleMap?.setOnMarkerClickListener(::handleMarkerClick)
  }

  private fun showContactContents(withLocation: Boolean) {
    if (withLocation) {
      mBindingContacts.contactParent.visibility = View.VISIBLE
      mBindingContacts.lyContactsNoLoc.visibility = View.GONE
    } else {
      mBindingContacts.contactParent.visibility = View.GONE
      mBindingContacts.lyContactsNoLoc.visibility = View.VISIBLE
    }
  }

  /**
   * Renders a marker layout with txtValue in tvPoiIndex into an ARGB_8888 bitmap sized by the
   * view's measured size, for use as a map icon.
   */
  private fun createDrawableFromView(resLayout: Int, txtValue: String): Bitmap {
    val layoutInflater = layoutInflater
    val view = layoutInflater.inflate(resLayout, null)
    val markerTextView = view.findViewById<TextView>(R.id.tvPoiIndex)
    markerTextView.text = txtValue
    view.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    val displayWidth = ScreenUtils.getScreenWidth(requireActivity())
    val displayHeight = ScreenUtils.getScreenHeight(requireActivity())
    // Screen width and height are handed over directly as measure values, and layout uses the same
    // full-screen box.
    view.measure(displayWidth, displayHeight)
    view.layout(0, 0, displayWidth, displayHeight)
    val bitmap = Bitmap.createBitmap(
      view.measuredWidth,
      view.measuredHeight,
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
  }

  /*
     * Auxiliary methods
     */
  private fun getMarkerByTag(contactLocations: ContactLocations?): Marker? {
    // Linear search for the first marker whose tag string equals the location's tag string;
    // returns null when nothing matches.
    mMarkers.forEachIndexed { index, _ ->
      if(mMarkers[index]?.tag.toString() == contactLocations?.tag.toString()) {
        return mMarkers[index]
      }
    }
    return null
  }

  private fun hasLocations(): Boolean = mContactItem?.hasValidLocations() == true

  /**
   * A list row click clears old highlights, collapses the sheet, zooms to the row's coordinates,
   * highlights the matching marker and rebuilds the list with that row selected.
   */
  override fun onLocatedContactItemClick(contactLocations: ContactLocations?) {
    resetOthers()

    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    moveCameraLatLong(contactLocations?.latitude, contactLocations?.longitude)

    val markerToModify = getMarkerByTag(contactLocations)

    markerToModify?.setIcon(
      fromBitmap(
        createDrawableFromView(R.layout.contacts_map_marker_clicked, if(markerToModify.tag != null) markerToModify.tag.toString() else "")
      )
    )

    setContactsAdapter(contactLocations?.tag.toString())

    // Kept only when a matching marker was found, so a failed lookup leaves the previous marker to
    // be reset later.
    if (markerToModify != null) {
      mLastAdapterMarker = markerToModify
    }
  }

  override fun onMapReady(googleMap: GoogleMap) {
    mGoogleMap = googleMap
    // The map toolbar is turned off; zoom controls are enabled in setZoomControlsTopRight.
    mGoogleMap?.uiSettings?.apply {
      isMapToolbarEnabled = false
    }
    setZoomControlsTopRight()

    // Markers are drawn here only if the content already arrived; otherwise the observer draws
    // them later.
    if (hasLocations()) {
      // Setup map markers after the map has loaded
      setupMapViews()
    }
  }

  private fun handleToolbarNavigationClick(v: View) {
    contactActivity?.onBackPressedDispatcher?.onBackPressed()
  }

  /**
   * Handler for bottom sheet's top bar click -> toggles the sheet between expanded and collapsed
   */
  private fun handleTopBarClick(v: View) {
    AppLog.i(TAG, "onClick: TopBar")
    // Toggles between collapsed and expanded; any other state, such as dragging or settling, is
    // ignored.
    when (mBottomSheetBehavior.state) {
      BottomSheetBehavior.STATE_COLLAPSED -> {
        // Rebuilds the list without a selected row before the sheet opens again.
        setContactsAdapter(null)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
      BottomSheetBehavior.STATE_EXPANDED -> mBottomSheetBehavior.state =
        BottomSheetBehavior.STATE_COLLAPSED
      else -> {}
    }
  }

  /**
   * On marker click handler
   */
  private fun handleMarkerClick(marker: Marker): Boolean {
    // The tag holds the 1-based number set in setupMapViews, for example "2", and it is used as
    // both the selected row and the icon label.
    marker.tag.let { posClicked ->
      // Reset other markers in case they have a clicked icon
      resetOthers()
      setContactsAdapter(posClicked.toString())
      // Collapsing makes room for the map so the camera move toward the clicked marker can be
      // seen.
      mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
      marker.setIcon(null)
      marker.setIcon(
        fromBitmap(
          createDrawableFromView(
            R.layout.contacts_map_marker_clicked, posClicked.toString()
          )
        )
      )
      // Stored so the next selection can restore this marker's normal icon.
      mLastMarker = marker
      moveCameraLatLong(marker.position.latitude, marker.position.longitude)
    }
    // Returning true consumes the click, so only the camera move above runs.
    return true
  }

  companion object {
    const val TAG = "ContactFragment"
    private const val CONTACT_TITLE = "title"
    private const val CONTACT_KEYNAME = "keyName"
    private const val CONTACT_DESTINY_TYPE = "destinyType"
    private const val CONTACT_ID = "id"

    /**
     * A null baseItem puts null strings, which onCreate turns into "null"; the id is stored only
     * when present, so mId otherwise stays 0.
     */
    fun newInstance(baseItem: BaseItem?): ContactFragment {
      val fragment = ContactFragment()
      val args = Bundle()
      args.putString(CONTACT_TITLE, baseItem?.name)
      args.putString(CONTACT_DESTINY_TYPE, baseItem?.destinyType)
      args.putString(CONTACT_KEYNAME, baseItem?.keyName)
      baseItem?.id?.let { id ->
        args.putInt(CONTACT_ID, id.toInt())
      }
      fragment.arguments = args
      return fragment
    }
  }
}
