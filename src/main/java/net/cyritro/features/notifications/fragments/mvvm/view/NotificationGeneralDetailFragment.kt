/*
 * Displays a single push notification from either source. newInstance stores the payload under one
 * key according to its type. onCreateView reads it back, takes the id, title and body by matching
 * its runtime class, and renders the body as HTML with clickable links. Both close controls finish
 * the host activity.
 */
package net.cyritro.features.notifications.fragments.mvvm.view

import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralsania.twinpush.sdk.notifications.PushNotification
import java.io.Serializable
import net.cyritro.R
import net.cyritro.databinding.NotificationsGeneralDetailFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.global.models.FirebaseNotification
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.texts.HtmlParser

/**
 * Shows a "general" push: its title and body, from a Firebase (Parcelable) or TwinPush
 * (Serializable) notification under NOTIFICATION_GENERAL_KEY. Closing it ends the screen.
 */
class NotificationGeneralDetailFragment : BaseFragment() {

    private lateinit var mBinding: NotificationsGeneralDetailFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notifications_general_detail_fragment, container, false)
        // Bundle.get is deprecated, but it returns the stored value whether it went in as
        // Parcelable or Serializable, in one call.
        @Suppress("DEPRECATION")
        val info = arguments?.get(NOTIFICATION_GENERAL_KEY)
        // A payload of neither type, or missing arguments, gives three nulls, so the title is
        // empty and nulls are passed to the HTML parser.
        val (id, title, body) = when (info) {
            is FirebaseNotification -> Triple(info.messageId, info.title, info.description)
            is PushNotification -> Triple(info.id, info.title, info.message)
            else -> Triple(null, null, null)
        }
        mBinding.tvNotifTitle.text = title
        mBinding.tvNotificationBody.text = HtmlParser.setTextViewHTML(
            HtmlParser.TextViewParams("notification", id, title, body), requireActivity(), true)
        // LinkMovementMethod makes the links in the parsed body respond to taps.
        mBinding.tvNotificationBody.movementMethod = LinkMovementMethod.getInstance()
        // One listener serves both the finish button and the close frame, so either of them ends
        // the activity.
        val close = object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                requireActivity().finish()
            }
        }
        mBinding.btnFinish.setOnCustomClickListener(close)
        mBinding.flBtonClose.setOnClickListener(close)
        return mBinding.root
    }

    companion object {
        private const val NOTIFICATION_GENERAL_KEY = "NOTIFICATION_GENERAL_KEY"
        private const val NOTIFICATION_ORIGIN = "NOTIFICATION_ORIGIN"

        fun newInstance(notificationInfo: Any?, notificationOrigin: String?): NotificationGeneralDetailFragment {
            val args = Bundle()
            // Parcelable is checked first, so an object that is both Parcelable and Serializable
            // is stored as Parcelable. A null payload, or any other type, stores nothing under the
            // key.
            when (notificationInfo) {
                is Parcelable -> args.putParcelable(NOTIFICATION_GENERAL_KEY, notificationInfo)
                is Serializable -> args.putSerializable(NOTIFICATION_GENERAL_KEY, notificationInfo)
            }
            // The origin is stored even when no payload was stored.
            args.putString(NOTIFICATION_ORIGIN, notificationOrigin)
            return NotificationGeneralDetailFragment().apply { arguments = args }
        }
    }
}
