package com.oblevex.justinmobile.sdk.util.commons.util.logger

/**
 * A named logger with the four levels, each with or without a cause.
 */
interface ILogger {
    var name: String

    fun debug(msg: String)
    fun error(msg: String)
    fun info(msg: String)
    fun warn(msg: String)
    fun debug(msg: String, cause: Throwable)
    fun error(msg: String, cause: Throwable)
    fun info(msg: String, cause: Throwable)
    fun warn(msg: String, cause: Throwable)
}
