/*
 * Groups two enums. ConnectionState lists the connection and key-exchange steps in order from IDLE
 * to PROCESS_OK. ProtocolEvent lists the event names matching those steps, plus unexpectedResponse
 * and disconnect.
 */
package com.oblevex.justinmobile.obscured

class ProtocolStates {

    enum class ConnectionState : StateLabel {
        IDLE,
        CONNECTING,
        CONNECTED_WITH_SERVICES,
        WRITE_APP_PROTOCOL,
        READ_PROTOCOL_INFO,
        HANDLE_PROTOCOL_VERSION,
        WRITE_IDD_AND_AT,
        READ_RANDOM_NONCE,
        ENABLE_INDICATION,
        WRITE_SIGNED_RANDOM,
        PROCESS_OK;

        /**
         * Every state returns the same label, so only name or ordinal tells the states apart.
         */
        override fun label(): String = ""
    }

    enum class ProtocolEvent : EventLabel {
        unexpectedResponse,
        connectedWithServices,
        writeAppProtocol,
        readProtocolInfo,
        receivedProtocolInfo,
        enableIndication,
        writeIddAndAt,
        writeIddAndAtAck,
        writeRandomSigned,
        writeRandomSignedAck,
        disconnect;

        /**
         * As with ConnectionState, label() is identical for every event.
         */
        override fun label(): String = ""
    }

}
