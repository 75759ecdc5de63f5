package net.cyritro.features.contact.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository

/**
 * Repositorio para los contactos
 */
class ContactRepository
/**
 * Constructor
 */
    : BaseRepository() {
    companion object {
        private var mInstance: ContactRepository? = null
        /**
         * Retorna la instancia única, creándola si no existe
         */
        fun newInstance(): ContactRepository? {
            // The class object is the lock, so two threads making the first call still create only
            // one instance.
            synchronized(ContactRepository::class.java) {
                if (mInstance == null) {
                    mInstance = ContactRepository()
                }
            }
            return mInstance
        }
    }
}
