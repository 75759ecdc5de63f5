/*
 * Opens an ISEO lock through a vendor-specific lock service, choosing the Argo or V364 path from
 * the vendor given at construction; it is driven through run() from AbstractOpenStrategy. The Argo
 * path fetches an open token from the REST client, connects by MAC and opens. It then reuses the
 * same token to sync pending card credentials and report the battery level before disconnecting.
 * The V364 path connects with service data recorded by the scan service, opens and uploads logs.
 * Every asynchronous lock call is made sequential by waiting on a FutureArgoCallback's get(), so
 * open() holds its calling thread until the lock calls finish.
 */
package it.evverel.modules.jagosdk.openstrategy.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceBatteryLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.codec.impl.IseoDeviceCodecProvider;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.openstrategy.util.Util;
import it.evverel.modules.jagosdk.service.rest.dto.AcsOpenRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.AcsOpenResponseDTO;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialSimpleDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockAdditionalInfoRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SyncCredentialRequestDTO;
import it.evverel.modules.jagosdk.service.rest.dto.SyncCredentialResponseDTO;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockScanService;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceArgo;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;
import it.evverel.modules.jagosdk.service.smartlock.util.FutureArgoCallback;
import it.evverel.modules.jagosdk.service.smartlock.util.RestRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;

public class IseoOpenStrategy extends AbstractOpenStrategy {

    private String jagoSerialNumber;
    private long jagoLockId;
    private String logDescription;
    private String macAddress;
    /**
     * Built once in the constructor from the Argo model manager and passed to every Argo open; the
     * V364 path does not use it.
     */
    private ArgoUserOptions userOption;

    private ISmartLockScanService smartLockScanService;
    private ISmartLockServiceArgo argoLockService;
    private ISmartLockServiceV364 v364LockService;
    private RestServiceGenerator restServiceGenerator;

    /**
     * Selects the open path in open(); only ISEO_ARGO and ISEO_VEGA are handled.
     */
    private IseoDeviceVendor deviceVendor;

    public IseoOpenStrategy(long jagoLockId, String jagoSerialNumber, String lockMac,
                            IseoDeviceVendor deviceVendor, String logDescription,
                            JagoCallback<Void> callback, ISmartLockScanService smartLockScanService,
                            ISmartLockServiceArgo argoLockService, ISmartLockServiceV364 v364LockService,
                            RestServiceGenerator restServiceGenerator) {

        super(callback);

        this.argoLockService = argoLockService;
        this.jagoLockId = jagoLockId;
        this.jagoSerialNumber = jagoSerialNumber;
        this.macAddress = lockMac;
        this.logDescription = logDescription;
        // This dereferences argoLockService even for a V364 lock, so a null Argo service fails
        // construction whatever the vendor.
        this.userOption = Util.createArgoUserOptions(argoLockService.getIseoModelManager());
        this.restServiceGenerator = restServiceGenerator;
        this.deviceVendor = deviceVendor;
        this.v364LockService = v364LockService;
        this.smartLockScanService = smartLockScanService;
    }

    /**
     * Best-effort teardown run from openArgo's finally block: any failure from disconnecting or
     * waiting is swallowed, so it never replaces the result or exception of the open itself.
     */
    private void disconnect() throws ExecutionException {
        try {
            FutureArgoCallback<Void> callback = new FutureArgoCallback<>();
            this.argoLockService.disconnect(callback);
            callback.get();
        } catch (Exception ignored) {
        }
    }

    /**
     * Removes the given users from the currently connected Argo lock using the server-issued open
     * token; any failure propagates to handleCards, which treats it as the whole batch failing.
     */
    private void eraseUsersFromConnectedLock(List<ArgoUserId> userIds, String token) throws ExecutionException {
        FutureArgoCallback<Void> callback = new FutureArgoCallback<>();

        this.argoLockService.eraseUsersBlock(token, userIds, callback);
        callback.get();
    }

