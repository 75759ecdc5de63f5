/*
 * Signals scan success without data, or failure with an Exception.
 */
package it.evverel.modules.argosdk.commons.lockservice.callbacks;

public interface LockServiceScanCallback {
    void onSuccess();

    void onFailure(Exception ex);
}
