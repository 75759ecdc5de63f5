/*
 * Runs a login request through a repository and exposes its state as LiveData: a loading flag, an
 * error code and a boolean result for each call. The constructor injects a factory from the app
 * component, when one exists, and asks it for the repository keyed by this class. If either step
 * is skipped, the repository stays null, so login needs both to have succeeded first.
 */
package net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.repository.SymEventsRepository;

public class SymEventsViewModel extends ViewModel {

	@Inject
	SymRepositoryFactory repositoryFactory;

	private SymEventsRepository loginRepository;

	private MutableLiveData<Boolean> loading = new MutableLiveData<>();
	private MutableLiveData<Integer> error = new MutableLiveData<>();
	private MutableLiveData<Boolean> loginResult;

	public SymEventsViewModel() {
		if(Symposium.getSymposiumComponent() != null)
			Symposium.getSymposiumComponent().injectDeps(this);

		if(repositoryFactory != null)
			loginRepository = (SymEventsRepository) repositoryFactory.getRepository(this.getClass());
	}

	public SymEventsRepository getSymposiumLoginRepository() {
		return loginRepository;
	}

	/**
	 * Each call makes a new result LiveData, so observers of an earlier call never see this call's
	 * outcome, and it clears the error first so an old code is not shown during the new attempt.
	 */
	public MutableLiveData<Boolean> login() {
		loginResult = new MutableLiveData<>();

		loading.setValue(true);
		error.setValue(null);

		loginRepository.login(new SymEventsRepository.LoginListener() {
			@Override
			public void onSuccess() {
				loading.setValue(false);
				loginResult.setValue(true);
			}

			@Override
			public void onFailed(Integer error) {
				loading.setValue(false);
				loginResult.setValue(false);
				// The listener parameter shadows the field, so the outer instance is named to set
				// the field.
				SymEventsViewModel.this.error.setValue(error);
			}
		});

		return loginResult;
	}

	public MutableLiveData<Boolean> getLoading() {
		return loading;
	}

	public MutableLiveData<Integer> getError() {
		return error;
	}
}