    /**
     * Synchronizes card credentials between the server and the connected Argo lock. It fetches the
     * pending removals and insertions for this serial number, applies each list as one block
     * operation, then tells the server which credential IDs were applied. A failed initial fetch
     * propagates, while failed lock operations only shrink what is reported.
     */
    private void handleCards(String jagoSerialNumber, String token) throws JagoRestException {
        // get cards to sync
        Call credentialRestCall = this.restServiceGenerator.getClient().getCredentialsToSync(jagoSerialNumber);

        SyncCredentialResponseDTO syncCredentialResponseDTO = new RestRequest<SyncCredentialResponseDTO>(credentialRestCall).execute();

        // handle cards
        ArrayList<ArgoUserId> userIdsToBeErased = new ArrayList<>();
        ArrayList<Long> credentialIdsUpdated = new ArrayList<>();
        // Each credential to remove becomes an ArgoUser only to obtain its lock-side user ID; its
        // server ID is collected alongside for reporting.
        for (CredentialSimpleDTO credentialSimpleDTO: syncCredentialResponseDTO.toBeRemoved) {
            ArgoUser userToBeErased = Util.createArgoUserFromCredential(argoLockService.getIseoModelManager(), credentialSimpleDTO);
            userIdsToBeErased.add(userToBeErased.getId());
            credentialIdsUpdated.add(credentialSimpleDTO.id);
        }

        ArrayList<ArgoUser> usersToBeStored = new ArrayList<>();
        ArrayList<Long> credentialIdsInserted = new ArrayList<>();
        for(CredentialSimpleDTO credentialSimpleDTO: syncCredentialResponseDTO.toBeInserted) {
            ArgoUser userToBeStored = Util.createArgoUserFromCredential(argoLockService.getIseoModelManager(), credentialSimpleDTO);
            usersToBeStored.add(userToBeStored);
            credentialIdsInserted.add(credentialSimpleDTO.id);
        }

        // Erase runs before store. If the erase block fails, none of the removed IDs are reported:
        // three failed removals leave credentialIdsUpdated empty while the insertions still
        // proceed.
        if (userIdsToBeErased.size() > 0) {
            try {
                eraseUsersFromConnectedLock(userIdsToBeErased, token);
            } catch (Exception e) {
                credentialIdsUpdated.clear();
            }
        }

        // This is all-or-nothing per batch as well: a failed store clears every inserted ID, so
        // those IDs are not reported as synced.
        if(usersToBeStored.size() > 0) {
            try {
                storeUsersInConnectedLock(usersToBeStored, token);
            } catch (Exception e) {
                credentialIdsInserted.clear();
            }
        }

        // The server is contacted only when something was applied. For example, two successful
        // removals and a failed store send both updated IDs and an empty inserted list.
        if(credentialIdsInserted.size() > 0 || credentialIdsUpdated.size() > 0 ) {
            SyncCredentialRequestDTO syncDTO = new SyncCredentialRequestDTO(credentialIdsUpdated, credentialIdsInserted);
            Call updateCall = this.restServiceGenerator.getClient().updateCredentialsSyncedStatus(syncDTO);
            new RestRequest<Void>(updateCall).execute();
        }
    }

