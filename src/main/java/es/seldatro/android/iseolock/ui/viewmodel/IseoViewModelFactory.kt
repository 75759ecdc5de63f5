/*
 * Builds IseoViewModel instances for ViewModelProvider, giving each call a new IseoRepository over
 * a new backend client, plus the SdkIseo passed in. create checks the requested class, then
 * crearIseoRepositorySeldatroSSO calls crearClienteBackend, which reads the server URL from
 * IseoCommons and the session helper and task from CommonsAuth. Both must be set before the first
 * ViewModel is requested.
 */
package es.seldatro.android.iseolock.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import es.seldatro.android.commons.core.CommonsBase
import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.CommonsAuth
import es.seldatro.android.iseolock.IseoCommons
import es.seldatro.android.iseolock.data.BackendDataSource
import es.seldatro.android.iseolock.data.IseoRepository
import es.seldatro.android.iseolock.data.network.ApiClientIseo
import es.seldatro.android.iseolock.domain.SdkIseo

class IseoViewModelFactory(
    private val sdkIseo: SdkIseo,
) : ViewModelProvider.Factory {

    private fun crearClienteBackend(): BackendDataSource {
        // Throws NullPointerException if IseoCommons.externalServerUrl has not been set yet.
        val backendUrl = IseoCommons.externalServerUrl!!


        val auth = CommonsAuth
        val clientBackend: ApiClientIseo = ApiClientIseo.Builder()

            .serviceUrl(backendUrl)
            .sessionHelper(auth.authSessionHelper)

            .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
            .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
            .build() as ApiClientIseo

        // auth.authTask must also be non-null at this point.
        return BackendDataSource(
            clientBackend,
            auth.authTask!!
        )
    }


    private fun crearIseoRepositorySeldatroSSO(): IseoRepository =
        IseoRepository(
            backendDataSource = crearClienteBackend()
        )


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for supertypes of IseoViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(IseoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IseoViewModel(
                crearIseoRepositorySeldatroSSO(),
                sdkIseo
            )
                    as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
