/*
 * Callbacks from the TESA key list for a tap on a site card or on its delete icon.
 */
package com.caltemex.features.tesa;

import com.solravex.tesalocklibrary.SiteCard;

public interface ITesaItemClickListener {
    void onClickTesaItem(SiteCard siteCard);

    void onClickDeleteTesaItem(SiteCard siteCard);
}
