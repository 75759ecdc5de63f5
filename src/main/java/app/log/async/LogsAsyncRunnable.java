package app.log.async;

import net.cyritro.libuniversiaconnect.LogInfoItem;
import net.cyritro.utils.logs.LogsViewerService;

import org.greenrobot.eventbus.util.AsyncExecutor;

public final class LogsAsyncRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;

    public LogsAsyncRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // The locals are crossed: obj holds second and obj2 holds first. So mode 0 passes the item
        // before the service, which matches the constructor's argument order.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                LogsViewerService.dispatchNetworkItem((LogInfoItem) obj2, (LogsViewerService) obj);
                return;
            default:
                AsyncExecutor.a((AsyncExecutor) obj2, (AsyncExecutor.RunnableEx) obj);
                return;
        }
    }

}
