/*
 * Sends the inherited tuiEnrolment as a birthdate update and stores the resulting call. It then
 * enqueues the call through callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentBirthdayTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doSetBirthdate(tuiEnrolment)
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentBirthdayTask()
        }
    }
}
