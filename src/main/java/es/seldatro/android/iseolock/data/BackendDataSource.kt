/*
 * Fetches Iseo security data by building a fresh IseoTokenTask for each call. That task wraps the
 * backend request in the given auth task's execute.
 */
package es.seldatro.android.iseolock.data

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.iseolock.data.network.ApiClientIseo
import es.seldatro.android.iseolock.data.network.objects.IseoDataDTO
import es.seldatro.android.iseolock.data.network.task.IseoTokenTask

class BackendDataSource(private val apiClientIseo: ApiClientIseo, private val authTask: IAuthTask) {
    suspend fun getIseoToken(): IseoDataDTO = IseoTokenTask(apiClientIseo, authTask).solicitarToken()
}
