/*
 * A Runnable that stores two untyped objects and on run() casts them for one of two static
 * helpers. Mode 0 uses LogsViewerService.dispatchNetworkItem, and any other mode uses
 * AsyncExecutor.a.
 */
package app.log.async;

import net.cyritro.libuniversiaconnect.LogInfoItem;
import net.cyritro.utils.logs.LogsViewerService;

import org.greenrobot.eventbus.util.AsyncExecutor;

public final class LogsAsyncRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;

    public LogsAsyncRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Mode 0 passes the item before the service, which matches the constructor's argument order.
        switch (mode) {
            case 0:
                LogsViewerService.dispatchNetworkItem((LogInfoItem) first, (LogsViewerService) second);
                return;
            // For any nonzero mode, first must be an AsyncExecutor and second a RunnableEx;
            // otherwise the casts throw ClassCastException.
            default:
                AsyncExecutor.a((AsyncExecutor) first, (AsyncExecutor.RunnableEx) second);
                return;
        }
    }

}
