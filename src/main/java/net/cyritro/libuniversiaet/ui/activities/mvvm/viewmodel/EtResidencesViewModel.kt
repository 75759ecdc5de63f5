package net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.base.EtBaseRepository
import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory
import net.cyritro.libuniversiaet.network.responses.EtResidencesResponse
import net.cyritro.libuniversiaet.ui.activities.mvvm.repository.EtResidencesRepository

/**
 * Residences viewModel that communicate with EtResidencesRepository for data processing
 */
class EtResidencesViewModel : ViewModel() {

    /** injected dependencies **/
    @Inject
    lateinit var mEtRepositoryFactory: EtRepositoryFactory

    /** Encapsulation for the live data **/
    var mResponse: MutableLiveData<EtResidencesResponse> = MutableLiveData()
    /**
     * getResidences replaces mResponse on each call. Observers must read the property again after
     * calling, or they keep the old instance and miss the results.
     */
    var mError: MutableLiveData<Int> = MutableLiveData()
    val mLoading: MutableLiveData<Boolean> = MutableLiveData()

    /** Residences repository **/
    private var etResidencesRepository: EtResidencesRepository? = null

    /**
     * init injects dependencies and gets the residences repository
     **/
    init {
        // inject dependencies to this view model
        if (Et.etComponent != null) {
            // If the component is null, injection is skipped. Reading the lateinit factory below
            // then throws, so the component must exist before this view model is built.
            Et.etComponent?.injectDeps(this)
        }
        val repository: EtBaseRepository? = mEtRepositoryFactory.
        getRepository(EtResidencesViewModel::class.java)
        // This cast throws if the factory returns null or a different repository type.
        etResidencesRepository = repository as EtResidencesRepository
    }

    /**
     * Function to get residences of a type from repository
     */
    fun getResidences(residencesType: String?) {
        //Set up live data
        mResponse = MutableLiveData()
        //Set up loading
        mLoading.value = true
        //Call to repository
        etResidencesRepository?.getResidences(residencesType,
            object :EtResidencesRepository.ResidencesListener {
            override fun onResidencesReceived(residences: EtResidencesResponse?) {
                //Data
                mLoading.value = false
                // Loading is cleared before the data is set, so loading observers see false first.
                mResponse.value = residences
            }
            override fun onResidencesError(errorCode: Int) {
                //Error
                mError.value = errorCode
                // On error the code is set before loading is cleared, the reverse of the success
                // order.
                mLoading.value = false
            }
        })
    }

}
