/*
 * Declares only compile-time string constants, grouped under nested objects named Screens, Events,
 * Properties, Parameters, Access, Disclaimers, State and EventOrigin, so callers write a qualified
 * name such as ConstantsAnalytics.Screens.HOME instead of repeating a literal. The objects hold no
 * state and run no logic, and no value depends on call order. Several strings are spelled the same
 * in more than one object, for example "newsList" in Screens and in EventOrigin. Any code
 * comparing these values by string therefore cannot tell from the value alone which object it came
 * from.
 */
package net.cyritro.libuniversiacore

/**
 * Silences unused-symbol warnings, so a constant that nothing references gives no warning here.
 */
@Suppress("unused")
open class ConstantsAnalytics {

    /**
     * Screen values are camelCase and distinct from each other within this object. Because each is
     * a const val, its literal is inlined at every use site, so changing a value takes effect only
     * in code that is recompiled.
     */
    object Screens {

        //Splash
        const val SPLASH = "splash"

        //OnBoarding
        const val ONBOARDING = "onBoarding"
        const val SPEC = "spec"

        //Home BottomBar
        const val HOME = "home"
        const val NEWS_LIST = "newsList"
        const val NEWS_DETAIL = "newsDetail"
        const val CUSTOM_DASHBOARD = "customDashboard"
        const val EVENTS_LIST = "eventsList"
        const val EVENT_DETAIL = "eventDetail"
        const val DIGITEK = "digitek"
        const val NOTIFICATIONS_LIST = "notificationsList"
        const val NOTIFICATION_DETAIL = "notificationDetail"
        const val COMM_NOTIFICATIONS_LIST = "commercialNotificationsList"
        const val COMM_NOTIFICATION_DETAIL = "commercialNotificationDetail"

        //Side Menu Main
        const val NAVEGABLE_LIST = "navegableList"
        /**
         * Shares the value "tui" with Events.TUI, so a screen and an event built from these
         * constants carry the same string.
         */
        const val TUI = "tui"
        const val LESSONS = "lessons"
        const val TESA = "tesa"
        const val SOCIAL_LIST = "socialList"
        const val DIRECTORY = "directory"
        const val CHALLENGES_LIST = "challengesList"
        const val MY_CALENDAR = "myCalendar"
        const val CONTACTS = "contacts"
        const val USER_SUBSCRIPTIONS = "userSubscriptions"
        const val TIMETABLE = "timetable"

        //Side Menu Secondary
        const val QR_SCANNER = "qrReader"
        const val COMPLAINTS_SYSTEM = "complaintsSystem"
        const val COMPLAINTS_SYSTEM_IMAGE = "complaintsSystemImage"
        const val COMPLAINTS_SYSTEM_MAP = "complaintsSystemMap"

        //DetailList
        const val TESA_DETAIL = "tesaDetail"
        const val CHALLENGE_ANSWER_DETAIL = "challengeAnswerDetail"

        //Challenge
        const val CHALLENGE_DETAIL_ACTIVE = "challengesDetailActive"

        //EXAMS
        const val MARKS_LIST = "marksList"
        const val EXAMS_LIST = "examsList"

        //Directory
        const val DIRECTORY_DETAIL = "directoryDetail"

        //Disclaimer
        const val DISCLAIMER = "disclaimer"
        const val TESA_KEYS = "tesaKeys"

        //WebView
        const val WEBVIEW = "webview"
        const val WEBVIEW_EXTERNAL = "webviewExternal"

        //Forms
        const val FORMS_LIST = "formsList"
        const val FORMS_DETAIL = "formsDetail"

        //Profile
        const val PROFILE = "profile"
        const val EDIT_PROFILE = "editProfile"
        const val EDIT_FINGERPRINT = "editFingerprint"
        const val EDIT_PRIVACY = "editPrivacy"
        const val EDIT_LANGUAGES = "editLanguages"
        const val EDIT_DARK_MODES = "editDarkModes"

        /**
         * Written without the Screen suffix style of its group, but its value
         * "cancelCommercialPush" pairs with Events.COMMERCIAL_PUSH_CANCELLED.
         */
        const val CANCEL_COMMERCIAL_PUSH = "cancelCommercialPush"

