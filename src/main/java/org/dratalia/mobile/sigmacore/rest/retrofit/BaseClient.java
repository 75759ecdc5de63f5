/*
 * Base for Retrofit clients: holds a service proxy from RetrofitHelper, builds signed parameter
 * maps and turns results into EventBus events. Subclasses get a ParamBuilder from getBuilder, add
 * request values, set the service name and call create. create merges the provider's defaults and
 * the user token, then adds a hash computed over the parameters plus the method name and the
 * configured secret. execute enqueues a call with an EventCallback carrying the success and error
 * events, while OnResponseTask runs an AfterJob in the background and posts its success or error
 * event when it finishes.
 */
package org.dratalia.mobile.sigmacore.rest.retrofit;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.dratalia.mobile.sigmacore.integration.BuildHelper;
import org.dratalia.mobile.sigmacore.integration.ConnectionConfig;
import org.dratalia.mobile.sigmacore.model.server.SigdroidResponse;
import org.dratalia.mobile.sigmacore.rest.DefaultParamProvider;
import org.dratalia.mobile.sigmacore.rest.EventCallback;
import org.dratalia.mobile.sigmacore.rest.ParamProvider;
import org.dratalia.mobile.sigmacore.rest.ServerErrorEvent;
import org.dratalia.mobile.sigmacore.rest.ServerSuccessEvent;
import org.dratalia.mobile.sigmacore.rest.UtilRest;

import retrofit2.Call;

public abstract class BaseClient<T> {

    /**
     * Static, so every client shares one BuildHelper; its DEBUG flag gates the verbose logging
     * below.
     */
    protected static final BuildHelper buildInfo = BuildHelper.get();

    private final RetrofitHelper retrofitHelper = RetrofitHelper.getHelper();

    private final ParamProvider paramProvider;
    /**
     * Null when the constructor receives no service class; subclasses can then use getService for
     * other interfaces.
     */
    protected final T mainService;

    public BaseClient(Context context) {
        this(context, null);
    }

    public BaseClient(Context context, Class<T> service) {
        this.paramProvider = new DefaultParamProvider(context);
        this.mainService = service != null ? retrofitHelper.getService(service) : null;
    }

    public BaseClient(Context context, Class<T> service, ParamProvider provider) {
        this.paramProvider = provider;
        this.mainService = service != null ? retrofitHelper.getService(service) : null;
    }


    /**
     * Hashes a copy, so excluded keys and the metodo and secreto entries never reach the sent map;
     * only hash is added to params. For example, params {a=1, token=t} with exclusion [token] and
     * method m hash the values of a, metodo and secreto in key order, that is 1~m~ followed by the
     * secret.
     */
    private static void signParams (Map<String, String> params, List<String> exclusion, String method) {
        // generate the hash
        final Map<String, String> values = new HashMap<>(params);
        Log.d("JPS_HASH","HASH BASECLIENT PARAMS " + values.keySet());

        if (exclusion != null && !exclusion.isEmpty()) {
            for (final String value : exclusion) {
                values.remove(value);
            }
        }
        values.put("metodo", method);
        values.put("secreto", ConnectionConfig.getInstance().getSecret());
        Log.d("JPS_HASH2","HASH SECRETO " + values.keySet());
        params.put("hash", UtilRest.generarHash(values));
    }

    /**
     * Removes at most one trailing slash: x/ becomes x and x// becomes x/; null and empty strings
     * are returned unchanged.
     */
    protected static String clean(String s) {
        if (s != null && !s.isEmpty() && s.charAt(s.length() - 1) == '/') {
            return s.substring(0, s.length() - 1);
        } else {
            return s;
        }
    }

    /**
     * Returns the configured value with one trailing slash removed.
     */
    protected static String getApr() {
        return clean(ConnectionConfig.getInstance().getApr());
    }

    protected static String getSigdroid() {
        return clean(ConnectionConfig.getInstance().getSigdroid());
    }

    /**
     * Returns immediately; the request runs asynchronously and its outcome goes to an
     * EventCallback built from the two events.
     */
    protected final <R extends SigdroidResponse, S extends ServerSuccessEvent<R>, E extends ServerErrorEvent> void execute(Call<R> call, S sucessEvent, E errorEvent) {
        if (buildInfo.DEBUG) Log.d("retrofit", "execute: " + call.request());
        call.enqueue(new EventCallback<>(sucessEvent, errorEvent));
    }

