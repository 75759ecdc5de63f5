package com.oblevex.justinmobile.obscured

/**
 * Class to hold the BLE related data received from another device when connecting through BLE.
 * The BLE parameters contain:
 *
 * [header]: 2 hex characters
 * [reversedHex]: 4 hex characters, stored with their bytes in reverse order
 * [payload]: Installation data, only present when [data] is longer than 6 characters
 *
 * The [data] received is a hex string with one of these formats:
 * - BLE1: [header]|[reversedHex]
 * - BLE2: [header]|[reversedHex]|[payload] (payload optional)
 *
 * NOTE: [payload] will always be null for BLE1
 *
 * @property data The BLE parameters string
 *
 * @throws IllegalArgumentException When [data] length is wrong
 */
class BleParameters(val data: String, bleVersion: BleVersion) {

    val header: String
    var reversedHex: String = ""
        private set
    var payload: InstallationData? = null
        private set

    init {
        // BLE1 needs exactly 6 hex characters, 2 for the header and 4 for the reversed part, so
        // its payload always stays null.
        if (bleVersion == BleVersion.VERSION_BLE_1 && data.length != 6) {
            throw IllegalArgumentException(
                "Invalid BLE parameters size, expected 6 bytes and got ${data.length}"
            )
        }

        // BLE2 accepts 6 or more characters, and everything after the first 6 becomes the payload.
        if (bleVersion == BleVersion.VERSION_BLE_2 && data.length < 6) {
            throw IllegalArgumentException(
                "Invalid BLE parameters size, expected 6 or more bytes and got ${data.length}"
            )
        }
        header = data.substring(0, 2)

        // For example, data "011A2B" gives header "01" and reversedHex "2B1A", because bytes 1A 2B
        // are reversed and then printed in uppercase.
        val hexAddress = data.substring(2, 6)
        val payloadHex = data.substring(6)

        // Any failure while parsing hex or building the installation data reaches the caller as
        // IllegalArgumentException, the only type the class documents.
        try {
            // Create the byte array, reverse it and get the hex string
            reversedHex = hexAddress.hexToBytes().reversedArray().toHexString()

            // With exactly 6 characters no payload is built and it stays null.
            if (payloadHex.isNotEmpty()) {
                // Store the payload as installation data
                payload = InstallationData(
                    rawData = if (payloadHex.isEmpty()) byteArrayOf(0) else payloadHex.hexToBytes(),
                    version = if (bleVersion == BleVersion.VERSION_BLE_1)
                        ProtocolVersion.VERSION_BLE_1
                    else
                        ProtocolVersion.VERSION_BLE_2
                )
            }
        } catch (ex: Throwable) {
            throw if (ex is IllegalArgumentException)
                ex
            else
                IllegalArgumentException(ex)
        }
    }
}
