/*
 * Defines the remote calls a platform client offers. These cover uploading access and maintenance
 * logs, and getting credentials through an invitation token, a UUID or a keychain id. They also
 * cover fetching package info and firmware files, and system calls for polling, remote sessions,
 * package name and version. Every method declares the checked PlatformException, so each caller
 * must catch it or pass it on.
 */
package com.valmerel.v364sdk.core.platformservice;

import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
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

import java.util.List;

public interface IPlarformApi {

    /**
     * Both log uploads send a whole list in one call and get back one response for it.
     */
    LogAppendMobileAccessResponse logAppendMobileAccess(List<LogLock> logLockList) throws PlatformException;

    LogAppendMobileMaintenanceResponse logAppendMobileMaintenance(List<LogMobileMaintenance> logMobileMaintenanceList) throws PlatformException;

    /**
     * The three credential routes all return CredentialRequestResponse, so callers handle the
     * result the same way whichever route they use.
     */
    CredentialRequestResponse enrollInvitation(String channel, String userAgent, String invitationToken) throws PlatformException;

    CredentialRequestResponse enrollUUID(String uuid, String deviceName) throws PlatformException;

    CredentialRequestResponse getMobileCredentialKeychain(String channel, String userAgent, String keychainId) throws PlatformException;

    PackageInfoResponse getPackageInfoResponse() throws PlatformException;

    FirmwareFileResponse getFirmwareFile(String fileId)  throws PlatformException;

    /**
     * lastMessageId is a short, so it can only hold values from -32768 to 32767.
     */
    SystemPollingResponse systemPolling(String sessionId, short lastMessageId) throws PlatformException;

    SystemPollingResponse systemPolling(String sessionId) throws PlatformException;

    /**
     * Overloaded with and without a token; both forms return RemoteInitResponse.
     */
    RemoteInitResponse systemRemoteInit(String destinationDeviceId, String sessionId, String token) throws PlatformException;

    RemoteInitResponse systemRemoteInit(String destinationDeviceId, String sessionId) throws PlatformException;

    /**
     * The overloads differ only in the third argument: none, a Boolean or a String. A bare null
     * literal as the third argument matches both the Boolean and String forms, so it will not
     * compile unless it is cast.
     */
    RemoteRequestResponse systemRemoteRequest(String command, String sessionId) throws PlatformException;

    RemoteRequestResponse systemRemoteRequest(String command, String sessionId, Boolean parameter) throws PlatformException;

    RemoteRequestResponse systemRemoteRequest(String command, String sessionId, String parameter) throws PlatformException;

    SystemGetPackageNameResponse systemGetPackageName() throws PlatformException;

    SystemGetVersionResponse systemGetVersion() throws PlatformException;

}