        const val NAVIGATION_TEXT = "navText"
        const val SIMPLE_TEXT = "simpleText"

    }

    /**
     * Event values mix snake_case, as in "login_submit" and "add_to_cart", with camelCase, as in
     * "watchEvent". Any exact string match must use the value as written here.
     */
    object Events {

        const val LOGIN = "login"
        const val LOGIN_START = "login_start"
        const val LOGIN_SUBMIT = "login_submit"
        const val SCREEN_VIEW = "screen_view"
        const val ERROR_FORM = "error_form"
        const val FORM_START = "form_start"
        const val WATCH_EVENT = "watchEvent"
        const val WATCH_DISCLAIMER = "watchDisclaimer"
        const val WATCH_SOCIAL = "watchSocialNetwork"
        const val WATCH_NEW = "whatchNew"
        const val WATCH_PUSH_NOTIFICATION = "watchPushNotification"
        const val WATCH_NOTIFICATION = "watchNotification"
        const val WATCH_CHALLENGE = "watchChallenge"
        const val COMMERCIAL_PUSH_CANCELLED = "commercialPushCancelled"
        const val SHARE_NEW = "shareNew"
        const val SHARE_EVENT = "shareEvent"
        const val TUI = "tui"

        const val SHARE = "share"
        const val OPEN_SCREEN = "openScreen"
        const val EXT_LINK_CLICK = "external_link_click"
        const val NAV_MENU_ACTIONS = "navMenuActions"
        /**
         * These two values use words that do not appear in the constant names, so a lookup by name
         * will not find them.
         */
        const val FUNNEL_CHALLENGE_SCR1 = "funnel_reto_pantalla1"
        const val FUNNEL_CHALLENGE_RESP_SENT = "funnel_reto_respuesta_enviada"

        const val EVENT_OPEN = "event_open"
        const val EVENT_CLICK = "event_click"

        const val CLICK_ON_ITEM = "clickOnItem"
        const val CLICK_PUBLIC_INFO_ITEM = "clickPublicInfoItem"
        const val CLICK_ACTIONS_ITEM = "clickActionsItem"

        const val INSERT_WIDGET_DASHBOARD = "insertDashboardWidget"
        const val DELETE_WIDGET_DASHBOARD = "deleteDashboardWidget"

        const val ADD_TO_CART = "add_to_cart"
        const val SELECT_ITEM = "select_item"

        const val DIRECTORY_SEARCH = "directorySearch"
        const val CLICK_SIDE_MENU_ITEM = "clickSideMenuItem"
        const val CLICK_BOTTOM_BAR_ITEM = "clickBottomBarItem"
        const val CLICK_DASHBOARD_ITEM = "clickDashBoardItem"
        const val CLICK_TOP_BAR_ITEM = "clickTopBarItem"

        const val CLICK_LIST_ITEM = "clickListItem"
        const val RELATED_ITEM_CLICK = "clickRelatedItem"
        const val CLICK_BUTTON = "clickButton"
    }

    /**
     * Keys only. This object holds no values for language, user, university or role.
     */
    object Properties {
        const val LANGUAGE = "language"
        const val USERID = "userId"
        const val UNIVERSITY = "university"
        const val ROLE = "role"
    }

    /**
     * Keys are snake_case except ORIGIN, whose value "originItemType" is camelCase.
     */
    object Parameters {
        const val NAME = "name"
        const val ACTION = "action"
        const val REASON = "reason"
        const val TYPE = "type"
        const val SCOPE = "scope"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val URL = "url"
        const val LINK_URL = "link_url"
        const val LINK_TEXT = "link_text"

        const val RECIPIENTS = "recipients"

        //error Events
        const val ERROR_FIELD = "error_field"
        const val ERROR_MESSAGE = "error_message"

        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PUSH_ID = "item_id_push"
        const val PUSH_NAME = "item_name_push"
        const val PUSH_ID_PROMOTION = "item_id_promotion"
        const val PUSH_NOTIFICATION_TARGET = "notification_target"

