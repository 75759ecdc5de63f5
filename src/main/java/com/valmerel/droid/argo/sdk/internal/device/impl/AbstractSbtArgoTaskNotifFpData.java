/*
 * Drains fingerprint enrollment notifications from a device in master mode. The subclass's fetch
 * is called repeatedly until the device reports nothing left or returns an empty batch. Each
 * fetched notification is mapped through the fingerprint model adapter; entries the adapter
 * rejects are dropped. The result list keeps fetch order.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationFingerprintData;

import java.util.ArrayList;
import java.util.List;

abstract
class AbstractSbtArgoTaskNotifFpData extends AbstractSbtArgoDeviceIoTask<List<ArgoFpEnrollmentProgressNotification>>
{
    /* __________________________________________________________________ config */

    public static final boolean MASTER_MODE_REQUIRED = true;

    /**
     * Called once per loop pass with the FL4 master command handler; it must return non-null data,
     * because its counts are read without a null check.
     */
    public abstract
    SbtNotificationFingerprintData fetchFpNotification(
        ISbtClientFl4MasterCmdHandler cmdHandler);

    /* ______________________________________________________________________ api */

                                             /*                    user-facing */
    protected
    AbstractSbtArgoTaskNotifFpData(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    /**
     * final, so no subclass can lift the master-mode requirement that device verification
     * enforces.
     */
    @Override
    public final
    boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }

    /* _____________________________________________________________ inner-facing */

    @Override
    public final
    Object executeTask()
    {
        ISbtClientFl4MasterCmdHandler cmdHandler =
            ioHandler.getFl4MasterCmdHandler();

        List<ArgoFpEnrollmentProgressNotification> fpEnrollProgressNotifs
            = new ArrayList<>();

        // initial bound; replaced by the remaining count the device reports
        int remainingItems = 65535;
        // Example: the first batch holds 4 notifications and reports 2 remaining, so the loop
        // fetches again. The next batch holds 2 and reports 0, so the loop ends with 6
        // notifications collected.
        while (remainingItems > 0)
        {
            SbtNotificationFingerprintData fetchedFpNotifData
                = this.fetchFpNotification(cmdHandler);
            // An empty batch stops the loop even if the previous batch reported items remaining.
            if (fetchedFpNotifData.getFpEnrollNotifsCount() <= 0) {
                break;
            }
            // Updated only from a non-empty batch, so the loop is driven by the device's count
            // after the first fetch.
            remainingItems = fetchedFpNotifData.getRemainingItems();

            for (SbtFpEnrollNotification sbtFpEnrollNotif
                : fetchedFpNotifData.getFpEnrollNotifs())
            {
                try {
                    // The adapter signals an unmappable notification with
                    // IllegalArgumentException, which drops that entry only; the rest of the batch
                    // is still processed.
                    fpEnrollProgressNotifs.add(
                        ioHandler.getFingerprintModelAdapter()
                            .wrapFpEnrollNotification(sbtFpEnrollNotif));
                }
                catch (IllegalArgumentException e) {
                    // notifications that cannot be mapped are skipped
                }
            }
        }

        return fpEnrollProgressNotifs;
    }
}
