package com.caltemex.features.universitas.activities.mvvm.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.base.repository.BaseRepository;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.universitas.activities.mvvm.repository.UniversitasRepository;

/**
 * This is the view model that communicates with activity and repository
 *
 */
public final class UniversitasViewModel extends ViewModel
{
	private MutableLiveData<String> contentInfo = new MutableLiveData<>();
	private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
	private final MutableLiveData<Integer> error = new MutableLiveData<>();
	private final UniversitasRepository repository;

	/**
	 * Constructor
	 */
	public UniversitasViewModel()
	{
		RepositoryFactoryEvolution mFactory = RepositoryFactoryEvolution.getInstance();
		// The repository comes from the shared factory, not from this class.
		this.repository = mFactory.getRepository(UniversitasRepository.class);
	}

	/**
	 * Get the general content info for universitas
	 *
	 * @param keyName The content key name
	 * @param sectionName The section name
	 * @param itemId The item id
	 *
	 * @return the content info observer
	 */
	public MutableLiveData<String> getContentInfo(String keyName, String sectionName, int itemId)
	{
		loading.setValue(true);
		// Each call returns a new LiveData, so observers of an earlier call never receive this
		// request's result. Callers must observe the returned instance.
		contentInfo = new MutableLiveData<>();

		repository.getContentInfo(new BaseRepository.ContentInfoListener()
		{
			@Override
			public void onContentInfoReceived(String data)
			{
				contentInfo.setValue(data);
				loading.setValue(false);
			}

			@Override
			public void onContentInfoCacheReceived(String data)
			{
				// Cached content only ends loading. It is never published to contentInfo.
				loading.setValue(false);
			}

			@Override
			public void onContentInfoError(Integer codeHTTP)
			{
				// error is shared across calls and keeps its last code, so a new observer receives
				// the previous error at once.
				error.setValue(codeHTTP);
				loading.setValue(false);
			}
		}, keyName, sectionName, itemId);

		return contentInfo;
	}

	/**
	 * Observers
	 *
	 * @return the {@link MutableLiveData} observer of data
	 */
	public MutableLiveData<Boolean> getLoading()
	{
		return loading;
	}

	public MutableLiveData<Integer> getError()
	{
		return error;
	}
}
