/*
 * Runs one of five static handlers on a task, chosen by the code fixed at construction.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public final class ActionRouter implements TaskCallback{
    public final int code;

    public ActionRouter(int code) {
        this.code = code;
    }

    @Override
    public final void perform(Task task) throws TaskException {
        switch (code) {
            case 0:
                BleConnectionFlow.invokeIdleEntered((ActiveContext) task);
                break;
            case 1:
                BleConnectionFlow.invokeConnectingEntered((ActiveContext) task);
                break;
            case 2:
                // Only this branch casts the task to SessionState; the others need an
                // ActiveContext, and a task of the wrong type throws ClassCastException before the
                // handler runs.
                KeyExchangeProcess.sendRandomSignedChecked((SessionState) task);
                break;
            case 3:
                BleConnectionHandler.invokeIdleState((ActiveContext) task);
                break;
            // Codes above 3 or below 0 all land here.
            default:
                BleConnectionHandler.invokeConnectingState((ActiveContext) task);
                break;
        }
    }
}
