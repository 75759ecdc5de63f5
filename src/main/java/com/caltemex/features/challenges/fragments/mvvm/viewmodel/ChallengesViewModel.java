/*
 * Wraps the challenges repository in LiveData: getChallenges starts a fetch and always returns the
 * same challengesData instance, while loading and error states are published separately. Cache
 * reads and network results go through one handler, which publishes a response only when both it
 * and its list are non-null. Loading is set to true before the fetch and back to false on every
 * outcome. Because setValue is used, the repository callbacks must arrive on the main thread.
 */
package com.caltemex.features.challenges.fragments.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.challenges.fragments.mvvm.repository.ChallengesRepository;
import com.caltemex.network.responses.ChallengesResponse;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

public class ChallengesViewModel extends ViewModel {

	private final MutableLiveData<ChallengesResponse> challengesData = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
	private final MutableLiveData<Integer> errorData = new MutableLiveData<>();
	private final ChallengesRepository repository = RepositoryFactoryEvolution.getInstance().getRepository(ChallengesRepository.class);

	public MutableLiveData<ChallengesResponse> getChallenges(PaginationController controller) {
		// A null controller returns the current data without fetching or touching the loading
		// state.
		if (controller == null) return challengesData;
		loadingData.setValue(true);
		repository.getChallenges(controller, new ChallengesRepository.ChallengesListener() {
			@Override
			public void onChallengesReceived(ChallengesResponse response) {
				handleResponse(response);
			}

			@Override
			public void onChallengesCacheRead(ChallengesResponse response) {
				handleResponse(response);
			}

			@Override
			public void onChallengesError(int errorCode, String exception) {
				loadingData.setValue(false);
				errorData.setValue(errorCode);
			}
		});
		return challengesData;
	}

	private void handleResponse(ChallengesResponse response){
		String error = "";
		if (response == null)
			error = "RESPONSE IS NULL";
		else if (response.getChallenges() == null)
			error = "CHALLENGES ARE NULL";
		else {
			challengesData.setValue(response);
		}
		// An empty list is still published; it is only logged.
		if (response != null && response.getChallenges() != null && response.getChallenges().size() == 0) {
			AppLog.w("ChallengesViewModel", "CHALLENGES ARE EMPTY!!!!");
		}
		if (!StringUtils.isEmptyOrNull(error)) {
			AppLog.e("ChallengesViewModel", "onChallengesReceived: " + error);
			// -1 marks a null response or list, apart from the codes passed on by repository
			// errors.
			errorData.setValue(-1);
		}
		loadingData.setValue(false);
	}

	public MutableLiveData<Boolean> getLoading() {
		return loadingData;
	}

	public MutableLiveData<Integer> getError() {
		return errorData;
	}
}
