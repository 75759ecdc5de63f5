package es.seldatro.android.asistencia.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.seldatro.android.asistencia.modelo.ble.BeaconUserData;
import es.seldatro.android.asistencia.modelo.ble.EstadoTransmisionBLE;

import java.util.Collections;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BeaconTransmitter;

/**
 * Advertises the user as an iBeacon and exposes the transmission state through LiveData.
 */
public class BLEEmisorBeaconViewModel extends ViewModel {

    private static final String TAG = "Asistencia";

    /* Estado de la transmisión */
    private final MutableLiveData<EstadoTransmisionBLE> mEstado = new MutableLiveData<>();

    private boolean mEstaTransmitiendo = false;
    private BeaconTransmitter mBeaconTransmitter;

    /* Campos que almacenan el estado del Bluetooth y localización de forma externa al propio
     * BLEEmisorBeaconViewModel */
    private boolean mEsBluetoothPermitido;
    private boolean mEstaLocalizacionHabilitada;

    /**
     * Both flags are still false here, so the initial state is always DISPOSITIVO_SIN_PERMISOS
     * until iniciarEmision recomputes it.
     */
    public BLEEmisorBeaconViewModel() {
        // Inicializamos el estado de la transmisión
        comprobarEstadoBluetooth();
    }

    // Inicializamos el estado de la transmisión en función de si tenemos el bluetooth permitido
    // y el estado del bluetooth local en caso de que el bluetooth esté permitido.
    private void comprobarEstadoBluetooth() {
        // The checks run in order: permission, location (only below API 31), adapter present,
        // adapter enabled. Only SIN_INICIAR lets emission start.
        EstadoTransmisionBLE estadoInicial;
        if (!mEsBluetoothPermitido) {
            // Bluetooth no permitido
            estadoInicial = EstadoTransmisionBLE.DISPOSITIVO_SIN_PERMISOS;
        } else if (!mEstaLocalizacionHabilitada && esUbicacionNecesariaParaUsoBLE()) {
            // Localización no habilitada y se necesita para el correcto funcionamiento del BLE
            estadoInicial = EstadoTransmisionBLE.DISPOSITIVO_SIN_UBICACION;
        } else {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                estadoInicial = EstadoTransmisionBLE.DISPOSITIVO_SIN_BLUETOOTH;
            } else {
                if (bluetoothAdapter.isEnabled()) {
                    estadoInicial = EstadoTransmisionBLE.SIN_INICIAR;
                } else {
                    estadoInicial = EstadoTransmisionBLE.BLUETOOTH_NO_ACTIVO;
                }
            }
        }
        mEstado.setValue(estadoInicial);
    }

    private BeaconUserData crearDatosBeacon(int userId) {
        // Every user advertises the same UUID; userId is the only per-user input.
        String uuidActual = "60e6d840-7d1f-40be-8d06-ecbf8cda7d07";
        return new BeaconUserData(uuidActual, userId);
    }

    private boolean esUbicacionNecesariaParaUsoBLE() {
        // La ubicación es necesaria para usar BLE en versiones anteriores a la API 31
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    /**
     * Synchronized so estaTransmitiendo sees the latest value written by the advertise callbacks.
     */
    private synchronized void setEstaTransmitiendo(boolean estaTransmitiendo) {
        mEstaTransmitiendo = estaTransmitiendo;
    }

    public synchronized boolean estaTransmitiendo() {
        return mEstaTransmitiendo;
    }

    /**
     * Realiza el establecimiento del estado del Bluetooth y la localización.
     *
     * @param esBluetoothPermitido boolean que indica si el BLE está habilitado.
     * @param estaLocalizacionHabilitada boolean que indica si a localización está habilitada.
     */
    public void establecerEstadoBluetooth(boolean esBluetoothPermitido,
                                          boolean estaLocalizacionHabilitada) {
        // This only stores the flags. The state is recomputed on the next iniciarEmision.
        mEsBluetoothPermitido = esBluetoothPermitido;
        mEstaLocalizacionHabilitada = estaLocalizacionHabilitada;
    }

    /**
     * Detener la emisión local.
     */
    public void finalizarEmision() {
        // This does nothing if emission was never started. It resets to SIN_INICIAR without
        // rechecking Bluetooth.
        if (mBeaconTransmitter != null) {
            mBeaconTransmitter.stopAdvertising();
            mBeaconTransmitter = null;
            mEstado.setValue(EstadoTransmisionBLE.SIN_INICIAR);
            setEstaTransmitiendo(false);
        }
    }

    public LiveData<EstadoTransmisionBLE> getEstadoTransmisionObservable() {
        return mEstado;
    }

    /**
     * Método para iniciar el broadcasting BLE.
     *
     * @param application objeto Application del contexto actual.
     * @param userId identificador del usuario.
     */
    public void iniciarEmision(@NonNull Application application, int userId) {
        // Comprobamos si ya hemos iniciado la transmisión
        if (mBeaconTransmitter != null) return;

        // Reajustamos el estado del beaconTransmitter para prevenir errores.
        comprobarEstadoBluetooth();
        // Any state other than SIN_INICIAR aborts silently, and mEstado keeps the reason for the
        // UI.
        if (mEstado.getValue() != EstadoTransmisionBLE.SIN_INICIAR) {
            return;
        }

        BeaconUserData beaconData = crearDatosBeacon(userId);

        // uuid, major and minor become id1, id2 and id3. In the layout they fill i:4-19 (16
        // bytes), i:20-21 and i:22-23. p:24-24 carries the power, and m:2-3=0215 is the matcher.
        String uuid = beaconData.getUuid();
        String major = beaconData.getMajor();
        String minor = beaconData.getMinor();

        // Creamos el modelo de beacon
        Beacon beaconModel = new Beacon.Builder()
                .setId1(uuid)
                .setId2(major)
                .setId3(minor)
                .setManufacturer(0x004C)
                .setTxPower(-59)
                .setDataFields(Collections.singletonList(0L))
                .build();

        // Formato para iBeacon
        BeaconParser beaconParser = new BeaconParser()
                .setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24");

        // Configuramos el emisor con el formato previamente creado
        mBeaconTransmitter = new BeaconTransmitter(application, beaconParser);

        // Se inicia la emisión de las beacon
        mBeaconTransmitter.startAdvertising(beaconModel, new AdvertiseCallback() {
            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);

                // mBeaconTransmitter stays set after a failure, so later iniciarEmision calls
                // return early until finalizarEmision runs.
                mEstado.setValue(EstadoTransmisionBLE.ERROR_TRANSMISION);
                setEstaTransmitiendo(false);
            }

            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
                mEstado.setValue(EstadoTransmisionBLE.TRANSMITIENDO);
                setEstaTransmitiendo(true);
            }
        });
    }

    @Override
    public final void onCleared() {
        // Stops any transmitter that was started, even before onStartSuccess has reported.
        if (mBeaconTransmitter != null) {
            finalizarEmision();
        }
    }
}
