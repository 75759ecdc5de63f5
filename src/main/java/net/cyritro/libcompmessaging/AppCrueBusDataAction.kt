/*
 * Wraps a data action string; the companion lists save, clear and get values, and DataKeyNames
 * holds a key name.
 */
package net.cyritro.libcompmessaging

class AppCrueBusDataAction (var value: String){
    companion object {
        const val ACT_SAVE = "save_data"
        const val ACT_CLEAR = "clear_data"
        const val ACT_GET = "get_data"
    }
    object DataKeyNames {
        const val ACCESS_TOKEN = "accessToken"
    }
}
