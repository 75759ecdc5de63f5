package net.cyritro.features.cancelpush;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.push.RemoteMessage;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.cancelpush.activities.CancelPushActivity;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.settings.SettingsScreens;
import net.cyritro.features.start.StartActivity;
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.pushes.twinpush.TpHmsMessageServiceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.IntStream;

/**
 * By day and at night, a commercial TwinPush push opens its detail, whose unsubscribe link opts the user out of
 * commercial pushes with a reason; the unsubscribe screen's words read on its page and bar, whether a message of the
 * inbox was read first or not.
 */
@RunWith(AppSandboxRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CancelPushTest {

    @Test
    public void commercialPushLinkOptsOut() throws Exception {
        com.google.gson.JsonObject services = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream("/data/app_info.json")))
                .getAsJsonObject().getAsJsonObject("appInfo").getAsJsonObject("thirdPartyServices");
        services.add("twinpushService", com.google.gson.JsonParser.parseString("{\"appId\":\"tp-appcrue\",\"token\":\"tp-key-local\"}"));
        System.setProperty("standin.appInfo", "{\"thirdPartyServices\":" + services + "}");
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // by day from the push, then at night reached after a message of the inbox ("Recibidas") was read, and again from
        // the push itself: the bar's title and arrow read on it
        HomeActivity home = StartFlow.login();
        barReads(unsubscribe(app));
        inbox(SettingsScreens.darkHome(home));
        barReads(unsubscribe(app));
        CancelPushActivity cancel = unsubscribe(app);
        barReads(cancel);
        assertEquals(cancel.getString(net.cyritro.libuniversiacore.R.string.NO_PUBLI_BUTTON_CANCEL), ((TextView) cancel.findViewById(R.id.btnCancelPush).findViewById(net.cyritro.libuniversiacore.R.id.tvButtonText)).getText().toString());
        assertEquals(View.GONE, cancel.findViewById(R.id.flTilCancel4).getVisibility()); // the own-reason field only with its option
        // its title, as the page's texts, read on what is behind them
        for (View words : new View[] {cancel.findViewById(R.id.tvCancelPush1), cancel.findViewById(R.id.tvCancelPush2), cancel.findViewById(R.id.rdCancel0),
                cancel.findViewById(R.id.rdCancel4), cancel.findViewById(R.id.tvCancelPush3), cancel.findViewById(R.id.tvCancelPush4), title(cancel)}) {
            ContentScreens.readsOn(((TextView) words).getCurrentTextColor(), words);
        }
        cancel.findViewById(R.id.rdCancel1).performClick();
        StartFlow.tap(cancel.findViewById(R.id.btnCancelPush));
        StartFlow.await(() -> cancel.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) instanceof DialogFragment
                && ((DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView() != null);
        StartFlow.tap(((DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(R.id.btnOk));
        // the backend holds the opt-out and its reason
        StartFlow.await(() -> ContentScreens.ask("/api/v7_8/user_info", "{}").has("rejectCommercialMessageReason"));
        com.google.gson.JsonObject user = ContentScreens.ask("/api/v7_8/user_info", "{}");
        assertEquals(false, user.get("acceptCommercialMessage").getAsBoolean());
        assertEquals(((TextView) cancel.findViewById(R.id.rdCancel1)).getText().toString(), user.get("rejectCommercialMessageReason").getAsString());
        // the fourth option's own reason: the words typed in are the reason the backend holds, not the option's label
        CancelPushActivity own = unsubscribe(app);
        own.findViewById(R.id.rdCancel4).performClick();
        ((TextView) own.findViewById(R.id.edtInputRdCancel4)).setText("Prefiero recibirlas por correo");
        StartFlow.tap(own.findViewById(R.id.btnCancelPush));
        StartFlow.await(() -> own.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) instanceof DialogFragment
                && ((DialogFragment) own.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView() != null);
        StartFlow.tap(((DialogFragment) own.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(R.id.btnOk));
        StartFlow.await(() -> !ContentScreens.ask("/api/v7_8/user_info", "{}").get("rejectCommercialMessageReason").getAsString()
                .equals(((TextView) cancel.findViewById(R.id.rdCancel1)).getText().toString()));
        assertEquals("Prefiero recibirlas por correo", ContentScreens.ask("/api/v7_8/user_info", "{}").get("rejectCommercialMessageReason").getAsString());
    }

    /**
     * The bar's title and arrow read on it, and the title takes the colour of the app's bar titles in the page's own mode:
     * the theme's text colour, which it would take otherwise, can be a list cached for a day screen and stay dark at night.
     */
    private static void barReads(CancelPushActivity page) {
        BarContrast.reads(page.findViewById(R.id.tbCancelPush));
        assertEquals(page.getColor(page.getResources().getIdentifier("bartitles_title", "color", page.getPackageName())), title(page).getCurrentTextColor());
    }

    /** The bar's title. */
    private static TextView title(CancelPushActivity page) {
        ViewGroup bar = page.findViewById(R.id.tbCancelPush);
        return (TextView) IntStream.range(0, bar.getChildCount()).mapToObj(bar::getChildAt).filter(v -> v instanceof TextView).findFirst().get();
    }

    /** The inbox opened from Home's bar, its "Recibidas" list (TwinPush's) on screen, and its first message read. */
    private static void inbox(HomeActivity home) {
        home.showNotificationsActivity();
        NotificationsActivity inbox = (NotificationsActivity) StartFlow.follow(home, NotificationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rvNotificationList);
        ContentScreens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getAdapter().getItemViewType(0) == 0);
        ContentScreens.tapRow(list, 0);
        StartFlow.follow(inbox, UserInboxDetailActivity.class);
    }

    /** A commercial push arrives and is opened; its detail's unsubscribe link opens the unsubscribe screen. */
    private static CancelPushActivity unsubscribe(Application app) {
        Bundle pushed = new Bundle();   // a commercial TwinPush push over HMS, with the unsubscribe link
        pushed.putString("notification.title", "Descuento en la cafetería");
        pushed.putString("tp_id", "tp-501");
        pushed.putString("title", "Descuento en la cafetería");
        pushed.putString("message", "10% con tu tarjeta universitaria.");
        pushed.putString("target", "commercial_notification");
        pushed.putString("target_id", "501");
        pushed.putString("show_disclaimer_link", "true");
        Robolectric.setupService(TpHmsMessageServiceWrapper.class).onMessageReceived(new RemoteMessage(pushed));
        Intent open = Shadows.shadowOf(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification("tp-501".hashCode()).contentIntent).getSavedIntent();

        NotificationDetailActivity detail = (NotificationDetailActivity) StartFlow.follow(Robolectric.buildActivity(StartActivity.class, open).setup().get(), NotificationDetailActivity.class);
        TextView link = detail.findViewById(R.id.tvNotificationNoPubli);
        ContentScreens.await(() -> link.getVisibility() == View.VISIBLE);
        ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class)[0].onClick(link);
        return (CancelPushActivity) StartFlow.follow(detail, CancelPushActivity.class);
    }
}
