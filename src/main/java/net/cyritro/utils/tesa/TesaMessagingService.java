package net.cyritro.utils.tesa;

import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;

/**
 * The app's receiver of TESA pushes: the lock library stores the site cards a push carries, and
 * the changes go on to the app's screens as the library's card broadcasts.
 */
public class TesaMessagingService extends FireBaseMessagingService {

    @Override
    public void onCardsChanged(ArrayList<SiteCard> changedCards) {
        TESALockLib.broadcastCardsChanged(this, changedCards);
    }

    @Override
    public void onCardsAdded(ArrayList<SiteCard> addedCards) {
        TESALockLib.broadcastCardsAdded(this, addedCards);
    }

    @Override
    public void onCardsDeleted(ArrayList<SiteCard> deletedCards) {
        TESALockLib.broadcastCardsDeleted(this, deletedCards);
    }
}
