/*
 * Sends the inherited tuiEnrolment as a timeslot update and stores the resulting call. It then
 * enqueues the call through callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class SetEnrolmentTimeSlotTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doSetTimeslot(tuiEnrolment)
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return SetEnrolmentTimeSlotTask()
        }
    }
}
