/*
 * Defines a task that sends an acceptance stamped with a given Date, can be cancelled, and reports
 * completion or an ErrorResponse through its Listener.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import java.util.Date

interface IAddAcceptanceTask {
    @Throws(NetworkTaskException::class)
    fun addAcceptance(instante: Date)
    fun cancel()

    interface Listener {
        fun onAddAcceptanceCompleted()
        fun onAddAcceptanceError(error: ErrorResponse)
    }
}
