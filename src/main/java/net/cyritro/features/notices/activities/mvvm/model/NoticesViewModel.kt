/*
 * Sends a notice through the repository and returns LiveData that receives the access token from
 * the response, while error codes go to the error LiveData. Each sendNotice call installs fresh
 * LiveData for both.
 */
package net.cyritro.features.notices.activities.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.notices.activities.mvvm.repository.NoticesRepository
import net.cyritro.network.requests.NoticeSendRequest
import net.cyritro.network.responses.TokensResponse

class NoticesViewModel : ViewModel() {

    var error = MutableLiveData<Int?>()
        private set

    private var mNoticeSent = MutableLiveData<String?>()

    val noticeRepository: NoticesRepository = RepositoryFactoryEvolution.getInstance().getRepository(
        NoticesRepository::class.java
    )

    fun sendNotice(noticeSendRequest: NoticeSendRequest?): MutableLiveData<String?> {
        val noticeSent = MutableLiveData<String?>()
        mNoticeSent = noticeSent
        // The listener reads the error property when a callback fires, so it writes to whichever
        // LiveData the latest call installed; observers must read error after calling sendNotice.
        error = MutableLiveData()
        noticeRepository.sendNotice(noticeSendRequest, object : NoticesRepository.NoticesListener{
            override fun onNoticeSent(response: TokensResponse?) {
                noticeSent.value = response?.accessToken
            }

            override fun onNoticeError(errorCode: Int) {
                error.value = errorCode
            }
        })
        return mNoticeSent
    }
}
