/*
 * Base repository whose EtApi field is injected from Et's component at construction.
 */
package net.cyritro.libuniversiaet.base

import javax.inject.Inject
import javax.inject.Named
import net.cyritro.libuniversiaet.Et
import net.cyritro.libuniversiaet.network.api.EtApi

open class EtBaseRepository {

    @Inject
    @Named("ApiServicesEtNotSecured")
    lateinit var mAPINetwork: EtApi

    init {
        // Without a component nothing is injected, and reading mAPINetwork then throws.
        if(Et.etComponent != null) {
            Et.etComponent?.injectDeps(this)
        }
    }
}
