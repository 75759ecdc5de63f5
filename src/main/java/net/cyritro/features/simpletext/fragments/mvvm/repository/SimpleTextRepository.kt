/*
 * Builds a repository that injects its dependencies through the application's component at
 * construction, or logs an error and restarts the app when that component is null.
 */
package net.cyritro.features.simpletext.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.utils.logs.AppLog

class SimpleTextRepository : BaseRepository() {
    init {
        if(AppCrueApplication.appInstance.appComponent != null){
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else {
            AppLog.e("SimpleTextRepository","Error AppInstance component is null? : ${AppCrueApplication.appInstance.appComponent}")
            // Reached only when no component exists, so injectDeps is never called for this
            // instance.
            AppCrueApplication.appInstance.restartApp()
        }
    }

    companion object {
        fun newInstance(): SimpleTextRepository {
            return SimpleTextRepository()
        }
    }

}
