package net.cyritro.libuniversiaet.utils

import net.cyritro.libuniversiaet.models.EtPartner

/**
 * Click callback for a partner item, which may be null.
 */
fun interface EtPartnersClickListener {
    fun onClickPartner(partnerItem: EtPartner?)
}
