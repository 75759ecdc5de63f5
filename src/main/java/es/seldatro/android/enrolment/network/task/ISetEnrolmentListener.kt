/*
 * Listener contract adding a callback that receives the enrolment, possibly null, after a set
 * operation.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask

interface ISetEnrolmentListener : LoggedTask.BaseListener {
    fun onSetEnrollmentCompleted(result: TuiEnrolment?)
}
