/*
 * Receives scan results through one method for each kind of device found: a legacy scan lock or an
 * F9000 record.
 */
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoScanF9000;

public interface LockFoundCallback {
    void onSmartLockFound(IseoLegacyScanLock lockInfo);

    void onF9000Found(IseoScanF9000 scanF9000);
}
