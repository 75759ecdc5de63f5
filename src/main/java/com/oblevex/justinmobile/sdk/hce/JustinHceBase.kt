package com.oblevex.justinmobile.sdk.hce

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation

import com.oblevex.justinmobile.obscured.ActivityLifecycleAdapter
import com.oblevex.justinmobile.obscured.ActivityLifecycleRegistrar
import com.oblevex.justinmobile.obscured.BackendRunningState
import com.oblevex.justinmobile.obscured.DigitalKeyListener
import com.oblevex.justinmobile.obscured.DigitalKeyUpdateListener
import com.oblevex.justinmobile.obscured.Feature
import com.oblevex.justinmobile.obscured.KeyRetriever
import com.oblevex.justinmobile.obscured.TagCodec
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.model.JustinResult
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

/**
 * Only one instance is ever held, in the companion. The subclasses differ only in the
 * isDigitalKeyInRWMode value they set and in the callback type they accept.
 */
abstract class JustinHceBase {

    private var mKeyRetriever: IJustinHceDigitalKeyRetriever? = null
    private var mResultCallback: IJustinHceResultBaseCallbacks? = null

    /**
     * These stay null until setUserApi runs, so keyRetriever and resultCallback return null before
     * initialize.
     */
    private var mInternalKeyRetriever: KeyRetriever? = null
    private var mInternalResultCallback: DigitalKeyListener? = null

    companion object {
        /**
         * Volatile so the double-checked creation below publishes a fully built instance to other
         * threads.
         */
        @Volatile
        var instance: JustinHceBase? = null

        internal val keyRetriever: KeyRetriever?
            get() = instance?.mInternalKeyRetriever

        internal val resultCallback: DigitalKeyListener?
            get() = instance?.mInternalResultCallback

        internal var isDigitalKeyInRWMode: Boolean = false

        /**
         * True until initialize passes its own value. Plain var, with no synchronization between
         * threads.
         */
        internal var isUnlockRequired: Boolean = true

        internal fun createOrUpdateInstance(
            keyRetriever: IJustinHceDigitalKeyRetriever,
            resultWithDigitalKeyUpdatedCallback: IJustinHceResultBaseCallbacks,
            isUnlockRequired: Boolean
        ) {
            // Double-checked locking: only creation is locked. The update branch calls setUserApi
            // without the lock.
            if (instance == null) {
                synchronized(JustinHceBase::class.java) {
                    if (instance == null) {
                        // The runtime type of the callback, not the initialize method used,
                        // decides which subclass is built.
                        instance = if (resultWithDigitalKeyUpdatedCallback is IJustinHceResultWithDigitalKeyUpdatedCallbacks) {
                            JustinHceAdvanced(keyRetriever, resultWithDigitalKeyUpdatedCallback)
                        } else {
                            JustinHce(keyRetriever, resultWithDigitalKeyUpdatedCallback)
                        }
                    }
                }
            } else {
                instance!!.setUserApi(keyRetriever, resultWithDigitalKeyUpdatedCallback)
            }
            // Written on every call, including updates, so it overrides an earlier
            // isUnlockRequired setter call.
            this.isUnlockRequired = isUnlockRequired
        }

        /**
         * Explicitly enable the HCE feature.
         */
        internal fun enable() {
            // Touches only BackendRunningState; works whether or not an instance exists.
            BackendRunningState.setRunning(Feature.HCE, true)
        }

        /**
         * Explicitly disable the HCE feature.
         */
        internal fun disable() {
            BackendRunningState.setRunning(Feature.HCE, false)
        }

        @Throws(JustinException::class)
        internal fun checkHCEPermissions(context: Context) {
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
                // if HCE is not available on the device, we stop execution
                throw JustinException(503)
            }
        }

