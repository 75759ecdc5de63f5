/*
 * Runs a timed BLE scan for one beacon region and turns the beacons it finds into a live list of
 * events with estimated distances. iniciarBusqueda checks permissions and Bluetooth, configures
 * the AltBeacon manager, and starts both ranging and a Timer. Each ranging result goes to
 * onBeaconsPresentes, which updates the distances of events already paired and sends the codes of
 * new beacons to ConsultarGrupoEventos on a worker thread. The interactor's LiveData comes back
 * through onEventosObservablesChanged, which pairs the returned events with stored beacons. When
 * the timer fires, finalizarBusqueda stops ranging and the final state says whether any event was
 * found.
 */
package es.seldatro.android.asistencia.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.interactor.ConsultarGrupoEventos;
import es.seldatro.android.asistencia.modelo.EventInfoBase;
import es.seldatro.android.asistencia.modelo.EventInfoDistancia;
import es.seldatro.android.asistencia.modelo.ble.BeaconUserData;
import es.seldatro.android.asistencia.modelo.ble.EstadoBusquedaBLE;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.commons.utils.livedata.Resource;
import es.seldatro.android.commons.utils.log.CrashLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

public class BLEReceptorBeaconViewModel extends ViewModel {

    private static final String TAG = "Asistencia";

    /**
     * Region that the scan ranges: only the first identifier is fixed, and the two null
     * identifiers match any value.
     */
    private final Region mIBeaconBuscado;
    /**
     * Written from both the main thread and the timer thread, so it is read and written only
     * through the synchronized accessors at the end of the class.
     */
    private boolean mEstaBuscando;
    private final MutableLiveData<EstadoBusquedaBLE> mEstadoBusqueda;
    /**
     * Beacons already sent for querying, kept in arrival order; pairing searches this list for
     * each returned event.
     */
    private List<BeaconUserData> mBeaconsPresentes;
    private BeaconManager beaconManager;
    private final MediatorLiveData<Resource<List<EventInfoDistancia>>> mEventosObservables;
    private final ConsultarGrupoEventos mConsultarGrupoEventos;
    /**
     * Events paired with a beacon; it holds at most one entry per attendance code because pairing
     * skips codes already in it.
     */
    private List<EventInfoDistancia> mEventosPresentes;
    public final Repositorio repositorio;
    private boolean mEsBluetoothPermitido;
    private boolean mEstaLocalizacionHabilitada;
    /**
     * True from the start of ranging until the first non-empty result arrives, and that result is
     * dropped.
     */
    private boolean mEsPrimerResultadoBusqueda;

    /**
     * Created by iniciarTemporizadorBusquedaBLE, so it is null until a search has started.
     */
    private Timer mTemporizadorBLE;

    public BLEReceptorBeaconViewModel (@NonNull Repositorio repositorio){
        this.repositorio = repositorio;
        mEstaBuscando = false;
        mEstadoBusqueda = new MutableLiveData<>();
        mEventosObservables = new MediatorLiveData<>();
        mEventosPresentes = new ArrayList<>();
        mBeaconsPresentes = new ArrayList<>();
        mConsultarGrupoEventos = new ConsultarGrupoEventos(repositorio);
        mIBeaconBuscado = new Region ("ibeacondatio", Identifier.parse("60e6d840-7d1f-40be-8d06-ecbf8cda7d07"),null,null);

        // Registers the interactor's results as a source once, so query results from any later
        // search reach onEventosObservablesChanged.
        configurarEventosObservables();
    }

    /**
     * Must be called before iniciarBusqueda: both flags start false, so without this call every
     * search stops at DISPOSITIVO_SIN_PERMISOS.
     */
    public void establecerEstadoInicialBluetooth(boolean bluetoothPermitido, boolean localizacionHabilitada) {
        mEsBluetoothPermitido = bluetoothPermitido;
        mEstaLocalizacionHabilitada = localizacionHabilitada;
    }

