/*
 * Runs maintenance commands on a lock using the maintenance credential held in the keychain, and
 * drives lock firmware updates through the firmware update service. Each public command first
 * checks that the keychain was updated in the current session. It then finds the lock's
 * credential, falling back to the gate chosen with setMobileCredential, and the credential's plant
 * where the command needs it. The command is wrapped as a task object, submitted to the command
 * executor and awaited inside taskExecutor.tryTask. initLock chains single commands in a fixed
 * order, and readLogs, initCmd and resetToFactory also store or upload records through the
 * credential service after the lock command returns.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl;

import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateService;
import com.valmerel.v364droidsdk.service.mobilecredentialservice.DroidMobileCredentialService;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesEnterMaintenanceModeTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesInitTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesKeepAliveTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesLockDisconnectTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesReadDeviceInfoTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesReadLogsCommitTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesReadLogsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesResetToFactoryTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesUpdateBlacklistTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesUpdateFimwareTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteCardConfigTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteClockTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteDstTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteHolidaysTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteSettingsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes.HermesWriteTimeProfileTask;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileHermesCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredential;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.HermesUpdateType;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.LogMode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MobileHermesCmdService implements IMobileHermesCmdService {
    private static final String TAG = MobileHermesCmdService.class.getSimpleName();

    /**
     * Collaborators are public fields with no constructor here, so they must be assigned before
     * commands run. mobileCredentialService is read by checkCurrSession at the start of nearly
     * every command, and userIdentity is read only when entering maintenance mode.
     */
    public IKeyChain keyChain;
    public MobileTaskExecutor taskExecutor;
    public DroidFirmwareUpdateService firmwareUpdateService;
    public DroidMobileCredentialService mobileCredentialService;
    public DroidUserIdentity userIdentity;
    /**
     * Holds the gate uid from the last setMobileCredential call and stays null until then. While
     * it is null, a lock with no credential under its own name fails lookup instead of falling
     * back.
     */
    private String selGateUid = null;

    /**
     * Pause in milliseconds between the switch command and the boot device connection in the
     * bootloader path of doUpdateFirmwareTask. With 8000 it blocks the calling thread for eight
     * seconds.
     */
    private static int MILLISEC_SWITCH_WAIT = 8000;
    private final Logger logger = Logger.getLogger(TAG);


    /**
     * Resolves the firmware file from the plant's package list. The first package whose name
     * starts with the device's firmware prefix wins, so array order decides when several match.
     * With no match, or an empty array, it throws FIRMWARE_FILE_ERROR before any lock command is
     * sent.
     */
    @Override
    public void updateFirmware(ILock lock, IDeviceInfo deviceInfo, HermesUpdateType pos, IFirmwareUpdateEvent callback) throws V364SdkException {
        logger.log(Level.INFO,"updateFirmware");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        IPackageInfo[] packageInfos = firmwareUpdateService.getPackageInfos(plant.getAddress());
        IPackageInfo packageInfo = null;
        for(IPackageInfo p : packageInfos) {
            if(p.getName().startsWith(deviceInfo.getFirmwarePrefix())) {
                packageInfo = p;
                break;
            }
        }

        if(packageInfo == null) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "Fw File not found");
        }

        // The chosen package is fetched for the same plant address, and a null result is rejected
        // in doUpdateFirmwareTask.
        IFirmwareFile firmwareFile = firmwareUpdateService.getFirmwareFile(plant.getAddress(), packageInfo);

        doUpdateFirmwareTask(lock, pos, mobileCredential, plant, firmwareFile, callback);
    }

    /**
     * Same flow as the overload above, but with a caller-supplied file, so no package lookup is
     * done. A null file still fails in doUpdateFirmwareTask.
     */
    @Override
    public void updateFirmware(ILock lock, HermesUpdateType pos, IFirmwareFile firmwareFile, IFirmwareUpdateEvent callback) throws V364SdkException {
        logger.log(Level.INFO,"updateFirmware");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        doUpdateFirmwareTask(lock, pos, mobileCredential, plant, firmwareFile, callback);
    }

    /**
     * A negative last-update time marks a keychain not refreshed in this session. For example, -1
     * throws KEYCHAIN_NOT_UPDATED while 0 passes, so only negatives are rejected.
     */
    private void checkCurrSession() throws V364SdkException {
        if(mobileCredentialService.getLastKeyChainUpdateMonotonicTime() < 0L)
        {
            throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_NOT_UPDATED, "Keychain not updated in current session");
        }
    }

    /**
     * Chooses between two update paths. Unless pos is MAIN_APP_APPLICATION_PROTOCOL or the file
     * name ends with .bic in any letter case, the lock gets a switch command, the thread waits,
     * and the file is sent to the boot device found by the lock's MAC address. For example, pos
     * MAIN_APP_APPLICATION_PROTOCOL with app.hex, or any pos with FW.BIC, goes to
     * updateLockFirmwareOnApplication with the maintenance gate signature.
     */
    private void doUpdateFirmwareTask(ILock lock, HermesUpdateType pos, MobileCredential mobileCredential, Plant plant, IFirmwareFile firmwareFile, IFirmwareUpdateEvent callback) throws V364SdkException {
        if(firmwareFile == null) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "Fw File not found");
        }
        if(!(pos == HermesUpdateType.MAIN_APP_APPLICATION_PROTOCOL || firmwareFile.getName().toLowerCase().endsWith(".bic"))) {
            // The wait starts only after tryTask returns, and the boot connection starts only
            // after the wait, so the three steps run strictly in order on the calling thread.
            taskExecutor.tryTask(() -> runUpdateFirmwareTask(mobileCredential, lock, pos));
            try {
                Thread.sleep(MILLISEC_SWITCH_WAIT);
            } catch (InterruptedException e) {
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR,e.getMessage());
            }
            IBTBootloader btBootloader = firmwareUpdateService.connectBootDevice(lock.getMacAddress());
            firmwareUpdateService.updateFirmware(btBootloader, firmwareFile, callback);
        }
        else {
            firmwareUpdateService.updateLockFirmwareOnApplication(lock, mobileCredential.getMaintGateSignatureRawData(), firmwareFile, callback);
        }
    }

    /**
     * Looks the credential up by lock name first, and by verifyGate only when that lookup misses.
     * Either way the result must carry maintenance permission, so a credential found by lock name
     * without it throws a permission error rather than trying the gate. With verifyGate null and
     * nothing under the lock name, it throws KEYCHAIN_CREDENTIAL_NOT_FOUND.
     */
    private MobileCredential getMobileCredentialFromKeyChain(ILock lock, String verifyGate) throws V364SdkException {
        MobileCredential mobileCredential = keyChain.getMobileCredential(lock.getLockName());
        if(mobileCredential == null) {
            if(verifyGate == null) {
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "MobileCredential is null");
            }

            mobileCredential = keyChain.getMobileCredential(verifyGate);
            if(mobileCredential == null) {
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "MobileCredential is null");
            }
        }

        if(!mobileCredential.isMaintenance()) {
            throw new V364SdkException(V364SdkErrorCode.V364_API_INVALID_CREDENTIAL_PERMISSION, "Maintenance permission is not available");
        }

        return mobileCredential;
    }

    /**
     * The plant is keyed by the credential's plant address, and a missing plant throws
     * KEYCHAIN_CREDENTIAL_NOT_FOUND.
     */
    private Plant getPlantFromKeyChain(MobileCredential mobileCredential) throws V364SdkException {
        Plant plant = keyChain.getPlant(mobileCredential.getPlantAddress());
        if(plant == null)
        {
            throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "MobileCredential is null");
        }
        return plant;
    }

    /**
     * Each run helper follows this pattern: build one task object, submit it to the shared command
     * executor and block in get until it finishes. A failure inside the task comes out of get as
     * an ExecutionException and leaves this helper.
     */
    private Void runDisconnect(ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesLockDisconnectTask(lock));

        return task.get();
    }

    /**
     * pos is reduced to its getValue() before the task is built.
     */
    public Void runUpdateFirmwareTask(MobileCredential mobileCredential, ILock lock, HermesUpdateType pos) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesUpdateFimwareTask(mobileCredential, lock, pos.getValue(), -1));

        return task.get();  // throws the exception if one occurred during the invocation
    }

    /**
     * This is the only task that also receives userIdentity, so that field must be set before
     * entering maintenance mode.
     */
    public Void runEnterMaintenanceMode(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesEnterMaintenanceModeTask(mobileCredential, plant, userIdentity, lock));
        return task.get();  // throws the exception if one occurred during the invocation
    }

    public Void runInitCmd(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesInitTask(mobileCredential, plant, lock));
        return task.get();  // throws the exception if one occurred during the invocation
    }

    private Void runKeepAlive(MobileCredential mobileCredential, ILock lock, int timeoutSecs) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesKeepAliveTask(mobileCredential, lock, timeoutSecs));
        return task.get();
    }

    public IDeviceInfo runReadDeviceInfo(MobileCredential mobileCredential, ILock lock) throws Exception {
        Future<IDeviceInfo> task = taskExecutor.getCommandExecutor().submit(new HermesReadDeviceInfoTask(mobileCredential, lock));
        return task.get();
    }

    /**
     * Typed as a raw List because the task result is only bounded as a List here. readLogs passes
     * it on as List<ILockLogRecord> without checking the elements.
     */
    public List runReadLogs(MobileCredential mobileCredential, ILock lock, LogMode logMode) throws Exception {
        Future<? extends List> task = taskExecutor.getCommandExecutor().submit(new HermesReadLogsTask(mobileCredential, lock, logMode));
        return task.get();
    }

    public Void runReadLogsCommit(MobileCredential mobileCredential, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesReadLogsCommitTask(mobileCredential, lock));
        return task.get();
    }

    public Void runResetToFactory(MobileCredential mobileCredential, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesResetToFactoryTask(mobileCredential, lock));
        return task.get();
    }

    /**
     * Only the blacklist index from the device info's update indexes reaches the task, so a stale
     * deviceInfo sends a stale index. initLock reads device info fresh right before this step.
     */
    public Void runUpdateBlacklist(MobileCredential mobileCredential, ILock lock, IDeviceInfo deviceInfo) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesUpdateBlacklistTask(mobileCredential, lock, deviceInfo.getUpateIdx().getBlackList()));
        return task.get();
    }


    /**
     * The card config, DST, holidays and time profile tasks all take the plant, so their public
     * commands resolve it before tryTask.
     */
    public Void runWriteCardConfig(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesWriteCardConfigTask(mobileCredential, plant, lock));
        return task.get();
    }


    public Void runWriteDst(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesWriteDstTask(mobileCredential, plant, lock));
        return task.get();
    }


    public Void runWriteHolidays(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesWriteHolidaysTask(mobileCredential, plant, lock));
        return task.get();
    }


    /**
     * Settings need only the credential and lock, so writeSettings skips the plant lookup.
     */
    public Void runWriteSettings(MobileCredential mobileCredential, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesWriteSettingsTask(mobileCredential, lock));
        return task.get();
    }

    public Void runWriteTimeProfile(MobileCredential mobileCredential, Plant plant, ILock lock) throws Exception {
        Future<Void> task = taskExecutor.getCommandExecutor().submit(new HermesWriteTimeProfileTask(mobileCredential, plant, lock));
        return task.get();
    }

    /**
     * Needs only a current session, not a credential, so it works for locks with no maintenance
     * credential in the keychain.
     */
    @Override
    public void disconnect(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"disconnect");

        checkCurrSession();

        taskExecutor.tryTask(() -> runDisconnect(lock));
    }

    @Override
    public void enterInMaintenanceMode(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"enterInMaintenanceMode");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        // Credential and plant are resolved on the calling thread before tryTask, so keychain
        // errors are thrown without any lock traffic.
        taskExecutor.tryTask(() -> runEnterMaintenanceMode(mobileCredential, plant, lock));
    }

    /**
     * The maintenance log is built only after tryTask returns, so if the init command throws,
     * nothing is uploaded. The log takes its MAC address from deviceInfo, not from lock.
     */
    @Override
    public void initCmd(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException {
        logger.log(Level.INFO,"initCmd");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        taskExecutor.tryTask(() -> runInitCmd(mobileCredential, plant, lock));

        //log
        Date currDate = new Date();
        // 1 is the fixed value this command passes to the log record; resetToFactory passes 8192
        // in the same position.
        LogMobileMaintenance mm = new LogMobileMaintenance(currDate, mobileCredential.getGateId(), 1,  deviceInfo.getMacAddress());
        mobileCredentialService.uploadMaintenanceLog(mobileCredential.getPlantAddress(), mm);
    }

    /**
     * Runs the setup commands in sequence, and each one repeats the session check and keychain
     * lookup. The first exception stops the chain and leaves later steps unsent. The deviceInfo
     * argument is used only for the init log, while the blacklist step uses device info read after
     * all writes.
     */
    @Override
    public void initLock(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException {
        logger.log(Level.INFO,"initLock");

        // init
        this.initCmd(lock, deviceInfo);

        // write clock
        this.writeClock(lock);

        // write settings
        this.writeSettings(lock);

        //write card config
        this.writeCardConfig(lock);

        //write holidays
        this.writeHolidays(lock);

        //write dst
        this.writeDst(lock);

        //write time profile
        this.writeTimeProfile(lock);

        // update blacklist
        // read fresh device info
        IDeviceInfo deviceInfoFresh = this.readDeviceInfo(lock);
        this.updateBlacklist(lock, deviceInfoFresh);
    }

    /**
     * i is forwarded unchanged as the task's timeoutSecs.
     */
    @Override
    public void keepAlive(ILock lock, int i) throws V364SdkException {
        logger.log(Level.INFO,"keepAlive");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        taskExecutor.tryTask(() -> runKeepAlive(mobileCredential, lock, i));
    }

    @Override
    public IDeviceInfo readDeviceInfo(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"readDeviceInfo");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        // The result of tryTask is cast here, so it must be the IDeviceInfo produced by
        // runReadDeviceInfo.
        return (IDeviceInfo)taskExecutor.tryTask(() -> runReadDeviceInfo(mobileCredential, lock));
    }

    @Override
    public List<ILockLogRecord> readLogs(ILock lock, LogMode logMode) throws V364SdkException {
        logger.log(Level.INFO,"readLogs");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        List lstLogs = taskExecutor.tryTask(() -> runReadLogs(mobileCredential, lock, logMode));

        // Records are saved locally before the commit and the upload are tried, so a failed upload
        // still leaves them stored. In incremental mode the lock drops them only once they are
        // saved; after a failed save they stay on the lock for the next read.
        Boolean saved = this.mobileCredentialService.saveLockLogListOnKeyChain(lstLogs, mobileCredential.getPlantAddress());
        // Boolean.TRUE.equals treats a null save result like false, so no commit is sent.
        // readLogsCommit repeats the session check and lookup, and it can still throw after the
        // records are saved.
        if(logMode == LogMode.INCREMENTAL && Boolean.TRUE.equals(saved)) {
            this.readLogsCommit(lock);
        }

        // Only the upload is guarded. A failing commit above propagates, and then the upload is
        // not tried.
        try {
            this.mobileCredentialService.uploadLogs(mobileCredential.getPlantAddress());
        }
        catch(Exception e) {
            // upload failures are ignored; the logs are already saved on the keychain
        }
        return lstLogs;
    }

    @Override
    public void readLogsCommit(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"readLogsCommit");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        taskExecutor.tryTask(() -> runReadLogsCommit(mobileCredential, lock));
    }

    /**
     * As in initCmd, the log with 8192 and the device MAC is uploaded only if the reset command
     * returned normally.
     */
    @Override
    public void resetToFactory(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException {
        logger.log(Level.INFO,"resetToFactory");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        taskExecutor.tryTask(() -> runResetToFactory(mobileCredential, lock));

        //log
        Date currDate = new Date();
        LogMobileMaintenance mm = new LogMobileMaintenance(currDate, mobileCredential.getGateId(), 8192,  deviceInfo.getMacAddress());
        mobileCredentialService.uploadMaintenanceLog(mobileCredential.getPlantAddress(), mm);
    }

    /**
     * Only the gate uid is kept, and it becomes the fallback key for all later credential lookups.
     * A null argument throws NullPointerException here.
     */
    @Override
    public void setMobileCredential(IMobileCredential iMobileCredential) {
        selGateUid = iMobileCredential.getGateUid();
    }

    @Override
    public void updateBlacklist(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException {
        logger.log(Level.INFO,"updateBlacklist");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);

        // Returns without contacting the lock when the credential has no blacklist raw data.
        // deviceInfo is read only later, inside runUpdateBlacklist.
        if(mobileCredential.getMaintBlackListRawData() == null) {
            return;
        }

        taskExecutor.tryTask(() -> runUpdateBlacklist(mobileCredential, lock, deviceInfo));
    }

    @Override
    public void writeCardConfig(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeCardConfig");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        taskExecutor.tryTask(() -> runWriteCardConfig(mobileCredential, plant, lock));
    }

    /**
     * Unlike the other writes, the task is submitted inline so it can receive driftSecs.
     */
    @Override
    public void writeClock(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeClock");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        // Time elapsed on the monotonic clock since the last keychain update, computed once before
        // submission. For example, a last update at 100 and a current value of 160 give 60.
        // checkCurrSession above ensures the subtracted value is not negative.
        long driftSecs = mobileCredentialService.getCurrentMonotonicTime() - mobileCredentialService.getLastKeyChainUpdateMonotonicTime() ;

        taskExecutor.tryTask(() -> {
            Future<Void> futTask = taskExecutor.getCommandExecutor().submit(new HermesWriteClockTask(mobileCredential, plant, lock, driftSecs));
            return futTask.get();  // throws the exception if one occurred during the invocation
        });
    }

    @Override
    public void writeDst(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeDst");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        taskExecutor.tryTask(() -> runWriteDst(mobileCredential, plant, lock));
    }

    @Override
    public void writeHolidays(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeHolidays");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        taskExecutor.tryTask(() -> runWriteHolidays(mobileCredential, plant, lock));
    }

    @Override
    public void writeSettings(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeSettings");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        taskExecutor.tryTask(() -> runWriteSettings(mobileCredential, lock));
    }

    @Override
    public void writeTimeProfile(ILock lock) throws V364SdkException {
        logger.log(Level.INFO,"writeTimeProfile");

        checkCurrSession();

        MobileCredential mobileCredential = getMobileCredentialFromKeyChain(lock, selGateUid);
        Plant plant = getPlantFromKeyChain(mobileCredential);

        // Time profiles are skipped silently when the index is negative or the raw data is null.
        // This check comes after the plant lookup, so a missing plant still throws even when
        // nothing would be written.
        if(mobileCredential.getMaintTimeProfilesIdx() < 0 || mobileCredential.getMaintTimeProfilesRawData() == null) {
            return;
        }



        taskExecutor.tryTask(() -> runWriteTimeProfile(mobileCredential, plant, lock));
    }
}
