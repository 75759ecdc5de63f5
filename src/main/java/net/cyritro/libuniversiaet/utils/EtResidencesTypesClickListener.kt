package net.cyritro.libuniversiaet.utils

import net.cyritro.libuniversiaet.models.EtResidenceType

/**
 * Click callback for a residence type item, which may be null.
 */
fun interface EtResidencesTypesClickListener {
    fun onClickResidenceType(residenceTypeItem: EtResidenceType?)
}
