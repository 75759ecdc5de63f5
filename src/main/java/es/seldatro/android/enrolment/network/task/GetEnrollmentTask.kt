/*
 * Requests the enrolment status with no arguments and stores the call in the inherited field. It
 * then enqueues the call through the base class's callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class GetEnrollmentTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doGetEnrolmentStatus()
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return GetEnrollmentTask()
        }
    }
}
