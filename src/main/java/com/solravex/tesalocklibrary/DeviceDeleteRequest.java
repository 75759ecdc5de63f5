/*
 * Sends a POST to "device/delete" whose body names the device address last stored in
 * LockPreferences, read once when the request is built.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceDeleteRequest extends BaseWebServiceTask
{
    private final String deviceId;
    public DeviceDeleteRequest(Context context)
    {
        super("device/delete", HttpRequestTask.HttpMethod.POST);
        this.deviceId = LockPreferences.getLastAddress(context);
    }

    @Override
    public JSONObject sendRequest(JSONObject... objects)
    {
        JSONObject payload = new JSONObject();
        try
        {
            payload.put("deviceId", deviceId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return super.sendRequest(payload);
    }

    @Override
    public JSONObject doInBackground(JSONObject... objects)
    {
        // The passed objects are ignored, because sendRequest builds its own payload from the
        // stored address.
        return this.sendRequest(objects);
    }
}
