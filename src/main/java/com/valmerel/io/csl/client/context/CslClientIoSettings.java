/*
 * Holds mutable I/O timing values that start at the defaults below. The copy constructor takes a
 * snapshot, so that later setter calls on either object leave the other one unchanged.
 */
package com.valmerel.io.csl.client.context;

import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Timeouts (ms) and retries of a CSL client: the base I/O timeout added to each data request's own
 * timeout, the session (handshake) I/O timeout, the receive retry count and the broadcast period.
 */
public class CslClientIoSettings {

    public static final int DEFAULT_BASE_IO_TIMEOUT_MS = 1000;

    public static final int DEFAULT_SESSION_IO_TIMEOUT_MS = 500;

    public static final int DEFAULT_RECV_RETRY_COUNT = 1;

    public static final int DEFAULT_BROADCAST_PERIOD_MS = 1000;

    /**
     * The fields are not final, so one shared instance changes for every holder; copy it to keep a
     * holder isolated.
     */
    private int baseIoTimeout = DEFAULT_BASE_IO_TIMEOUT_MS;

    private int sessionIoTimeout = DEFAULT_SESSION_IO_TIMEOUT_MS;

    private int recvRetryCount = DEFAULT_RECV_RETRY_COUNT;

    private int broadcastPeriod = DEFAULT_BROADCAST_PERIOD_MS;

    public CslClientIoSettings() {
    }

    public CslClientIoSettings(final CslClientIoSettings other) {
        // A null source is rejected before any field is read.
        ArgUtils.assertNotNull(other);
        this.baseIoTimeout = other.baseIoTimeout;
        this.sessionIoTimeout = other.sessionIoTimeout;
        this.recvRetryCount = other.recvRetryCount;
        this.broadcastPeriod = other.broadcastPeriod;
    }

    public int getBaseIoTimeout() {
        return baseIoTimeout;
    }

    /**
     * The setters do no range checks, so zero or negative values are stored as given.
     */
    public void setBaseIoTimeout(int baseIoTimeout) {
        this.baseIoTimeout = baseIoTimeout;
    }

    public int getSessionIoTimeout() {
        return sessionIoTimeout;
    }

    public void setSessionIoTimeout(int sessionIoTimeout) {
        this.sessionIoTimeout = sessionIoTimeout;
    }

    public int getRecvRetryCount() {
        return recvRetryCount;
    }

    public void setRecvRetryCount(int recvRetryCount) {
        this.recvRetryCount = recvRetryCount;
    }

    public int getBroadcastPeriod() {
        return broadcastPeriod;
    }

    public void setBroadcastPeriod(int broadcastPeriod) {
        this.broadcastPeriod = broadcastPeriod;
    }
}
