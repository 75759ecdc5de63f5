/*
 * Exposes home screen data, a loading flag and an error status code as LiveData, filled by a
 * request to the home repository. Each getHomeInfo call starts a new request but returns the same
 * LiveData. Observers registered once therefore see every later result.
 */
package net.cyritro.features.home.activities.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import net.cyritro.di.factories.RepositoryFactoryEvolution;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.network.responses.HomeInfoResponse;

public class HomeViewModel extends ViewModel {

	private MutableLiveData<HomeInfoResponse> mHomeInfo = new MutableLiveData<>();
	private MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
	private MutableLiveData<Integer> mErrorHomeInfo = new MutableLiveData<>();

	private final HomeRepository mRepository = RepositoryFactoryEvolution.getInstance().getRepository(HomeRepository.class);

	public MutableLiveData<HomeInfoResponse> getHomeInfo() {
		// Loading goes true before the request and false on either outcome. setValue must run on
		// the main thread.
		mLoading.setValue(true);
		mRepository.getHomeInfo(new HomeRepository.HomeInfoListener() {
			@Override
			public void onHomeInfoReceived(HomeInfoResponse response) {
				mLoading.setValue(false);
				mHomeInfo.setValue(response);
			}

			@Override
			public void onHomeInfoError(String error, Integer statusCode) {
				mLoading.setValue(false);
				// Only the status code is published: 401 for a missing token, -1 for a transport
				// or setup failure, and the HTTP code otherwise.
				mErrorHomeInfo.setValue(statusCode);
			}
		});

		return mHomeInfo;
	}

	public MutableLiveData<Integer> getHomeInfoError() {
		return mErrorHomeInfo;
	}

	public MutableLiveData<Boolean> getLoading() {
		return mLoading;
	}

	public HomeRepository getRepository() {
		return this.mRepository;
	}
}
