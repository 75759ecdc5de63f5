/*
 * Uploads stored site opening reports to the server root's openings endpoint and deletes them
 * locally only on an HTTP 201. upload loads the reports, builds the task with a listener and
 * executes it; the overridden sendRequest serialises every report, sends them in one request, and
 * calls the listener on the worker thread before returning the response.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class OpeningsUploadTask extends BaseWebServiceTask {

    private final ArrayList<DatabaseSiteOpeningReport> reports;
    public interface UploadListener {
        void onSuccess();
        void onFailure();
    }
    private UploadListener listener;

    @Override
    public final JSONObject sendRequest(JSONObject... signals) {
        // The incoming signals are ignored; each report becomes one JSON object, so three reports
        // give three parameters.
        JSONObject[] params = new JSONObject[reports.size()];
        for(int i = 0; i < reports.size(); i++) {
            params[i] = reports.get(i).toJson();
        }

        JSONObject response = super.sendRequest(params);

        boolean created = false;
        if (response.has("responseCode")) {
            try {
                created = response.getInt("responseCode") == 201;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (listener != null) {
            if (created) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }

        return response;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public OpeningsUploadTask (ArrayList<DatabaseSiteOpeningReport> reports) {
        // Zero or one report posts to openings; two or more add multiple=true.
        super(reports.size() <= 1 ? "openings" : "openings?multiple=true", HttpRequestTask.HttpMethod.POST, true);
        this.reports = reports;
    }

    public static void upload(final Context context) {
        final ArrayList<DatabaseSiteOpeningReport> openings = DataBaseHelper.getOpeningReports(context);

        if (openings.size() > 0) {
            OpeningsUploadTask uploadTask = new OpeningsUploadTask(openings);
            uploadTask.setListener(new UploadListener() {
                @Override
                public void onSuccess() {
                    DataBaseHelper.deleteOpeningReports(context, openings);
                }

                @Override
                public void onFailure() {

                }
            });

            uploadTask.execute();
        }
    }
}