        const val ITEMS = "items"
        const val ITEM_CATEGORY = "item_category"

        /**
         * The constant name ORIGIN differs from its value "originItemType", and EventOrigin
         * supplies the values that commonly go with this key.
         */
        const val ORIGIN = "originItemType"

        const val EVENT_LANGUAGE = "event_language"
        const val ENVIRONMENT = "environment"
        const val METHOD = "method"

        const val ITEM_LIST_NAME = "item_list_name"
        const val POSITION = "position"

        const val FORM_ID = "form_id"
        const val FORM_NAME = "form_name"
        const val STATE = "state"
        const val IDENTIFIER = "identifier"
        const val ACCESS = "access"
        const val CONTENT_TYPE = "content_type"
        const val DESTINY = "destiny"
    }

    /**
     * Access values are camelCase labels, distinct from the similarly named Events click
     * constants. For example, SIDE_MENU_ITEM is "sideMenuItem" while Events.CLICK_SIDE_MENU_ITEM
     * is "clickSideMenuItem".
     */
    object Access {
        const val WIDGET = "widget"

        const val TOP_BAR_ITEM = "topBarItem"
        const val SIDE_MENU_ITEM = "sideMenuItem"
        const val DASHBOARD_ITEM = "dashboardItem"
        const val BOTTOM_BAR_ITEM = "bottomBarItem"
        const val BUTTON = "button"
        const val ACTION_BUTTON = "actionButton"
        const val LIST = "list"
        const val BUTTON_ITEM = "buttonItem"
    }

    object Disclaimers {
        /**
         * Starts with a capital letter, unlike Screens.DISCLAIMER's "disclaimer", so a
         * case-sensitive comparison treats the two as different.
         */
        const val NAME = "Disclaimer"
        const val PROMOTION_PRIVACY = "promotionDisclaimer"
        const val LOGIN_LEGAL_PRIVACY = "loginDisclaimers"
    }

    /**
     * ACCEPTED and REJECTED are capitalized words, while ENABLED and DISABLED are lowercase
     * English. Any exact match must use these literals unchanged.
     */
    object State {
        const val ACCEPTED = "Aceptar"
        const val REJECTED = "Negar"
        const val ENABLED = "enabled"
        const val DISABLED = "disabled"
    }

    /**
     * Origin values mix camelCase identifiers with capitalized words such as "Reto", "Promocion",
     * "Evento" and "Noticia". Keep them as written.
     */
    object EventOrigin {
        const val NEWS_WIDGET = "newsWidget"
        const val EVENTS_WIDGET = "eventsWidget"
        const val CHALLENGES_WIDGET = "challengesWidget"
        const val PROMOTIONS_WIDGET = "promotionsWidget"
        const val DIRECTORY = "directory"
        const val SYMPOSIUM = "symposium"
        /**
         * Its value "Academico" does not match Screens.LESSONS ("lessons"), so an origin and a
         * screen with the same constant name carry different strings.
         */
        const val LESSONS = "Academico"

        const val PUSH_NOTIFICATION = "pushNotification"
        const val HIGHLIGHTED_PROMOTIONS = "highlightedPromotions"

        const val UNIV_MSG = "notification"
        const val COMM_MSG = "commercialNotification"
        const val CHALLENGE = "Reto"

        /**
         * These list origins repeat the exact values of the Screens constants with matching names,
         * so "newsList", "eventsList" and "challengesList" appear in both objects.
         */
        const val NEWS_LIST = "newsList"
        const val EVENTS_LIST = "eventsList"

        const val NOTIFICATIONS_LIST = "notificationsList"
        /**
         * Same value as Screens.COMM_NOTIFICATIONS_LIST even though the constant names differ.
         */
        const val COMMERCIAL_NOTIFICATIONS_LIST = "commercialNotificationsList"
        const val CHALLENGES_LIST = "challengesList"

        const val PROMOTION = "Promocion"
        const val PROMOTIONS_LIST = "promotionsList"
        const val SUPER_PROMOTIONS = "superPromotions"

        const val EVENT = "Evento"
        const val NEW = "Noticia"

    }
}
