package com.oblevex.justinmobile.obscured

/**
 * A state of one of the SDK's state machines (an enum constant). The label forms default to the
 * constant's name; a state may override the one it uses.
 */
interface StateLabel {
    fun label(): String = toString()

    val label: String
        get() = toString()

    val stateKey: String
        get() = toString()

    fun stateName(): String = toString()
}
