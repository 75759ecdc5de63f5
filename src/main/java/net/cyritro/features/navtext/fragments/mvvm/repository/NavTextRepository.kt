/*
 * Repository for the text screen that asks the application's component to inject its dependencies
 * when constructed. newInstance hands out one shared instance, created inside a lock on the class.
 */
package net.cyritro.features.navtext.fragments.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.utils.logs.AppLog

class NavTextRepository : BaseRepository() {

    init {

        // If the component is missing, injection is skipped, the condition is logged and the app
        // is told to restart.
        if (AppCrueApplication.appInstance.appComponent != null){
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else {
            AppLog.e(TAG,"Error Appinstance component is null? : " + (AppCrueApplication.appInstance.appComponent == null))
            AppCrueApplication.appInstance.restartApp()
        }
    }

    companion object {

        private const val TAG:String = "NavTextRepository"
        private var mInstance: NavTextRepository? = null
        fun newInstance(): NavTextRepository? {
            synchronized(NavTextRepository::class.java) {
                if (mInstance == null) {
                    mInstance = NavTextRepository()
                }
            }
            return mInstance
        }
    }
}
