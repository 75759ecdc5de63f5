/*
 * Creates, for one lock and vendor, the Runnable strategy that opens that lock and reports the
 * outcome through the supplied callback.
 */
package it.evverel.modules.jagosdk.openstrategy;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.JagoCallback;

public interface JagoOpenStrategyFactory {
    JagoOpenStrategy createIseoOpen(long jagoLockId, String jagoSerialNumber, String lockMac,
                                    IseoDeviceVendor deviceVendor, String logDescription,
                                    JagoCallback<Void> jagoCallback);
}
