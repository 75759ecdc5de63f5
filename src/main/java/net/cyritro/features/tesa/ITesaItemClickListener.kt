/*
 * Callbacks for opening or deleting a site card; the card arrives typed as Any?.
 */
package net.cyritro.features.tesa

interface ITesaItemClickListener {

    fun onClickTesaItem(siteCard: Any?)

    fun onClickDeleteTesaItem(siteCard: Any?)

}
