/*
 * Drains user IDs from a device in master mode. The subclass's fetch is called repeatedly until
 * the device reports none remaining or returns an empty batch. Each ID is mapped through the user
 * model adapter, and IDs the adapter rejects are dropped. The returned list keeps fetch order.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationUserIdData;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import java.util.ArrayList;
import java.util.List;

abstract
class AbstractSbtArgoTaskNotifUserIdData extends AbstractSbtArgoDeviceIoTask<List<ArgoUserId>>
{
    /* __________________________________________________________________ config */

    public static final boolean MASTER_MODE_REQUIRED = true;

    /**
     * Called once per loop pass; the returned data must be non-null, because its counts are read
     * directly.
     */
    public abstract
    SbtNotificationUserIdData fetchUserIdNotification(
        ISbtClientFl4MasterCmdHandler cmdHandler);

    /* ______________________________________________________________________ api */

                                             /*                    user-facing */
    protected
    AbstractSbtArgoTaskNotifUserIdData(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    /**
     * final, so every subclass keeps the master-mode requirement.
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
        ISbtClientFl4MasterCmdHandler cmdHandler
            = ioHandler.getFl4MasterCmdHandler();

        List<ArgoUserId> argoUserIds
            = new ArrayList<>();

        // initial bound; replaced by the remaining count the device reports
        int remainingItems = 65535;
        // Example: a batch of 10 IDs reporting 5 remaining causes another fetch. A batch of 5
        // reporting 0 ends the loop with 15 IDs.
        while (remainingItems > 0)
        {
            SbtNotificationUserIdData fetchedUserIdNotifData =
                this.fetchUserIdNotification(cmdHandler);

            // An empty batch ends the loop regardless of any remaining count reported earlier.
            if (fetchedUserIdNotifData.getUserIdsCount() <= 0) {
                break;
            }
            remainingItems = fetchedUserIdNotifData.getRemainingItems();

            for (SbtUserId sbtUserId : fetchedUserIdNotifData.getUserIds()) {

                try {
                    // IllegalArgumentException from the adapter skips only this ID; the others in
                    // the batch are still collected.
                    argoUserIds.add(ioHandler.getUserModelAdapter().wrapUserId(sbtUserId));
                }
                catch (IllegalArgumentException e) {
                    // user ids that cannot be mapped are skipped
                }
            }
        }

        return argoUserIds;
    }
}
