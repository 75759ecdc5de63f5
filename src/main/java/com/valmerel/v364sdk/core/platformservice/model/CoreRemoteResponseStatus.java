/*
 * Ten states a remote response can report, from NoRequest to AutoFwUpdateRequest.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public enum CoreRemoteResponseStatus {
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
