/*
 * Lists four TLV tag classes, each holding its class number 0 to 3.
 */
package com.oblevex.justinmobile.obscured

enum class TlvClass(val classType: Byte) {
    Universal(0.toByte()),

    Application(1.toByte()),

    ContextSpecific(2.toByte()),

    Private(3.toByte());
}
