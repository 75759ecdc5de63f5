/*
 * Maps a status string to a STATUS value once in the constructor and exposes it through a getter,
 * with no way to change it afterwards.
 */
package com.valmerel.soap.model;

public class RemoteResponseStatus {
    private STATUS status;

    public enum STATUS {
        NoRequest,
        SlaveRequest,
        SlaveWrite,
        SlaveRead,
        SlaveFwUpdate,
        AutoWrite,
        AutoFwUpdate,
        OperationEnd,
        EncoderInit,
        AutoFwUpdateRequest
    }

    public RemoteResponseStatus(String status) {
        // Nine strings map to the constant of the same name. NoRequest is reached only through
        // default, so the text NoRequest and any unknown or differently cased text both yield it.
        // Matching is on the whole string, so AutoFwUpdateRequest never lands in the AutoFwUpdate
        // case. A null argument throws NullPointerException.
        switch (status) {
            case "AutoFwUpdate":
                this.status = STATUS.AutoFwUpdate;
                break;
            case "SlaveFwUpdate":
                this.status = STATUS.SlaveFwUpdate;
                break;
            case "SlaveRead":
                this.status = STATUS.SlaveRead;
                break;
            case "SlaveRequest":
                this.status = STATUS.SlaveRequest;
                break;
            case "EncoderInit":
                this.status = STATUS.EncoderInit;
                break;
            case "AutoWrite":
                this.status = STATUS.AutoWrite;
                break;
            case "OperationEnd":
                this.status = STATUS.OperationEnd;
                break;
            case "AutoFwUpdateRequest":
                this.status = STATUS.AutoFwUpdateRequest;
                break;
            case "SlaveWrite":
                this.status = STATUS.SlaveWrite;
                break;
            default:
                this.status = STATUS.NoRequest;
                break;
        }
    }

    public STATUS getStatus() {
        return this.status;
    }
}
