/*
 * Sets baseRepository once at construction to the FormRepository instance that the repository
 * factory returns for that class.
 */
package net.cyritro.features.form.fragments.general.mvvm.viewmodel

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.form.fragments.general.mvvm.repository.FormRepository

class FormFragmentViewModel : BaseViewModel() {

    init {
        baseRepository = RepositoryFactoryEvolution.getInstance().getRepository(FormRepository::class.java)
    }
}
