/*
 * Adapts a JagoCallback to the FutureCallback future: a response becomes the result, and a
 * JagoException becomes the cause of get()'s ExecutionException.
 */
package it.evverel.modules.jagosdk.service.smartlock.util;

import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;

public class FutureJagoCallback<T> extends FutureCallback<T>
    implements JagoCallback<T> {

    @Override
    public void onFailure(JagoException error) {
        this.setException(error);
        this.setDone(true);
    }

    @Override
    public void onResponse(T response) {
        this.setResult(response);
        this.setDone(true);
    }
}
