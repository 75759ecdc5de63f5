/*
 * Builds configured AppCrueAlert objects from a fixed set of alert types through one shared
 * AlertManager instance. getInstance stores the Context used for string lookups, getCustomAlert
 * resets the style defaults and applies the chosen type's icon, texts and buttons, the returned
 * AlertProperties lets the caller override texts, and create().build() passes the current field
 * values to AppCrueAlert. Every step reads and writes the same fields of that instance, so a
 * second getCustomAlert before build replaces what the first would have built. isValidType checks
 * whether the alert type description in an AppInfoResponse matches one of the enum names.
 */
package net.cyritro.utils.alerts

import android.content.Context
import app.text.StringOps
import net.cyritro.R
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.network.responses.AppInfoResponse
import net.cyritro.utils.logs.AppLog
import java.util.Locale

@Suppress("unused")
class AlertManager {

    /**
     * Set only by getInstance; while it is null, every getString call below is skipped through the
     * safe call and the text becomes null.
     */
    private var mContext: Context? = null

    private var mCallback: AppCrueAlert.AppCrueAlertListener? = null

    /**
     * Colours and styles get the same defaults on every getCustomAlert call; no alert type changes
     * them.
     */
    private var mColorButtons: Int? = null
    private var mTextColor: Int? = null

    private var mTitleStyle: Int? = null
    private var mDescStyle: Int? = null
    private var mButtonStyle: Int? = null


    /**
     * Text fields are passed unchanged, null included, to the AppCrueAlert constructor in build.
     */
    private var mTitleText: String? = null
    private var mDescText: String? = null
    private var mButtonOkText: String? = null
    private var mButtonCancelText: String? = null
    private var mButtonCustomText: String? = null
    private var mIconResourceId: Int? = null

