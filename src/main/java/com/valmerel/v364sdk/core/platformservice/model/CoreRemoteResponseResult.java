/*
 * Four outcomes of a remote response, starting with a no-result value.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public enum CoreRemoteResponseResult {
    NoResult,
    OpSuccess,
    OpLogicalError,
    OpPhisicalError
}
