/*
 * Routes HCE command bytes into a Stack0100Layer and acts as both that layer's KeyProcessor and
 * its StackCallback. During an exchange, processOpen turns the installation data into retrieval
 * parameters, fetches a key through KeyRetriever and snapshots its hex form. onResponseReceived
 * later reports the outcome to JustinHceBase.resultCallback, using the shared key, keyHex, params
 * and errorCode fields. processOpen must therefore run before the response arrives, otherwise
 * nothing is reported. After release, forwardToStack only throws.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.obscured.StackVersion.STACK_0100
import com.oblevex.justinmobile.obscured.StackVersion.STACK_0200
import com.oblevex.justinmobile.obscured.StackVersion.STACK_UNKNOWN
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.hce.JustinHceBase
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

internal class HceStackCoordinator(
    private val stackVersion: StackVersion,
    private val keyRetriever: KeyRetriever
) : KeyProcessor, StackCallback {

    private val logger: ILogger = LoggerFactory.getLogger(this::class.java)

    /**
     * Stays null for STACK_UNKNOWN and is cleared again by release.
     */
    private var stackLayer: Stack0100Layer? = null

    // Items to be used and required by HCE callback
    private var key: DigitalKey? = null
    private var keyHex: String? = null
    private var params: DigitalKeyRetrieveParams? = null
    /**
     * Reported through FirmwareErrorMapper when the key carries no result or audit bytes;
     * setErrorCode overwrites it.
     */
    private var errorCode = 0x190

    init {
        logger.debug("Initializing HceStackCoordinator layer")
        // Both known versions build the same layer; only STACK_UNKNOWN leaves it null.
        when (stackVersion) {
            STACK_0100 -> {
                stackLayer = Stack0100Layer(this, this)
                logger.debug("HceStackCoordinator booting JustIN Mobile Protocol v1")
            }

            // Protocol level implementation is just the same as NFC1
            STACK_0200 -> {
                stackLayer = Stack0100Layer(this, this)
                logger.debug("HceStackCoordinator booting JustIN Mobile Protocol v1")
            }

            // In case the stack was not recognized, no stack is created
            STACK_UNKNOWN -> {
                logger.error("HceStackCoordinator error: Unknown stack version")
            }
        }
        logger.debug("HceStackCoordinator layer initialized")
    }

    fun forwardToStack(input: ByteArray): ByteArray {
        // Returns whatever the layer produces for this input, or throws IsoRuntimeException when
        // no layer exists.
        stackLayer?.let {
            return it.transform(input)
        } ?: throw IsoRuntimeException("HceStackCoordinator error: NO stack initialized")
    }

    override fun onResponseReceived() = notifyResult()

    override fun retrieveKey(): DigitalKey = throw UnsupportedOperationException("This version only supports rw keys")

    override fun processOpen(data: ByteArray): Pair<DigitalKey, Boolean> {
        params =
            // Select which key parameters have to be used, depending on current stack version
            try {
                // NFC1 identifies the key by installation id only, while NFC2 adds the unit id.
                // Any parsing failure is rethrown as UnsupportedOperationException.
                when (stackVersion) {
                    STACK_0100 -> {
                        DigitalKeyRetrieveParams(
                            InstallationData(
                                data.toList().toByteArray(), ProtocolVersion.VERSION_NFC_1
                            ).getInstallationId()
                        )
                    }

                    STACK_0200 -> {
                        val installationData = InstallationData(
                            data.toList().toByteArray(), ProtocolVersion.VERSION_NFC_2
                        )
                        DigitalKeyRetrieveParams(
                            installationId = installationData.getInstallationId(),
                            unitId = installationData.getUnitId()
                        )
                    }

                    else -> null
                }
            } catch (e: Throwable) {
                throw UnsupportedOperationException("This version only supports rw keys")
            }

        key = try {
            keyRetriever.retrieve(params!!)
        } catch (ex: Throwable) {
            throw IsoRuntimeException("Cannot retrieve Key: KeyRetriever returned null")
        }

        // Taken before the stack goes on processing, so that notifyResult can compare it with the
        // key's later hex form and detect whether its content changed.
        keyHex = key!!.buildHexData()
        // The flag comes from the global JustinHceBase state, not from the key.
        return Pair(key!!, JustinHceBase.isDigitalKeyInRWMode)
    }

    override fun setErrorCode(errorCode: Int) {
        this.errorCode = errorCode
    }

    // Process and generate a corresponding callback reacting to the result or audit
    // information embedded into the key.
    private fun notifyResult() {
        // The checks run in this order, and each one logs and returns without any callback.
        if (key == null) {
            logger.debug("HceStackCoordinator error: Process completed prior to obtaining a key")
            return
        }
        val key = key!!

        if (!key.containsKeyTag(KeyTagRequest(KeyTagType.RESULT_OR_AUDIT.value))) {
            logger.error("HceStackCoordinator error: Key doesn't contain no result nor audit data!")
            return
        }

        val callback = JustinHceBase.resultCallback
        if (callback == null) {
            logger.error("HceStackCoordinator error: No user callback defined!")
            return
        }

        if (params == null) {
            logger.error("HceStackCoordinator error: Unlocking failed prior to selecting a key!")
            return
        }

        val resultOrAudit = key.getKeyTag(KeyTagRequest(KeyTagType.RESULT_OR_AUDIT.value))
        val keyChanged = (keyHex!! != key.buildHexData())

        // Only callbacks that also implement DigitalKeyUpdateListener hear about a changed key;
        // this happens before the result callback.
        if (keyChanged && callback is DigitalKeyUpdateListener) {
            callback.onDigitalKeyUpdated(key, params!!)
        }

        // Present, non-empty result or audit bytes are parsed as an OpResultReport. ACCEPTED and
        // REJECTED both go to onSuccess, and every other group goes to onFailure. Missing or empty
        // bytes fall back to the stored errorCode.
        val hasResultOrAuditData = resultOrAudit?.rawData?.isNotEmpty() == true
        if (hasResultOrAuditData) {
            val report = OpResultReport(resultOrAudit!!.rawData!!)
            when (OpResult.getGroup(report.toJustinResult().opResult)) {
                OpResult.Group.ACCEPTED,
                OpResult.Group.REJECTED -> callback.onSuccess(report.toJustinResult())

                else -> callback.onFailure(
                    FirmwareErrorMapper.mapFirmwareError(report.toJustinResult().opResult)
                )
            }
        } else {
            callback.onFailure(
                FirmwareErrorMapper.mapFirmwareError(errorCode)
            )
        }
    }

    // Clean coordinator layer on release
    fun release() {
        // Only the layer is dropped; key, params and errorCode remain.
        stackLayer = null
    }
}
