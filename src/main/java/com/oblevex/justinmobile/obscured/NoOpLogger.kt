/*
 * Implements ILogger with methods that take any message, with or without a cause, and do nothing.
 * It suits code that needs a logger but should produce no output.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger

internal class NoOpLogger : ILogger {
    /**
     * The setter discards every assigned value, so reading name never reflects what was set.
     */
    override var name: String
        get() = ""
        set(value) { }

    override fun debug(msg: String) { }
    override fun error(msg: String) { }
    override fun info(msg: String) { }
    override fun warn(msg: String) { }
    override fun debug(msg: String, cause: Throwable) { }
    override fun error(msg: String, cause: Throwable) { }
    override fun info(msg: String, cause: Throwable) { }
    override fun warn(msg: String, cause: Throwable) { }
}
