package com.oblevex.justinmobile.sdk.hce

import android.app.Activity
import android.content.Context

import com.oblevex.justinmobile.sdk.exceptions.JustinException

import kotlin.jvm.JvmStatic

/**
 * Built only by JustinHceBase.createOrUpdateInstance, when the callback is not an
 * IJustinHceResultWithDigitalKeyUpdatedCallbacks. It shares one companion-held instance with
 * JustinHceAdvanced.
 */
class JustinHce(digitalKeyRetriever: IJustinHceDigitalKeyRetriever, mResultCallback: IJustinHceResultBaseCallbacks) : JustinHceBase() {

    companion object {
        /**
         * Initializes the JustinHce API.
         *
         * @param context Android's [Context], used to check for HCE support.
         * @param digitalKeyRetriever A retriever for digital keys.
         * @param resultCallback A callback that will be used to notify internal events while the HCE session is running.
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
            resultCallback: IJustinHceResultCallbacks,
            isUnlockRequired: Boolean
        ) {
            // Runs before any instance exists, so a device without HCE gets a JustinException and
            // no instance.
            checkHCEPermissions(context)
            // If an instance already exists, only its retriever and callback are replaced. Its
            // class and isDigitalKeyInRWMode stay as first created, even if JustinHceAdvanced
            // created it.
            createOrUpdateInstance(digitalKeyRetriever, resultCallback, isUnlockRequired)
        }

        /**
         * Whether an "unlock" action will happen on the first HCE read.
         * Set this to true if you want an "unlock" action to happen on the first HCE read. False to avoid it.
         */
        @JvmStatic
        var isUnlockRequired: Boolean
            get() = JustinHceBase.isUnlockRequired
            set(value) {
                // Writes the shared flag. The next initialize call from either class overwrites it
                // with its own argument.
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
            // No @JvmOverloads, so Java callers must always pass cls explicitly.
            JustinHceBase.setPreferredService(activity, cls)
        }
    }

    /**
     * The JustinHceBase property initializers have already run here, so the internal wrappers that
     * setUserApi stores are non-null.
     */
    init {
        setUserApi(digitalKeyRetriever, mResultCallback)
        // The flag is companion-level, so constructing this class sets it to false for the whole
        // process.
        isDigitalKeyInRWMode = false
    }
}
