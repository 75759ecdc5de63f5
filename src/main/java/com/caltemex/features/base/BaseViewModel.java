/*
 * Base for view models: it holds loading and error LiveData and fetches content info through a
 * repository that subclasses must assign. Each fetch sets loading to true, and every callback
 * clears it; errors also post their code to mError.
 */
package com.caltemex.features.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.base.repository.BaseRepository;

public abstract class BaseViewModel extends ViewModel {

	protected BaseRepository mRepository;

	/**
	 * Not final because each getContentInfo call replaces it with a new LiveData.
	 */
	protected MutableLiveData<String> mContentInfo = new MutableLiveData<>();
	protected final MutableLiveData<Boolean> mLoading = new MutableLiveData<>();
	protected final MutableLiveData<Integer> mError = new MutableLiveData<>();

	public BaseRepository getBaseRepository() {
		return mRepository;
	}

	/**
	 * Each call returns a fresh LiveData, so earlier observers do not see later results; network
	 * and cache callbacks both set the value, and setValue requires callbacks on the main thread.
	 */
	public MutableLiveData<String> getContentInfo(String type, String universityId, int timestamp) {
		mLoading.setValue(true);
		final MutableLiveData<String> contentInfo = new MutableLiveData<>();
		mContentInfo = contentInfo;
		mRepository.getContentInfo(new BaseRepository.ContentInfoListener() {
			@Override
			public void onContentInfoReceived(String configReceived) {
				contentInfo.setValue(configReceived);
				mLoading.setValue(false);
			}

			@Override
			public void onContentInfoCacheReceived(String configReceived) {
				contentInfo.setValue(configReceived);
				mLoading.setValue(false);
			}

			@Override
			public void onContentInfoError(Integer errorCode) {
				mLoading.setValue(false);
				mError.setValue(errorCode);
			}
		}, type, universityId, timestamp);
		return mContentInfo;
	}

	public MutableLiveData<Boolean> getLoading() {
		return mLoading;
	}

	public MutableLiveData<Integer> getError() {
		return mError;
	}

}
