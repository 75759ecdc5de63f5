/*
 * Sends the notice when the send button is tapped. It shows the activity's loader and waits one
 * second, then builds a NoticeSendRequest from the activity's state: widget id, app locale,
 * spinner text, message, coordinates shown on the location card, location description and image
 * path. The request goes through NoticesViewModel. Success hides the loader and locks the whole
 * form, while errors go to the activity's checkResponseError.
 */
package net.cyritro.features.notices.activities.mvvm.view

import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import net.cyritro.features.form.fragments.custom.view.fields.BaseField
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.NoticeSendRequest
import net.cyritro.ucomillas.R

class SendNoticeClickListener(private val activity: NoticesActivity) : OnSafeClickListener() {

    override fun onSafeClick(v: View) {
        activity.showLoader(true)
        // The request is built 1000 ms after the tap on the main looper, with the loader showing
        // in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({ createMessage() }, 1000)
    }

    private fun createMessage() {

        // Create new request in order to create a message
        val noticesRequest: NoticeSendRequest = RequestManager.getInstance().noticesRequest

        //Add Widget ID
        activity.mBaseItem?.id?.let{
            // The BaseItem id becomes the widget id as an Int. This is skipped when the item or
            // its id is missing.
            noticesRequest.setWidgetId(it.toInt())
        }
        noticesRequest.setLocale(LocaleHelper.getInstance(activity.applicationContext).getLocaleAppConfig(
            "ucomillas"))

        // Create new Notice Message
        val noticeRequest = NoticeSendRequest.NoticeMessage()
        // The category is sent as the displayed spinner text, not as a position.
        noticeRequest.setType(activity.mBinding.noticesSpinner.selectedItem.toString())
        noticeRequest.setDescription(activity.getMessageFieldText())
        // Coordinates come from the location card's text views, which updateLocationBtn fills.
        // With no location chosen they are empty strings.
        noticeRequest.setLocationLat(activity.mBinding.btnNoticeAddLocation.tvNoticeLat.text.toString())
        noticeRequest.setLocationLong(activity.mBinding.btnNoticeAddLocation.tvNoticeLong.text.toString())
        noticeRequest.setLocationDescription(activity.getLocationDescFieldText())
        noticeRequest.setImage(activity.mNoticeImagePath)

        // Adding notice request to notices request
        noticesRequest.setMessage(noticeRequest)

        sendNoticeInfo(noticesRequest)
    }

    /**Method Send Notice Request*/
    private fun sendNoticeInfo(noticeSendRequest: NoticeSendRequest) {
        // Every tap that reaches this point registers new observers on both LiveData.
        activity.mNoticesViewModel.sendNotice(noticeSendRequest).observe(activity) {
            activity.showLoader(false)
            successPost()
        }
        activity.mNoticesViewModel.error.observe(activity) { responseCode: Int? ->
            activity.checkResponseError(
                responseCode
            )
        }
    }

    /**
     * Disables and fades the spinner and both cards to 0.5 alpha, plays the button background
     * transition over 300 ms, and shows the sent label and check icon. It also disables both
     * fields, so the notice cannot be sent again. The button background must be a
     * TransitionDrawable for the cast to succeed.
     */
    fun successPost(){
        activity.mBinding.apply {
            noticesSpinner.isEnabled = false
            noticesSpinner.alpha = 0.5f
            btnNoticeAddLocation.cvNotices.isEnabled = false
            btnNoticeAddLocation.cvNotices.alpha = 0.5f
            btnNoticeAddImage.cvNotices.isEnabled = false
            btnNoticeAddImage.cvNotices.alpha = 0.5f
            (rlBtnSendNotice.background as TransitionDrawable).startTransition(300)
            imgCheckNotice.visibility = View.VISIBLE
            txtSendNotice.text = activity.resources.getString(R.string.BTN_SENDED)
            txtSendNotice.setTextColor(activity.getColor(android.R.color.white))
            rlBtnSendNotice.isEnabled = false
            (flNoticeMsgField.getChildAt(0) as BaseField).toggleEnabled(false)
            (flNoticeDescField.getChildAt(0) as BaseField).toggleEnabled(false)
        }
    }
}
