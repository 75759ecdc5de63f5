/*
 * Runs one digital-key exchange over BLE. updateKeyTags stores the key, creates a fresh
 * Stack0100Layer, re-registers a broadcast receiver and enables indications on the GATT service.
 * Each hex payload from an ACTION_DATA_AVAILABLE broadcast goes through the stack, and the stack's
 * reply is written back to a second characteristic. On any failure an error code is stored and
 * reset runs, which drops the stack and receiver, reports the outcome through onResponseReceived
 * and marks the shared ConnectionState as stopped.
 */
package com.oblevex.justinmobile.obscured

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.oblevex.justinmobile.sdk.ble.JustinBleService
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import kotlin.Pair
import java.util.UUID

internal class BleStackCoordinator : BaseBleCoordinator, KeyProcessor, StackCallback {

    private val logger: ILogger = LoggerFactory.getLogger(BleStackCoordinator::class.java)

    private val processCallback : DigitalKeyCallback
    private var stackProcessor: Stack0100Layer? = null

    override fun getTagNames(): Array<String> = arrayOf("0200")

    /**
     * This is the code that onResponseReceived reports when no result tag is found and no failure
     * has stored another code.
     */
    private var errorCode = 400

    constructor(
        context: Context,
        justinBleService: JustinBleService,
        processCallback: DigitalKeyCallback,
        justinProcessStatus: ConnectionState
    ) : super(context, justinBleService, justinProcessStatus) {

        this.processCallback = processCallback
    }

    override fun updateKeyTags(digitalKey: DigitalKey) {

        this.digitalKey = digitalKey
        isActive = true

        // Each key gets a new stack, so no state from an earlier exchange is carried over.
        stackProcessor = Stack0100Layer(this, this)

        // Any earlier registration is removed before registering again, and a failed unregister is
        // ignored.
        unregisterReceiver()
        registerReceiver()
        // The receiver is registered before indications are enabled, so data broadcast right after
        // enabling reaches it.
        enableIndication()
    }

    private fun handleReceivedHex(cmdHex: String) {
        // Any failure below ends the exchange. Stack errors and unknown exceptions store 413, an
        // unknown stack version stores 402's neighbour 412, and an invalid key stores 402, before
        // reset reports the outcome.
        try {
            val stack = stackProcessor ?: throw IsoRuntimeException("StackCoordinator error: NO stack initialized")
            if (!cmdHex.isHex()) {
                throw IsoRuntimeException("StackCoordinator error: Received non-hex data!")
            }
            // The hex text is decoded to bytes, and the bytes the stack returns are what gets
            // written back to the lock.
            val response = stack.transform(cmdHex.hexToBytes())
            val supportedGattServices = bleService.supportedGattServices
            // Here exactly one supported GATT service is required, while enableIndication accepts
            // any non-empty list and uses the first service.
            if (supportedGattServices == null || supportedGattServices.size != 1) {
                throw Exception("Gatt service not found")
            }
            val characteristic = supportedGattServices[0]
                    .getCharacteristic(UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"))
            characteristic.value = response
            if (!bleService.writeCharacteristic(characteristic)) {
                throw IsoRuntimeException("StackCoordinator error: Couldn't write Bluetooth Low Energy characteristic")
            }
        }
        catch (e: IsoRuntimeException) {
            logger.error("Unrecoverable stack error: ${e.localizedMessage!!}")
            setErrorCode(413)
            reset()
        }
        catch (e: UnknownStackVersionException) {
            logger.error("Unknown stack version identified")
            setErrorCode(412)
            reset()
        }
        catch (e: InvalidKeyException) {
            logger.error("Invalid key: ${e.localizedMessage!!}")
            setErrorCode(402)
            reset()
        }
        catch (e: Exception) {
            logger.error("Unknown Bluetooth Low Energy error")
            setErrorCode(413)
            reset()
        }
    }

    override fun onResponseReceived() {

        // Without a current digital key that holds a result tag, the stored error code is reported.
        val tag = digitalKey?.getKeyTag(KeyTagRequest(KeyTagType.resultTagType()))
        if (tag == null) {
            processCallback.onFailure(JustinException(errorCode))
            return
        }
        // The raw bytes of the result tag are parsed into a report, and the group of its opResult
        // decides which callback is used.
        val processResult = OpResultReport(tag.rawData)

        val group = OpResult.getGroup(processResult.toJustinResult().opResult)
        // Accepted and rejected outcomes are both reported as results. Any other group is turned
        // into an exception by FirmwareErrorMapper.
        if (group == OpResult.Group.ACCEPTED || group == OpResult.Group.REJECTED) {
            processCallback.reportResult(processResult)
        } else {
            val processException = FirmwareErrorMapper.mapFirmwareError(processResult.toJustinResult().opResult)
            processCallback.onFailure(processException)
        }
    }

    override fun setErrorCode(errorCode: Int) {

        this.errorCode = errorCode
    }

    override fun retrieveKey(): DigitalKey? {
        return digitalKey
    }

    override fun processOpen(data: ByteArray): Pair<DigitalKey, Boolean> {
        // This method always throws, because this coordinator receives keys only through
        // updateKeyTags.
        throw UnsupportedOperationException("This version only supports non RW keys")
    }

    private fun enableIndication() {

        val supportedGattServices = bleService.supportedGattServices
        // With no GATT service there is nothing to enable, so the method returns without doing
        // anything.
        if (supportedGattServices == null || supportedGattServices.isEmpty()) {
            return
        }
        val characteristic = supportedGattServices!![0].getCharacteristic(
                UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17")
        )
        bleService.enableCharacteristicNotification(characteristic, true)
    }

    private fun reset() {

        // The stack and the receiver are dropped before the outcome is reported, so no further
        // data is processed for this exchange.
        stackProcessor = null
        unregisterReceiver()
        // This reports either the result tag of the key or the stored error code, whichever
        // onResponseReceived finds.
        onResponseReceived()
        processStatus.connected = false
        processStatus.running = false
    }

    private fun registerReceiver() {
        // The receiver object is created once and reused by later calls to updateKeyTags. Only its
        // registration is renewed.
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {

                override fun onReceive(context: Context, intent: Intent) {

                    // Once the process has stopped, every broadcast is answered with error 407
                    // instead of being handled.
                    if (!processStatus.running) {
                        processCallback.onFailure(JustinException(407))
                        return
                    }

                    // Intents without an action are ignored.
                    val action = intent.action ?: return
                    when (action) {
                        "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED" -> {
                            logger.debug("ACTION_GATT_DISCONNECTED received")
                            reset()
                        }
                        "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE" -> {
                            val cmdHex = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA")
                                ?: throw IsoRuntimeException("StackCoordinator error: Received null data!")
                            logger.debug("Data received")
                            logger.debug("ACTION_DATA_AVAILABLE: $cmdHex")
                            handleReceivedHex(cmdHex)
                        }
                        "com.oblevex.bluetooth.ACTION_GATT_CONNECTED" -> {
                            logger.debug("ACTION_GATT_CONNECTED received")
                            processStatus.connected = true
                        }
                        "com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED" -> {
                            logger.debug("Data correctly written")
                            // isActive stays false until the next updateKeyTags sets it back to
                            // true.
                            isActive = false
                        }
                        "com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR" ->
                            logger.debug("Descriptor write received")
                    }
                }
            }
        }
        // Registration happens on every call, even when the receiver object already existed.
        BroadcastRegistrar.register(this.context, receiver, BleProtocolFactory.getGattIntentFilter())
    }

    override fun close() {
        super.close()

        if (processStatus.running) {
            reset()
        }
    }
}
