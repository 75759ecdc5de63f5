package com.oblevex.justinmobile.sdk.util.commons.util.logger

import com.oblevex.justinmobile.obscured.LogTags
import com.oblevex.justinmobile.obscured.NoOpLogger

/**
 * Hands out no-op loggers.
 */
object LoggerFactory {

    private var currentLoggerType: Class<*>? = null

    /**
     * The requested type is ignored, and every getter still returns a NoOpLogger.
     */
    @JvmStatic
    fun <T : ILogger> setCustomLoggerType(type: Class<T>) { /* noop */
    }

    /**
     * Returns a no-op logger tagged for [clazz]
     */
    @JvmStatic
    fun getLogger(clazz: Class<*>): ILogger = getLogger(LogTags.tagFor(clazz))

    /**
     * Returns a no-op logger; [name] is ignored
     */
    @JvmStatic
    fun getLogger(name: String): ILogger = NoOpLogger()

    /**
     * Unlike getLogger(Class), clazz is not even used for a tag.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getLogcatLogger(clazz: Class<*>): ILogger {
        return NoOpLogger()
    }

}
