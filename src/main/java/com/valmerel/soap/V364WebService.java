/*
 * Singleton facade over the SOAP endpoint. Each request method builds one command object, sends it
 * through a fresh Soap with createSOAPRequest, and wraps the reply string in a matching response
 * type. Callers must call setUrl before any request, and setIV364Context before the methods that
 * include the device UUID. The URL is kept in a static field, while the timeout and the context
 * belong to the instance. A transport failure inside Soap yields a null reply string, which is
 * still passed to the response constructor.
 */
package com.valmerel.soap;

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
import com.valmerel.soap.model.LogMaintenance;
import com.valmerel.soap.model.LogRecord;
import com.valmerel.soap.webresponse.CredentialMobileKeyResponse;
import com.valmerel.soap.webresponse.RemoteRequestResponse;
import com.valmerel.soap.webresponse.SystemGetFirmwareFileResponse;
import com.valmerel.soap.webresponse.SystemGetPackageInfoResponse;
import com.valmerel.soap.webresponse.SystemGetPackageNameResponse;
import com.valmerel.soap.webresponse.SystemGetVersionResponse;
import com.valmerel.soap.webresponse.SystemPollingResponse;
import com.valmerel.soap.webresponse.WebResponse;

public class V364WebService {

    /**
     * Instance returned by getInstance. The implicit public constructor still allows other
     * instances; they share urlString but not the timeout or the context.
     */
    private static final V364WebService Instance = new V364WebService();
    /**
     * Per-request timeout in milliseconds, applied to both connect and read. getSystemPolling adds
     * to it or replaces it.
     */
    private int timeout = 5000;
    private IV364Context iV364Context;

    /**
     * Because this field is static, setUrl on any instance changes the endpoint for all of them.
     * It stays null until setUrl is called.
     */
    private static String urlString;

    /**
     * Builds the key request from the PIN alone. The request's own mobile key signature is handed
     * to the response together with the reply.
     */
    public CredentialMobileKeyResponse getMobileKeyCredentials(String pPin) throws SoapException {

        String result;
        CredentialMobileKeyRequest credentialMobileKeyRequest = new CredentialMobileKeyRequest(pPin);
        result = getSoap().createSOAPRequest(credentialMobileKeyRequest, timeout);

        return new CredentialMobileKeyResponse(result, credentialMobileKeyRequest.getMobileKeySignature());
    }

    /**
     * Same exchange as above, with the keyboard ID also placed in the request.
     */
    public CredentialMobileKeyResponse getMobileKeyCredentials(String pKeyboardID,String pPin)
            throws SoapException {

        String result;
        CredentialMobileKeyRequest credentialMobileKeyRequest =
                new CredentialMobileKeyRequest(pKeyboardID, pPin);
        result = getSoap().createSOAPRequest(credentialMobileKeyRequest, timeout);

        return new CredentialMobileKeyResponse(result, credentialMobileKeyRequest.getMobileKeySignature());
    }

    /**
     * Variant that also passes a timestamp string through to the request.
     */
    public CredentialMobileKeyResponse getMobileKeyCredentials(String pKeyboardID, String pTimestamp, String pPin)
            throws SoapException {

        String result;
        CredentialMobileKeyRequest credentialMobileKeyRequest =
                new CredentialMobileKeyRequest(pKeyboardID, pTimestamp, pPin);
        result = getSoap().createSOAPRequest(credentialMobileKeyRequest, timeout);

        return new CredentialMobileKeyResponse(result, credentialMobileKeyRequest.getMobileKeySignature());
    }

    public SystemGetFirmwareFileResponse getFirmwareFile(String pFileName) throws SoapException {

        String result;
        SystemGetFirmwareFile oflacsSystemGetFirmwareFile = new SystemGetFirmwareFile(pFileName);
        result = getSoap().createSOAPRequest(oflacsSystemGetFirmwareFile, timeout);

        return new SystemGetFirmwareFileResponse(result);
    }

    /**
     * Remote request for a button, tagged with the UUID from the context.
     */
    public RemoteRequestResponse getSystemRemoteRequest(String pButtonID) throws SoapException {

        String result;
        SystemRemoteRequest systemRemoteRequest = new SystemRemoteRequest(getUUID(), pButtonID);
        result = getSoap().createSOAPRequest(systemRemoteRequest, timeout);

        return new RemoteRequestResponse(result);
    }

    /**
     * The overloads add an antenna index or a remote-card flag to the same request.
     */
    public RemoteRequestResponse getSystemRemoteRequest(String pButtonID,String pAntennaIndex)
            throws SoapException {

        String result;
        SystemRemoteRequest systemRemoteRequest = new SystemRemoteRequest(getUUID(), pButtonID,pAntennaIndex);
        result = getSoap().createSOAPRequest(systemRemoteRequest, timeout);

        return new RemoteRequestResponse(result);
    }

