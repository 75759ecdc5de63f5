/*
 * Supplies SaltoViewModel instances to the ViewModelProvider, building a fresh SaltoRepository for
 * each one, backed by a new API client and local storage.
 */
package es.seldatro.android.saltolock.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.saltolock.SaltoCommons
import es.seldatro.android.saltolock.data.LocalDataSource
import es.seldatro.android.saltolock.data.SaltoBackendDataSource
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.data.network.ApiClientSalto

internal class SaltoViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    /**
     * Configuration comes from SaltoCommons, CommonsAuth and CommonsBase. CommonsAuth.authTask
     * must be non-null before this runs, or the !! throws.
     */
    private fun crearClienteBackend(): SaltoBackendDataSource {
        val client = ApiClientSalto.Builder()
            .serviceUrl(SaltoCommons.externalServerUrl)
            .sessionHelper(CommonsAuth.authSessionHelper)
            .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
            .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
            .build() as ApiClientSalto
        return SaltoBackendDataSource(client, CommonsAuth.authTask!!)
    }

    private fun crearSaltoRespositorySeldatroSSO(): SaltoRepository {
        return SaltoRepository(crearClienteBackend(), LocalDataSource(context))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of SaltoViewModel. Any other
        // class throws IllegalArgumentException, so the unchecked cast only runs after the check
        // passed.
        if (modelClass.isAssignableFrom(SaltoViewModel::class.java)) {
            return SaltoViewModel(crearSaltoRespositorySeldatroSSO(), context) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
