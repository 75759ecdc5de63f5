/*
 * Base for enrolment tasks; it builds an enrolment API client lazily unless a builder injected
 * one. On first read, the getter builds a client from the task's sessionHelper and
 * allowUntrustedServer with BASIC logging, then caches it in the backing field.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.enrolment.network.ApiClientEnrolment
import es.seldatro.android.enrolment.network.ApiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask

abstract class EnrolmentLoggedTask : LoggedTask() {
    
    // Se crea el cliente por defecto la primera vez que se accede
    var apiEnrolment: ApiEnrolment? = null
        get() {
            // Assigning null through the setter makes the next read build a fresh default client.
            if (field == null) {
                field = createDefaultApiClient().client
            }
            return field
        }
    
    private fun createDefaultApiClient(): ApiClientEnrolment {
        return ApiClientEnrolment.Builder()
            .sessionHelper(sessionHelper)
            .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
            .allowUntrustedServer(allowUntrustedServer)
            .build()
    }
    
    abstract class Builder<T : EnrolmentLoggedTask, B : Builder<T, B>> : BaseBuilder<T, B>() {
        /**
         * Writes onto the builder's task before it runs, so the lazy default is never built;
         * returns self() for chaining.
         */
        fun apiEnrolment(apiEnrolment: ApiEnrolment?): B? {
            task?.apiEnrolment = apiEnrolment
            return self()
        }
    }
    
    companion object {
        private const val TAG = "EnrolmentLoggedTask"
    }
}