    /**
     * The token must be obtained before connecting. Card sync and battery reporting reuse both the
     * token and the open connection, so they run before the finally block disconnects.
     */
    private void openArgo() throws Exception {
        try {
            // get open token from server
            Call call = this.restServiceGenerator.getClient().open(new AcsOpenRequestDTO(this.jagoSerialNumber));

            AcsOpenResponseDTO acsOpenResponseDTO = new RestRequest<AcsOpenResponseDTO>(call).execute();
            String token = acsOpenResponseDTO.getPassword();

            // connect to lock
            FutureArgoCallback<ArgoDevice> callback = new FutureArgoCallback<>();
            this.argoLockService.connect(this.macAddress, callback);
            // The connected device is kept to derive the open type and, after the open, to read
            // its battery state.
            ArgoDevice argoDevice = callback.get();

            // open with connected lock
            ArgoDeviceOpenType openType = Util.createArgoOpenType(argoDevice);
            FutureArgoCallback<Void> openCallback = new FutureArgoCallback<>();
            this.argoLockService.open(token, this.logDescription, this.userOption, openType, openCallback);
            openCallback.get();

            // Post-open work is isolated: any failure here is only printed, so a successful open
            // still ends in onResponse.
            try {
                handleCards(this.jagoSerialNumber, token);

                // update battery after open with connected lock
                ArgoDeviceBatteryLevel batteryLevel = argoDevice.getSystemState().getBatteryLevel();
                // LEVEL_NA is skipped, so no update is sent for it; any other level is decoded
                // into an integer percentage and stored against jagoLockId.
                if (!batteryLevel.equals(ArgoDeviceBatteryLevel.LEVEL_NA)) {
                    int batteryLevelValue = IseoDeviceCodecProvider.getInstance().getDeviceBatteryPercentageDecoder().decode(batteryLevel);
                    SmartLockAdditionalInfoRequestDTO additionalInfoRequest = new SmartLockAdditionalInfoRequestDTO(batteryLevelValue);
                    Call batteryCall = this.restServiceGenerator.getClient().updateSmartLockAdditionalInfo(this.jagoLockId, additionalInfoRequest);
                    new RestRequest<Void>(batteryCall).execute();
                }

            } catch (Exception e) {
                // log the error but the open is ok so return the success
                e.printStackTrace();

            }

        } catch (ExecutionException e) {
            // Lock-call failures arrive wrapped in ExecutionException. A JagoLockException cause
            // is rethrown as is, and any other cause is wrapped in a new JagoLockException. Other
            // exceptions, such as a failed token request, propagate unchanged.
            if (e.getCause() instanceof JagoLockException) {
                throw (JagoLockException) e.getCause();
            }

            throw new JagoLockException(e);
        } finally {
            // This runs on success and on every failure, including a failed connect, so the Argo
            // service is asked to disconnect each time.
            disconnect();
        }

    }

    /**
     * Connects using the serialized service data that the scan service stored under this MAC, then
     * opens; unlike the Argo path there is no token, card sync or battery update.
     */
    private void openV364() throws Exception {
        try {
            // connect
            FutureArgoCallback<ILock> callback = new FutureArgoCallback<>();
            // This lookup relies on an earlier scan having recorded this MAC.
            String serializedServiceData = this.smartLockScanService.getV364LockFoundMap().get(macAddress);
            this.v364LockService.connect(macAddress, serializedServiceData, callback);
            callback.get();

            // open
            FutureArgoCallback<Void> openCallback = new FutureArgoCallback<>();
            this.v364LockService.open(openCallback);
            openCallback.get();

        } catch (ExecutionException e) {
            if (e.getCause() instanceof JagoLockException) {
                throw (JagoLockException) e.getCause();
            }

            throw new JagoLockException(e);
        } catch (Exception e) {
            // Every other exception is also converted, so this path throws JagoLockException for
            // any failure.
            throw new JagoLockException(e);
        } finally {
            // Logs are uploaded after success and failure alike, and any upload error is ignored
            // so it cannot mask the open's outcome.
            try {
                FutureArgoCallback<Void> callback = new FutureArgoCallback<>();
                this.v364LockService.uploadLogs(callback);
                callback.get();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the new users to the connected Argo lock in one block with the open token;
     * handleCards treats any failure as the whole batch not stored.
     */
    private void storeUsersInConnectedLock(List<ArgoUser> usersToBeStored, String token) throws ExecutionException {
        FutureArgoCallback<Void> callback = new FutureArgoCallback<>();
        this.argoLockService.setUsersBlock(token, usersToBeStored, callback);
        callback.get();
    }

    @Override
    public void open() throws Exception {
        // A vendor outside the two handled cases throws JagoException, which run() reports through
        // onFailure. A null vendor makes the switch throw NullPointerException, which is reported
        // the same way.
        switch (deviceVendor) {
            case ISEO_ARGO: openArgo(); break;
            case ISEO_VEGA: openV364(); break;
            default: throw new JagoException("Device type to open not specified");
        }
    }
}
