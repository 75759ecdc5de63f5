package net.cyritro.libuniversiaet.utils

import net.cyritro.libuniversiaet.models.EtResidence

/**
 * Click callback for a residence item, which may be null.
 */
fun interface EtResidencesClickListener {
    fun onClickResidence(residenceItem: EtResidence?)
}
