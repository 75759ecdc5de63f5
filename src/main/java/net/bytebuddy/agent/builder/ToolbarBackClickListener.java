package net.bytebuddy.agent.builder;

import net.cyritro.utils.logs.AppLog;

/**
 * Helper called under this name by the app's repositories: logs a failed call as prefix + message
 * under the caller's tag.
 */
public final class ToolbarBackClickListener {

    private ToolbarBackClickListener() {
    }

    public static void logError(String prefix, String message, String tag) {
        AppLog.e(tag, prefix + message);
    }
}
