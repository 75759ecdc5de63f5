/*
 * Callback bound to one BleConnectionHandler whose code, fixed at construction, selects which of
 * five handler methods perform calls. The task is cast to ActiveContext, so a task of another type
 * throws ClassCastException before any handler runs.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public final class StateActionRouter implements TaskCallback{
    public final int code;
    public final BleConnectionHandler owner;

    public StateActionRouter(BleConnectionHandler owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void perform(Task task) throws TaskException {
        switch (code) {
            case 0:
                BleConnectionHandler.invokeHandleDisconnectError(owner, (ActiveContext) task);
                break;
            case 1:
                BleConnectionHandler.invokeOnServicesDiscovered(owner, (ActiveContext) task);
                break;
            case 2:
                BleConnectionHandler.invokeWriteActivation(owner, (ActiveContext) task);
                break;
            case 3:
                BleConnectionHandler.invokeReadVersionInfo(owner, (ActiveContext) task);
                break;
            // Codes 4 and up, and any negative code, all reach invokeHandleProtocolVersion.
            default:
                BleConnectionHandler.invokeHandleProtocolVersion(owner, (ActiveContext) task);
                break;
        }
    }
}
