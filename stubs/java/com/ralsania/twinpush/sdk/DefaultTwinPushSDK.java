// Stand-in for the TwinPush SDK (not served by any registry): keeps the device registration in
// SharedPreferences and calls the TwinPush stand-in of stubs/server over HTTP (JSON), on a background
// thread, answering on the main thread. Server: setting standin.twinpushUrl, else standin.baseUrl, else
// env STANDIN_BASE_URL, else http://127.0.0.1:8080.
package com.ralsania.twinpush.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ralsania.twinpush.sdk.communications.TwinRequest;
import com.ralsania.twinpush.sdk.communications.requests.notifications.GetInboxRequest;
import com.ralsania.twinpush.sdk.entities.InboxNotification;
import com.ralsania.twinpush.sdk.entities.PropertyType;
import com.ralsania.twinpush.sdk.entities.TwinPushOptions;
import com.ralsania.twinpush.sdk.logging.Ln;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultTwinPushSDK extends TwinPushSDK {

    private static final String PREFS = "twinpush_sdk";
    private final Context context;
    private final SharedPreferences prefs;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    DefaultTwinPushSDK(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    interface Call {
        JSONObject run() throws Exception;
    }

    interface Done {
        void accept(JSONObject body) throws Exception;
    }

    @Override
    public boolean setup(TwinPushOptions options) {
        if (options == null || isBlank(options.twinPushAppId) || isBlank(options.twinPushApiKey)) {
            return false;
        }
        prefs.edit().putString("appId", options.twinPushAppId).putString("apiKey", options.twinPushApiKey)
                .putString("subdomain", options.subdomain).apply();
        // the channel that pushes without their own tp_channel_id are posted to
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                "default_channel", context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        return true;
    }

    @Override
    public void register(String alias, OnRegistrationListener listener) {
        async(() -> {
            JSONObject body = new JSONObject();
            body.put("alias", alias == null ? "" : alias);
            body.put("push_token", prefs.getString("pushToken", ""));
            body.put("platform", "android");
            String deviceId = getDeviceId();
            return http("POST", deviceId == null ? "/devices" : "/devices/" + deviceId, body);
        }, result -> {
            prefs.edit().putString("deviceId", result.getString("id")).putString("alias", result.optString("alias")).apply();
            listener.onRegistrationSuccess(result.optString("alias"));
        }, listener::onRegistrationError);
    }

    @Override
    public void unregister() {
        prefs.edit().remove("deviceId").remove("alias").apply();
    }

    @Override
    public boolean isDeviceRegistered() {
        return getDeviceId() != null;
    }

    @Override
    public String getDeviceId() {
        return prefs.getString("deviceId", null);
    }

    @Override
    public void setPushToken(String pushToken) {
        prefs.edit().putString("pushToken", pushToken).apply();
    }

    @Override
    public void clearProperties(TwinRequest.DefaultListener listener) {
        async(() -> http("DELETE", devicePath("/properties"), null), r -> listener.onSuccess(), listener::onError);
    }

    @Override
    public void setProperty(String name, Object value, PropertyType type, TwinRequest.DefaultListener listener) {
        async(() -> {
            JSONObject body = new JSONObject();
            body.put("name", name);
            body.put("type", type.name());
            body.put("value", value instanceof List ? new JSONArray((List<?>) value) : value);
            return http("PUT", devicePath("/properties"), body);
        }, r -> {
            if (listener != null) listener.onSuccess();
        }, e -> {
            if (listener != null) listener.onError(e);
            else Ln.e(e, "setProperty " + name);
        });
    }

    @Override
    public void setProperty(String name, List<String> values) {
        setProperty(name, values, PropertyType.ENUM_LIST, null);
    }

    @Override
    public void getUserInbox(int page, int resultsPerPage, List<String> tags, List<String> noTags, GetInboxRequest.Listener listener) {
        async(() -> http("GET", devicePath("/inbox") + "?page=" + page + "&per_page=" + resultsPerPage
                + "&tags=" + join(tags) + "&no_tags=" + join(noTags), null), result -> {
            List<InboxNotification> inbox = new ArrayList<>();
            JSONArray objects = result.getJSONArray("objects");
            for (int i = 0; i < objects.length(); i++) {
                JSONObject entry = objects.getJSONObject(i);
                inbox.add(new InboxNotification(entry.getString("id"), new Date(entry.getLong("created_at")),
                        toNotification(entry.getJSONObject("notification"))));
            }
            listener.onSuccess(inbox, result.getInt("total_pages"));
        }, listener::onError);
    }

    @Override
    public void onNotificationOpen(PushNotification notification) {
        if (notification == null || notification.getId() == null) return;
        async(() -> http("POST", devicePath("/notifications/" + notification.getId() + "/open"), null),
                r -> { }, e -> Ln.e(e, "onNotificationOpen"));
    }

    /** Builds the notification of a push payload or inbox entry: id, title, message, url; the rest are custom properties. */
    public static PushNotification toNotification(JSONObject json) throws JSONException {
        Map<String, String> custom = new HashMap<>();
        JSONObject props = json.optJSONObject("custom_properties");
        if (props != null) {
            for (Iterator<String> keys = props.keys(); keys.hasNext(); ) {
                String key = keys.next();
                custom.put(key, props.optString(key));
            }
        }
        long date = json.optLong("date", System.currentTimeMillis());
        return new PushNotification(json.optString("id", null), json.optString("title", null),
                json.optString("message", null), json.optString("url", null), new Date(date), custom);
    }

    private String devicePath(String suffix) throws IOException {
        String deviceId = getDeviceId();
        if (deviceId == null) throw new IOException("Device is not registered");
        return "/devices/" + deviceId + suffix;
    }

    private JSONObject http(String method, String path, JSONObject body) throws IOException, JSONException {
        String appId = prefs.getString("appId", null);
        if (appId == null) throw new IOException("TwinPush is not set up");
        String base = System.getProperty("standin.twinpushUrl", System.getProperty("standin.baseUrl",
                System.getenv("STANDIN_BASE_URL") != null ? System.getenv("STANDIN_BASE_URL") : "http://127.0.0.1:8080"));
        URL url = new URL(base + "/twinpush/" + prefs.getString("subdomain", "") + "/apps/" + appId + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-TwinPush-Api-Key", prefs.getString("apiKey", ""));
            connection.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = read(in);
            JSONObject json = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status >= 400) {
                JSONObject errors = json.optJSONObject("errors");
                throw new IOException(errors != null ? errors.optString("message") : "HTTP " + status);
            }
            return json;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    private void async(Call call, Done done, java.util.function.Consumer<Exception> failed) {
        executor.execute(() -> {
            try {
                JSONObject result = call.run();
                main.post(() -> {
                    try {
                        done.accept(result);
                    } catch (Exception e) {
                        failed.accept(e);
                    }
                });
            } catch (Exception e) {
                main.post(() -> failed.accept(e));
            }
        });
    }

    private static String join(List<String> values) {
        if (values == null) return "";
        return URLEncoder.encode(String.join(",", values), StandardCharsets.UTF_8);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