        /**
         * Specifies which service will handle NFC intents for the activities of the given activity's application.
         *
         * Lifecycle callbacks are registered on the application: when an activity is resumed, [cls] becomes its preferred HCE service,
         * and the preference is removed when the activity is paused. Nothing happens if NFC or HCE is not available, or if the
         * "other" category does not allow a foreground preference.
         *
         * @param activity The activity whose application gets the lifecycle callbacks.
         * @param cls The service that will handle NFC intents for the resumed activities.
         *
         */
        internal fun setPreferredService(activity: Activity, cls: Class<out JustinHceService>) {
            // Null when the device has no NFC adapter.
            val adapter = NfcAdapter.getDefaultAdapter(activity)

            if (adapter == null || !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
                // If NFC or HCE is not available, skip the rest.
                return
            }

            val cardEmulation = CardEmulation.getInstance(adapter)

            // If the "other" category does not allow a foreground preference, no callbacks are
            // registered at all.
            val supportsPreferredService = cardEmulation.categoryAllowsForegroundPreference(CardEmulation.CATEGORY_OTHER)
            val application = activity.application

            if (application != null && supportsPreferredService) {
                val callbacks = object : ActivityLifecycleAdapter() {
                    // This parameter shadows the outer activity. It runs for every activity of the
                    // application, not only the one passed in.
                    override fun onActivityResumed(activity: Activity) {
                        // Any exception is logged and swallowed, so it never propagates out of the
                        // lifecycle callback.
                        runCatching {
                            logger.debug("setPreferredService onActivityResumed")
                            cardEmulation.setPreferredService(activity, ComponentName(activity, cls))
                        }.onFailure { ex ->
                            logger.error("setPreferredService error: ", ex)
                        }
                    }

                    override fun onActivityPaused(activity: Activity) {
                        runCatching {
                            logger.debug("unsetPreferredService onActivityPaused")
                            cardEmulation.unsetPreferredService(activity)
                        }.onFailure { ex ->
                            logger.error("unsetPreferredService error: ", ex)
                        }
                    }
                }

                preferredServiceCallbacks?.let { ActivityLifecycleRegistrar.unregisterCallback(application, it) }
                ActivityLifecycleRegistrar.registerCallback(application, callbacks)
                preferredServiceCallbacks = callbacks
            }
        }

        private var preferredServiceCallbacks: ActivityLifecycleAdapter? = null

        private val logger: ILogger = LoggerFactory.getLogger(JustinHceBase::class.java)
    }

    /**
     * Reads mKeyRetriever on each call, so a retriever replaced by setUserApi is used from the
     * next read on.
     */
    private val internalDigitalKeyRetriever = object : KeyRetriever {
        override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey {
            return mKeyRetriever!!.retrieve(digitalKeyRetrieveParams)
        }
    }

    private val internalResultWithDigitalKeyUpdatedCallback = object : DigitalKeyUpdateListener {
        override fun onSuccess(justinResult: JustinResult) {
            // Read per event, so a callback replaced later receives all subsequent events.
            if (mResultCallback != null) {
                mResultCallback!!.onSuccess(justinResult)
            }
        }

        override fun onFailure(ex: JustinException) {
            if (mResultCallback != null) {
                mResultCallback!!.onFailure(ex)
            }
        }

        override fun onDigitalKeyUpdated(newDigitalKey: DigitalKey, digitalKeyRetrieveParams: DigitalKeyRetrieveParams) {
            // For basic callbacks the update is dropped entirely; TagCodec is not notified either.
            if (mResultCallback !is IJustinHceResultWithDigitalKeyUpdatedCallbacks) {
                return
            }

            // Let the TagCodec know about the updated digital key
            TagCodec.removeWellKnownTags(newDigitalKey)
            (mResultCallback as IJustinHceResultWithDigitalKeyUpdatedCallbacks).onDigitalKeyUpdated(newDigitalKey, digitalKeyRetrieveParams)
        }
    }

    /**
     * Sets a digital key retriever and an event manager to notify about internal events while the HCE session is running.
     *
     * @param keyRetriever A retriever for digital keys.
     * @param eventManager A manager for events.
     */
    internal fun setUserApi(keyRetriever: IJustinHceDigitalKeyRetriever, eventManager: IJustinHceResultBaseCallbacks) {
        // The user objects are assigned before the wrappers are exposed. Anything reaching a
        // wrapper through keyRetriever or resultCallback then finds mKeyRetriever set.
        mKeyRetriever = keyRetriever
        mResultCallback = eventManager
        mInternalKeyRetriever = internalDigitalKeyRetriever
        mInternalResultCallback = internalResultWithDigitalKeyUpdatedCallback
    }
}
