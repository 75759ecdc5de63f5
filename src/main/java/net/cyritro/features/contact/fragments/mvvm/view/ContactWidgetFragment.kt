package net.cyritro.features.contact.fragments.mvvm.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ContactsWidgetBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.contact.fragments.mvvm.model.ContactViewModel
import net.cyritro.features.dashboard.activities.widgets.IWidgetsListener
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.network.responses.ContactItemResponse
import net.cyritro.utils.IRefreshListener
import net.cyritro.utils.logs.AppLog
import javax.inject.Singleton

/**
 * Fragment del widget que permite ver el contacto en vista previa y revisar su ubicacion
 * en google maps
 */
@Singleton
class ContactWidgetFragment
/**
 * Constructor de la clase
 */
    : BaseFragment(), OnMapReadyCallback {
    private lateinit var mBinding: ContactsWidgetBinding
    private lateinit var mViewModel: ContactViewModel
    private var mGoogleMap: GoogleMap? = null
    private lateinit var mMapBuilder: LatLngBounds.Builder
    private lateinit var mListener: IWidgetsListener
    private var mMapFragment: SupportMapFragment? = null
    private var mBaseItem: BaseItem? = null
    private var mContactDataResponse: ContactItemResponse? = null

    /**
     * Settea las vistas del mapa en el item con los datos descargados
     * @param contactDataResponse datos del contacto descargados
     */
    private fun setupMapViews(contactDataResponse: ContactItemResponse?) {
        var isEmptyLocations = false

        /**
         * Incluimos en el array builder las marcas para obtener las coordenadas
         * mas cercanas del conjunto
         */
        mMapBuilder = LatLngBounds.Builder()

        /**
         * Si no hay ubicaciones validas, simplemente enfocamos el mapa en el centro de España
         */
        if (contactDataResponse != null && !contactDataResponse.hasValidLocations()) {
            // Only a non-null response with no valid locations takes the Spain-centred view; a
            // null response goes to the marker branch.
            isEmptyLocations = true
        }
        if (isEmptyLocations) {
            mGoogleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(LAT_CENTER_SPAIN, LON_CENTER_SPAIN),
                    4.5f
                )
            )
        } else //Añadimos la marca
        {
            /**
             * Iteramos cada ubicacion y colocamos un marcador en cada una de ellas
             */
            for (i in contactDataResponse?.locations?.indices ?: IntRange.EMPTY) {
                // Numbering is 1-based, so the first location gets tag 1 and is labelled "1" on
                // its icon.
                contactDataResponse?.locations?.get(i)?.setTag(i + 1)
                // A location missing latitude or longitude yields null. It gets no marker and is
                // not added to the bounds, but its number is still used, so labels can skip, e.g.
                // 1, 3.
                val latLng = contactDataResponse?.locations?.get(i)?.let {
                    LatLng(
                        it.latitude?.toDouble() ?: return@let null,
                        it.longitude?.toDouble() ?: return@let null
                    )
                }
                latLng?.let {
                    MarkerOptions().position(
                        it
                    ).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapsUtils.makeBitmap(
                                compatActivity.applicationContext,
                                (i+1).toString(),
                                R.drawable.ic_marker,
                                BitmapsUtils.states.UNSELECTED,
                                R.color.appCrueColorTertiary,
                                resources
                            )
                        )
                    )
                }?.let {
                    // The marker tag is the same number as a string, matching the text drawn on
                    // its icon.
                    mGoogleMap?.addMarker(it)
                }?.tag = (i+1).toString()

                /**
                 * Metodo para el click en marcador
                 */
                mGoogleMap?.setOnMarkerClickListener { marker: Marker -> onMarkerClick(marker) }

                /**
                 * Incluimos en el array builder la marca para obtener las coordenadas
                 * mas cercanas del conjunto
                 */latLng?.let { mMapBuilder.include(it) }
            }

            /**
             * Reestablecemos el zoom de la camara
             */resetCamera()
        }
        // The widget is a fixed preview: gestures, toolbar and zoom controls are off on both
        // paths.
        mGoogleMap?.uiSettings?.setAllGesturesEnabled(false)
        mGoogleMap?.uiSettings?.isMapToolbarEnabled = false
        mGoogleMap?.uiSettings?.isZoomControlsEnabled = false
    }

    /**
     * Observador del estado de vista del map
     */
    private fun observeContentInfoViewModel() {
        // A non-null response means data already loaded. Later calls return here without observing
        // again; refresh requests clear it first.
        if (mContactDataResponse != null) {
            AppLog.d(
                TAG,
                "observeContentInfoViewModel: Already populated data, NOT OBSERVING LIVEDATA..."
            )
            return
        }
        if (arguments == null || arguments!!.getParcelable<Parcelable>(WIDGET_ITEM) == null) {
            return
        }
        mBinding.rlLoaderWidget.visibility = View.VISIBLE
        if (mBaseItem == null || mBaseItem!!.id == null) {
            return
        }

        // Each call replaces this view's observers on the returned LiveData. The id is converted to
        // Int before the request.
        val contentInfo = mViewModel.getContentInfo(mBaseItem!!.keyName, "contact", mBaseItem!!.id!!.toInt())
        contentInfo.removeObservers(viewLifecycleOwner)
        contentInfo
            .observe(
                viewLifecycleOwner,
                { jsonObject: String? ->
                    /**
                     * Si el envoltorio json contiene los datos
                     */
                    if (jsonObject != null) {
                        /**
                         * Se crean los datos a partir del json
                         */
                        mContactDataResponse = Gson().fromJson(
                            jsonObject,
                            ContactItemResponse::class.java
                        )

                        /**
                         * First, let's make sure we have an object with valid locations
                         */if (mContactDataResponse != null && mContactDataResponse!!.hasValidLocations()) {
                            mBinding.cvMapContact.visibility = View.VISIBLE
                            mBinding.itemWidgetMapContact.visibility = View.VISIBLE
                            mBinding.rlNotFoundWidgetLayout.visibility = View.GONE
                        } else {
                            AppLog.e(TAG, "onChanged: Locations ARE NULL or EMPTY")
                            // INVISIBLE keeps the card's space in the layout, while the null-json
                            // branch below uses GONE and removes it.
                            mBinding.cvMapContact.visibility = View.INVISIBLE
                            mBinding.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
                        }
                        // Runs even without valid locations; setupMapViews then centres on Spain
                        // instead of placing markers.
                        setupMapViews(mContactDataResponse)
                    } else {
                        mBinding.cvMapContact.visibility = View.GONE
                        mBinding.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
                    }
                    // The loader is hidden only here, once a result arrives, whether or not it
                    // held data.
                    mBinding.rlLoaderWidget.visibility = View.GONE
                })
    }

    /**
     * Observador de la respuesta de datos del servidor
     */
    private fun observeViewModel() {
        // An error shows the retry panel; the loader is not hidden on this path.
        mViewModel.getError().observe(viewLifecycleOwner) { error: Int? ->
            if (error != null) {
                mBinding.cvMapContact.visibility = View.INVISIBLE
                mBinding.rlNotFoundWidgetLayout.toggleErrorPanel(true, mRefreshListener)
            }
        }
        observeContentInfoViewModel()
    }

    /**
     * Reestablece la camara del mapa centrandola en las ubicaciones incluidas
     */
    private fun resetCamera() {
        // Only the centre of the bounds is used, with fixed zoom 16. For two points the view
        // centres on their midpoint, so far-apart markers can fall outside it.
        val possibleMaxBound = mMapBuilder.build()
        mGoogleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                possibleMaxBound.center,
                16f
            )
        )
    }

    /**
     * Método que se ejecuta cuando el mapa se inicia
     * @param googleMap Mapa del GPS
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Observers are attached only after the map is ready, so the map exists when data arrives
        // and setupMapViews places markers.
        mGoogleMap = googleMap

        /**
         * Connect the observers with the UI
         */
        observeViewModel()
    }

    /**
     * Inicializa el mapa
     */
    private fun initMap() {
        /**
         * Inicializo el mapa
         */
        mMapFragment = SupportMapFragment.newInstance()
        val mapFragment: Fragment = mMapFragment!!
        // The map fragment lives in the child manager and replaces whatever is in the container;
        // onMapReady follows asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.itemWidgetMapContact, mapFragment).commit()
        mMapFragment?.getMapAsync(this)
    }

    /**
     * onCreateView method of this fragment
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return the fragment`s inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /**
         * Obtenemos el ViewModel compartido y los datos del Binding
         */
        mViewModel = AppCrueApplication.getAppInstance()
            .appViewModelFactory.contactViewModel
        // Not attached to the container here; the fragment manager adds the returned view.
        mBinding = DataBindingUtil.inflate<ContactsWidgetBinding>(
            inflater, R.layout.contacts_widget, container,
            false
        )

        /**
         * get the widget base item from the bundle delivered on instantiation
         */
        mBaseItem = requireArguments().getParcelable(WIDGET_ITEM)
        return mBinding.root
    }

    /**
     * onViewCreated
     * @param view The fragment`s view
     * @param savedInstanceState Bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Let`s set the title and texts of every element here
         */
        mBinding.itemWidgetTitleContact.contentDescription = mBaseItem?.name
        mBinding.itemWidgetTitleContact.text = mBaseItem?.name

        /**
         * Inicializamos el mapa
         */
        initMap()

        /**
         * navegamos a los contactos
         */
        mBinding.llClickableMap.setOnClickListener { _: View? ->
            mListener.onClickWidget(mBaseItem, false)
        }
    }

    /**
     * Implementación del listener para refrescar todos los datos
     */
    private val mRefreshListener: IRefreshListener = object : IRefreshListener {
        /**
         * Metodo llamado al solicitar el refresco de los datos
         * @param bs Array de booleanos
         */
        override fun onRefreshView(vararg bs: Boolean?) {
            /**
             * Solicitamos datos de nuevo
             */
            mContactDataResponse = null
            observeContentInfoViewModel()
        }
    }

    companion object {
        const val TAG = "ContactWidgetFragment"
        const val WIDGET_ITEM = "widgetItem"
        /**
         * Used with zoom 4.5 as the fallback view when there are no valid locations.
         */
        const val LAT_CENTER_SPAIN = 40.819788
        const val LON_CENTER_SPAIN = -4.076599

        /**
         * Metodo on click para marcadores
         * @param marker marcador individual cliqueado
         * @return we manage this and DON`T want to propagate this to navigation, return true to say no
         * further propagation is needed
         */
        private fun onMarkerClick(marker: Marker): Boolean {
            // Returning true stops the map's default handling, so the camera does not move and no
            // info window opens.
            AppLog.w(TAG, "onMarkerClick: " + marker.title)
            /**
             * We manage this and don't want to propagate this to navigation, return true to say no further propagation is needed
             */
            return true
        }

        /**
         * Generador de nueva instancia del fragmento
         * @param widgetItem BaseItem
         * @param iWidgetsListener IWidgetListener
         * @return new Instance
         */
        fun newInstance(widgetItem: BaseItem?, iWidgetsListener: IWidgetsListener): ContactWidgetFragment {
            val fragment = ContactWidgetFragment()
            val args = Bundle()
            args.putParcelable(WIDGET_ITEM, widgetItem)
            // The listener is kept only in this field, not in the arguments bundle; the map click
            // handler reads it.
            fragment.mListener = iWidgetsListener
            fragment.arguments = args
            return fragment
        }
    }
}