    /**
     * The when covers all ten AlertType values, so only a null type reaches else; in that case
     * title and description are not reset and keep the previous call's values.
     */
    fun getCustomAlert(type: AlertType?, callback: AppCrueAlert.AppCrueAlertListener?): AlertProperties {
        mCallback = callback

        //Default values
        mColorButtons = R.color.appCrueColorTertiary
        mTextColor = net.cyritro.ucomillas.R.color.appCrueTextColorPrimary
        mTitleStyle = net.cyritro.ucomillas.R.style.AppCrueStyleDisplayRegular
        mDescStyle = net.cyritro.ucomillas.R.style.AppCrueStyleBodyRegular
        mButtonStyle = net.cyritro.ucomillas.R.style.AppCrueStyleButtons

        // Button texts start as accept, cancel and not-now labels; each type then clears the
        // buttons it does not show.
        mIconResourceId = null
        mButtonOkText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT)
        mButtonCancelText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_CANCEL)
        mButtonCustomText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_NOT_NOW)

        when(type){
            // Leaves only the accept button and a description, with no title.
            AlertType.PERMISSION -> {
                mIconResourceId = R.drawable.ic_lock_a
                mTitleText = null
                mDescText = mContext?.getString(net.cyritro.ucomillas.R.string.LABEL_REQUEST_READ_STORAGE)
                mButtonCancelText = null
                mButtonCustomText = null
            }
            // Clears every text and button, so any of them must come from the AlertProperties
            // setters.
            AlertType.WARNING -> {
                mIconResourceId = R.drawable.ic_warning

                mTitleText = null
                mDescText = null
                mButtonCustomText = null

                mButtonOkText = null
                mButtonCancelText = null
            }
            // Keeps the default accept and cancel buttons. The description joins the two strings
            // with no separator, and trimIndent then strips common indentation and blank first or
            // last lines.
            AlertType.LOGOUT -> {
                mIconResourceId = R.drawable.ic_exit_dialog_icon
                mTitleText = mContext?.getString(net.cyritro.ucomillas.R.string.SETTINGS_LOGOUT)
                mDescText = ("" +
                        "" + mContext?.getString(net.cyritro.ucomillas.R.string.SETTINGS_LOGOUT_ALERT) +
                        "" + mContext?.getString(net.cyritro.ucomillas.R.string.SETTINGS_LOGOUT_ALERT_DESC) +
                        "").trimIndent()
                mButtonCustomText = null
            }
            // Keeps only the default accept button; title and description are left for the caller.
            AlertType.ERROR -> {

                mTitleText = null
                mDescText = null

                mIconResourceId = R.drawable.ic_error

                mButtonCancelText = null
                mButtonCustomText = null

            }
            // Replaces the cancel text with the close label and clears the other two buttons, so
            // close is the only button.
            AlertType.ROOT -> {

                mIconResourceId = R.drawable.ic_rooted
                mTitleText = mContext?.getString(net.cyritro.ucomillas.R.string.LABEL_TITLE_DEVICE_ROOTED)
                mDescText = mContext?.getString(net.cyritro.ucomillas.R.string.LABEL_TEXT_DEVICE_ROOTED)

                mButtonCancelText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_CLOSE)
                mButtonOkText = null
                mButtonCustomText = null

            }
            // The only type that keeps all three buttons, with its own rate label on the first.
            AlertType.RATE -> {
                mIconResourceId = R.drawable.ic_review
                mTitleText = StringOps.concatTwo(mContext?.getString(net.cyritro.ucomillas.R.string.ALERT_RATE_TITLE_PREFIX), " unicampus?")
                mDescText = mContext?.getString(net.cyritro.ucomillas.R.string.ALERT_RATE_DESC)
                mButtonOkText = mContext?.getString(net.cyritro.ucomillas.R.string.ALERT_RATE_BTN_RATE)
                mButtonCancelText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_CLOSE)
                mButtonCustomText = mContext?.getString(net.cyritro.ucomillas.R.string.BTN_NOT_NOW)
            }
            AlertType.INFO -> {

                mTitleText = null
                mDescText = null
                mIconResourceId = R.drawable.ic_info

                mButtonCancelText = null
                mButtonCustomText = null
            }
            // Same buttons as INFO, but with fixed title and description strings.
            AlertType.DASHBOARD -> {
                mIconResourceId = R.drawable.ic_info

                mTitleText = mContext?.getString(net.cyritro.ucomillas.R.string.DASHBOARD_ALERT_TITLE)
                mDescText = mContext?.getString(net.cyritro.ucomillas.R.string.DASHBOARD_ALERT_DESCRIPTION)

                mButtonCancelText = null
                mButtonCustomText = null
            }
            AlertType.LOGIN -> {
                mIconResourceId = R.drawable.ic_info

                mTitleText = null
                mDescText = null

                mButtonCancelText = null
                mButtonCustomText = null

            }
            // Keeps accept and cancel, with a description and no title.
            AlertType.LANGUAGES -> {
                mIconResourceId = R.drawable.ic_info

                mTitleText = null
                mDescText = mContext?.getString(net.cyritro.ucomillas.R.string.SETTINGS_LANGUAGE_ALERT)

                mButtonCustomText = null
            }
            else -> {
                AppLog.w(TAG, "AlertType not configured")
            }
        }
        // AlertProperties is an inner class, so its setters write straight into this instance's
        // fields.
        return AlertProperties()
    }

    /**
     * Fluent overrides applied after the type presets; passing null clears a preset text.
     */
    inner class AlertProperties {
        fun setButtonCancelText(pButtonCancelText: String?): AlertProperties {
            mButtonCancelText = pButtonCancelText
            return this
        }

        fun setButtonCustomText(pButtonCustomText: String?): AlertProperties {
            mButtonCustomText = pButtonCustomText
            return this
        }

        fun setButtonOkText(pButtonOkText: String?): AlertProperties {
            mButtonOkText = pButtonOkText
            return this
        }

        fun setDescText(pDescText: String?): AlertProperties {
            mDescText = pDescText
            return this
        }

        fun setTitleText(pTitleText: String?): AlertProperties {
            mTitleText = pTitleText
            return this
        }

        /**
         * No snapshot is taken here; Builder reads the fields only when build runs.
         */
        fun create(): Builder {
            return Builder()
        }
    }

    inner class Builder {
        /**
         * Arguments are passed in the order the AppCrueAlert constructor takes them.
         */
        fun build(): AppCrueAlert {
            return AppCrueAlert(
                mColorButtons,
                mTextColor,
                mTitleStyle,
                mDescStyle,
                mButtonStyle,
                mIconResourceId,
                mTitleText,
                mDescText,
                mButtonOkText,
                mButtonCancelText,
                mButtonCustomText,
                mCallback
            )
        }
    }

    enum class AlertType {
        LOGOUT,
        RATE,
        PERMISSION,
        INFO,
        ERROR,
        WARNING,
        ROOT,
        DASHBOARD,
        LOGIN,
        LANGUAGES
    }

    companion object {

        private var TAG = "AlertManager"
        private var mInstance: AlertManager? = null

        /**
         * Creates the instance on first call without locking, then always replaces its context, so
         * a call with null removes the context for later lookups.
         */
        fun getInstance(ctx: Context?) : AlertManager? {
            if(mInstance==null){
                mInstance = AlertManager()
            }
            mInstance?.mContext = ctx
            return mInstance
        }

        /**
         * Uppercases the description with the default locale and compares it to each enum name;
         * for example "rate" becomes "RATE" and matches. A null description matches nothing and
         * gives false.
         */
        fun isValidType(appInfoResponse: AppInfoResponse): Boolean {
            AlertType.values().forEach { item ->
                if(item.name == appInfoResponse.alert.alertTypeDesc?.uppercase(Locale.getDefault())){
                    return true
                }
            }
            return false
        }
    }

}
