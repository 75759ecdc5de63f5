/*
 * Keeps one lazily created SocialRepository in a companion field. newInstance creates it on the
 * first call under a class-level lock and returns that same object on every later call.
 */
package net.cyritro.features.social.mvvm.fragments.social.mvvm.repository

import net.cyritro.base.repository.BaseRepository

class SocialRepository: BaseRepository() {
    companion object{
        private var mInstance: SocialRepository? = null

        fun newInstance(): SocialRepository?{
            synchronized(SocialRepository::class.java){
                if(mInstance == null){
                    mInstance = SocialRepository()
                }
            }
            return mInstance
        }
    }



}
