/*
 * Maps a result string to one of four RESULT values, chosen once in the constructor and read
 * through getResult.
 */
package com.valmerel.soap.model;

public class RemoteResponseResult {
    private RESULT result;

    public enum RESULT {
        NoResult,
        OpSuccess,
        OpLogicalError,
        OpPhisicalError
    }

    public RemoteResponseResult(String result) {
        // Matching is exact and case-sensitive, so any other text, such as opsuccess, gives
        // NoResult. A null argument throws NullPointerException from the switch.
        switch (result) {
            case "OpPhisicalError":
                this.result = RESULT.OpPhisicalError;
                break;
            case "OpLogicalError":
                this.result = RESULT.OpLogicalError;
                break;
            case "OpSuccess":
                this.result = RESULT.OpSuccess;
                break;
            default:
                this.result = RESULT.NoResult;
                break;
        }
    }

    public RESULT getResult() {
        return this.result;
    }
}
