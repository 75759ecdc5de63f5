package it.evverel.modules.jagosdk;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategyFactory;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.util.List;

/**
 * Interface of a Jago SDK instance. Allow BLE scan initialization and execution and interaction with Jago.
 */
public interface JagoSDK {

    /**
     * Starts a BLE device scan, looking for Jago devices of the given device vendors.
     *
     * @param deviceVendors       a list of joined IseoDeviceVendor to filter devices during the BLE scan
     * @param scanStartCallback a callback to monitor the scan's outcome.
     * @throws JagoException something went wrong during the scan process.
     */
    void startScan(List<IseoDeviceVendor> deviceVendors, JagoCallback<Void> scanStartCallback) throws JagoException, InterruptedException;

    /**
     * Stops the ongoing scan, if any.
     */
    void stopScan();

    /**
     * Starts a BLE device scan, looking for user-enabled Jago devices of the given device vendors.
     *
     * @param deviceVendors       a list of joined IseoDeviceVendor to filter devices during the BLE scan
     * @param scanStartCallback a callback to monitor the scan's outcome.
     * @throws JagoException something went wrong during the scan process.
     */
    void startEnabledLocksScan(List<IseoDeviceVendor> deviceVendors, JagoCallback<Void> scanStartCallback) throws JagoException;

    /**
     * Retrieves the Mobile UUID associated with the user's smartphone.
     *
     * @return a String containing the uuid associated with the user smartphone.
     * @throws JagoException something went wrong during the uuid retrieving.
     */
    String getUserMobileUUID() throws JagoException;

    /**
     * Executes the given open strategy on a background thread to open the door
     *
     * @param jagoOpenStrategy: Open strategy dedicated to the SmartLockIseo
     */
    void open(JagoOpenStrategy jagoOpenStrategy);


    /**
     * Retrieves the user credentials associated with the user saved at the backend.
     *
     * @param getCredentialsCallback a callback to monitor the user credentials retrieval outcome.
     */
    void refreshCredentials(JagoCallback<List<CredentialResponseDTO>> getCredentialsCallback);

    /**
     * Retrieves the user credentials associated with the user saved.
     *
     * @return a list of credential associated with the user.
     */
    List<CredentialResponseDTO> getCredentials();

    /**
     * Update the bearer token used by the SDK for server communication.
     *
     * @param bearerToken the token used by the SDK for server communication.
     */
    void updateAccessToken(String bearerToken);

    /**
     * Gets the open strategy factory.
     *
     * @return a {@link JagoOpenStrategyFactory}.
     */
    JagoOpenStrategyFactory getOpenFactory();

    /**
     * Triggers the read of the initial hyper tag smart lock info.
     */
    void triggerInitialHyperTagSmartLock();
}
