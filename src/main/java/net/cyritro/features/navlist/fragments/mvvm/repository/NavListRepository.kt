/*
 * Provides one lazily created NavListRepository, shared by every caller of newInstance, that
 * declares nothing beyond BaseRepository.
 */
package net.cyritro.features.navlist.fragments.mvvm.repository

import net.cyritro.base.repository.BaseRepository

class NavListRepository : BaseRepository() {

    companion object {
        private var mInstance: NavListRepository? = null
        fun newInstance(): NavListRepository? {
            if (mInstance == null) {
                mInstance = NavListRepository()
            }
            return mInstance
        }
    }
}
