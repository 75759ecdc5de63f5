/*
 * Checks that lock cards arriving by FCM push are stored by TESALockLib and announced to its
 * receivers. Each test registers a CardsChangeReceiver on the application before the push. It then
 * hands a built RemoteMessage with site data to TesaMessagingService.onMessageReceived and idles
 * the main looper before reading what the receiver collected. A push with card_name and site_logo
 * is expected as an added card; the same site without them is expected as a changed card.
 */
package net.cyritro.utils.tesa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.solravex.tesalocklibrary.SiteCard;
import com.solravex.tesalocklibrary.TESALockLib;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Cards that arrive by push are stored by the lock library and announced to the app's receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TesaMessagingServiceTest {

    @Test
    public void pushedSiteBecomesAnAnnouncedCard() {
        // The callback fills this list, and the assertion reads it after the looper runs.
        List<String> added = new ArrayList<>();
        // Only onCardsAdded is overridden here, so other announcements leave the list untouched.
        TESALockLib.registerCardsChangeReceiver(RuntimeEnvironment.getApplication(), new TESALockLib.CardsChangeReceiver() {
            @Override public void onCardsAdded(ArrayList<SiteCard> newCards) {
                for (SiteCard card : newCards) added.add(card.getSiteName());
            }
        });
        TesaMessagingService service = Robolectric.setupService(TesaMessagingService.class);
        // addData puts every field in the message's data part; the service reads the site from
        // these keys.
        service.onMessageReceived(new RemoteMessage.Builder("tesa@fcm")
                .addData("site_id", "S-300").addData("site_name", "Laboratorio")
                .addData("type", "0").addData("timestamp", "1760000000000").addData("app_id", "2")
                .addData("card_name", "Puerta 3").addData("site_logo", "logo.png").build());
        // Running the main looper's queued work delivers the announcement; before this, the list
        // can still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Laboratorio"), added);
        // The stored cards are read back from the library, so the card is also persisted, not just
        // announced.
        assertEquals("Laboratorio", TESALockLib.getAvailableCards(service).get(0).getSiteName());
    }

    @Test
    public void pushedSiteWithoutALogoIsAnnouncedAsChanged() {
        // Only onCardsChanged is overridden, so the list records changed cards alone.
        List<String> changed = new ArrayList<>();
        TESALockLib.registerCardsChangeReceiver(RuntimeEnvironment.getApplication(), new TESALockLib.CardsChangeReceiver() {
            @Override public void onCardsChanged(ArrayList<SiteCard> updatedCards) {
                for (SiteCard card : updatedCards) changed.add(card.getSiteName());
            }
        });
        TesaMessagingService service = Robolectric.setupService(TesaMessagingService.class);
        // Same site id and name as the first test but without card_name or site_logo, and this
        // push is expected to be announced as changed.
        service.onMessageReceived(new RemoteMessage.Builder("tesa@fcm")
                .addData("site_id", "S-300").addData("site_name", "Laboratorio")
                .addData("type", "0").addData("timestamp", "1760000000000").addData("app_id", "2").build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Laboratorio"), changed);
    }
}
