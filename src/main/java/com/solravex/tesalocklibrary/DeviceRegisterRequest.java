/*
 * Registers this device for a user by sending its id, the user's email and confirmation code, and
 * an optional integration and app version. On success it stores the email as the key and the
 * chosen library mode in LockPreferences.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceRegisterRequest extends BaseWebServiceTask
{
    private final String confirmationCode;
    private final String email;
    private final int integrationId;
    private final LIBRARY_MODE libraryMode;
    private final Context context;
    private final String deviceId;
    private final String appVersion;

    public DeviceRegisterRequest(Context context, String email, String confirmationCode, int integrationId, String deviceId, LIBRARY_MODE libraryMode, String appVersion)
    {
        super("device");
        this.context = context;
        this.email = email;
        this.confirmationCode = confirmationCode;
        this.integrationId = integrationId;
        this.deviceId = deviceId;
        this.libraryMode = libraryMode;
        this.appVersion = appVersion;
    }

    @Override
    public JSONObject sendRequest(JSONObject... objects)
    {
        JSONObject payload = new JSONObject();
        try
        {
            payload.put("deviceId", deviceId);
            payload.put("deviceType", 0);
            payload.put("app_id", 2);

            JSONObject userDict = new JSONObject();
            userDict.put("email", email);
            userDict.put("confirmationCode", confirmationCode);

            payload.put("fkUser", userDict);

            // An integrationId of 0 leaves fkIntegration out of the payload entirely.
            if (integrationId != 0)
            {
                JSONObject integrationDict = new JSONObject();
                integrationDict.put("integrationId", integrationId);

                payload.put("fkIntegration", integrationDict);
            }

            // A null appVersion is left out rather than sent as null.
            if (appVersion != null)
            {
                payload.put("appVersion", appVersion);
            }
        }
        catch (JSONException e)
        {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        JSONObject response = super.sendRequest(payload);

        // Preferences change only after isSuccessful accepts the response, so a failed
        // registration keeps the previous key and mode.
        if (isSuccessful(response))
        {
            LockPreferences.setKey(context, email);
            LockPreferences.setMode(context, libraryMode);
        }

        return response;
    }

    @Override
    public JSONObject doInBackground(JSONObject... objects)
    {
        // The passed objects are ignored; the payload comes from the constructor arguments.
        return this.sendRequest(objects);
    }
}
