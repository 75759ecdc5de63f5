/*
 * Sends a PUT to the "device/appVersionUpdate" endpoint through the base web-service task. The
 * JSON body holds the device id from preferences and, when one is given, the app version.
 * doInBackground ignores its arguments and delegates to sendRequest, which builds the body itself.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class AppVersionUpdateRequest extends BaseWebServiceTask {
    private final String appVersion;
    private final String deviceId;

    public AppVersionUpdateRequest(Context context, String appVersion) {
        super("device/appVersionUpdate", HttpRequestTask.HttpMethod.PUT);
        this.appVersion = appVersion;
        // The device id is read once, at construction, from the last stored address.
        deviceId = LockPreferences.getLastAddress(context);
    }

    @Override
    public JSONObject sendRequest(JSONObject... jsonObject) {
        JSONObject object = new JSONObject();

        try {
            object.put("deviceId", deviceId);
            // A null version is left out of the body instead of being sent.
            if (appVersion != null) {
                object.put("appVersion", appVersion);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.sendRequest(object);
    }

    @Override
    public JSONObject doInBackground(JSONObject... urls) {
        return sendRequest(urls);
    }
}
