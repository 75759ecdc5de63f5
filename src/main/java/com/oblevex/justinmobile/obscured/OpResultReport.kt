/*
 * Parses a device report into a result code and two optional TLV payloads, and turns it into a
 * JustinResult. Input shorter than four bytes keeps only its first byte as the result and stores a
 * two-byte raw form. Longer input is kept whole, and its bytes after the first are parsed as TLVs,
 * saving the values of tags 1 and 2. Only when both payloads are present are they combined into an
 * audit trail, which is then wrapped in a Base64 JSON object.
 */
package com.oblevex.justinmobile.obscured

import android.util.Base64
import com.oblevex.justinmobile.sdk.model.JustinResult
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import org.json.JSONObject

/**
 * Operation result report: a result byte, optionally followed by TLV-encoded audit trail data.
 */

class OpResultReport(rawData: ByteArray)  {
    private var opResult: Byte
    private val rawBytes: ByteArray
    private var payloadOne: ByteArray? = null
    private var payloadTwo: ByteArray? = null
    private val logger = LoggerFactory.getLogger(OpResultReport::class.java)

    init {
        // Empty input gives result 0x00 and raw bytes [0x00, 0x00]. Input of one to three bytes,
        // such as [0x01, 0x05], gives result 0x01 and raw bytes [0x01, 0x00], and the remaining
        // bytes are dropped.
        if (rawData.isEmpty()) {
            opResult = RESULT_NONE
            rawBytes = byteArrayOf(
                RESULT_NONE, 0x00)
        } else if (rawData.size < 4) {
            opResult = rawData[0]
            rawBytes = byteArrayOf(
                opResult, 0x00)
        } else {
            rawBytes = rawData
            //note: crop the result and feed the byte[] into the TLV parser
            opResult = rawData[0]
            val tlvs = rawData.copyOfRange(1, rawData.size).parseTlvs()
            tlvs.forEach {
                // Other tags are ignored, and a repeated tag keeps its last value.
                when (it.tagNumber) {
                    1L -> payloadOne = it.value
                    2L -> payloadTwo = it.value
                }
            }
        }
    }

    /**
     * Passes the tag 2 value first and the tag 1 value second to TlvFormat.transform, and gives
     * null if either value is missing.
     */
    private fun combinePayloads(): ByteArray? =
        if (payloadOne != null && payloadTwo != null) {
            TlvFormat.transform(payloadTwo!!, payloadOne!!)
        } else {
            null
        }

    fun setOpResult(opResult: Byte) {
        this.opResult = opResult
    }

    /**
     * Builds the result with the operation result and the encoded audit trail, if any.
     */
    fun toJustinResult(): JustinResult {
        // The audit field is the Base64 of a JSON object that holds the Base64 of the combined
        // payload under data, plus version v1. Any exception here yields a null audit field
        // instead of failing the whole result.
        return JustinResult(opResult.toInt(), try {
            combinePayloads()?.let {
                val jsonObject = JSONObject()
                jsonObject.put("data", Base64.encodeToString(it, Base64.NO_WRAP))
                jsonObject.put("version", "v1")
                Base64.encodeToString(jsonObject.toString().toByteArray(charset(Charsets.UTF_8.name())), Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            logger.error("Error parsing audit trail information")
            null
        })
    }

    /**
     * Returns the raw report bytes.
     */
    fun getRawBytes(): ByteArray  {
        // Returns the stored array itself, so changes to it alter this report.
        return rawBytes
    }

    companion object {
        /**
         * RESULT_NONE also serves as the result when the input is empty.
         */
        const val RESULT_NONE: Byte = 0x00

        const val RESULT_SUCCESS: Byte = 0x01

        const val RESULT_FAILURE: Byte = 0x02
    }
}
