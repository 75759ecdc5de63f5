/*
 * Sends a contact-modification request with no arguments and stores the call in the inherited
 * field. It then enqueues the call through callEnqueue.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.tui.network.task.LoggedTask

class ModifyContactTask : TuiEnrolmentBaseTask() {
    
    override fun runTask() {
        call = apiEnrolment?.doRequestModifyContact()
        callEnqueue()
    }
    
    class Builder : TuiEnrolmentBaseBuilder() {
        override fun createObject(): LoggedTask {
            return ModifyContactTask()
        }
    }
}
