/*
 * Exposes promotions, a loading flag and an error code as LiveData, fetching from
 * PromotionsRepository only while no non-empty promotion list is stored. getListData raises the
 * loading flag, and each repository callback, whether network, cache or error, stores its result
 * and clears the flag. The same LiveData instances are returned every time, so observers attached
 * once also receive later results.
 */
package com.caltemex.features.promotions.fragments.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.promotions.fragments.mvvm.repository.PromotionsRepository;
import com.caltemex.network.responses.PromotionsResponse;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.PaginationController;

public class PromotionsViewModel extends ViewModel {

    private final MutableLiveData<PromotionsResponse> responseData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private final MutableLiveData<Integer> errorData = new MutableLiveData<>();

    /**
     * Obtained from the factory singleton when the view model is created and kept for its
     * lifetime.
     */
    private final PromotionsRepository promosRepository = RepositoryFactoryEvolution.getInstance().getRepository(PromotionsRepository.class);

    public PromotionsRepository getPromosRepository() {
        return promosRepository;
    }

    /**
     * An empty list counts as no data, so the next getListData call requests again.
     */
    public boolean hasData() {
        return responseData.getValue() != null && responseData.getValue().getPromotions() != null
                && responseData.getValue().getPromotions().getPromotionList().size() > 0;
    }

    /**
     * Returns the promotions, requesting them only when there is no data yet.
     */
    public MutableLiveData<PromotionsResponse> getListData(PaginationController paginationController) {
        if (hasData()) {
            // If we already have data, return it and skip doing a request.
            return responseData;
        }
        // setValue must be called on the main thread, so the repository callbacks below are
        // expected there too.
        loadingData.setValue(true);
        promosRepository.getPromotions(paginationController, new PromotionsRepository.PromotionsListener() {
            @Override
            public void onPromotionsReceived(PromotionsResponse promotions) {
                responseData.setValue(promotions);
                loadingData.setValue(false);
            }

            @Override
            public void onPromotionsCacheRead(PromotionsResponse promotions) {
                // A cached result is handled exactly like a network one; observers cannot tell
                // them apart.
                responseData.setValue(promotions);
                loadingData.setValue(false);
            }

            @Override
            public void onPromotionsError(Integer errorCode) {
                AppLog.e("PromotionViewModel", "onPromotionsError: " + errorCode);
                // The previous response is kept, which lets the fragment keep showing content
                // after an error.
                errorData.setValue(errorCode);
                loadingData.setValue(false);
            }
        });
        return responseData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingData;
    }

    public MutableLiveData<Integer> getError() {
        return errorData;
    }
}
