package net.cyritro.features.form.fragments.detail.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.features.form.fragments.detail.mvvm.repository.FormDetailRepository
import net.cyritro.network.requests.PostFormRequest
import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

/**
 * Every post shares one loading and one error holder, but each call returns its own result holder.
 */
class FormDetailFragmentViewModel() :
    ViewModel() {
    //region Members
    private var mPostResult = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    private var mPendingPosts = 0
    val formDetailRepository = ScreenHelpers.requireRepository(
        FormDetailRepository::class.java,
        "getInstance().getReposit\u2026ository::class.java\n    )"
    ) as FormDetailRepository
    //endregion

    //region Getters / Setters
    //endregion

    fun postFormItem(
        formId: Int,
        formItem: PostFormRequest?,
    ): MutableLiveData<String> {
        // Set before the request starts; it goes back to false once every pending post has ended.
        loading.value = true
        mPendingPosts++
        // Each request gets its own result holder
        val postResult = MutableLiveData<String>()
        mPostResult = postResult
        formDetailRepository.postFormItem(
            formId,
            formItem,
            object : FormDetailRepository.FormDetailListener {
                override fun onFormSentSuccess(data: String?) {
                    postResult.value = data
                    loading.value = --mPendingPosts > 0
                }

                // Failures go to the shared error holder, not the returned one, so callers must
                // also observe getError() to see them.
                override fun onFormSentError(errorMsg: String?) {
                    error.value = errorMsg
                    loading.value = --mPendingPosts > 0
                }
            })
        // Each call's data arrives only in the holder that call returned.
        return mPostResult
    }
}