    /**
     * Runs on the timer thread as well as the caller's, and postValue is allowed from any thread.
     * A stop failure is logged and the state is still reset. Setting beaconManager to null is what
     * lets iniciarBusqueda start again.
     */
    public void finalizarBusqueda(){
        if (beaconManager != null){
            try {
                beaconManager.stopRangingBeacons(mIBeaconBuscado);
            } catch (Exception e){
                String mensaje = "Error al finalizar la búsqueda de beacons";
                CrashLogger.getInstance().exception(TAG, mensaje, e);
                Log.d(TAG, "Error", e);
            }
            beaconManager = null;
            setEstaBuscando(false);
            mEstadoBusqueda.postValue(EstadoBusquedaBLE.NO_INICIADA_BUSQUEDA);
        }
        finalizarTemporizadorBusquedaBLE();
    }

    public LiveData<EstadoBusquedaBLE> getEstadoBusquedaObservable() {
        return mEstadoBusqueda;
    }

    public LiveData<Resource<List<EventInfoDistancia>>> getEventosObservables() {
        return mEventosObservables;
    }

    /**
     * Must run on the main thread because setValue is used. Each call that starts a search drops
     * the beacons and events of the previous search; a call while a search runs does nothing.
     */
    public void iniciarBusqueda (Application application){
        if (beaconManager != null) {
            return;
        }
        mBeaconsPresentes = new ArrayList<>();
        mEventosPresentes = new ArrayList<>();
        // Publishes the emptied list before the checks run, so observers are cleared even when the
        // search cannot start.
        mEventosObservables.setValue(Resource.success(mEventosPresentes));
        comprobarEstadoBluetooth();
        // Any other state here is a blocking reason set by comprobarEstadoBluetooth, and it stays
        // published for observers.
        if (mEstadoBusqueda.getValue() != EstadoBusquedaBLE.NO_INICIADA_BUSQUEDA){
            return;
        }

        if (beaconManager == null) {
            beaconManager = BeaconManager.getInstanceForApplication(application);
            // The manager is shared across the application, so its parsers are cleared before one
            // is added; otherwise parsers from an earlier search would stay.
            beaconManager.getBeaconParsers().clear();
            beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
            // Scans of 1100 ms with no pause between them, so ranging results arrive about every
            // 1.1 s while the search lasts.
            beaconManager.setForegroundScanPeriod(1100);
            beaconManager.setForegroundBetweenScanPeriod(0);
            iniciarBusquedaBeacons();
        }
    }

    @Override
    public final void onCleared() {
        // Stops only when a search is marked active; before any search, mTemporizadorBLE may still
        // be null.
        if(estaBuscando()) {
            finalizarTemporizadorBusquedaBLE();
            finalizarBusqueda();
        }
    }

    /**
     * Updates the first event that has the beacon's code; nothing changes when no event has it.
     */
    private void actualizarDistanciaBeacon(BeaconUserData beaconUserData) {
        for (EventInfoDistancia infoDistancia : mEventosPresentes) {
            if (infoDistancia.getCodigoAsistencia().equals(beaconUserData.getCodigoAsistenciaString())) {
                infoDistancia.setDistanciaEstimadaBLE(beaconUserData.getDistancia());
                break;
            }
        }
    }

