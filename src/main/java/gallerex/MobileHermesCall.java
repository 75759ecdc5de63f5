/*
 * Defers one of four calls, keeping the service and its three arguments as plain Objects that are
 * cast only inside call(). Code 0 targets a MobileCredentialService with three strings. The other
 * codes target a MobileHermesCmdService with a credential, a lock and a third argument whose type
 * depends on the code.
 */
package gallerex;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileCredentialService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileHermesCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.HermesUpdateType;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.LogMode;

import java.util.concurrent.Callable;

// Runs the service operation selected by the operation code.
public final class MobileHermesCall implements Callable {
    public final int operation;
    /**
     * Its runtime type must match the code, MobileCredentialService for 0 and
     * MobileHermesCmdService for any other value; otherwise call() throws ClassCastException.
     */
    public final Object service;
    public final Object primary;
    public final Object secondary;
    /**
     * Its expected type depends on the code: String for 0, LogMode for 1, HermesUpdateType for 2
     * and IDeviceInfo for any other value.
     */
    public final Object extra;

    public MobileHermesCall(int operation, Object service, Object primary, Object secondary, Object extra) {
        this.operation = operation;
        this.service = service;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final Object call() throws Exception {
        switch (operation) {
            case (0):
                return ((MobileCredentialService) service).refreshCredentialWithPrefixFromHttp((String) primary, (String) secondary, (String) extra);
            case (1):
                return ((MobileHermesCmdService) service).runReadLogs((MobileCredential) primary, (ILock) secondary, (LogMode) extra);
            case (2):
                return ((MobileHermesCmdService) service).runUpdateFirmwareTask((MobileCredential) primary, (ILock) secondary, (HermesUpdateType) extra);
            default:
                return ((MobileHermesCmdService) service).runUpdateBlacklist((MobileCredential) primary, (ILock) secondary, (IDeviceInfo) extra);
        }
    }
}
