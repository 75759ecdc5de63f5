/*
 * Wraps one data request as a LiveData stream of Resource states that first reports loading, then
 * reads the local source, and goes to the network only when the subclass asks for it. The init
 * block waits for the first database emission and either keeps observing it or starts a fetch. A
 * success body is processed, checked and saved on the disk executor, and the outcome is posted
 * back to the main thread. Error and empty responses are handled on the main thread, and the
 * cached data is reattached so it travels with the final state. Every state change goes through
 * setValue.
 */
package com.altevel.core.data.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.altevel.core.data.Resource
import com.altevel.core.data.api.ApiEmptyResponse
import com.altevel.core.data.api.ApiErrorResponse
import com.altevel.core.data.api.ApiResponse
import com.altevel.core.data.api.ApiSuccessResponse
import com.altevel.core.util.AppExecutors

/**
 * Subclasses supply the data source, the call and persistence. The annotated hooks state which
 * thread each one is called on.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {
    /**
     * Single output stream. It mixes the database and network sources through addSource and
     * removeSource, so each source must be removed before it is added again.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * Runs on the main thread because it writes result.value and adds sources, so the class must
     * be constructed there.
     */
    init {
        result.value = Resource.loading(null)

        val dbSource = loadFromDb()
        if (dbSource != null) {

            // Only the first database emission is used to decide, so it is removed at once and
            // shouldFetch runs a single time per instance.
            result.addSource(dbSource) {
                result.removeSource(dbSource)
                when {
                    shouldFetch(it) -> fetchFromNetwork(dbSource)

                    else -> result.addSource(dbSource) {
                        setValue(Resource.success(it))
                    }
                }
            }
        } else {
            // With no local source, the network result alone becomes the data.
            fetchFromNetwork(null)
        }
    }

    /**
     * Builds the call before attaching the cache. A null call leaves the stream in loading, with
     * cached data if any.
     */
    private fun fetchFromNetwork(dbSource: LiveData<ResultType>?) {
        val apiResponse = createCall()
        // Publish the cached data as loading while the request runs
        dbSource?.let { result.addSource(it) { data -> setValue(Resource.loading(data)) } }

        if (apiResponse != null) {
            result.addSource(apiResponse) {
                // Both sources are removed before the response is handled, so further database
                // emissions cannot overwrite the final state until one branch reattaches them.
                result.removeSource(apiResponse)
                dbSource?.let { liveData -> result.removeSource(liveData) }
                it?.let { response ->
                    when (response) {
                        is ApiSuccessResponse -> {
                            // Processing and saving run off the main thread. Every later setValue
                            // or addSource is posted back through the main-thread executor.
                            appExecutors.diskIO().execute {
                                val processedResponse = processResponse(response)
                                when {
                                    // A success whose message contains "certificate" or
                                    // "certification" is reported as a certificate error and is
                                    // not saved.
                                    response.message.contains("certificate") ||
                                            response.message.contains("certification") -> {
                                        onFetchFailed()
                                        appExecutors.mainThread().execute {
                                            setValue(Resource.errorInvalidCertificate(response.message))
                                        }
                                    }
                                    isDataFromNetworkCorrect(processedResponse) -> {
                                        // The body is saved only when the check passes and
                                        // processing returned non-null. The database is reattached
                                        // afterwards, so the saved rows reach observers.
                                        processedResponse?.let { saveCallResult(it) }
                                        appExecutors.mainThread().execute {
                                            when (dbSource) {
                                                null -> appExecutors.mainThread().execute {
                                                    setValue(Resource.success(processedResponse) as Resource<ResultType>)
                                                }
                                                else -> result.addSource(dbSource) { newData ->
                                                    // Fall back to the network body when the database has nothing
                                                    when (newData) {
                                                        null -> setValue(Resource.success(processedResponse) as Resource<ResultType>)
                                                        else -> setValue(Resource.success(newData))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        onFetchFailed()
                                        when (dbSource) {
                                            null -> appExecutors.mainThread().execute {
                                                // Without a cache, the rejected body itself is
                                                // carried in the invalid-data error.
                                                setValue(Resource.errorInvalidData(processedResponse) as Resource<ResultType>)
                                            }
                                            else -> appExecutors.mainThread().execute {
                                                result.addSource(dbSource) { newData ->
                                                    setValue(Resource.errorInvalidData(newData))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        is ApiEmptyResponse -> {
                            appExecutors.mainThread().execute {
                                when (dbSource) {
                                    // An empty response with no cache ends as success with null
                                    // data.
                                    null -> setValue(Resource.success(null))
                                    else -> result.addSource(dbSource) { data ->
                                        setValue(Resource.success(data))
                                    }
                                }
                            }
                        }
                        is ApiErrorResponse -> {
                            // Called for error responses here, as well as for certificate and
                            // invalid-data outcomes, but not for empty responses.
                            onFetchFailed()
                            appExecutors.mainThread().execute {
                                when {
                                    response.errorMessage.contains("certificate") ||
                                            response.errorMessage.contains("certification") -> {
                                        setValue(Resource.errorInvalidCertificate(response.errorMessage))
                                    }
                                    else -> when (dbSource) {
                                        null -> setValue(Resource.error(response.errorMessage, null))
                                        else -> result.addSource(dbSource) { newData ->
                                            setValue(Resource.error(response.errorMessage, newData))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        private const val TAG = "NetworkBoundResource"
    }

    /**
     * Called on the disk executor only after isDataFromNetworkCorrect accepts the processed body.
     */
    @WorkerThread
    abstract fun saveCallResult(item: @JvmSuppressWildcards RequestType)

    @MainThread
    abstract fun shouldFetch(data: @JvmSuppressWildcards ResultType?): Boolean

    /**
     * Returning null skips shouldFetch and fetches at once with no cached data.
     */
    @MainThread
    abstract fun loadFromDb(): LiveData<ResultType>?

    @MainThread
    abstract fun createCall(): LiveData<ApiResponse<RequestType>>?

    @WorkerThread
    open fun processResponse(response: ApiSuccessResponse<RequestType>): RequestType? = response.body

    /**
     * The default accepts every body, so any success without a certificate message is saved.
     */
    @WorkerThread
    open fun isDataFromNetworkCorrect(data: RequestType?): Boolean = true

    open fun onFetchFailed() {
    }

    @MainThread
    internal fun setValue(newValue: Resource<ResultType>) {
        // Skips the write when the new Resource equals the current one by its equals, which avoids
        // repeat emissions.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result as LiveData<Resource<ResultType>>
}
