/*
 * View model for the navigation list that, when constructed, takes its repository from
 * RepositoryFactoryEvolution, keyed by the NavListRepository class.
 */
package net.cyritro.features.navlist.fragments.mvvm.viewmodel

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.navlist.fragments.mvvm.repository.NavListRepository

class NavListViewModel : BaseViewModel() {

    init {
        baseRepository = RepositoryFactoryEvolution.getInstance()
            .getRepository(NavListRepository::class.java)
    }
}
