package net.cyritro.utils.tesa;

import com.google.firebase.messaging.RemoteMessage;
import com.solravex.tesalocklibrary.FireBaseMessagingService;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;

import net.cyritro.utils.pushes.twinpush.NotificationIntentServiceWrapper;

/**
 * The app's FCM receiver: the lock library stores the site cards a TESA push carries, and the
 * changes go on to the app's screens as the library's card broadcasts; every other push and each
 * new token go on to the app's push routing (TwinPush or the app's own notifications).
 */
public class TesaMessagingService extends FireBaseMessagingService {

    private NotificationIntentServiceWrapper mAppPushes;

    private NotificationIntentServiceWrapper appPushes() {
        if (mAppPushes == null) {
            mAppPushes = new NotificationIntentServiceWrapper(this);
        }
        return mAppPushes;
    }

    @Override
    public void onNonTESAMessageReceived(RemoteMessage message) {
        appPushes().onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        appPushes().onNewToken(token);
    }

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
