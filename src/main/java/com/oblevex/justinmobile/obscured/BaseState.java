package com.oblevex.justinmobile.obscured;

/**
 * The context of a key exchange: its current state (stateFrom) and the payload of the step in
 * progress. Events go to the state machine it is bound to.
 */
public abstract class BaseState extends Task {
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public StateLabel getStateFrom() {
        return getContext();
    }

    public void setStateFrom(StateLabel state) {
        setContext(state);
    }

    public abstract void reset();

    /** Takes the event from the current state; false when the state has no such transition. */
    public boolean perform(EventLabel event) {
        return handle(event);
    }

    public boolean fire(EventLabel event) {
        return handle(event);
    }
}
