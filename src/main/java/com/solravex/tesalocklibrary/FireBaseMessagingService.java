/*
 * Turns Firebase push messages into card-change callbacks for the app that subclasses it. Each
 * incoming message's data map is read as JSON. A site payload is synced into the local database,
 * and the available cards before and after the sync are compared to report changes, deletions and
 * additions. A clean-database request only triggers a remote refresh. Anything else, or any
 * payload that throws while being handled, goes to onNonTESAMessageReceived. Most service
 * lifecycle methods are final pass-throughs to the parent, so subclasses can hook only the three
 * abstract card callbacks, onNewToken and onNonTESAMessageReceived.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class FireBaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Returns the cards of input whose id matches no card in subtraction, keeping input order.
     * Each pair is compared, so the cost is input size times subtraction size. Example: input ids
     * {1, 2, 3} minus subtraction ids {2, 4} gives {1, 3}.
     */
    private ArrayList<SiteCard> subtractCardsById(ArrayList<SiteCard> input, ArrayList<SiteCard> subtraction) {
        ArrayList<SiteCard> result = new ArrayList<>();
        for (SiteCard card : input) {
            boolean found = false;
            for (SiteCard subtractCard : subtraction) {
                // A card with a null id never matches anything, so it is always kept in the
                // result.
                if (card.getBoxedId() != null && subtractCard.getBoxedId() != null &&
                        card.getBoxedId().intValue() == subtractCard.getBoxedId().intValue()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                result.add(card);
            }
        }
        return result;
    }

    public static boolean hasClientId(Context context) {
        return LockPreferences.getKey(context) != null;
    }

    /**
     * Hashes the whole array and returns the 20-byte SHA-1 digest.
     */
    public static byte[] sha1(byte[] message) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        sha1.update(message, 0, message.length);

        return sha1.digest();
    }

    /**
     * Reads the stored value from LockPreferences.getLastAddress, encodes it as UTF-8 and SHA-1
     * hashes it. It throws LockException when nothing is stored.
     */
    public static byte[] getHashedClientId(Context context) throws LockException {
        String hashedClientId = LockPreferences.getLastAddress(context);
        if (hashedClientId == null) {
            throw new LockException("Client ID is not found. This library requires internet connection");
        }
        byte[] address = hashedClientId.getBytes(Charset.forName("UTF-8"));
        try {
            address = FireBaseMessagingService.sha1(address);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // If hashing fails, an empty array is returned instead of throwing, so callers get a
            // zero-length result.
            address = new byte[0];
        }
        return address;
    }

    /**
     * These overrides are final, so subclasses cannot change the service lifecycle. Each one only
     * delegates to the parent.
     */
    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public abstract void onCardsChanged(ArrayList<SiteCard> changedCards);

    public abstract void onCardsAdded(ArrayList<SiteCard> addedCards);

    public abstract void onCardsDeleted(ArrayList<SiteCard> deletedCards);

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Every message reaches either the site-sync path, the clean-request path or
     * onNonTESAMessageReceived. is_tesa_message becomes true only after a recognised payload has
     * been fully handled and logged.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        boolean is_tesa_message = false;
        try {
            JSONObject payload = new JSONObject(message.getData());
            boolean handled = true;
            if (DatabaseSite.isSiteJson(payload)) {
                // This snapshot is taken before syncSite, so the later comparison sees the card
                // set as it was before this message was applied.
                ArrayList<SiteCard> subtractCards = TESALockLib.getAvailableCards(getBaseContext());
                ArrayList<SiteCard> changedCards = DataBaseHelper.syncSite(getBaseContext(), payload);
                if (changedCards.size() > 0)
                    this.onCardsChanged(changedCards);
                ArrayList<SiteCard> updateCards = TESALockLib.getAvailableCards(getBaseContext());
                // Deleted cards are ids present before but missing after the sync. Added cards are
                // the reverse. Cards whose id appears in both lists are reported in neither.
                ArrayList<SiteCard> deletedCards = this.subtractCardsById(subtractCards, updateCards);
                ArrayList<SiteCard> addedCards = this.subtractCardsById(updateCards, subtractCards);
                // Unlike onCardsChanged, these two callbacks run even when their lists are empty.
                this.onCardsDeleted(deletedCards);
                this.onCardsAdded(addedCards);
                TESALockLib.refreshCardsRemotely(getBaseContext(), null);
            } else if (DatabaseSite.isCleanDbRequested(payload)) {
                TESALockLib.refreshCardsRemotely(getBaseContext(), null);
            } else {
                handled = false;
            }
            // The payload is logged for unrecognised JSON too, because the log call sits after the
            // branch.
            DebugLogger.writeLogEntry(this, "notifications", payload.toString());
            is_tesa_message = handled;
        } catch (Exception e) {
            e.printStackTrace();
            // Is not a TESA JSON
        }
        if (!is_tesa_message) {
            onNonTESAMessageReceived(message);
        }
    }

    @Override
    public final void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    /**
     * Not final, but an override must call super to keep saving the token through
     * TESALockLib.saveToken.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        TESALockLib.saveToken(this, token);
    }

    /**
     * Does nothing by default. Subclasses override it to handle messages that this class does not
     * consume.
     */
    @WorkerThread
    public void onNonTESAMessageReceived(RemoteMessage message) {
    }


    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public final void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}
