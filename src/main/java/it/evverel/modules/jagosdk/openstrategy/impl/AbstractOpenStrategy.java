/*
 * Base for open strategies: run() performs the subclass's open() and turns its outcome into a
 * callback call, success with a null value or a failure wrapped in JagoException.
 */
package it.evverel.modules.jagosdk.openstrategy.impl;

import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;

public abstract class AbstractOpenStrategy implements JagoOpenStrategy {

    private JagoCallback<Void> callback;

    public AbstractOpenStrategy(JagoCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public abstract void open() throws Exception;

    @Override
    public void run() {
        try {
            this.open();
            // This sits inside the try, so an exception thrown by onResponse itself also reaches
            // onFailure.
            callback.onResponse(null);
        } catch (Exception e) {
            callback.onFailure(new JagoException(e));
        }
    }
}
