/*
 * Copies the eight log fields between the SDK LogLock and the DroidLogLock entity, passing them
 * positionally in the same order in both directions.
 */
package com.valmerel.v364droidsdk.core.keychain.codec;

import com.valmerel.v364droidsdk.core.keychain.model.DroidLogLock;
import com.valmerel.v364sdk.core.keychain.LogLock;

public class DroidLogCodec {

    public static DroidLogLock decode(LogLock logLock) {
        return new DroidLogLock(
                logLock.getPlantAddress(),
                logLock.getEventDate(),
                logLock.getEventDateSeconds(),
                logLock.getGateId(),
                logLock.getOperation(),
                logLock.getResult(),
                logLock.getCredentialId(),
                logLock.getCopyNumber()
        );
    }

    public static LogLock encode(DroidLogLock droidLogLock) {
        // The entity's database id is not carried over, because LogLock is built from the eight
        // data fields only.
        return new LogLock(
                droidLogLock.getPlantAddress(),
                droidLogLock.getEventDate(),
                droidLogLock.getEventDateSeconds(),
                droidLogLock.getGateId(),
                droidLogLock.getOperation(),
                droidLogLock.getResult(),
                droidLogLock.getCredentialId(),
                droidLogLock.getCopyNumber()
        );
    }
}