    /**
     * Checks run in priority order (permission, location, adapter present, adapter enabled), and
     * the first failing check decides the state. For example, with permission granted, location on
     * and the adapter off, the state is BLUETOOTH_NO_ACTIVO. It uses setValue, so it must run on
     * the main thread.
     */
    private void comprobarEstadoBluetooth() {
        EstadoBusquedaBLE estadoBusquedaBLE = null;
        if (!mEsBluetoothPermitido) estadoBusquedaBLE = EstadoBusquedaBLE.DISPOSITIVO_SIN_PERMISOS;
        else if (!mEstaLocalizacionHabilitada) estadoBusquedaBLE = EstadoBusquedaBLE.DISPOSITIVO_SIN_UBICACION;
        else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) estadoBusquedaBLE = EstadoBusquedaBLE.DISPOSITIVO_SIN_BLUETOOTH;
            else if (!bluetoothAdapter.isEnabled()) estadoBusquedaBLE = EstadoBusquedaBLE.BLUETOOTH_NO_ACTIVO;
            else estadoBusquedaBLE = EstadoBusquedaBLE.NO_INICIADA_BUSQUEDA;
        }
        mEstadoBusqueda.setValue(estadoBusquedaBLE);
    }

    private void configurarEventosObservables() {
        mEventosObservables.addSource(mConsultarGrupoEventos.obtenerEventosObservables(),
                recursoConsulta -> onEventosObservablesChanged(recursoConsulta));
    }

    /**
     * Each event is paired with the first beacon that has its code. Events with no beacon, or
     * already in the current list, are left out, and the results are appended to the current list.
     */
    private void emparejarInfoEventosConBeacons (List<EventInfoBase> infoEventos){
        for (EventInfoBase eventInfo: infoEventos){
            for (BeaconUserData beacon: mBeaconsPresentes){
                String codigoAsistencia = beacon.getCodigoAsistenciaString();
                if (codigoAsistencia.equals(eventInfo.getCodigoAsistencia())){
                    if (!esBeaconYaPresente(beacon)) {
                        mEventosPresentes.add(new EventInfoDistancia (eventInfo,beacon.getDistancia()));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Present means an event for this code is already paired, not that the beacon was seen before.
     * A beacon whose code matched no event counts as new on each scan.
     */
    private boolean esBeaconYaPresente(BeaconUserData beacon) {
        String codigoAsistencia = beacon.getCodigoAsistenciaString();
        for (EventInfoDistancia infoDistancia : mEventosPresentes) {
            if (infoDistancia.getCodigoAsistencia().equals(codigoAsistencia)) return true;
        }
        return false;
    }

    private void finalizarTemporizadorBusquedaBLE() {
        mTemporizadorBLE.cancel();
    }

    private void iniciarBusquedaBeacons() {
        // Removes notifiers left by earlier searches on the shared manager, so each result is
        // handled once.
        beaconManager.removeAllRangeNotifiers();
        beaconManager.addRangeNotifier((beacons, region) -> {
            // Empty results are ignored and never clear the first-result flag.
            if (beacons.size() > 0) onBeaconsPresentes(beacons);
        });
        beaconManager.startRangingBeacons(mIBeaconBuscado);
        // Arms the discard of the first non-empty result for this search.
        mEsPrimerResultadoBusqueda = true;
        setEstaBuscando(true);
        mEstadoBusqueda.setValue(EstadoBusquedaBLE.BUSCANDO);
        iniciarTemporizadorBusquedaBLE();
    }

    private void iniciarTemporizadorBusquedaBLE() {
        mTemporizadorBLE = new Timer("TemporizadorBLEAsistencia");
        long duracionTMP = obtenerDuracionBusquedaBeacons();
        mTemporizadorBLE.schedule(new TimerTask() {
            @Override
            public void run() {
                // finalizarBusqueda posts NO_INICIADA_BUSQUEDA first; the result state is posted
                // after it, so observers end on BEACONS_PRESENTES or BEACONS_NO_PRESENTES.
                finalizarBusqueda();
                if (mEventosPresentes.size() > 0) mEstadoBusqueda.postValue(EstadoBusquedaBLE.BEACONS_PRESENTES);
                else mEstadoBusqueda.postValue(EstadoBusquedaBLE.BEACONS_NO_PRESENTES);
            }
        }, duracionTMP);
    }

    /** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
    @SuppressWarnings("unchecked")
    public static void handleResource(BLEReceptorBeaconViewModel target, Resource value) {
        // The raw Resource is passed on as the typed form, which is why the unchecked warning is
        // suppressed.
        target.onEventosObservablesChanged(value);
    }

    private void onEventosObservablesChanged(Resource<List<EventInfoBase>> recursoConsulta) {
        // LOADING and ERROR replace the published list with null data, while a SUCCESS without
        // data publishes nothing.
        switch (recursoConsulta.status) {
            case SUCCESS:
                if (recursoConsulta.data != null) {
                    // Only events whose code matches a stored beacon are added.
                    emparejarInfoEventosConBeacons(recursoConsulta.data);
                    mEventosObservables.setValue(Resource.success(mEventosPresentes));
                }
                break;
            case LOADING:
                mEventosObservables.setValue(Resource.loading(null));
                break;
            case ERROR:
                mEventosObservables.setValue(Resource.error(recursoConsulta.message, null));
                break;
        }
    }

    /**
     * Runs on a worker thread and passes codes in the order the beacons were scanned; results come
     * back through the LiveData source registered in configurarEventosObservables.
     */
    private void consultarCodigosAsistenciaPresentes(List<BeaconUserData> nuevosBeaconsPresentes) {
        List<String> codigosAsistencia = new ArrayList<>();
        for (BeaconUserData beacon : nuevosBeaconsPresentes){
            codigosAsistencia.add(beacon.getCodigoAsistenciaString());
        }
        mConsultarGrupoEventos.consultarCodigosAsistencia(codigosAsistencia);
    }

    private long obtenerDuracionBusquedaBeacons() {
        // The config value is in seconds and is converted to milliseconds, so "30" gives 30000. A
        // null or non-numeric value keeps the 60000 ms default, because parseLong throws before
        // result is replaced.
        String segundos = repositorio.obtenerConfigGeneral().getValor("attendance.ble.seconds");
        long result = 60000;
        try {
            result = Long.parseLong(segundos);
            result *= 1000;
        } catch (NumberFormatException ex){
            Log.d(TAG, "Error", ex);
        }
        return result;
    }

    private void onBeaconsPresentes (Collection<Beacon> beaconList) {
        // El primer resultado de la búsqueda se descarta
        if (beaconList.size() > 0 && mEsPrimerResultadoBusqueda) {
            mEsPrimerResultadoBusqueda = false;
            return;
        }
        List<BeaconUserData> nuevosBeaconsPresentes = new ArrayList<>();
        for (Beacon beacon : beaconList){
            beacon.getDistance();
            // Raw bytes of the second and third identifiers go to BeaconUserData. If it throws,
            // that beacon is skipped and logged with the first two bytes of each identifier.
            byte[] id2 = beacon.getId2().toByteArray();
            byte[] id3 = beacon.getId3().toByteArray();
            try {
                BeaconUserData beaconUserData = new BeaconUserData(beacon.getId1().toString(), id2, id3);
                beaconUserData.setDistancia(beacon.getDistance());
                // Codes already paired only refresh their distance and republish the list; new
                // ones wait for the query.
                if (esBeaconYaPresente(beaconUserData)) {
                    actualizarDistanciaBeacon(beaconUserData);
                    mEventosObservables.setValue(Resource.success(mEventosPresentes));
                } else {
                    beacon.getDistance();
                    nuevosBeaconsPresentes.add(beaconUserData);
                }
            } catch (Exception ex) {
                String mensaje = "Se ha encontrado un beacon con datos incorrectos [%02x %02x %02x %02x]";
                mensaje = String.format(mensaje, id2[0], id2[1], id3[0], id3[1]);
                CrashLogger.getInstance().exception(TAG, mensaje, ex);
                Log.d(TAG, "Error", ex);
            }
        }

        if (nuevosBeaconsPresentes.size() > 0) {
            // Stored before the query starts, so pairing can find them when the results return.
            mBeaconsPresentes.addAll(nuevosBeaconsPresentes);
            new Thread(() -> consultarCodigosAsistenciaPresentes(nuevosBeaconsPresentes)).start();
        }
    }

    private synchronized void setEstaBuscando(boolean estaBuscando) {
        mEstaBuscando = estaBuscando;
    }

    public synchronized boolean estaBuscando() {
        return mEstaBuscando;
    };
}
