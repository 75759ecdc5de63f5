/*
 * Builds a BaseViewModel whose baseRepository is the NoticesRepository from the repository
 * factory, assigned in init when the view model is constructed.
 */
package net.cyritro.features.notices.activities.mvvm.model

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.notices.activities.mvvm.repository.NoticesRepository

/**
 * ViewModel base with [NoticesRepository]
 */
class NoticesBaseViewModel : BaseViewModel(){

    init {
        baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(NoticesRepository::class.java)
    }
}
