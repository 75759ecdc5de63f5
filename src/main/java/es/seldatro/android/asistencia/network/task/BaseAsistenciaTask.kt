/*
 * Shared base for the assistance tasks that holds the auth task and API client and exposes each to
 * subclasses through a read-only property.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.commons.network.auth.IAuthAsyncTask

open class BaseAsistenciaTask(
        private val mAuthTask: IAuthAsyncTask,
        private val mApiAsistencia: ApiAsistenciaClient) {

    val authTask: IAuthAsyncTask
        get() = mAuthTask

    val apiAsistencia: ApiAsistenciaClient
            get() = mApiAsistencia
}