    public RemoteRequestResponse getSystemRemoteRequest(String pButtonID,boolean pIsRemoteCardRequest)
            throws SoapException {

        String result;
        SystemRemoteRequest systemRemoteRequest = new SystemRemoteRequest(getUUID(), pButtonID,pIsRemoteCardRequest);
        result = getSoap().createSOAPRequest(systemRemoteRequest, timeout);

        return new RemoteRequestResponse(result);
    }

    public SystemGetPackageInfoResponse getSystemGetPackageInfo() throws SoapException {

        String result;
        SystemGetPackageInfo systemGetPackageInfo = new SystemGetPackageInfo();
        result = getSoap().createSOAPRequest(systemGetPackageInfo, timeout);

        return new SystemGetPackageInfoResponse(result);
    }

    public SystemGetPackageNameResponse systemGetPackageName() throws SoapException {

        String result;
        SystemGetPackageName systemGetPackageName = new SystemGetPackageName();
        result = getSoap().createSOAPRequest(systemGetPackageName, timeout);

        return new SystemGetPackageNameResponse(result);
    }

    public SystemGetVersionResponse getSystemVersion() throws SoapException {

        String result;
        SystemGetVersion systemGetVersion = new SystemGetVersion();
        result = getSoap().createSOAPRequest(systemGetVersion, timeout);

        return new SystemGetVersionResponse(result);
    }

    /**
     * The value -1 selects the branch that sends no polling timeout.
     */
    public SystemPollingResponse getSystemPolling() throws SoapException {
        return getSystemPolling((short) -1);
    }

    /**
     * A non-negative pPollingTimeout is sent to the server and, read as seconds, added to the
     * transport timeout. With timeout 5000 and a polling timeout of 30, the call waits up to 5000
     * + 30 * 1000 = 35000 ms. A negative value sends the request without it and uses a fixed 11000
     * ms, ignoring setTimeout.
     */
    public SystemPollingResponse getSystemPolling(short pPollingTimeout) throws SoapException {

        String result;
        if(pPollingTimeout >= 0) {
            SystemPolling systemPolling = new SystemPolling(getUUID(), pPollingTimeout);
            result = getSoap().createSOAPRequest(systemPolling, timeout + (pPollingTimeout * 1000));
        } else {
            SystemPolling systemPolling = new SystemPolling(getUUID());
            result = getSoap().createSOAPRequest(systemPolling, 11000);
        }

        return new SystemPollingResponse(result);
    }

    /**
     * Remote init with a mobile key ID and signature; the overload below sends a hard-reset string
     * instead. Both carry the UUID.
     */
    public WebResponse getSystemRemoteInit(String pMobileKeyID, String pSignature) throws SoapException {

        SystemRemoteInit systemRemoteInit = new SystemRemoteInit(getUUID(), pMobileKeyID, pSignature);
        String result = getSoap().createSOAPRequest(systemRemoteInit, timeout);

        return new WebResponse(result);
    }

    public WebResponse getSystemRemoteInit(String pHardReset) throws SoapException {

        SystemRemoteInit systemRemoteInit = new SystemRemoteInit(getUUID(), pHardReset);
        String result = getSoap().createSOAPRequest(systemRemoteInit, timeout);

        return new WebResponse(result);
    }

    /**
     * Sends a batch of access log records in one request; logAppendMobileMaintenance does the same
     * for maintenance entries.
     */
    public WebResponse logAppendMobileAccess(LogRecord[] pLogRecords) throws SoapException {

        LogAppendMobileAccess logAppendMobileAccess = new LogAppendMobileAccess(pLogRecords);
        String result = getSoap().createSOAPRequest(logAppendMobileAccess, timeout);

        return new WebResponse(result);
    }

    public WebResponse logAppendMobileMaintenance(LogMaintenance[] pLogMaintenance) throws SoapException {

        LogAppendMobileMaintenance logAppendMobileMaintenance = new LogAppendMobileMaintenance(pLogMaintenance);
        String result = getSoap().createSOAPRequest(logAppendMobileMaintenance, timeout);

        return new WebResponse(result);

    }

    public static V364WebService getInstance() {
        return Instance;
    }

    /**
     * Creates a new Soap on each call and reads urlString at that moment, so a later setUrl
     * affects only the next request.
     */
    public Soap getSoap() {
        return new Soap(urlString);
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * HttpURLConnection treats 0 as no timeout at all.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Removes a single trailing slash before appending /api, so a base ending in / still yields
     * one slash before api. A null pUrl throws NullPointerException.
     */
    public void setUrl(String pUrl) {

        if(pUrl.endsWith("/"))
            pUrl = pUrl.substring(0, pUrl.length()-1);

        urlString = pUrl + "/api";
    }

    /**
     * Delegates to the context set through setIV364Context; if none has been set, this throws
     * NullPointerException.
     */
    public String getUUID() {
        return getIV364Context().getUUID();
    }

    public void setIV364Context(IV364Context pIV364Context) { iV364Context = pIV364Context; }
    public IV364Context getIV364Context() { return iV364Context; }

}
