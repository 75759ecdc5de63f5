/*
 * Callback bound to one BleConnectionFlow that routes perform to invokeFlowError for code 0 and to
 * invokeConnectedWithServices for any other code.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public final class OwnerActionRouter implements TaskCallback{
    public final int code;
    public final BleConnectionFlow owner;

    public OwnerActionRouter(BleConnectionFlow owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void perform(Task task) throws TaskException {
        switch (code) {
            case 0:
                // The task is passed uncast here, so any Task is accepted; only the other branch
                // requires an ActiveContext.
                BleConnectionFlow.invokeFlowError(owner, task);
                break;
            default:
                BleConnectionFlow.invokeConnectedWithServices(owner, (ActiveContext) task);
                break;
        }
    }
}
