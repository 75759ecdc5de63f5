/*
 * Keeps the qualification response in a Room cache and refreshes it from the API.
 * getQualifications gives NetworkBoundResource three pieces: the DAO read, the API call and the
 * DAO insert that stores each fetched response. It then exposes the result as LiveData of
 * Resource. deleteQualifications clears the cache, and get makes a one-shot suspending request
 * that bypasses the cache.
 */
package org.dratalia.mobile.samov.data.repository.qualifications

import androidx.lifecycle.LiveData
import com.altevel.core.data.Resource
import com.altevel.core.data.api.ApiResponse
import com.altevel.core.data.repository.NetworkBoundResource
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.OpenForTesting
import javax.inject.Inject
import org.dratalia.mobile.samov.data.api.SamovServiceApi
import org.dratalia.mobile.samov.data.db.SamovDao
import org.dratalia.mobile.samov.data.models.QualificationResponse

@OpenForTesting
class SamovRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val samovServiceApi: SamovServiceApi,
        private val samovDao: SamovDao,
        private val getQualificationsRepositoryRequest: GetQualificationsRepositoryRequest
) {
    fun deleteQualifications() =
        samovDao.removeAll()


    suspend fun get() = getQualificationsRepositoryRequest.request()

    fun getQualifications(): LiveData<Resource<QualificationResponse>> {
        return object : NetworkBoundResource<QualificationResponse, QualificationResponse>(appExecutors) {

            /**
             * Accepts every network result, including null, as valid.
             */
            override fun isDataFromNetworkCorrect(data: QualificationResponse?): Boolean = true

            /**
             * Returning true whatever the cached value, even null, makes the resource go to the
             * API each time it is built.
             */
            override fun shouldFetch(data: QualificationResponse?): Boolean = true

            /**
             * The stored response is what loadFromDb later reads back through findAll.
             */
            override fun saveCallResult(response: QualificationResponse) {
                samovDao.insert(response)
            }

            override fun createCall(): LiveData<ApiResponse<QualificationResponse>> {
                return samovServiceApi.getQualifications()
            }

            override fun loadFromDb(): LiveData<QualificationResponse>? {
                return samovDao.findAll()
            }
        }.asLiveData()
    }
}
