/*
 * Presents an SbtDeviceSystemStateExt as an ArgoDeviceSystemStateExt, passing the log unread-event
 * flags through from the wrapped object.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;

class SbtArgoDeviceSystemStateExt extends AbstractArgoModelForeignEntityWrapper<SbtDeviceSystemStateExt>
        implements ArgoDeviceSystemStateExt {

    public SbtArgoDeviceSystemStateExt(SbtDeviceSystemStateExt foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public boolean[] getLogUnreadEventPendingFlags() {
        // Returns the wrapped object's array as it comes back.
        return foreignEntity.getLogUnreadEventPendingFlags();
    }

    @Override
    public boolean isLogUnreadEventPending(int slotIdx) {
        // Only slot indices 0 through 3 reach the Sbt layer; for example, -1 or 4 returns false
        // without constructing an SbtLogNotifSlotIdx.
        if ((slotIdx < 0) || (slotIdx > 3)) {
            return false;
        }
        return foreignEntity.isLogUnreadEventPending(new SbtLogNotifSlotIdx(slotIdx));
    }
}
