package it.evverel.modules.jagosdk.callback;

import it.evverel.modules.jagosdk.exception.JagoException;

/**
 * Utility interface used to propagate the outcome of
 * asynchronous operations through JagoSDK.
 */
public interface JagoCallback<T> {

    /**
     * Receives the result. refreshCredentials calls this from a pool thread.
     */
    void onResponse(final T response);
    void onFailure(final JagoException error);

}
