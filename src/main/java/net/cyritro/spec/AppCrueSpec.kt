/*
 * Finds a nearby BLE reader, connects to it and sends it one encrypted command built from the
 * configured user data. configure() must run first: it reads the manager, adapter and scanner from
 * the config interface and sets mIsConfigured, which gates startScan and stopScan. A matching scan
 * result triggers connectGatt with mMyCallBack. Service discovery enables notifications and calls
 * sendCommandIdsense, which writes a 19-byte frame a second later and keeps its XOR checksum in
 * mCheckSum for checking replies. The flags isProcessing and isDiscovered hold back further
 * connections and commands while one is pending, and failures go to the callback registered by
 * getOperationResult.
 */
package net.cyritro.spec

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.cyritro.libuniversiacore.AppCrueCompInterface
import net.cyritro.libuniversiacore.BaseCompInterface

/**
 * The constructor is private, so instances come only through the companion object, which receives
 * a Context.
 */
class AppCrueSpec
private constructor(private val mContext: Context): AppCrueSpecIfz
{
    // Set by getOperationResult. The weak-signal branch of the scan callback clears it after
    // reporting, so that failure is reported once per registration.
    private var mOperationCallback: AppCrueSpecIfz.InitCallback? = null
    private var mIsConfigured: Boolean = false
    private var mSpecConfigIfz: AppCrueSpecConfigIfz? = null
    private var mUserData: AppCrueSpecUserData? = null
    // Para poder llamarlo desde el callback...
    internal var mGattSND: BluetoothGatt? = null
    private var mBleDevice: BluetoothDevice? = null
    internal val TAG = "AppCrueSpec"
    private var mBluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private var mBluetoothLeScanner: BluetoothLeScanner? = null
    // RSSI threshold in dBm that a result must strictly exceed, e.g. with -60 a result at -55
    // passes and one at -70 fails. When null, the first matching result sets it to
    // READER_MIN_DISTANCE.
    private var mReaderDistance: Int? = null
    // Set after the first command is queued from service discovery and cleared once the command is
    // written, so a repeated discovery callback in between does not queue a second command.
    internal var isDiscovered: Boolean = false
    // Set when a result passes the RSSI check. It is cleared when that result is rejected, by
    // stopScanning, or after the command write.
    private var isProcessing: Boolean = false
    private var mCommandCharCMD: BluetoothGattCharacteristic? = null

    // XOR of frame bytes 0..17, kept so notification replies can be compared against it.
    var mCheckSum: Int? = null

    private var K_MASTER: ByteArray? = null
    // Index from 0 to 14 used to pick K_MASTER from KEYS_MASTER. It is also written as byte 1 of
    // the frame.
    private var mRandomNumber: Int = 0

    //region MY CALLBACK IMPLEMENTATION
    var mMyCallBack : BluetoothGattCallback = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            super.onConnectionStateChange(gatt, status, newState)
            when (newState) {
                // Only the connected state is handled; any other state change is ignored and
                // reports nothing.
                BluetoothProfile.STATE_CONNECTED -> {
                    // Attempts to discover services after successful connection.
                    gatt!!.connect()
                    gatt.discoverServices()
                }
            }
        }

        // Enables notifications so replies arrive in onCharacteristicChanged. Stores gatt for the
        // delayed write, and sends the command only when isDiscovered is still false.
        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            // Select our desired characteristics ...
            val characteristic = gatt!!
                .getService(AppCrueSpecGlobals.SERVICE_UUID)
                .getCharacteristic(AppCrueSpecGlobals.CHARACT_UUID)

            gatt.setCharacteristicNotification(characteristic, true)
            mGattSND = gatt
            // Comprobamos si ya lo hemos pedido o no ...
            if(!isDiscovered)
            {
                sendCommandIdsense(characteristic)
                isDiscovered = true
            }
        }

        // XORs each byte after sign extension, so the result stays in -128..127. An empty array
        // gives 0.
        private fun toolsXorArray(dataIn: ByteArray): Int
        {
            var retorno = 0
            for (b in dataIn) { retorno = retorno xor b.toInt() }
            return retorno
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
        }

        // Only replies whose first byte is 0x64, the same opcode as command byte 0, are checked
        // against mCheckSum. Both a missing checksum and a mismatch return early, and no branch
        // acts further on the reply.
        private fun runOnCharacteristicChanged(
            response: ByteArray,
            spec: AppCrueSpec)
        {
            val checkSumComputed = toolsXorArray(response)
            // Checkeamos la respuesta que nos envia el idSense
            if ((response[0] == 0x64.toByte()))
            {
                if ((spec.mCheckSum == null)|| (checkSumComputed != spec.mCheckSum!!))
                {
                    // Checksum mismatch
                    return
                }
                // Checksum matches the sent command
            }
            else
            {
                // Response from idSense not expected
            }
        }

        // Reads the characteristic value at callback time, then hands it to
        // runOnCharacteristicChanged on the main looper after 1000 ms.
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        )
        {
            // The response is handled one second later on the main thread
            val response = characteristic!!.value
            Handler(Looper.getMainLooper())
                .postDelayed(
                {
                    runOnCharacteristicChanged(
                        response,
                        this@AppCrueSpec
                    )
                }, 1000)
        }
    }
    //endregion
    //region CALLBACKSCAN BLE
    val mLeScanCallback: ScanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // A device matches when the part of its name before the first "_" is "BLESpec" or the
            // whole name is "idSense", e.g. "BLESpec_01" matches.
            if (result.device.name != null)
            {
                val deviceName = result.device.name
                val nameParts = deviceName.split("_")
                if ((nameParts[0] == "BLESpec") || (deviceName == "idSense"))
                {
                    if (mReaderDistance == null) mReaderDistance = AppCrueSpecGlobals.READER_MIN_DISTANCE
                    if (result.rssi > mReaderDistance!!) {
                        // Drops every further result while a candidate is being handled.
                        if (isProcessing) return
                        isProcessing = true
                        // Obtenemos la información del dispositivo
                        val scanRecord = result.scanRecord!!
                        val listOfServices: List<ParcelUuid> = scanRecord.serviceUuids
                        // Only the first advertised service UUID is compared.
                        val idService: String = listOfServices[0].toString()

                        if(idService == AppCrueSpecGlobals.SERVICE_UUID.toString())
                        {
                            // Connects only once; mBleDevice stays set until stopScanning clears
                            // it.
                            if(mBleDevice == null)
                            {
                                mBleDevice = result.device
                                mGattSND = mBleDevice?.connectGatt(
                                    mContext,
                                    true,
                                    mMyCallBack)
                            }
                            else isProcessing = false
                        }
                        else isProcessing = false

                    }
                    else{
                        // A matching device whose signal is too weak reports the failure once and
                        // drops the callback. Later weak results stay silent until
                        // getOperationResult registers a new callback.
                        if(mOperationCallback != null)
                        {
                            mOperationCallback!!.onFailed("Acerque el móvil al lector y vuelva a intentarlo...")
                            mOperationCallback = null
                        }
                    }
                }
            }
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                super.onBatchScanResults(results)
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
            }
    }
    //endregion

    private fun verifyConfiguration(
    ): Boolean{
        // Needs user data, a Bluetooth manager, and at least one of Code, DNI or NIA that is not
        // null.
        if (mUserData == null) return false
        if (mBluetoothManager == null) return false
        if ((mUserData!!.Code == null)
                &&(mUserData!!.DNI == null)
                && (mUserData!!.NIA == null))
            return false
        return true
    }

    // Any interface that is not an AppCrueSpecConfigIfz is ignored and leaves earlier state as it
    // was. Returns this so calls can be chained.
    override fun configure(ifz: BaseCompInterface?): AppCrueCompInterface {
        if(ifz is AppCrueSpecConfigIfz)
        {
            mSpecConfigIfz = ifz
            mUserData = mSpecConfigIfz!!.getUserData()
            // Configure the bluetooth manager
            mBluetoothManager = mSpecConfigIfz!!.getBluetoothManager()
            mBluetoothAdapter = mBluetoothManager!!.adapter
            mBluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
            mIsConfigured = verifyConfiguration()
        }
        return this
    }

    override fun getOperationResult(callback: AppCrueSpecIfz.InitCallback): AppCrueCompInterface {
        mOperationCallback = callback
        return this
    }

    fun getSpecInterface(): AppCrueSpecIfz
    { return this }

    fun isConfigured(): Boolean
    { return mIsConfigured }

    override fun launchComponentView() {
        TODO("Not yet implemented")
    }

    override fun setReaderRssiDistance(value: Int) {
        mReaderDistance = value
    }

    fun setSpecInterface(ifz: AppCrueSpecConfigIfz) {
        mSpecConfigIfz = ifz
    }

    // Does nothing unless configure() found a valid configuration.
    override fun startScan() {
        if (mIsConfigured) startScanning()
    }

    private fun getSpecCfgInterface() : AppCrueSpecConfigIfz? = mSpecConfigIfz

    private fun getKeyMaster(): ByteArray?
    {
        // Looks up the key by mRandomNumber and returns null when no entry exists.
        return AppCrueSpecGlobals.KEYS_MASTER.getOrDefault(mRandomNumber, null)
    }

    // Frame layout is byte 0 = 0x64, byte 1 = key index, bytes 2..17 = ciphertext and byte 18 =
    // checksum. It is built and written 1000 ms later on the main thread.
    @SuppressLint("MissingPermission")
    fun sendCommandIdsense(characteristic: BluetoothGattCharacteristic)
    {
        // Obtenemos la característica ..
        mCommandCharCMD = characteristic
        Handler(Looper.getMainLooper())
            .postDelayed({
                run {
                    val commandChar = mCommandCharCMD as BluetoothGattCharacteristic
                    // Construimos el buffer de comando
                    val buffCmD = ByteArray(19)
                    // Obtenemos el número al azar ...
                    val rand = Random()
                    val n = rand.nextInt(15)
                    this.mRandomNumber = n
                    val randomByte = n.toByte()

                    buffCmD[0] = 0x64
                    buffCmD[1] = randomByte
                    K_MASTER = getKeyMaster()
                    // Fetches the user data again from the config interface, not from mUserData,
                    // and encrypts its getPopulated() string.
                    var payLoad = getSpecCfgInterface()!!.getUserData().getPopulated()
                    // Encriptamos ...
                    val xifrat = encryptAES(K_MASTER, payLoad)
                    var pos = 2
                    // When encryption fails nothing is written, and isProcessing and isDiscovered
                    // keep their values.
                    if (xifrat == null) return@postDelayed
                    for(xifratInt in xifrat) { buffCmD[pos++] = xifratInt}
                    // Obtenemos el valor check sum...
                    mCheckSum = toolsXorArray(buffCmD)
                    buffCmD[18] = (mCheckSum!! and 0xff).toByte()

                    commandChar.setValue(buffCmD)
                    mGattSND?.writeCharacteristic(commandChar)
                    // Clearing both flags lets a later scan result or discovery start the sequence
                    // again.
                    isProcessing = false
                    isDiscovered = false
                }
            }, 1000)
    }

    // Encrypts the UTF-8 bytes with AES/CBC/NoPadding and the fixed IV from AppCrueSpecGlobals.
    // Any exception from the cipher is printed and yields null.
    private fun encryptAES(seed: ByteArray?, cleartext: String) : ByteArray?
    {
        Arrays.toString(seed)
        var rawKey: ByteArray? = seed
        val skeySpec = SecretKeySpec(rawKey, "AES")
        // create cipher instance and initialize
        try {
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            val vectorIni: ByteArray = AppCrueSpecGlobals.IV_SPEC
            // Configure encoding ...
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(vectorIni))

            return cipher.doFinal(cleartext.toByteArray(StandardCharsets.UTF_8))

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    private fun toolsXorArray(dataIn: ByteArray): Int
    {
        var retorno = 0
        for (b in dataIn) { retorno = retorno xor b.toInt() }
        return retorno
    }

    // Checks the system default adapter, not mBluetoothAdapter. It must be present, enabled and in
    // STATE_ON.
    private fun isBluetoothAvailable(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled ||
            bluetoothAdapter.state != BluetoothAdapter.STATE_ON) {
            return false
        }
        return true
    }

    // Returns false whenever Bluetooth is unavailable. Reporting the failure and stopping happen
    // only when a callback is registered.
    private fun checkBluetoothMessage(): Boolean {
        if (!isBluetoothAvailable()) {
            if (mOperationCallback != null) {
                mOperationCallback!!.onFailed("ACTIVE EL BLUETOOTH")
                stopScanning()
            }
            return false
        }
        return true
    }
    @SuppressLint("MissingPermission")
    fun startScanning()
    {
        if(!checkBluetoothMessage())
        {
            return
        }
        val builder: ScanSettings.Builder = ScanSettings.Builder()
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        val stngs: ScanSettings = builder.build()
        mBluetoothLeScanner = mBluetoothAdapter!!.bluetoothLeScanner
        // The scan is started off the main thread
        AsyncTask.execute {
            mBluetoothLeScanner!!.startScan(null, stngs, mLeScanCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        if(mIsConfigured)
        {
            stopScanning()
        }
    }

    // Closes the GATT connection and resets mBleDevice and isProcessing first, so a later scan can
    // connect again. The scanner calls are skipped when Bluetooth is off.
    @SuppressLint("MissingPermission")
    fun stopScanning()
    {
        if (mGattSND != null) { mGattSND!!.disconnect(); mGattSND!!.close() }
        mGattSND = null
        mBleDevice = null
        isProcessing = false
        if(!isBluetoothAvailable()) return
        if(mBluetoothLeScanner != null)
        {
            mBluetoothLeScanner!!.stopScan(mLeScanCallback)
            mBluetoothLeScanner!!.flushPendingScanResults(object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    super.onScanResult(callbackType, result)
                }
            })
        }
        mBluetoothAdapter!!.cancelDiscovery()
    }

    // Passes the private constructor to SingletonHolder, the only place shown that can create an
    // instance.
    companion object : SingletonHolder<AppCrueSpec, Context>(::AppCrueSpec)
}
