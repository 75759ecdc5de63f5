/*
 * Keeps the promotions list for the promotions screen in LiveData and asks the repository for it
 * only while no promotions are loaded. The repository's listener callbacks feed three LiveData
 * objects: the response, a loading flag and an error code. Callers observe the LiveData that
 * getListData returns.
 */
package net.cyritro.features.promotions.fragments.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.cyritro.features.promotions.fragments.mvvm.repository.PromotionsRepository
import net.cyritro.network.responses.PromotionsResponse
import net.cyritro.utils.global.PaginationController
import net.cyritro.utils.logs.AppLog

import org.bouncycastle.jcajce.provider.digest.ScreenHelpers

class PromotionsViewModel : ViewModel() {

    /**
     * Kept private so that only the repository callbacks write the response; callers read it
     * through the LiveData that getListData returns.
     */
    private val mPromotionsData: MutableLiveData<PromotionsResponse> = MutableLiveData()
    val mLoading: MutableLiveData<Boolean> = MutableLiveData()
    val mError: MutableLiveData<Int> = MutableLiveData()
    private val promosRepository: PromotionsRepository = ScreenHelpers.requireRepository(
        PromotionsRepository::class.java,
        "getInstance().getReposit\u2026nsRepository::class.java)"
    ) as PromotionsRepository

    /**
     * Always returns the same LiveData instance, so callers can observe it once. pagControl
     * reaches the repository only when a fetch starts; calls made while a list is loaded ignore
     * it.
     */
    fun getListData(pagControl: PaginationController?): MutableLiveData<PromotionsResponse> {
        // A fetch starts only for a null response, null promotions or a promotionList of size 0.
        // If promotionList itself is null, the size check is null == 0, which is false, so no
        // fetch starts.
        if (mPromotionsData.value == null || mPromotionsData.value?.promotions == null || mPromotionsData.value?.promotions?.promotionList?.size == 0) {
            mLoading.value = true
            promosRepository.getPromotions(
                pagControl,
                object : PromotionsRepository.PromotionsListener {
                    override fun onPromotionsCacheRead(promosCached: PromotionsResponse?) {
                        mPromotionsData.value = promosCached
                        mLoading.value = false
                    }

                    // Both the cache and the network callbacks write the same LiveData, so
                    // whichever runs last sets the value observers keep.
                    override fun onPromotionsReceived(promotions: PromotionsResponse?) {
                        mPromotionsData.value = promotions
                        mLoading.value = false
                    }

                    // The response is left unchanged, so a later call to getListData fetches again
                    // while the list is still empty.
                    override fun onPromotionsError(error: Int?) {
                        AppLog.e(
                            "PromotionViewModel",
                            "onPromotionsError: $error"
                        )
                        mError.value = error
                        mLoading.value = false
                    }
                })
        }
        return mPromotionsData
    }
}
