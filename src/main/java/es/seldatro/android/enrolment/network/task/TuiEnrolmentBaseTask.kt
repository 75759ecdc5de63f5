/*
 * Base for enrolment tasks that send a TuiEnrolment request through Retrofit and report the result
 * to an ISetEnrolmentListener. A subclass assigns call, then invokes callEnqueue. An HTTP 200
 * hands the body, possibly null, to the listener. Other codes and transport failures go to the
 * inherited handlers with a log message id. The builder writes the listener and enrolment into the
 * task it holds, and does nothing when that task is null.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

abstract class TuiEnrolmentBaseTask protected constructor() : EnrolmentLoggedTask() {

    var call: Call<TuiEnrolment>? = null
    var listener: ISetEnrolmentListener? = null
    var tuiEnrolment: TuiEnrolment? = null

    protected fun callEnqueue(saveLogMessage: Int = R.string.unexpected_error_enrolment) {
        this.call?.enqueue(object : Callback<TuiEnrolment> {
            override fun onResponse(call: Call<TuiEnrolment>, response: Response<TuiEnrolment>) {
                when (response.code()) {
                    // Only 200 counts as success: a 201 or 204 is routed to handleErrorResponse.
                    HttpURLConnection.HTTP_OK -> listener?.onSetEnrollmentCompleted(response.body())
                    else -> this@TuiEnrolmentBaseTask.handleErrorResponse(response, saveLogMessage)
                }
            }
            override fun onFailure(call: Call<TuiEnrolment>, t: Throwable) = this@TuiEnrolmentBaseTask.handleFailure(call, t, saveLogMessage)
        })
    }

    override fun getBaseListener(): LoggedTask.BaseListener? = this.listener

    override fun cancelCall() {
        this.call?.cancel()
    }

    abstract class TuiEnrolmentBaseBuilder : LoggedTask.BaseBuilder<TuiEnrolmentBaseTask, TuiEnrolmentBaseBuilder>() {

        fun listener(listener: ISetEnrolmentListener?): TuiEnrolmentBaseBuilder {
            this.task?.listener = listener
            return this
        }

        override fun self() = this

        fun tuiEnrolment(tuiEnrolment: TuiEnrolment?): TuiEnrolmentBaseBuilder {
            this.task?.tuiEnrolment = tuiEnrolment
            return this
        }
    }
}
