/*
 * Sends maintenance commands to a connected lock. Every method except setMobileCredential takes an
 * ILock and can fail with V364SdkException. readDeviceInfo produces the IDeviceInfo that initCmd,
 * initLock, resetToFactory, updateBlacklist and one updateFirmware overload require, so it is
 * called before those. Log reading is split into readLogs, which takes a LogMode and returns
 * records, and a separate readLogsCommit call. The write methods take only the lock as an
 * argument.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredential;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.HermesUpdateType;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.LogMode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.List;

public interface IMobileHermesCmdService {
	/**
	 * This is the only method that takes no ILock; the credential is given to the service once,
	 * not passed to each lock command.
	 */
	public void setMobileCredential(IMobileCredential mobileCredential);
	
	/**
	 * The timeout is a plain int; its unit is not fixed by this signature.
	 */
	public void keepAlive(ILock lock, int timeout) throws V364SdkException;
	public IDeviceInfo readDeviceInfo(ILock lock) throws V364SdkException;
	
	public void initCmd(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException;
	public void readLogsCommit(ILock lock) throws V364SdkException;
	/**
	 * LogMode selects which records are read; the result is a list of ILockLogRecord values, not
	 * raw bytes.
	 */
	public List<ILockLogRecord> readLogs(ILock lock, LogMode logMode) throws V364SdkException;
	
	public void initLock(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException;
	public void resetToFactory(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException;
	
	public void enterInMaintenanceMode(ILock lock) throws V364SdkException;
	
	/**
	 * This overload takes an explicit firmware file. The next one takes device info instead, so in
	 * that case the caller supplies no file. Both report progress through IFirmwareUpdateEvent.
	 */
	public void updateFirmware(ILock lock, HermesUpdateType updateType, IFirmwareFile firmwareFile, IFirmwareUpdateEvent updateEvent) throws V364SdkException;
	public void updateFirmware(ILock lock, IDeviceInfo deviceInfo, HermesUpdateType updateType, IFirmwareUpdateEvent updateEvent) throws V364SdkException;
	
	public void updateBlacklist(ILock lock, IDeviceInfo deviceInfo) throws V364SdkException;
	
	/**
	 * Each write method takes only the lock, so the settings, clock, DST, holiday and time-profile
	 * data are not passed as arguments.
	 */
	public void writeCardConfig(ILock lock) throws V364SdkException;
	public void writeClock(ILock lock) throws V364SdkException;
	public void writeDst(ILock lock) throws V364SdkException;
	public void writeHolidays(ILock lock) throws V364SdkException;
	public void writeSettings(ILock lock) throws V364SdkException;
	public void writeTimeProfile(ILock lock) throws V364SdkException;
	
	public void disconnect(ILock lock) throws V364SdkException;
}
