package es.seldatro.android.asistencia.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.asistencia.location.MonitorUbicacion;
import es.seldatro.android.asistencia.modelo.Ubicacion;
import es.seldatro.android.commons.utils.livedata.Resource;

/**
 * Holds the latest Location received through setLocation. The result is published as a
 * Resource<Ubicacion> on a LiveData that the view observes.
 */
public class LocationViewModel extends AndroidViewModel {

    private Location mLocalizacion;
    /**
     * Guards mLocalizacion, which setLocation writes while the polling thread reads it.
     */
    private final Object mLock = new Object();
    private MonitorUbicacion mMonitorMonitorUbicacion;
    private final MutableLiveData<Resource<Ubicacion>> mUbicacion = new MutableLiveData<>();
    private boolean mEsMonitorUbicacionActivo = false;


    public LocationViewModel(Application application) {
        super(application);
    }

    /**
     * Bloqueante, espera hasta obtener en mUbicacion un LiveData con la información válida,
     * con un máximo de 30 intentos.
     */
    private void esperarUbicacionValida() {
        // Blocks for up to 30 attempts with 1 s sleeps, about 30 seconds. It must run off the main
        // thread, which is why it uses postValue.
        boolean ubicacionPreparada = false;
        int intentos = 0;
        while (intentos < 30 && !ubicacionPreparada) {
            Location locActual = null;
            try {
                locActual = getLocation();
                if (locActual == null) {
                    Thread.sleep (1000);
                }
                else {
                    mUbicacion.postValue(Resource.success(new Ubicacion(locActual)));
                    ubicacionPreparada = true;
                }
                ++intentos;
            }
            catch (InterruptedException e) {
                // Interruption ends polling early, and the SIN_DATOS error is then posted.
                break;
            }
        }
        // Si no se ha podido completar la operación con éxito informa del problema con un estado error.
        if (!ubicacionPreparada)  mUbicacion.postValue(Resource.error(UBICACION_SIN_DATOS,null));
    }

    private Location getLocation() {
        synchronized(mLock) {
            if (mLocalizacion == null)
                return null;
            else
                return new Location(mLocalizacion);
        }
    }

    /**
     * Inicia la consulta de la ubicación actual. El resultado se publica en el observable de ubicación
     * con uno de los siguientes estados:
     *  <bullet list>
     *      <item>SUCCESS  -- localización actualizada y disponible</item>
     *      <item>LOADING  -- tratando de obtener la localización actualizada</item>
     *      <item>ERROR    -- no ha sido posible obtener la información.</item>
     * </bullet>
     *
     * Cuando el estado es ERROR, el parámetro msg del LiveData devuelve información sobre el problema
     * ubicación deshabilitada
     * sin permisos
     * imposible obtener coordenadas
     */
    public void consultarUbicacionActualAsync() {
        // setValue requires the main thread, so this method must be called there. LOADING is
        // published first; esUbicacionActiva may replace it with an error, and then no thread is
        // started.
        mUbicacion.setValue(Resource.loading(null));
        if (esUbicacionActiva()) {
            // The monitor is created only once, until finalizarLocalizacion clears the flag.
            if (!mEsMonitorUbicacionActivo) {
                iniciarLocalizacion();
            }
            // Each call starts its own polling thread, so repeated calls poll in parallel.
            Thread t = new Thread(this::esperarUbicacionValida);
            t.start();
        }
    }

    /**
     * Comprueba el estado global de ubicación: si lo tiene deshabilitado o si la app carece de
     * permisos para acceder a la localización.
     *  <br/>
     *  Es necesario ubicación habilitada y concedida además la autorización a la app para utilizar el componente.
     * @return TRUE si la localización está habilitada y la app tiene permisos para acceder.
     */
    public boolean esUbicacionActiva() {
        // Besides returning the result, this publishes an error on the observable. Permissions are
        // checked first, so without them SIN_PERMISOS is reported even when location is also
        // disabled.
        boolean ubicacionValida;
        if (hayPermisosLocalizacion()) {
            ubicacionValida = esUbicacionHabilitada();
            if (!ubicacionValida) {
                mUbicacion.setValue(Resource.error(UBICACION_NO_HABILITADA,null));
            }
        }
        else {
            mUbicacion.setValue(Resource.error(UBICACION_SIN_PERMISOS,null));
            ubicacionValida  = false;
        }
        return ubicacionValida;
    }

    /**
     * Comprueba el estado global de ubicación, independientemente de que la app tenga permisos.
     * @return TRUE si el componente de localización está habilitado
     */
    public boolean esUbicacionHabilitada() {
        LocationManager locationManager = (LocationManager) getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;

        // Either the GPS or the network provider being enabled is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Deja de comprobar la ubicación actual.
     */
    public void finalizarLocalizacion() {
        // The last stored Location is kept, so a later query can publish it on the first poll.
        mEsMonitorUbicacionActivo = false;
        if (mMonitorMonitorUbicacion != null)
            mMonitorMonitorUbicacion.finalizarLocalizacion();
    }

    public Ubicacion getUbicacionActual() {
        // Null before the first query and while LOADING or ERROR, since those states carry null
        // data.
        return mUbicacion.getValue() != null ? mUbicacion.getValue().data : null;
    }

    public LiveData<Resource<Ubicacion>> getUbicacionObservable() {
        return mUbicacion;
    }

    /**
     * Determina si la app tiene o no permiso para acceder a la ubicación del dispositivo.
     * @return TRUE si la app tiene permisos para ubicación.
     */
    public boolean hayPermisosLocalizacion() {
        final String[] arrayPermisos = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION };
        // Both coarse and fine permissions must be granted. The first missing one ends the check.
        boolean permisosConcedidos = true;
        for (String permiso : arrayPermisos) {
            int permisionState = ContextCompat.checkSelfPermission(getApplication(),permiso);
            if (permisionState != PackageManager.PERMISSION_GRANTED) {
                permisosConcedidos = false;
                break;
            }
        }
        return permisosConcedidos;
    }

    public void iniciarLocalizacion() {
        mEsMonitorUbicacionActivo = true;
        // Genera un nuevo monitor de localización y lo inicia.
        mMonitorMonitorUbicacion = new MonitorUbicacion(this);
        mMonitorMonitorUbicacion.iniciarLocalizacion();
    }

    public void setLocation(Location loc) {
        synchronized(mLock) {
            mLocalizacion = loc;
        }
    }

    @Override
    protected void onCleared() {
        finalizarLocalizacion();
        super.onCleared();
    }


    /**
     * Message values passed in Resource.error, for observers to compare against.
     */
    public static final String UBICACION_NO_HABILITADA =  "UbicacionNoHabilitada";
    public static final String UBICACION_SIN_PERMISOS =  "UbicacionSinPermisos";
    public static final String UBICACION_SIN_DATOS =  "UbicacionSinDatos";

}
