/*
 * Drives firmware updates for boot-mode devices and locks. connectBootDevice takes a device name
 * and returns the IBTBootloader that both updateFirmware overloads need. Those overloads take
 * either an explicit IFirmwareFile or a user identity with an IV364 value, so in the second case
 * the caller supplies no file. A firmware file can come from the server path, where
 * getPackageInfos with a pass string lists packages and getFirmwareFile picks one by name, or it
 * can be built locally through getFirmwareBuilder. Every update method reports its stages through
 * an IFirmwareUpdateEvent.
 */
package com.valmerel.v364sdk.services.firmwareupdateservice;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareBuilder;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.validationservice.model.IV364;

public interface IFirmwareUpdateService {
	public IBTBootloader connectBootDevice(String name) throws V364SdkException;
	
	public void updateFirmware(IBTBootloader bootDevice, IFirmwareFile firmwareFile, IFirmwareUpdateEvent updateEvent) throws V364SdkException;
	public void updateFirmware(IBTBootloader bootDevice, IUserIdentity userIdentity, IV364 v364, IFirmwareUpdateEvent updateEvent) throws V364SdkException;
	
	public void updateLockFirmwareOnApplication(ILock lock, String fuName, IFirmwareFile firmwareFile, IFirmwareUpdateEvent updateEvent) throws V364SdkException;
	
	public IPackageInfo[] getPackageInfos(String pass) throws V364SdkException;
	public IFirmwareFile getFirmwareFile(String fname, IPackageInfo info) throws V364SdkException;
	
	public IFirmwareBuilder getFirmwareBuilder();
}
