/*
 * Wraps the service's suspending get call in an injectable object that SamovRepository delegates
 * to.
 */
package org.dratalia.mobile.samov.data.repository.qualifications

import javax.inject.Inject
import org.dratalia.mobile.samov.data.api.SamovServiceApi

class GetQualificationsRepositoryRequest @Inject constructor(
        private val samovServiceApi: SamovServiceApi
) {
    suspend fun request() = samovServiceApi.get()

}
