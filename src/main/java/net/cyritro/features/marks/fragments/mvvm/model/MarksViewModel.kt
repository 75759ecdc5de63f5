/*
 * Exposes the marks screen's course and mark requests as LiveData by forwarding each one to
 * MarksRepository with a listener that translates repository callbacks into shared loading,
 * error-code and API-error streams. Each request clears the previous error code, raises the
 * loading flag and returns a fresh LiveData that later receives the response body.
 */
package net.cyritro.features.marks.fragments.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.marks.fragments.mvvm.repository.MarksRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.responses.CoursesResponse

import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

/**
 * ViewModel for Marks fragment!
 */
class MarksViewModel : ViewModel() {
    private var mApiError: MutableLiveData<ApiError?>? = null
    private var mCourses = MutableLiveData<CoursesResponse?>()
    private var mDegrees = MutableLiveData<CoursesResponse?>()
    private val mLoading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val mError: MutableLiveData<Int?> = MutableLiveData<Int?>()

    /**
     * Obtained once when the ViewModel is built; both requests below go through this single
     * repository.
     */
    val marksRepository: MarksRepository = ScreenHelpers.requireRepository(
        MarksRepository::class.java,
        "getInstance().getReposit\u2026ository::class.java\n    )"
    ) as MarksRepository

    val apiError: MutableLiveData<ApiError?>
        get() {
            if (mApiError == null) {
                mApiError = MutableLiveData<ApiError?>()
            }
            return mApiError!!
        }

    val loading: LiveData<Boolean?>
        get() = mLoading

    /**
     * Get Courses
     * @return - CoursesResponse observable
     * */
    fun getCourses(): LiveData<CoursesResponse?> {
        // A new instance is made on each call, so LiveData returned by an earlier call gets no
        // later results, and observers must use the one this call returns.
        mCourses = MutableLiveData()
        // mError is shared by both requests, so a code left by an earlier failure is cleared
        // first.
        mError.value = null

        mLoading.value = true
        marksRepository.getCourses(object : MarksRepository.MarksListener {

            override fun onCoursesReceived(coursesResponse: CoursesResponse?) {
                // Loading is cleared in every callback this request can receive, whether it
                // succeeds or fails.
                mLoading.value = false
                mCourses.value = coursesResponse
            }

            // Course requests report through onCoursesReceived, so this stays empty.
            override fun onDegreesReceived(coursesResponse: CoursesResponse?) {
            }

            override fun onError(error: Int?, msg: String?) {
                mLoading.value = false
                // Holds the HTTP status, or -1 when the repository saw no response at all.
                mError.value = error
            }

            override fun onApiError(apiError: ApiError?) {
                mLoading.value = false
                // The error is dropped unless apiError has been read, because that getter is what
                // creates the stream.
                if (mApiError != null) mApiError!!.value = apiError
            }
        })

        return mCourses
    }

    /**
     * Get Marks
     * @return - CoursesResponse observable
     * */
    fun getMarks(year: String?): LiveData<CoursesResponse?> {
        // The listener captures this local, so the response fills the LiveData made for this call
        // even if a later call has already replaced mDegrees.
        val degrees = MutableLiveData<CoursesResponse?>()
        mDegrees = degrees
        mError.value = null
        mLoading.value = true
        marksRepository.getMarks(year, object : MarksRepository.MarksListener {
            override fun onCoursesReceived(coursesResponse: CoursesResponse?) {
            }

            override fun onDegreesReceived(coursesResponse: CoursesResponse?) {
                mLoading.value = false
                degrees.value = coursesResponse
            }

            override fun onError(error: Int?, msg: String?) {
                mLoading.value = false
                mError.value = error
            }

            override fun onApiError(apiError: ApiError?) {
                mLoading.value = false
                if (mApiError != null) mApiError!!.value = apiError
            }
        })
        return mDegrees
    }
}
