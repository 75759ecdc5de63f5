package com.oblevex.justinmobile.obscured

/**
 * An event of one of the SDK's state machines (an enum constant). The label forms default to the
 * constant's name; an event may override the one it uses.
 */
interface EventLabel {
    fun label(): String = toString()

    val label: String
        get() = toString()

    val eventKey: String
        get() = toString()

    fun eventName(): String = toString()
}
