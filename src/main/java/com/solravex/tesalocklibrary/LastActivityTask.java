/*
 * Reports or reads last-activity data: type 0 sends a GET to user/lastActivity/ plus the stored
 * key, any other type a PUT to device/lastActivityDate/. Either way the body holds the last stored
 * address as deviceId and the key as fkUser.email.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class LastActivityTask extends BaseWebServiceTask {

    private final String userEmail;
    private final String deviceId;

    @Override
    public JSONObject sendRequest(JSONObject... signals) {
        JSONObject json = new JSONObject();

        try {
            json.put("deviceId", deviceId);
            JSONObject userJson = new JSONObject();
            userJson.put("email", userEmail);
            json.put("fkUser", userJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.sendRequest(json);
    }

    private static String buildEndpoint(Context context, int type) {
        return type == 0 ? "user/lastActivity/" + LockPreferences.getKey(context) : "device/lastActivityDate/";
    }

    private static HttpRequestTask.HttpMethod httpMethodFor(int type) {
        return type == 0 ? HttpRequestTask.HttpMethod.GET : HttpRequestTask.HttpMethod.PUT;
    }

    public LastActivityTask(Context context, int type) {
        super(buildEndpoint(context, type), httpMethodFor(type));
        userEmail = LockPreferences.getKey(context);
        deviceId = LockPreferences.getLastAddress(context);
    }
}
