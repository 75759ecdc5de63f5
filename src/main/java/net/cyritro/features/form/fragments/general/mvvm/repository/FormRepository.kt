/*
 * Keeps one lazily created FormRepository in the companion object; newInstance builds it on the
 * first call and returns that same object afterwards.
 */
package net.cyritro.features.form.fragments.general.mvvm.repository

import net.cyritro.base.repository.BaseRepository

class FormRepository : BaseRepository() {
    companion object {
        private var mInstance: FormRepository? = null
        fun newInstance(): FormRepository? {
            if (mInstance == null) {
                mInstance = FormRepository()
            }
            return mInstance
        }
    }
}
