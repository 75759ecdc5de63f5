/*
 * Holds a lock id, a key and a key version. These are either given directly or copied from a
 * connection's getDisplayName, getRssi and getAddress3 values; only the id is read back.
 */
package com.solravex.tesalocklibrary;

final class LockCredentials {
    private final String lockKey;
    private int keyVersion;
    private final String lockId;

    public LockCredentials(TesaLockConnection oldSession) {
        this.lockKey = oldSession.getDisplayName();
        this.keyVersion = oldSession.getRssi();
        this.lockId = oldSession.getAddress3();
    }

    public LockCredentials (String lockId, String lockKey, int keyVersion) {
        this.lockKey = lockKey;
        this.keyVersion = keyVersion;
        this.lockId = lockId;
    }

    public String getLockId() {
        return lockId;
    }
}
