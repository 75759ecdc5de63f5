/*
 * Wraps a navigation action name in a mutable holder and defines the known action names as string
 * constants. AppCrueBusNavigationEvent builds one from the string it receives, and toString
 * renders the held value inside a labelled brace form.
 */
package net.cyritro.libcompmessaging

class AppCrueBusNavigateAction {
    var value: String? = null

    constructor(mAction: String) {
        this.value = mAction
    }

    override fun toString(): String {
        // For value open_home_screen this yields
        // AppCrueBusNavigateAction{mAction='open_home_screen'}; a null value prints as the text
        // null.
        return "AppCrueBusNavigateAction{" +
                "mAction='" + value + '\''.toString() +
                '}'.toString()
    }

    /**
     * The constructor accepts any string, so these constants are the names the code defines, but
     * nothing here rejects other values.
     */
    companion object {
        const val ACT_OPEN_HOME_SCREEN = "open_home_screen"
        const val ACT_OPEN_NEWS_SCREEN = "open_news_screen"
        const val ACT_OPEN_ACADEMIC_SCREEN = "open_academic_screen"
        const val ACT_OPEN_PROFILE_SCREEN = "open_profile_screen"
        const val ACT_OPEN_TUI_SCREEN = "open_tui_screen"
        const val ACT_OPEN_PUBLIC_SCREEN = "open_public_screen"
        const val ACT_OPEN_PROMOTIONS_SCREEN = "open_promo_screen"
        const val ACT_OPEN_MARKS_SCREEN = "open_marks_screen"
        const val ACT_OPEN_NOTIFICATIONS_SCREEN = "open_notifications_screen"
        const val ACT_AVANZA = "avanza"
        const val ACT_SALTO = "salto"
        const val ACT_DIGITEK = "digitek"
        const val ACT_ELATEC = "elatec"
        const val ACT_RESTART = "restart"
        const val ACT_EXIT = "exit"
        const val ACT_LOGOUT = "logout"
        const val ACT_ASSISTANCE = "assistance"
        const val ACT_SPEC = "spec"
        const val ACT_TESA = "tesa"
        const val ACT_PROMOTIONS = "promotions"
        const val ACT_IDENTITYQR = "identityQr"
    }
}
