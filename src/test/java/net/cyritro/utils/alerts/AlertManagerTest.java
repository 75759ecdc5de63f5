package net.cyritro.utils.alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import net.cyritro.network.responses.AppInfoResponse;

import org.junit.Test;

/** Which of app_info's alerts the start shows (no Android needed): a kind the app knows, in any case; another kind is none. */
public class AlertManagerTest {

    @Test
    public void aKnownKindInAnyCaseIsShownAnUnknownOneIsNot() {
        assertTrue(AlertManager.Companion.isValidType(appInfo("warning")));
        assertFalse(AlertManager.Companion.isValidType(appInfo("MAINTENANCE")));
    }

    private static AppInfoResponse appInfo(String kind) {
        return new Gson().fromJson("{\"alert\":{\"alertTypeDesc\":\"" + kind + "\",\"text\":\"Aviso\"}}", AppInfoResponse.class);
    }
}
