/*
 * Reads device information from a lock with the Hermes READ_DEVICE_INFO command and returns it as
 * the public IDeviceInfo type. The constructor accepts only an IseoLock. call() sends a request
 * carrying the credential's maintenance-gate signature and decodes the reply with a device-info
 * codec instead of the generic Hermes one. It checks the result code, then converts the internal
 * response into IDeviceInfo.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadDeviceInfoRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.ReadDeviceInfoRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.ReadDeviceInfoResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.ReadDeviceInfoResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.hermes.DeviceInfoCodec;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;

import java.util.concurrent.Callable;

/**
 * HermesReadDeviceInfoTask class implements send the hermes read device info command to lock.
 */
public class HermesReadDeviceInfoTask implements Callable<IDeviceInfo> {
    private IseoLock lock;
    private MobileCredential mobileCredential;

    @Override
    public IDeviceInfo call() throws Exception {
        ReadDeviceInfoRequest rdiRequest = new ReadDeviceInfoRequest(
                mobileCredential.getMaintGateSignatureRawData()
        );
        byte[] rdiRequestBytes = new ReadDeviceInfoRequestCodec().encode(rdiRequest);
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.READ_DEVICE_INFO, rdiRequestBytes);
        // This decoder yields a ReadDeviceInfoResponse, which is the type DeviceInfoCodec takes
        // later, and it also exposes the result code checked next.
        ReadDeviceInfoResponse hrdiResp = new ReadDeviceInfoResponseCodec().decode(hermesResponse);
        if(hrdiResp.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + hrdiResp.getResult());
        }
        // Despite its name, encode() here maps the decoded lock response into the SDK's
        // IDeviceInfo model, and it runs only after a non-negative result.
        return new DeviceInfoCodec().encode(hrdiResp);
    }

    public HermesReadDeviceInfoTask(MobileCredential mobileCredential, ILock lock) throws V364SdkException {
        // A null lock or any other ILock implementation is rejected with SDK_INTERNAL_ERROR.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }
}
