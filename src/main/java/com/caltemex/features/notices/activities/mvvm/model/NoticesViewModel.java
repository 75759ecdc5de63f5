/*
 * Sends a notice through the notices repository and publishes the returned access token as
 * LiveData, with error codes on a separate stream. Each sendMessage replaces both holders, so
 * callers should observe the returned LiveData and call getError only after sendMessage.
 */
package com.caltemex.features.notices.activities.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.notices.activities.mvvm.repository.NoticesRepository;
import com.caltemex.network.requests.NoticeSendRequest;
import com.caltemex.network.responses.TokensResponse;

public final class NoticesViewModel extends ViewModel {
    private MutableLiveData<String> message = new MutableLiveData<>();
    private MutableLiveData<Integer> error = new MutableLiveData<>();

    private final NoticesRepository noticesRepository =
            RepositoryFactoryEvolution.getInstance().getRepository(NoticesRepository.class);

    public NoticesViewModel() {}

    public NoticesRepository getNoticeRepository() {
        return noticesRepository;
    }

    public MutableLiveData<String> sendMessage(NoticeSendRequest noticeSendRequest) {
        message = new MutableLiveData<>();
        error = new MutableLiveData<>();
        final MutableLiveData<String> sendMessageResult = message;

        noticesRepository.sendNotice(noticeSendRequest, new NoticesRepository.NoticesListener() {
            @Override
            public void onNoticeSent(TokensResponse tokensResponse) {
                // The published success value is the access token string from the response.
                sendMessageResult.setValue(tokensResponse.getAccessToken());
            }

            @Override
            public void onNoticeError(int errorCode) {
                // Reads the error field when the callback fires, so the code goes to whichever
                // holder the latest sendMessage created.
                error.setValue(errorCode);
            }
        });

        return message;
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }
}
