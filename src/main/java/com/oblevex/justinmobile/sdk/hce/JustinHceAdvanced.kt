package com.oblevex.justinmobile.sdk.hce

import android.app.Activity
import android.content.Context

import com.oblevex.justinmobile.sdk.exceptions.JustinException

import kotlin.jvm.JvmStatic

/**
 * Built by JustinHceBase.createOrUpdateInstance only when the callback is an
 * IJustinHceResultWithDigitalKeyUpdatedCallbacks. Digital key updates reach the app only through
 * that callback type.
 */
class JustinHceAdvanced(
    digitalKeyRetriever: IJustinHceDigitalKeyRetriever,
    resultWithDigitalKeyUpdatedCallback: IJustinHceResultBaseCallbacks
) : JustinHceBase() {

    companion object {
        /**
         * Initializes the JustinHceAdvanced API.
         *
         * @param context Android's [Context], used to check for HCE support.
         * @param digitalKeyRetriever A retriever for digital keys.
         * @param resultWithDigitalKeyUpdatedCallback A callback that will be used to notify internal events while the HCE session is running.
         * Additionally to the basic events, [IJustinHceResultWithDigitalKeyUpdatedCallbacks] will also be notified of updated digital keys.
         * @param isUnlockRequired True if you want an "unlock" action to happen on the first HCE read, false to avoid it.
         * Can be updated anytime through [isUnlockRequired].
         *
         * @throws JustinException Exception thrown in case HCE support is not present.
         */
        @JvmStatic
        @Throws(JustinException::class)
        fun initialize(
            context: Context,
            digitalKeyRetriever: IJustinHceDigitalKeyRetriever,
            resultWithDigitalKeyUpdatedCallback: IJustinHceResultWithDigitalKeyUpdatedCallbacks,
            isUnlockRequired: Boolean
        ) {
            // Throws before any instance is created, so devices without HCE never get a registered
            // callback.
            checkHCEPermissions(context)
            // A repeat call keeps the existing instance and only swaps the retriever and callback.
            // If a JustinHce was created first, it stays a JustinHce with isDigitalKeyInRWMode
            // false.
            createOrUpdateInstance(digitalKeyRetriever, resultWithDigitalKeyUpdatedCallback, isUnlockRequired)
        }

        /**
         * Whether an "unlock" action will happen on the first HCE read.
         * Set this to true if you want an "unlock" action to happen on the first HCE read. False to avoid it.
         */
        @JvmStatic
        var isUnlockRequired: Boolean
            get() = JustinHceBase.isUnlockRequired
            set(value) {
                JustinHceBase.isUnlockRequired = value
            }

        /**
         * Explicitly enable the HCE feature.
         */
        @JvmStatic
        fun enable() {
            JustinHceBase.enable()
        }

        /**
         * Explicitly disable the HCE feature.
         */
        @JvmStatic
        fun disable() {
            JustinHceBase.disable()
        }

        /**
         * Specifies which service will handle NFC intents for the activities of the given activity's application.
         * While an activity is resumed, the service is set as its preferred HCE service; it is unset again when the activity is paused.
         * Nothing happens if NFC or HCE is not available on the device.
         *
         * @param activity The activity whose application gets the lifecycle callbacks.
         * @param cls The service that will handle NFC intents, by default it is [JustinHceService] Class.
         *
         */
        @JvmStatic
        fun setPreferredService(activity: Activity, cls: Class<out JustinHceService> = JustinHceService::class.java) {
            // Java callers must pass cls: the default value is not exposed without @JvmOverloads.
            JustinHceBase.setPreferredService(activity, cls)
        }
    }

    init {
        setUserApi(digitalKeyRetriever, resultWithDigitalKeyUpdatedCallback)
        // The companion flag is shared, so this sets it to true for every user of JustinHceBase.
        isDigitalKeyInRWMode = true
    }
}
