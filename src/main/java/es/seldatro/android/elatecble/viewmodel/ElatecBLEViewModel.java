/*
 * Runs the phone as a BLE GATT server that scans for a nearby reader, connects out to it and
 * answers a three-phase challenge-response before handing over a configured identifier. Callers
 * set the manager with setDispositivoBLE and the config with setConfigParams, call
 * iniciarDispositivoBLE to obtain the scanner, and then call iniciarComunicacion. That last call
 * opens the server and starts a timed scan on a worker thread. The first scan result at or above
 * the RSSI threshold stops the search and triggers the connection, after which write requests
 * drive calcularRespuesta through mFaseComm. Progress and errors are posted to estadoComunicacion,
 * and the cancel, timeout, disconnect and onCleared paths all call stopServer.
 */
package es.seldatro.android.elatecble.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.commons.utils.livedata.Evento;
import es.seldatro.android.commons.utils.log.CrashLogger;
import es.seldatro.android.elatecble.modelo.ConfigParams;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class ElatecBLEViewModel extends AndroidViewModel {

    private static final String TAG = "ElatecVTUI";
    public enum MotivoErrorBluetooth{ SIN_ERROR, SIN_PERMISOS, BLUETOOTH_DESACTIVADO, SIN_UBICACION}

    /**
     * FASE_0 encrypts the reader's challenge, FASE_1 issues the app's own challenge, and FASE_2
     * checks the reader's answer and releases the data.
     */
    public enum FaseComunicacion{FASE_0,FASE_1,FASE_2};
    /**
     * Written from GATT callbacks and reset to FASE_0 on connect, on disconnect, on any rejected
     * write and after a completed exchange, so each connection starts from the first phase.
     */
    private FaseComunicacion mFaseComm;

    private ConfigParams mConfigParams;

    private BluetoothManager mBluetoothManager;
    private BluetoothLeScanner mBluetoothScanner;
    private BluetoothGattServer mBluetoothGattServer;
    private BluetoothDevice mBluetoothDevice;

    /**
     * Minimum RSSI a scan result needs before it is chosen, parsed in setConfigParams; with a
     * threshold of -70, a result at -65 is accepted and one at -80 is ignored.
     */
    private int mUmbralRssiConexion;
    public TemporizadorConexion temporizadorConexion;

    /**
     * Bytes of the configured field to send, captured in iniciarComunicacion and returned as a
     * copy in FASE_2.
     */
    private byte[] mDatosEnvio;
    /**
     * Random 16-byte challenge produced in FASE_1 and kept until FASE_2 compares the reader's
     * decrypted reply against it.
     */
    private byte[] mRetoApp;
    /**
     * True from connection until FASE_2 succeeds; on disconnect it decides between
     * ERROR_ENVIO_IDENTIFICADOR and DISPOSITIVO_LISTO.
     */
    public boolean enviandoIdentificador;

    public final MutableLiveData<EstadoComunicacion> estadoComunicacion;
    public MotivoErrorBluetooth estadoBluetooth;
    private final MutableLiveData<Evento<MotivoErrorBluetooth>> mMotivoErrorBLEObservable;


    private final ScanCallback mBleScanCallback = new ScanCallback() {
        @Override
        public synchronized void onScanResult(int callbackType, ScanResult result) {
            // Posted for every filtered match, even one too weak to be chosen.
            estadoComunicacion.postValue(EstadoComunicacion.LECTOR_ENCONTRADO);

            // Only the first device that meets the threshold is kept; later results are ignored
            // until buscarDispositivosBLE or stopServer clears mBluetoothDevice.
            if (mBluetoothDevice == null && result.getRssi() >= mUmbralRssiConexion) {
                mBluetoothDevice = result.getDevice();
                finalizarBusquedaDispositivosBLE();
                temporizadorConexion.stop();
                if (mBluetoothDevice != null) {
                    conectarConDispositivo(mBluetoothDevice);
                }
            }
        }
    };


    private final BluetoothGattServerCallback mGattServerCallback = new BluetoothGattServerCallback() {

        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState){
            super.onConnectionStateChange(device, status, newState);

            // Resetting the phase here means a reconnect never resumes a half-finished exchange.
            if(newState == BluetoothProfile.STATE_CONNECTED ){
                estadoComunicacion.postValue(EstadoComunicacion.ENVIANDO_IDENTIFICADOR);
                enviandoIdentificador = true;
                mFaseComm = FaseComunicacion.FASE_0;
            }
            else if(newState == BluetoothProfile.STATE_DISCONNECTED){
                mFaseComm = FaseComunicacion.FASE_0;
                // The server is closed on every disconnect, so another exchange needs a fresh
                // iniciarComunicacion.
                stopServer();
                if(enviandoIdentificador)
                    estadoComunicacion.postValue(EstadoComunicacion.ERROR_ENVIO_IDENTIFICADOR);
                else
                    estadoComunicacion.postValue(EstadoComunicacion.DISPOSITIVO_LISTO);

                enviandoIdentificador = false;
            }

        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic
                characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
            byte[] respuesta;

            // Each challenge must be exactly one AES block, because the cipher uses no padding;
            // any other length drops the link before any phase advances.
            if(value.length != 16){
                mFaseComm = FaseComunicacion.FASE_0;
                mBluetoothGattServer.cancelConnection(device);
                CrashLogger.getInstance().exception(TAG, "Se ha recibido un reto de longitud incorrecta");
                return;
            }

            // Any failure, including a FASE_2 reply that does not match mRetoApp, resets the phase
            // and cancels the connection without answering.
            try {
                respuesta = calcularRespuesta(value);
            } catch(Exception ex) {
                mFaseComm = FaseComunicacion.FASE_0;
                mBluetoothGattServer.cancelConnection(device);
                CrashLogger.getInstance().exception(TAG, "Se ha producido un error en el protocolo de comunicaci\u00f3n", ex);
                return;
            }

            // The result goes out both as the write response, when one is requested, and as a
            // notification on the same characteristic.
            if (responseNeeded) {
                mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, respuesta);
            }

            characteristic.setValue(respuesta);
            mBluetoothGattServer.notifyCharacteristicChanged(device, characteristic, false);
        }

        @Override
        public void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);

            // Only writes to the client configuration descriptor, which enable notifications,
            // succeed and are echoed back; any other descriptor gets GATT_FAILURE.
            if (ElatecProfile.CLIENT_CHARACTERISTIC_CONFIGURATION.equals(descriptor.getUuid())) {
                if (responseNeeded) {
                    mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, value);
                }
            } else if (responseNeeded) {
                mBluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null);
            }
        }

        @Override
        public void onNotificationSent(BluetoothDevice device, int status) {
            super.onNotificationSent(device, status);
        }



    };

    public ElatecBLEViewModel(@NonNull Application application) {
        super(application);
        estadoComunicacion = new MutableLiveData<>();
        estadoComunicacion.setValue(EstadoComunicacion.DISPOSITIVO_NO_LISTO);
        mMotivoErrorBLEObservable = new MutableLiveData<>();
        estadoBluetooth = MotivoErrorBluetooth.SIN_ERROR;
        enviandoIdentificador = false;
    }

    private void buscarDispositivosBLE() {
        // Cleared so the scan callback can choose a device again.
        mBluetoothDevice = null;
        List<ScanFilter> filters = new ArrayList<>();
        // Only advertisements carrying this exact manufacturer data are reported.
        filters.add(new ScanFilter.Builder()
                .setManufacturerData(1874, new byte[] { 1, 2, 1, 1, 1, 0 })
                .build());
        // Low-power scanning, with each match delivered immediately rather than batched.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setReportDelay(0)
                .build();

        mBluetoothScanner.startScan(filters, settings, mBleScanCallback);
        estadoComunicacion.postValue(EstadoComunicacion.BUSCANDO_LECTOR);
    }

    private byte[] calcularCifrado(byte[] input, int cipherMode) throws  NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {

        // The key is re-read from config and converted from hex on every call, so a config change
        // takes effect on the next phase; an odd-length value makes the conversion throw.
        byte[] encryptionKey = hexStringToByteArray(mConfigParams.getValor("elatecble.mobileBadge20Keys"));
        SecretKeySpec key = new SecretKeySpec(encryptionKey, "AES");
        // ECB with no padding turns one 16-byte block into one 16-byte block, which is why
        // challenges are length-checked before they get here.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

        cipher.init(cipherMode, key);
        return cipher.doFinal(input);
    }

    /* Reto-respuesta en tres fases con el lector antes de enviar los datos */
    private byte[] calcularRespuesta(byte[] challenge) throws Exception {
        byte[] resultado = null;

        // The incoming value is encrypted and sent back, so the reader can check that the phone
        // holds the key.
        if (mFaseComm == FaseComunicacion.FASE_0) {
            byte[] encriptado = cifrarRetoLectorElatec(challenge);

            resultado = encriptado;
            mFaseComm = FaseComunicacion.FASE_1;
        }
        else if (mFaseComm == FaseComunicacion.FASE_1) {
            // The incoming value is ignored in this phase; a fresh random challenge is returned
            // instead, cloned so the kept copy cannot be changed through the response.
            mRetoApp = generarRetoApp();
            resultado = mRetoApp.clone();

            mFaseComm = FaseComunicacion.FASE_2;

        }
        else if (mFaseComm == FaseComunicacion.FASE_2) {
            // The reader must return mRetoApp encrypted under the same key; decrypting it and
            // comparing proves the reader holds the key too.
            byte[] retoDesencriptado = descifrarRetoLectorElatec(challenge);

            if (!Arrays.equals(retoDesencriptado, mRetoApp))
                throw new IllegalArgumentException("Reto incorrecto");

            if(mDatosEnvio==null) resultado=null;
            else resultado = mDatosEnvio.clone();
            // Success clears enviandoIdentificador first, so the disconnect that follows reports
            // DISPOSITIVO_LISTO instead of an error.
            estadoComunicacion.postValue(EstadoComunicacion.IDENTIFICADOR_ENVIADO_OK);
            enviandoIdentificador = false;
            mFaseComm = FaseComunicacion.FASE_0;
        }

        return resultado;
    }

    private byte[] cifrarRetoLectorElatec(byte[] retoDescifrado) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return calcularCifrado(retoDescifrado, Cipher.ENCRYPT_MODE);
    }

    private void conectarConDispositivo(BluetoothDevice bluetoothDevice) {
        estadoComunicacion.postValue(EstadoComunicacion.CONECTANDO_LECTOR);
        try {
            mBluetoothGattServer.connect(bluetoothDevice, false);

        } catch (Exception e) {
            CrashLogger.getInstance().exception(TAG, "No ha sido posible conectarse al lector", e);
        }
    }

    private void crearTemporizadorConexion() {
        // Config gives whole seconds; "30" becomes 30000 ms, and a non-numeric value throws
        // NumberFormatException out of setConfigParams.
        long tiempoTemporizador = Long.parseLong(mConfigParams.getValor("elatecble.readerSearchTime")) * 1000L;
        temporizadorConexion = new TemporizadorConexion(tiempoTemporizador, ElatecBLEViewModel.this::onSearchTimeout);
    }

    private byte[] descifrarRetoLectorElatec(byte[] retoCifrado) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException {
        return calcularCifrado(retoCifrado, Cipher.DECRYPT_MODE);
    }

    private void finalizarBusquedaDispositivosBLE() {
        if (temporizadorConexion != null) {
            temporizadorConexion.stop();
        }

        if (mBluetoothScanner != null) {
            mBluetoothScanner.stopScan(mBleScanCallback);
        }
    }

    /**
     * Sixteen random bytes match the single AES block that the reader encrypts in FASE_2.
     */
    private static byte[] generarRetoApp() {
        SecureRandom random = new SecureRandom();
        byte[] resultado = new byte[16];
        random.nextBytes(resultado);

        return resultado;
    }

    /**
     * Converts each pair of hex digits into one byte, high digit first; for example "1F" gives 16
     * + 15 = 31. With an odd length, such as three characters, reading the last pair runs past the
     * end and throws.
     */
    public static byte[] hexStringToByteArray(String s) {
        int length = s.length();
        byte[] b = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int alto = Character.digit(s.charAt(i), 16) << 4;
            b[i / 2] = (byte) (Character.digit(s.charAt(i + 1), 16) + alto);
        }
        return b;
    }
    private void iniciarBusquedaDispositivoBLE() {
        // The timer starts before scanning, so the timeout covers the whole search.
        temporizadorConexion.start();
        buscarDispositivosBLE();
    }

    private boolean iniciarServidorGatt() {
        /* Inicia el servidor GATT con el manejador y los callbacks */
        mBluetoothGattServer = mBluetoothManager.openGattServer(getApplication(), mGattServerCallback);
        if (mBluetoothGattServer == null) {
            estadoComunicacion.postValue(EstadoComunicacion.ERROR_INICIO);
            CrashLogger.getInstance().exception(TAG, "No ha sido posible iniciar el servidor GATT");
            return false;
        }

        /* Crea los servicios gatt presentes en el servidor gatt */
        BluetoothGattService service = ElatecProfile.createElatecService();
        // The service comes from ElatecProfile; the characteristic write handler above accepts
        // writes on any characteristic.
        mBluetoothGattServer.addService(service);

        estadoComunicacion.postValue(EstadoComunicacion.SERVIDO_INICIADO);
        return true;
    }


    /**
     * Runs from the timer if no device met the threshold in time, and tears down both the scan and
     * the server.
     */
    private void onSearchTimeout() {
        finalizarBusquedaDispositivosBLE();
        stopServer();
        estadoComunicacion.postValue(EstadoComunicacion.LECTOR_NO_ENCONTRADO);
    }


    /**
     * Runs on the worker thread started by iniciarComunicacion, which is why it and its callees
     * use postValue.
     */
    private void startCommunication() {
        estadoComunicacion.postValue(EstadoComunicacion.INICIO_TRANSMISION);
        try {
            if (iniciarServidorGatt()) {
                iniciarBusquedaDispositivoBLE();
            }
        } catch (Exception e) {
            CrashLogger.getInstance().exception(TAG, "No ha sido posible iniciar la b\u00fasqueda del lector", e);
        }
    }

    private boolean sonDatosValidosATransmitir() {
        // Requires at least 8 bytes in the platform default charset; "1234567" is 7 bytes and is
        // rejected.
        return mConfigParams.getValor("elatecble.fieldToSend").getBytes().length >=8;
    }

    public void cancelarBusquedaDispositivoBLE(){
        estadoComunicacion.postValue(EstadoComunicacion.BUSQUEDA_CANCELADA);
        finalizarBusquedaDispositivosBLE();
        stopServer();
    }

    public boolean estaListoDispositivoBLE() {
        BluetoothAdapter bluetoothAdapter = mBluetoothManager.getAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public MotivoErrorBluetooth getEstadoBluetooth() {
        return estadoBluetooth;
    }

    public LiveData<Evento<MotivoErrorBluetooth>> getEstadoBluetoothObservable() {
        return mMotivoErrorBLEObservable;
    }

    public LiveData<EstadoComunicacion> getEstadoComunicacionObservable(){
        return estadoComunicacion;
    }

    public void iniciarComunicacion() {

        if( !sonDatosValidosATransmitir()) {
            // setValue rather than postValue, so this must be called on the main thread.
            estadoComunicacion.setValue(EstadoComunicacion.ERROR_DATOS_TRANSMITIR);
            return;
        }

        // Read again after validation using the same default-charset encoding, so the checked
        // length and the sent length match.
        mDatosEnvio = mConfigParams.getValor("elatecble.fieldToSend").getBytes();


        new Thread(new Runnable() {
            @Override
            public void run() {
                startCommunication();
            }
        }).start();
    }

    public void iniciarDispositivoBLE() {
        if (estaListoDispositivoBLE()) {
            estadoComunicacion.postValue(EstadoComunicacion.DISPOSITIVO_LISTO);
            // The scanner is obtained only when the adapter is enabled; otherwise
            // mBluetoothScanner stays null and a later scan cannot start.
            mBluetoothScanner = mBluetoothManager.getAdapter().getBluetoothLeScanner();
        }
    }

    public void notificarErrorEstadoBluetooth(){
        // Posts the current estadoBluetooth wrapped in an Evento; setValue requires the main
        // thread.
        mMotivoErrorBLEObservable.setValue(new Evento<>(estadoBluetooth));
    }


    @Override
    public final void onCleared() {
        // Stops the scan, the timer and the server when the ViewModel is destroyed.
        finalizarBusquedaDispositivosBLE();
        stopServer();
    }

    public void setConfigParams( ConfigParams configParams){
        mConfigParams = configParams;
        // Must run before iniciarComunicacion, because this also builds temporizadorConexion,
        // which iniciarBusquedaDispositivoBLE starts without a null check.
        mUmbralRssiConexion = Integer.parseInt(mConfigParams.getValor("elatecble.minimumTransmissionThreshold"));

        crearTemporizadorConexion();
    }

    public void setDispositivoBLE(BluetoothManager bluetoothManager) {
        mBluetoothManager = bluetoothManager;
    }

    public void setEstadoBluetooth(MotivoErrorBluetooth estado){
        estadoBluetooth = estado;
        // Changing the Bluetooth reason also marks the device as not ready for observers.
        estadoComunicacion.setValue(EstadoComunicacion.DISPOSITIVO_NO_LISTO);
    }


    public void stopServer() {
        if (mBluetoothGattServer == null) return;

        // The connection is cancelled before the server is closed, and mBluetoothDevice is cleared
        // so the next scan can choose a device.
        if(mBluetoothDevice!=null) {
            mBluetoothGattServer.cancelConnection(mBluetoothDevice);
            mBluetoothDevice = null;
        }

        mBluetoothGattServer.close();
        // Nulling the field makes repeated calls from the cancel, timeout, disconnect and clear
        // paths harmless.
        mBluetoothGattServer = null;
    }

}
