/*
 * Sends the inherited tuiEnrolment as an enrolment data update and stores the resulting call. It
 * then enqueues the call through callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentDataTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doSetDataEnrolment(tuiEnrolment)
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentDataTask()
        }
    }
}
