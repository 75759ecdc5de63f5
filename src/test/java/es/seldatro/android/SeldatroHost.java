package es.seldatro.android;

import android.app.Activity;
import android.content.Context;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.IResources;
import es.seldatro.android.commons.core.interfaces.ITypeFaceProvider;
import es.seldatro.android.tui.TuiAuthInitialization;

import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.navigation.NavigationManager;

import org.json.JSONObject;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;

/**
 * The host app's side of the card modules in tests: the app's own start and login up to Home, from which the modules
 * open as the app's menus open them (NavigationManager.navigateToDestiny); login() stands in for that host where a
 * test drives a module alone.
 */
public final class SeldatroHost {

    private SeldatroHost() {
    }

    /** From the launcher: the public info screen's access button, the login form, then Home with the user's session. */
    public static HomeActivity home(String email, String password) throws Exception {
        return StartFlow.login(email, password);
    }

    /** Opens a destination from Home as its menus do, and follows to the module's screen. */
    public static <T extends Activity> T open(HomeActivity home, String destinyType, Class<T> screen) {
        NavigationManager.navigateToDestiny(home, new BaseItem(destinyType));
        return screen.cast(StartFlow.follow(home, screen));
    }

    static JSONObject post(StandInServer server, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Logs the student in on the host backend and hands the card modules their login provider, resources and fonts (unstyled here). */
    public static void login(StandInServer server, Context context) throws Exception {
        String email = "student@example.com", password = "secret1", userId = "1001";
        String accessToken = post(server, "/api/v7/tokens", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}").getString("accessToken");
        String universityToken = post(server, "/api/v7_8/user_info", "{\"accessToken\":\"" + accessToken + "\"}").getString("universityToken");
        String tuiUrl = server.baseUrl() + "/seldatro/tui/";
        CommonsBase.setLoginProvider(new ILoginProvider() {
            @Override public String getExtenalServerUrl(int idServer) { return idServer == 1 ? tuiUrl : ""; }
            @Override public String getNia() { return "100200300"; }
            @Override public String getRoles() { return "ESTUDIANTE"; }
            @Override public String getToken() { return universityToken; }
            @Override public String getUserDocument() { return "00000000T"; }
            @Override public String getUserEmail() { return email; }
            @Override public String getUserId() { return userId; }
            @Override public String getUserName() { return "Ana"; }
        });
        TuiAuthInitialization.initAuthCommons(context);
        CommonsBase.setResourcesManager(unstyled(IResources.class));
        CommonsBase.setTypeFaceProvider(unstyled(ITypeFaceProvider.class));
    }

    private static <T> T unstyled(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getReturnType() == int.class ? Integer.valueOf(0xFF0D47A1) : method.getReturnType() == boolean.class ? Boolean.FALSE : null));
    }

    public static void logout() {
        CommonsBase.setLoginProvider(null);
        CommonsBase.setResourcesManager(null);
        CommonsBase.setTypeFaceProvider(null);
        TuiAuthInitialization.finalizeAuthCommons();
    }
}
