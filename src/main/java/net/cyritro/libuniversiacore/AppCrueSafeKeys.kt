/*
 * Exposes strings and a path list computed in the native safekeys library. The companion's
 * initializer loads that library when the class is first initialized, so it is loaded before any
 * external call can run.
 */
package net.cyritro.libuniversiacore

class AppCrueSafeKeys {
    external fun getLoginUrlPaths(env: String): String
    external fun getBaseUrlPaths(env: String): String
    external fun getFirebaseEnvironmentFromAppFlavor(flavor: String, env: String): String
    external fun getFirebaseGoogleServices(projectId: String): String
    external fun getSuperSuPaths(): List<String>

    companion object {
        init {
            System.loadLibrary("safekeys")
        }
    }
}
