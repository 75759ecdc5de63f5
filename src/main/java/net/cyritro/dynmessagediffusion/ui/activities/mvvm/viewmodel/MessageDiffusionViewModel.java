/*
 * Turns repository callbacks into LiveData for the screen to observe. Each request sets loading to
 * true and gives the repository a listener wrapped around one result holder. When the answer
 * arrives, that listener clears loading and posts either the response or the error code. Target
 * and send requests share the same error and loading holders, so an error from either request
 * lands in one place. The repository factory is field-injected by the constructor, and only when
 * the component already exists.
 */
package net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;
import net.cyritro.dynmessagediffusion.network.responses.MsgDiffSendResponse;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;

/**
 * The targets and the sending of a message, as live data for the screen; errors carry the HTTP code.
 */
public class MessageDiffusionViewModel extends ViewModel {

    /**
     * Set only by injection, and it stays null if the component did not exist when the constructor
     * ran.
     */
    @Inject MsgDiffRepositoryFactory msgDiffRepositoryFactory;

    private final MutableLiveData<NotificationTargetsResponse> targets = new MutableLiveData<>();
    private final MutableLiveData<MsgDiffSendResponse> sent = new MutableLiveData<>();
    private final MutableLiveData<Integer> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MessageDiffusionViewModel() {
        // Injection is skipped when the component has not been created yet, which leaves
        // msgDiffRepositoryFactory unset.
        if (MessageDiffusion.getMessageDiffusionComponent() != null) {
            MessageDiffusion.getMessageDiffusionComponent().injectDeps(this);
        }
    }

    private MessageDiffusionRepository getRepository() {
        // Asks the factory for a repository keyed by this class on every request instead of
        // keeping one.
        return msgDiffRepositoryFactory.getRepository(MessageDiffusionViewModel.class);
    }

    public MutableLiveData<NotificationTargetsResponse> getTargets() {
        // LiveData.setValue must be called on the main thread, and loading stays true until the
        // listener fires.
        loading.setValue(true);
        getRepository().getTargets(listener(targets));
        // The holder is returned at once and keeps any earlier response until the new one is
        // posted by the listener.
        return targets;
    }

    public MutableLiveData<MsgDiffSendResponse> sendMessage(String title, String message, List<String> targetIds) {
        loading.setValue(true);
        getRepository().sendMessage(title, message, targetIds, listener(sent));
        return sent;
    }

    /**
     * Both callbacks clear loading before posting, so an observer reacting to a result or an error
     * already sees loading as false.
     */
    private <T> MessageDiffusionRepository.Listener<T> listener(MutableLiveData<T> result) {
        return new MessageDiffusionRepository.Listener<T>() {
            @Override
            public void onReceived(T response) {
                loading.setValue(false);
                result.setValue(response);
            }

            @Override
            public void onError(int code) {
                loading.setValue(false);
                error.setValue(code);
            }
        };
    }

    public MutableLiveData<Integer> getError() {
        return error;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
