/*
 * A Callable whose call passes owner as a MobileConnLockService and argument as an ILockScanInfo
 * to MobileConnLockService.callGetLockByScanInfo, returning the IseoLock that call gives. It does
 * this only when kind is 2.
 */
package androidx.media3.datasource;

import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileConnLockService;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

import java.util.concurrent.Callable;

/**
 * Outlined task of MobileConnLockService: case 2 connects the lock that a
 * scan found (MobileConnLockService.callGetLockByScanInfo).
 */
public final class GetLockByScanInfoTask implements Callable<IseoLock> {

    private final int kind;

    private final Object owner;

    private final Object argument;

    public GetLockByScanInfoTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public IseoLock call() {
        if (kind == 2) {
            return MobileConnLockService.callGetLockByScanInfo((MobileConnLockService) owner, (ILockScanInfo) argument);
        }
        // Any kind other than 2 throws here, so a task built with another kind fails only when it
        // runs, not when it is constructed.
        throw new UnsupportedOperationException("case " + kind);
    }
}
