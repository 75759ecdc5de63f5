/*
 * Fetches a plan with a GET, hex-decodes its "Plan" field and hands the bytes to an optional
 * listener, reporting failure when that field is missing. A class-wide flag shows when any
 * instance's request is in progress.
 */
package com.solravex.tesalocklibrary;

import app.text.StringOps;

import com.bratevio.bluetoothlowenergy.hexUtil.HexManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

class PlanRequest extends BaseWebServiceTask
{
    private static final AtomicBoolean requestRunning = new AtomicBoolean(false);

    /**
     * Returns the shared flag object itself, so it reflects later requests as they start and end.
     */
    public static AtomicBoolean isRunning()
    {
        return requestRunning;
    }

    public interface PlanListener
    {
        void onPlanReceived (byte[] plan);
        void onPlanFailed ();
    }

    private PlanListener listener;

    public PlanRequest (DatabaseSite database, String version)
    {
        super(StringOps.appendString("plan/", version), HttpRequestTask.HttpMethod.GET, true);
    }

    @Override
    public JSONObject doInBackground(JSONObject... objects)
    {
        return this.sendRequest(objects);
    }

    @Override
    public final JSONObject sendRequest(JSONObject... objects)
    {
        // The flag is set on entry and cleared in finally, even when the request throws. The
        // listener callbacks run before it clears.
        requestRunning.set(true);
        try
        {
        JSONObject response = super.sendRequest(objects);
        boolean gotPlan = false;

        // An array reply, which HttpRequestTask stores under the empty key, is unwrapped to its
        // first element. The returned object then has no responseCode.
        if (response.has(""))
        {
            try
            {
                response = response.getJSONArray("").getJSONObject(0);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            byte[] plan = HexManager.hexStringToByteArray(response.getString("Plan"));
            gotPlan = true;

            if (listener != null) listener.onPlanReceived(plan);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }

        // Any missing or non-string "Plan" value leads here and to onPlanFailed.
        if (!gotPlan)
        {
            if (listener != null) listener.onPlanFailed();
        }

        return response;
        }
        finally
        {
            requestRunning.set(false);
        }
    }

    public void setListener (PlanListener listener)
    {
        this.listener = listener;
    }
}
