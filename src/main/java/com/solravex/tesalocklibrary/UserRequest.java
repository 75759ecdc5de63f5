/*
 * Sends the email and the default locale's language code, such as "en", to "user?app_id=2". The
 * app id travels in the query string, not in the body.
 */
package com.solravex.tesalocklibrary;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class UserRequest extends BaseWebServiceTask
{
    private final String email;

    public UserRequest(String email)
    {
        super("user?app_id=2");

        this.email = email;
    }

    @Override
    public JSONObject sendRequest(JSONObject... objects)
    {
        JSONObject payload = new JSONObject();
        try
        {
            payload.put("email", email);
            payload.put("languaje", Locale.getDefault().getLanguage());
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
        // The arguments are ignored; the payload comes from the constructor.
        return this.sendRequest(objects);
    }
}
