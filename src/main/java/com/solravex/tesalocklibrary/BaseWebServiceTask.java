/*
 * Base for background web service calls: each subclass picks an endpoint and HTTP method in the
 * constructor, AsyncTask runs doInBackground on a worker thread, which forwards to sendRequest,
 * and that hands the JSON parameters to a single HttpRequestTask built once per task. Subclasses
 * override sendRequest to build their own body and call super to send it.
 */
package com.solravex.tesalocklibrary;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

abstract class BaseWebServiceTask extends AsyncTask<JSONObject, Integer, JSONObject> {

    private final HttpRequestTask request;

    public BaseWebServiceTask(String endpoint) {
        request = new HttpRequestTask(TESALockLib.getServerUrl() + "LockServer/ws/", endpoint, 20000, "API_USERNAME", "API_PASSWORD");
    }

    public BaseWebServiceTask(String endpoint, HttpRequestTask.HttpMethod method) {
        request = new HttpRequestTask(TESALockLib.getServerUrl() + "LockServer/ws/", endpoint, 20000, "API_USERNAME", "API_PASSWORD", method);
    }

    public BaseWebServiceTask(String endpoint, HttpRequestTask.HttpMethod method, boolean rootEndpoint) {
        // rootEndpoint: the endpoint is relative to the server root instead of the web service path
        if (rootEndpoint) {
            request = new HttpRequestTask(TESALockLib.getServerUrl(), endpoint, 20000, "API_USERNAME", "API_PASSWORD", method);
        } else {
            request = new HttpRequestTask(TESALockLib.getServerUrl() + "LockServer/ws/", endpoint, 20000, "API_USERNAME", "API_PASSWORD", method);
        }
    }

    public JSONObject sendRequest(JSONObject... signals) {
        return request.performRequest(signals);
    }

    /**
     * Needs both responseCode 200 and a result other than RESULT_ERROR:
     * {"responseCode":200,"result":"OK"} gives true, {"responseCode":200} gives false, and a
     * missing or non-numeric responseCode is caught and gives false.
     */
    public boolean isSuccessful(JSONObject json) {
        boolean success = false;

        try {
            if (json.getInt("responseCode") == 200) {
                if (json.has("result")) {
                    if (!json.getString("result").equals("RESULT_ERROR")) {
                        success = true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return success;
    }

    @Override
    public JSONObject doInBackground(JSONObject... params) {
        return sendRequest(params);
    }
}
