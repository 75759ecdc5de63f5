// Stand-in for the TwinPush SDK (not served by any registry): a push notification as the SDK hands it to
// the app, from a push payload or an inbox entry. Only the members the app calls.
package com.ralsania.twinpush.sdk.notifications;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PushNotification implements Serializable {

    private String id;
    private String title;
    private String message;
    private String richURL;
    private Date date;
    private HashMap<String, String> customProperties = new HashMap<>();

    public PushNotification() {
    }

    public PushNotification(String id, String title, String message, String richURL, Date date, Map<String, String> customProperties) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.richURL = richURL;
        this.date = date;
        if (customProperties != null) this.customProperties.putAll(customProperties);
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getMessage() { return message; }
    public String getRichURL() { return richURL; }
    public Date getDate() { return date; }
    public Map<String, String> getCustomProperties() { return customProperties; }

    @Override
    public String toString() {
        return "PushNotification{id=" + id + ", title=" + title + ", customProperties=" + customProperties + "}";
    }
}
