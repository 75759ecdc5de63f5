/*
 * Holds a UI action name for AppCrueBusUiEvent, with ACT_UPDATE_SCREEN as its only defined
 * constant.
 */
package net.cyritro.libcompmessaging

class AppCrueBusUiAction(mAction: String) {
    var value: String

    init {
        value = mAction
    }

    override fun toString(): String {
        return "AppCrueBusUiAction{" +
                "mAction='" + value + '\''.toString() +
                '}'.toString()
    }

    companion object {
        const val ACT_UPDATE_SCREEN = "update_screen"
    }
}
