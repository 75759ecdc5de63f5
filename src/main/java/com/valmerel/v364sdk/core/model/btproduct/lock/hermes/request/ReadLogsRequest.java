package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

/**
 * Asks a lock for a page of its logs in the given mode; the sequence flag is 1 for every page
 * after the first (continue reading) and 0 for the first.
 */
public class ReadLogsRequest extends HermesRequest {

    private final int logMode;

    private final int logSequence;

    public ReadLogsRequest(String signature, int logMode, boolean nextPage) {
        super(signature);
        this.logMode = logMode;
        this.logSequence = nextPage ? 1 : 0;
    }

    public int getLogMode() {
        return logMode;
    }

    public int getLogSequence() {
        return logSequence;
    }
}
