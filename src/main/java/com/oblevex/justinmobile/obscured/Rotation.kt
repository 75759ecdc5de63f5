package com.oblevex.justinmobile.obscured

/** Byte rotation used by the SSP session handshake (ByteFormatter.rotate). */
class Rotation {
    enum class Direction { LEFT, RIGHT }
}
