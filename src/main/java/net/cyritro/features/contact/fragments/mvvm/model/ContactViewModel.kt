/*
 * Builds a view model that gets its repository from a shared factory each time an instance is
 * constructed.
 */
package net.cyritro.features.contact.fragments.mvvm.model

import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseViewModel
import net.cyritro.features.contact.fragments.mvvm.repository.ContactRepository

class ContactViewModel
/**
 * Constructor vacío
 */
    : BaseViewModel() {
    /**
     * Constructor
     */
    init {
        // This runs after the base constructor, so it overwrites any repository set there with the
        // factory's ContactRepository.
        baseRepository = RepositoryFactoryEvolution
            .getInstance()
            .getRepository(ContactRepository::class.java)
    }
}
