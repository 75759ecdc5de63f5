/*
 * Callback bound to one KeyExchangeProcess. Perform passes that owner and the task, cast to
 * SessionState, to sendRandomSigned for code 0 or to resetOnIdle for any other code.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public final class EventOwnerRouter implements TaskCallback{
    public final int code;
    public final KeyExchangeProcess owner;

    public EventOwnerRouter(KeyExchangeProcess owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void perform(Task task) {
        switch (code) {
            case 0:
                KeyExchangeProcess.sendRandomSigned(owner, (SessionState) task);
                break;
            default:
                KeyExchangeProcess.resetOnIdle(owner, (SessionState) task);
                break;
        }
    }
}
