/*
 * Sends the inherited tuiEnrolment as a user phone update and stores the resulting call. It then
 * enqueues the call through callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentPhoneTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doSetUserPhone(tuiEnrolment)
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentPhoneTask()
        }
    }
}
