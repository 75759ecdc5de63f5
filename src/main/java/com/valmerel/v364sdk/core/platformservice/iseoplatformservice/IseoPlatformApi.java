/*
 * Adapts the SDK's platform API onto SOAP calls. Each public method builds a command object and
 * sends it through the shared Soap client with a timeout in milliseconds. It then parses the
 * returned string into a library web-response and copies the fields into the SDK's own response
 * model. A null reply becomes a PlatformException, and a SoapException is rethrown as a
 * PlatformException that carries only its message. Private helpers do the shared conversions:
 * status and result enums, key info, mobile key lists, firmware files, and arrays of log records.
 * The Soap client is fixed at construction and used by every request.
 */
package com.valmerel.v364sdk.core.platformservice.iseoplatformservice;

import com.valmerel.soap.Soap;
import com.valmerel.soap.SoapException;
import com.valmerel.soap.command.CredentialMobileKeyRequest;
import com.valmerel.soap.command.LogAppendMobileAccess;
import com.valmerel.soap.command.LogAppendMobileMaintenance;
import com.valmerel.soap.command.SystemGetFirmwareFile;
import com.valmerel.soap.command.SystemGetPackageInfo;
import com.valmerel.soap.command.SystemGetPackageName;
import com.valmerel.soap.command.SystemGetVersion;
import com.valmerel.soap.command.SystemPolling;
import com.valmerel.soap.command.SystemRemoteInit;
import com.valmerel.soap.command.SystemRemoteRequest;
import com.valmerel.soap.model.CredentialMobileKey;
import com.valmerel.soap.model.KeyInfo;
import com.valmerel.soap.model.LogMaintenance;
import com.valmerel.soap.model.LogRecord;
import com.valmerel.soap.model.MobileKeySignature;
import com.valmerel.soap.model.RemoteResponseResult;
import com.valmerel.soap.model.RemoteResponseStatus;
import com.valmerel.soap.webresponse.CredentialMobileKeyResponse;
import com.valmerel.soap.webresponse.SystemGetFirmwareFileResponse;
import com.valmerel.soap.webresponse.SystemGetPackageInfoResponse;
import com.valmerel.soap.webresponse.WebResponse;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.core.platformservice.IPlarformApi;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.core.platformservice.model.CoreKeyExtraInfo;
import com.valmerel.v364sdk.core.platformservice.model.CoreKeyInfo;
import com.valmerel.v364sdk.core.platformservice.model.CoreMobileKey;
import com.valmerel.v364sdk.core.platformservice.model.CorePackageInfo;
import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseResult;
import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseStatus;
import com.valmerel.v364sdk.core.platformservice.model.response.CredentialRequestResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.FirmwareFileResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.LogAppendMobileAccessResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.LogAppendMobileMaintenanceResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.PackageInfoResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.RemoteInitResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.RemoteRequestResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemGetPackageNameResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemGetVersionResponse;
import com.valmerel.v364sdk.core.platformservice.model.response.SystemPollingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IseoPlatformApi implements IPlarformApi {

    /**
     * Simple class name, used only as the logger name.
     */
    private static final String TAG = IseoPlatformApi.class.getSimpleName();
    private Soap mSoap;
    /**
     * Base request timeout in milliseconds (10 000). Most requests use it as is. Polling adds
     * extra time on top of it, and the two log uploads pass 10 * 1000 directly instead of reading
     * it.
     */
    private static int DEFAULT_MS_SOAP_TIMEOUT = 10 * 1000;

    private final Logger logger = Logger.getLogger(TAG);

    /**
     * The client is stored without a null check, so a null client only fails, with a
     * NullPointerException, on the first request.
     */
    public IseoPlatformApi(Soap mSoap) {
        this.mSoap = mSoap;
    }

    /**
     * Reads the shared static timeout; every request that uses the default goes through this
     * getter.
     */
    public static int getDefaultMsSoapTimeout() {
        return DEFAULT_MS_SOAP_TIMEOUT;
    }

    @Override
    public SystemPollingResponse systemPolling(String encoderId) throws PlatformException {
        // The sentinel -1 makes the two-argument overload take its "no delay given" branch, so the
        // SystemPolling command is built without a delay.
        return systemPolling(encoderId, (short) -1);
    }

    @Override
    public SystemPollingResponse systemPolling(String encoderId, short polling_sec) throws PlatformException {
        try {
            logger.log(Level.INFO, "systemPolling delay: " + polling_sec);
            String soapResp;
            // Zero or a positive delay is sent to the server, and the timeout grows with it. For
            // example, polling_sec = 5 gives 10 000 + 5 * 1000 = 15 000 ms. The short is widened
            // to int before multiplying, so even 32767 * 1000 fits.
            if (polling_sec >= 0) {
                soapResp = mSoap.createSOAPRequest(new SystemPolling(encoderId, polling_sec), getDefaultMsSoapTimeout() + (polling_sec * 1000));
            } else {
                // Without a delay the timeout is fixed at 10 000 + 10 000 = 20 000 ms.
                soapResp = mSoap.createSOAPRequest(new SystemPolling(encoderId), getDefaultMsSoapTimeout() + (10 * 1000));
            }

            // The Soap client returning null instead of a body is treated as a transport failure.
            if (soapResp != null) {
                com.valmerel.soap.webresponse.SystemPollingResponse resp = new com.valmerel.soap.webresponse.SystemPollingResponse(soapResp);

                // A reply with no status element yields NoRequest. A status that is present goes
                // through the mapper, which throws PlatformException for any value it does not
                // list.
                CoreRemoteResponseStatus status = CoreRemoteResponseStatus.NoRequest;
                if (resp.getRemoteResponseStatus() != null) {
                    status = getRemoteResponseStatusFromSoap(resp.getRemoteResponseStatus().getStatus());
                }
                return new SystemPollingResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion(), resp.getEncoderId(), resp.isSlaveModeEnabled(), resp.isAutonomousMode(), resp.getVarCfgData(), status);
            } else {
                throw new PlatformException("http error");
            }

        } catch (SoapException e) {
            // Only the message survives the wrap; the original exception is not attached as a
            // cause.
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public RemoteInitResponse systemRemoteInit(String encoderId, String requestData) throws PlatformException {
        try {
            // The reply is read as a plain WebResponse, so only the result code, message and API
            // version reach the caller.
            String soapResp = mSoap.createSOAPRequest(new SystemRemoteInit(encoderId, requestData), getDefaultMsSoapTimeout());
            if (soapResp != null) {
                WebResponse resp = new WebResponse(soapResp);
                return new RemoteInitResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion());
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }

    }

    @Override
    public RemoteInitResponse systemRemoteInit(String encoderId, String keyMobileId, String requestData) throws PlatformException {
        try {
            // The command takes requestData before keyMobileId, the reverse of this method's
            // parameter order.
            String soapResp = mSoap.createSOAPRequest(new SystemRemoteInit(encoderId, requestData, keyMobileId), getDefaultMsSoapTimeout());
            if (soapResp != null) {
                WebResponse resp = new WebResponse(soapResp);
                return new RemoteInitResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion());
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public RemoteRequestResponse systemRemoteRequest(String encoderId, String keyId) throws PlatformException {
        try {
            // The three systemRemoteRequest overloads differ only in how the command is built. All
            // of them parse the reply through getRemoteRequestResponse, so status, result, key
            // info and firmware are handled the same way.
            String soapResp = mSoap.createSOAPRequest(new SystemRemoteRequest(encoderId, keyId), getDefaultMsSoapTimeout());
            if (soapResp != null) {
                return getRemoteRequestResponse(soapResp);
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public RemoteRequestResponse systemRemoteRequest(String encoderId, String keyId, String keyMobileId) throws PlatformException {
        try {
            String soapResp = mSoap.createSOAPRequest(new SystemRemoteRequest(encoderId, keyId, keyMobileId), getDefaultMsSoapTimeout());
            if (soapResp != null) {
                return getRemoteRequestResponse(soapResp);
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public RemoteRequestResponse systemRemoteRequest(String encoderId, String keyId, Boolean printRequestData) throws PlatformException {
        try {
            // The Boolean is unboxed here, so a null printRequestData throws NullPointerException
            // before any request is sent.
            String soapResp = mSoap.createSOAPRequest(new SystemRemoteRequest(encoderId, keyId, printRequestData.booleanValue()), getDefaultMsSoapTimeout());

            if (soapResp != null) {
                return getRemoteRequestResponse(soapResp);
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public CredentialRequestResponse enrollInvitation(String invitationData, String fcmId, String deviceId) throws PlatformException {
        try {
            // The request object creates a MobileKeySignature. That same instance must be passed
            // to the parser along with the reply, because CredentialMobileKeyResponse is built
            // from both.
            CredentialMobileKeyRequest req = new CredentialMobileKeyRequest(invitationData, deviceId);
            String soapResp = mSoap.createSOAPRequest(req, getDefaultMsSoapTimeout());
            if (soapResp != null) {
                // fcmId, not deviceId, is passed as the id that is stored in every returned
                // CoreMobileKey.
                return getMobileKeyCredentials(fcmId, soapResp, req.getMobileKeySignature());
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public CredentialRequestResponse enrollUUID(String UUID, String deviceId) throws PlatformException {
        try {
            // Only the UUID goes into the request. deviceId is used solely as the id that the
            // parser copies into each mobile key.
            CredentialMobileKeyRequest req = new CredentialMobileKeyRequest(UUID);
            String soapResp = mSoap.createSOAPRequest(req, getDefaultMsSoapTimeout());
            if (soapResp != null) {
                return getMobileKeyCredentials(deviceId, soapResp, req.getMobileKeySignature());
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public FirmwareFileResponse getFirmwareFile(String firmwareId) throws PlatformException {
        try {
            // The firmware id is the only request parameter; the reply carries the file itself.
            String soapResp = mSoap.createSOAPRequest(new SystemGetFirmwareFile(firmwareId), getDefaultMsSoapTimeout());
            if (soapResp != null) {
                SystemGetFirmwareFileResponse resp = new SystemGetFirmwareFileResponse(soapResp);
                // The name, MD5 and data of the reply's firmware file are copied into the core
                // model.
                CoreFirmwareFile firmwareFile = new CoreFirmwareFile(resp.getFirmwareFile().getName(), resp.getFirmwareFile().getMD5(), resp.getFirmwareFile().getData());
                return new FirmwareFileResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion(), firmwareFile);
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public CredentialRequestResponse getMobileCredentialKeychain(String deviceId, String fcmId, String protectionKey) throws PlatformException {
        try {

            // The request is built from the device id, a null second argument and the protection
            // key. Its signature is then handed to the shared parser, as in the enrollment
            // methods.
            CredentialMobileKeyRequest req = new CredentialMobileKeyRequest(deviceId, null, protectionKey);
            String soapResp = mSoap.createSOAPRequest(req, getDefaultMsSoapTimeout());
            if (soapResp != null) {
                return getMobileKeyCredentials(fcmId, soapResp, req.getMobileKeySignature());
            } else {
                throw new PlatformException("Network Error");
            }

        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public PackageInfoResponse getPackageInfoResponse() throws PlatformException {
        try {
            String soapRespData = mSoap.createSOAPRequest(new SystemGetPackageInfo(), getDefaultMsSoapTimeout());
            if (soapRespData != null) {
                SystemGetPackageInfoResponse soapResp = new SystemGetPackageInfoResponse(soapRespData);
                // Each string in the package file info becomes one CorePackageInfo, in the same
                // order. An empty array yields an empty package list.
                String[] files = soapResp.getPackageFileInfo();
                CorePackageInfo[] packageInfo = new CorePackageInfo[files.length];
                for (int i = 0; i < files.length; i++) {
                    packageInfo[i] = new CorePackageInfo(files[i]);
                }
                return new PackageInfoResponse(soapResp.getResCode(), soapResp.getMessage(), soapResp.getApiVersion(), packageInfo);
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public LogAppendMobileAccessResponse logAppendMobileAccess(List<LogLock> logLocks) throws PlatformException {
        try {
            // The logs are encoded into SOAP records before sending, and the timeout here is a
            // fixed 10 000 ms.
            String soapResp = mSoap.createSOAPRequest(new LogAppendMobileAccess(encodeLogRecord(logLocks)), 10 * 1000);
            if (soapResp == null) {
                throw new PlatformException("Network Error");
            }
            // Only the result code, message and API version are read from the upload reply.
            WebResponse resp = new WebResponse(soapResp);
            return new LogAppendMobileAccessResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion());
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public LogAppendMobileMaintenanceResponse logAppendMobileMaintenance(List<LogMobileMaintenance> logMobileMaintenance) throws PlatformException {
        try {
            // Same flow as the access log upload, using maintenance records and the same fixed 10
            // 000 ms timeout.
            String soapResp = mSoap.createSOAPRequest(new LogAppendMobileMaintenance(encodeLogMobileMaintenance(logMobileMaintenance)), 10 * 1000);
            if (soapResp == null) {
                throw new PlatformException("Network Error");
            }
            WebResponse resp = new WebResponse(soapResp);
            return new LogAppendMobileMaintenanceResponse(resp.getResCode(), resp.getMessage(), resp.getApiVersion());
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public SystemGetPackageNameResponse systemGetPackageName() throws PlatformException {

        try {
            logger.log(Level.INFO, "systemGetPackageNameResponse");
            // The command has no parameters; the server answers with its package name data.
            String soapRespData = mSoap.createSOAPRequest(new SystemGetPackageName(), getDefaultMsSoapTimeout());
            if (soapRespData != null) {
                com.valmerel.soap.webresponse.SystemGetPackageNameResponse soapResp = new com.valmerel.soap.webresponse.SystemGetPackageNameResponse(soapRespData);
                return new SystemGetPackageNameResponse(soapResp.getResCode(), soapResp.getVersion(), soapResp.getApiVersion(), soapResp.getVersion());
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    @Override
    public SystemGetVersionResponse systemGetVersion() throws PlatformException {
        try {
            logger.log(Level.INFO, "systemGetVersion");
            // The command has no parameters and uses the default timeout.
            String soapRespData = mSoap.createSOAPRequest(new SystemGetVersion(), getDefaultMsSoapTimeout());
            if (soapRespData != null) {
                com.valmerel.soap.webresponse.SystemGetVersionResponse soapResp = new com.valmerel.soap.webresponse.SystemGetVersionResponse(soapRespData);
                return new SystemGetVersionResponse(soapResp.getResCode(), soapResp.getVersion(), soapResp.getApiVersion(), soapResp.getVersion());
            } else {
                throw new PlatformException("Network Error");
            }
        } catch (SoapException e) {
            throw new PlatformException(e.getMessage());
        }
    }

    /**
     * Returns null when the reply has no key info. The extra info, which holds key status and the
     * validity and validation dates, is optional and stays null when absent. The remaining fields
     * are copied one to one.
     */
    private CoreKeyInfo getKeyInfoFromSoapKeyInfo(KeyInfo info) {
        CoreKeyInfo keyInfo = null;
        if (info != null) {
            CoreKeyExtraInfo coreKeyExtraInfo = null;
            if (info.getExtraInfo() != null) {
                coreKeyExtraInfo = new CoreKeyExtraInfo(
                        info.getExtraInfo().getKeyStatus(),
                        info.getExtraInfo().getValidityStart(),
                        info.getExtraInfo().getValidityEnd(),
                        info.getExtraInfo().getValidationEnd()
                );
            }
            keyInfo = new CoreKeyInfo(
                    info.getKeyFamily(),
                    info.getKeyType(),
                    info.getBatteryLevel(),
                    info.getKeySerialNumber(),
                    info.getFwVersion(),
                    coreKeyExtraInfo
            );
        }
        return keyInfo;
    }

    /**
     * Builds the credential response from the raw reply and the request's signature. Every
     * returned key gets the deviceId argument as its device id, whichever id the caller passed in
     * that position. If the reply has no key list, the result holds an empty list, not null. The
     * credential header and the plant maintenance blocks are copied straight through.
     */
    private CredentialRequestResponse getMobileKeyCredentials(String deviceId, String soapRespData, MobileKeySignature mobileKeySignature) {
        CredentialMobileKeyResponse soapResp = new CredentialMobileKeyResponse(soapRespData, mobileKeySignature);
        List<CoreMobileKey> mobileKeys = new ArrayList<>();
        if (soapResp.getCredentialMobileKeysResponse() != null) {
            for (CredentialMobileKey mobileKey : soapResp.getCredentialMobileKeysResponse()) {
                mobileKeys.add(new CoreMobileKey(
                        mobileKey.getGateUid(),
                        mobileKey.getGateId(),
                        mobileKey.getGateName(),
                        mobileKey.getGateDescription(),
                        mobileKey.isEmergency(),
                        mobileKey.isAlwaysOpen(),
                        mobileKey.isOpenOnPrivacy(),
                        mobileKey.isTakeOwnership(),
                        mobileKey.isResetOwnership(),
                        mobileKey.getKeyRawData(),
                        deviceId,
                        mobileKey.getGateDeviceType(),
                        mobileKey.getGateMacAddress(),
                        mobileKey.isGateInitialized(),
                        mobileKey.isOpen(),
                        mobileKey.isMaintenance(),
                        mobileKey.getMaintGateSignatureRawData(),
                        mobileKey.getMaintGateInitRawData(),
                        mobileKey.getMaintGateInitIdx(),
                        mobileKey.getMaintGateSettingsRawData(),
                        mobileKey.getMaintGateSettingsIdx(),
                        mobileKey.getMaintGateResetRawData(),
                        mobileKey.getMaintBlackListRawData(),
                        mobileKey.getMaintTimeProfilesIdx(),
                        mobileKey.getMaintTimeProfilesRawData(),
                        mobileKey.getMaintGateInitBLERawData()
                ));
            }
        }
        return new CredentialRequestResponse(
                soapResp.getResCode(),
                soapResp.getMessage(),
                soapResp.getApiVersion(),
                soapResp.getRndCredential(),
                soapResp.getResultDetails(),
                soapResp.getCredentialId(),
                soapResp.getValidityStart(),
                soapResp.getValidityEnd(),
                soapResp.getValidationEnd(),
                soapResp.getMaintPlantSignatureRawData(),
                soapResp.getMaintClockRawData(),
                soapResp.getMaintDSTRawData(),
                soapResp.getMaintDSTIdx(),
                soapResp.getMaintHolidaysRawData(),
                soapResp.getMaintHolidaysIdx(),
                soapResp.getMaintCardConfigRawData(),
                soapResp.getMaintCardConfigIdx(),
                mobileKeys
        );
    }

    /**
     * The list position becomes each record's first constructor argument, so records are numbered
     * in list order. For example, three logs give 0, 1 and 2. An empty list gives an empty array,
     * and a null list throws NullPointerException on size().
     */
    private LogRecord[] encodeLogRecord(List<LogLock> logLocks) {
        LogRecord logRecordList[] = new LogRecord[logLocks.size()];
        for (int i = 0; i < logLocks.size(); i++) {
            LogLock log = logLocks.get(i);
            logRecordList[i] = new LogRecord(i, log.getEventDate(), log.getGateId(), log.getCredentialId(), log.getCopyNumber(), log.getOperation(), log.getResult());
        }
        return logRecordList;
    }

    /**
     * Each entry maps to one LogMaintenance, keeping its event time, gate id, operation map and
     * MAC address. Unlike access records, no position index is added.
     */
    private LogMaintenance[] encodeLogMobileMaintenance(List<LogMobileMaintenance> logLocks) {
        LogMaintenance logRecordList[] = new LogMaintenance[logLocks.size()];
        for (int i = 0; i < logLocks.size(); i++) {
            LogMobileMaintenance log = logLocks.get(i);
            logRecordList[i] = new LogMaintenance(log.getEventTime(), log.getGateId(), log.getOperationMap(), log.getMacAddress());
        }
        return logRecordList;
    }

    /**
     * Absent parts of the reply get defaults: status NoRequest, result NoResult, a null firmware
     * file, and null key info through the key info helper. Status and result values that are
     * present must be ones the mappers list, or PlatformException is thrown.
     */
    private RemoteRequestResponse getRemoteRequestResponse(String soapResp) throws PlatformException {
        com.valmerel.soap.webresponse.RemoteRequestResponse resp = new com.valmerel.soap.webresponse.RemoteRequestResponse(soapResp);
        CoreRemoteResponseStatus status = CoreRemoteResponseStatus.NoRequest;
        if (resp.getRemoteResponseStatus() != null) {
            status = getRemoteResponseStatusFromSoap(resp.getRemoteResponseStatus().getStatus());
        }
        CoreRemoteResponseResult result = CoreRemoteResponseResult.NoResult;
        if (resp.getRemoteResponseResult() != null) {
            result = getRemoteResponseResultFromSoap(resp.getRemoteResponseResult().getResult());
        }
        CoreFirmwareFile firmwareFile = null;
        if (resp.getFirmwareFile() != null) {
            firmwareFile = new CoreFirmwareFile(resp.getFirmwareFile().getName(),
                    resp.getFirmwareFile().getMD5(),
                    resp.getFirmwareFile().getData());
        }
        return new RemoteRequestResponse(
                resp.getResCode(),
                resp.getMessage(),
                resp.getApiVersion(),
                getKeyInfoFromSoapKeyInfo(resp.getKeyInfo()),
                resp.getRequestData(),
                firmwareFile,
                resp.getNewFirmwareVersion(),
                status,
                result,
                resp.getNewFirmwareType(),
                resp.getNewFirmwareVersion(),
                resp.getResultsDetails()
        );
    }

    /**
     * Maps the ten listed library status values one to one onto the core values of the same name.
     * Any other value reaches the default and throws. A null status throws NullPointerException at
     * the switch itself.
     */
    private CoreRemoteResponseStatus getRemoteResponseStatusFromSoap(RemoteResponseStatus.STATUS status) throws PlatformException {
        switch (status) {
            case AutoWrite:
                return CoreRemoteResponseStatus.AutoWrite;
            case NoRequest:
                return CoreRemoteResponseStatus.NoRequest;
            case SlaveRead:
                return CoreRemoteResponseStatus.SlaveRead;
            case SlaveWrite:
                return CoreRemoteResponseStatus.SlaveWrite;
            case EncoderInit:
                return CoreRemoteResponseStatus.EncoderInit;
            case AutoFwUpdate:
                return CoreRemoteResponseStatus.AutoFwUpdate;
            case OperationEnd:
                return CoreRemoteResponseStatus.OperationEnd;
            case SlaveRequest:
                return CoreRemoteResponseStatus.SlaveRequest;
            case SlaveFwUpdate:
                return CoreRemoteResponseStatus.SlaveFwUpdate;
            case AutoFwUpdateRequest:
                return CoreRemoteResponseStatus.AutoFwUpdateRequest;
            default:
                throw new PlatformException("RemoteResponseStatus missing");
        }
    }

    /**
     * Maps the four listed library result values one to one by name. Anything else throws
     * PlatformException, and a null value throws NullPointerException at the switch.
     */
    private CoreRemoteResponseResult getRemoteResponseResultFromSoap(RemoteResponseResult.RESULT status) throws PlatformException {
        switch (status) {
            case NoResult:
                return CoreRemoteResponseResult.NoResult;
            case OpSuccess:
                return CoreRemoteResponseResult.OpSuccess;
            case OpLogicalError:
                return CoreRemoteResponseResult.OpLogicalError;
            case OpPhisicalError:
                return CoreRemoteResponseResult.OpPhisicalError;
            default:
                throw new PlatformException("RemoteResponseResult missing");
        }
    }


}
