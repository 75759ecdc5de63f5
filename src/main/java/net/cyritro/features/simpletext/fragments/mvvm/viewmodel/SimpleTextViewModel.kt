/*
 * Builds the view model around its repository: on construction it asks the shared factory for the
 * SimpleTextRepository and stores it in baseRepository.
 */
package net.cyritro.features.simpletext.fragments.mvvm.viewmodel

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.simpletext.fragments.mvvm.repository.SimpleTextRepository

class SimpleTextViewModel: BaseViewModel() {
    init {
        baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(SimpleTextRepository::class.java)
    }
}
