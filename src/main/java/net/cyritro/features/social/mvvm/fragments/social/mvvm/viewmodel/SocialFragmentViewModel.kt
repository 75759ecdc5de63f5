/*
 * Builds a view model whose inherited baseRepository is set at construction to the
 * SocialRepository that RepositoryFactoryEvolution returns.
 */
package net.cyritro.features.social.mvvm.fragments.social.mvvm.viewmodel

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.social.mvvm.fragments.social.mvvm.repository.SocialRepository

class SocialFragmentViewModel : BaseViewModel() {
    init {
        baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(SocialRepository::class.java)
    }
}
