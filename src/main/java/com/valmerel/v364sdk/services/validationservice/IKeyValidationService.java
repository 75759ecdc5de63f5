package com.valmerel.v364sdk.services.validationservice;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateService;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;
import com.valmerel.v364sdk.services.validationservice.model.IPollingEvent;
import com.valmerel.v364sdk.services.validationservice.model.IV364;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;

/**
 * The Interface IKeyValidationService.
 */
public interface IKeyValidationService {

    /**
     * Do the validation of the key: activates the key if it wasn't and retrieves
     * the battery state.
     *
     * @param v364
     * @param f9000Application the key to validate
     * @param firmwareUpdateEvent
     * @return the result of the key validation process
     * @throws V364SdkException the V364 sdk exception
     */
    public IValidationResult doValidation(IV364 v364, IF9000Application f9000Application,
            IFirmwareUpdateEvent firmwareUpdateEvent) throws V364SdkException;

    /**
     * Do the validation of the key: activates the key if it wasn't and retrieves
     * the battery state.
     *
     * @param v364                  the V364
     * @param f9000Application      the f9000
     * @param firmwareUpdateEvent   the firmware update event
     * @param activationPinCodeEvent the activation pin code event
     * @return the result of the key validation process
     * @throws V364SdkException the V364 sdk exception
     */
    public IValidationResult doValidation(IV364 v364, IF9000Application f9000Application,
            IFirmwareUpdateEvent firmwareUpdateEvent, IActivationPinCodeEvent activationPinCodeEvent)
            throws V364SdkException;

    /**
     * Gets the encoder id.
     *
     * @param v364 the V364
     * @return the encoder id
     * @throws V364SdkException the V364 sdk exception
     */
    public int getEncoderId(IV364 v364) throws V364SdkException;

    /**
     * Enroll user.
     *
     * @param v364 the V364
     * @throws V364SdkException the V364 sdk exception
     */
    public void enrollUser(IV364 v364) throws V364SdkException;

    /**
     * Enroll user.
     *
     * @param v364         the V364
     * @param b64userLogin the b64 encoded login
     * @throws V364SdkException the V364 sdk exception
     */
    public void enrollUser(IV364 v364, String b64userLogin) throws V364SdkException;

    /**
     * Checks the connection with the V364 server. If this method return no
     * exception the connection is ok. Otherwise exceptions are thrown.
     *
     * @throws V364SdkException the V364 sdk exception
     */
    public void checkV364Connection(IV364 v364) throws V364SdkException;

    /**
     * Checks if the V364 network/server is reliable.
     *
     * @param v364
     * @return true, if the V364 network/server is not reliable, false otherwise
     */
    public boolean isBadV364Network(IV364 v364) throws V364SdkException;

    /**
     * Gets the v364 info.
     *
     * @param host the host
     * @return the v364 info
     * @throws V364SdkException the V364 sdk exception
     */
    public IV364 getV364(String host) throws V364SdkException;

    /**
     * Starts the recurrent key validation
     *
     * @param v364
     * @param pollingEvent
     * @throws V364SdkException the V364 sdk exception
     */
    public void startPolling(IV364 v364, IPollingEvent pollingEvent) throws V364SdkException;

    /**
     * Stops the recurrent key validation
     *
     * @throws V364SdkException the V364 sdk exception
     */
    public void stopPolling() throws V364SdkException;

    /**
     * Checks if is keep alive.
     *
     * @return true if Keep Alive is running
     */
    public boolean isKeepingAlive();

    /**
     * Disable firmware upgrade of the f9000key.
     *
     * @param v364
     * @throws V364SdkException the V364 sdk exception
     */
    public void disableFwUpgrade(IV364 v364) throws V364SdkException;

    /**
     * Checks if is polling is running.
     *
     * @return true if Polling is running
     */
    public boolean isPollingRunning();

    /**
     * Connect the mobile device to a key.
     *
     * @param scannedKey the key info from the scan service
     * @return the connected F9000 application
     * @throws V364SdkException the V364 sdk exception
     */
    public IF9000Application keyConnect(IKeyScanInfo scannedKey) throws V364SdkException;

    /**
     * Start keep alive.
     *
     * @param f9000Application
     * @throws V364SdkException the v364 sdk exception
     */
    public void startKeepAlive(IF9000Application f9000Application) throws V364SdkException;

    /**
     * Stop keep alive.
     *
     * @throws V364SdkException the v364 sdk exception
     */
    public void stopKeepAlive() throws V364SdkException;

    /**
     * Gets the user info used by API to recognize the user.
     *
     * @return the UserIdentity reference
     */
    public IUserIdentity getUserIdentity();

    /**
     * Sets the if enable SOAP message logging.
     *
     * @param enable the new if enable SOAP logger
     */
    public void setSoapLoggerEnable(boolean enable);

    /**
     * Gets the soap logs.
     *
     * @return the soap logs
     */
    public String getSoapLogs();

    /**
     * Checks if the logger of SOAP messages is enabled.
     *
     * @return true if logging is enabled, false otherwise
     */
    public boolean isLoggerSoapEnabled();

    /**
     * Checks if the V364 URI is https.
     *
     * @param v364
     * @return true if it's https, false otherwise
     */
    public boolean isHttps(IV364 v364);

    /**
     * Gets the firmware update service.
     *
     * @return the firmware update service
     */
    public IFirmwareUpdateService getFirmwareUpdateService();
}
