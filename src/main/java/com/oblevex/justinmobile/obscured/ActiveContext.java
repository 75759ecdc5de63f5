package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/**
 * The context of a BLE connection flow: its current connection state, the protocol parameters the
 * lock announced and the error that ends the flow. Events go to the state machine it is bound to.
 */
public class ActiveContext extends Task {
    private JustinException error;
    private BleParameters parameters;

    public StateLabel getState() {
        return getContext();
    }

    public void updateConnectionState(StateLabel state) {
        setContext(state);
    }

    public JustinException getError() {
        return error;
    }

    public void setError(JustinException error) {
        this.error = error;
    }

    public BleParameters getParameters() {
        return parameters;
    }

    public void setParameters(BleParameters parameters) {
        this.parameters = parameters;
    }

    public void reset() {
        error = null;
        parameters = null;
    }

    /** Takes the event from the current state; false when the state has no such transition. */
    public boolean handleEvent(EventLabel event) {
        return handle(event);
    }

    public boolean trigger(EventLabel event) {
        return handle(event);
    }

    public boolean triggerNow(EventLabel event) {
        return handle(event);
    }

    public boolean post(EventLabel event) {
        return handle(event);
    }
}
