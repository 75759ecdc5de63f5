/*
 * Creates SbtArgoDeviceAddress instances from a hex string or from raw bytes, each paired with an
 * isValid check that applies the same rule as the matching create method.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddressFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;

public class SbtArgoDeviceAddressFactory implements ArgoDeviceAddressFactory {

    @Override
    public ArgoDeviceAddress create(String hexString) throws IllegalArgumentException {
        ArgUtils.assertNotNull(hexString);

        final SbtDeviceMacAddress address_sbt = SbtDeviceMacAddress.fromString(hexString);

        return new SbtArgoDeviceAddress(address_sbt);
    }

    @Override
    public boolean isValid(String hexString) {
        try {
            // A string counts as valid when SbtDeviceMacAddress.fromString parses it, the same
            // parse that create(String) uses. Only IllegalArgumentException is caught, so any
            // other exception reaches the caller.
            SbtDeviceMacAddress.fromString(hexString);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isValid(byte[] byteArr) {
        // Only the length is checked: a 6-byte array is valid, while a 5-byte array or null is
        // not, and the byte contents are never inspected.
        return (null != byteArr) && (byteArr.length == 6);
    }

    @Override
    public ArgoDeviceAddress create(byte[] byteArr) throws IllegalArgumentException {
        // Enforces the same six-byte length that isValid(byte[]) tests.
        ArgUtils.assertArraySize(byteArr, 6);

        final SbtDeviceMacAddress address_sbt = new SbtDeviceMacAddress(UBytes.create(byteArr));
        return new SbtArgoDeviceAddress(address_sbt);
    }
}