    protected ParamBuilder getBuilder() {
        Log.d("JPS_HASH","GET BUILDER");
        return new ParamBuilder(this);
    }

    protected final <R> R getService(Class<R> aClass) {
        return retrofitHelper.getService(aClass);
    }

    /**
     * The map from paramProvider is modified in place; the token key is added only when a user
     * token is set.
     */
    protected final Map<String, String> tokenDefaults() {
        final Map<String, String> params = paramProvider.getDefaults();
        final String userToken = ConnectionConfig.getInstance().getUserToken();
        if (userToken != null) params.put("token", userToken);
        return params;
    }

    /**
     * Single use: create works once and only after setService, otherwise it throws
     * IllegalStateException.
     */
    public static class ParamBuilder {

        private final BaseClient client;
        private final Map<String, String> params = new HashMap<>();
        private boolean valid;
        private String service;
        private List<String> exclusion;

        protected ParamBuilder(BaseClient client) {
            this.client = client;
            Log.d("JPS_HASH","NEW BUILDER CREATE");
            this.valid = true;
        }

        public ParamBuilder add(String k, String v) {
            params.put(k, v);
            return this;
        }

        public Map<String, String> create() {
            Log.d("JPS_HASH","BUILDER CREATE SERVICE " + (service==null) + " AND VALID " + valid);
            // The service check comes first, so an unset service reports missing mainService even
            // on a spent builder.
            if (service == null) throw new IllegalStateException("missing mainService");
            if (!valid) throw new IllegalStateException("already built");
            // add common params
            params.putAll(client.tokenDefaults());
            Log.d("JPS_HASH","BUILDER CREATE PARAMS " + params.keySet());
            // add hash
            signParams(params, exclusion, service);
            this.valid = false;
            if (buildInfo.DEBUG) Log.v("ParamBuilder", service + " " + params.keySet());
            // Returns the builder's own map, now holding the hash entry, not a copy.
            return params;
        }

        public ParamBuilder setExclusion(List<String> exclusion) {
            this.exclusion = exclusion;
            return this;
        }

        public ParamBuilder setService(String service) {
            this.service = service;
            return this;
        }


    }

    /**
     * success starts false, so OnResponseTask posts errorEvent unless run sets success to true.
     */
    public static abstract class AfterJob<S extends ServerSuccessEvent<?>, E extends ServerErrorEvent> {

        protected final S successEvent;
        protected final E errorEvent;
        private boolean sticky;
        protected boolean success;

        public AfterJob(S successEvent, E errorEvent) {
            this.successEvent = successEvent;
            this.errorEvent = errorEvent;
        }

        public abstract void run();

        /**
         * Defaults to false, so events are posted as plain events unless changed.
         */
        public void setSticky(boolean sticky) {
            this.sticky = sticky;
        }
    }

    public static class OnResponseTask extends AsyncTask<AfterJob, Void, AfterJob> {

        /**
         * Sticky events are kept by EventBus and also reach subscribers that register later; plain
         * posts reach only current subscribers.
         */
        public static void post(Object event, boolean sticky) {
            if (sticky) {
                EventBus.getDefault().postSticky(event);
            } else {
                EventBus.getDefault().post(event);
            }
        }

        @Override
        protected AfterJob doInBackground(AfterJob... afterJobs) {
            if (buildInfo.DEBUG) Log.v("OnResponseTask", "job start");
            final AfterJob afterJob = afterJobs[0];
            afterJob.run();
            if (buildInfo.DEBUG) Log.v("OnResponseTask", "job end");
            return afterJob;
        }

        @Override
        protected void onPostExecute(AfterJob afterJob) {
            final Object event;
            if (afterJob.success) {
                if (buildInfo.DEBUG) Log.v("OnResponseTask", "success");
                event = afterJob.successEvent;
            } else {
                if (buildInfo.DEBUG) Log.v("OnResponseTask", "error");
                event = afterJob.errorEvent;
            }
            post(event, afterJob.sticky);
        }
    }

}
