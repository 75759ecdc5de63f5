/*
 * Typed command interface to a CSR legacy device, grouped into APDU, Hermes, lock, ping, system
 * and firmware-upload commands. Hermes and lock calls take a one-byte command code plus a payload
 * and return the reply bytes. Every method except getAddress, isConnected and disconnect can fail
 * with V364SdkException. Upload-related values include the modes and file types from the FU
 * queries and the maximum payload size from csrSysGetMaxPayloadSize.
 */
package com.valmerel.v364sdk.services.legacyservice.model;

import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.ArrayList;

public interface IBtCsrLegacyDevice {
	public String getAddress();
	public boolean isConnected();
	public void disconnect();
	
	/* CSR APDU */
	public void csrApduStartProtocol() throws V364SdkException;
	public void csrApduExchange(byte[] challenge) throws V364SdkException;
	public void csrApduACK() throws V364SdkException;
	
	/* CSR Hermes */
	public byte[] csrHermesCommand(byte command, byte[] data) throws V364SdkException;
	
	/* CSR Lock */
	public byte[] csrLockCommand(byte command, byte[] data) throws V364SdkException;
	
	/* CSR Ping */
	public byte[] csrPing(byte[] challenge) throws V364SdkException;
	
	/* CSR SYS */
	public byte[] csrSysCmdSupportedClasses() throws V364SdkException;
	public ArrayList<String> csrSysFirmwareInfo() throws V364SdkException;
	public int csrSysGetMaxPayloadSize() throws V364SdkException;
	public void csrSysReset() throws V364SdkException;
	
	/* CSR FU */
	public int[] csrFuGetSupportedMode() throws V364SdkException;
	public void csrFuEnterMode(int mode) throws V364SdkException;
	public int[] csrFuGetSupportedFileTypes() throws V364SdkException;
	public ArrayList<byte[]> csrFuGetSupportedFirmwareIds() throws V364SdkException;
	/**
	 * fileSize is a long, so sizes beyond the int range can be declared. firmwareId is an int,
	 * while csrFuGetSupportedFirmwareIds returns each id as a byte array, so callers must convert
	 * between the two forms.
	 */
	public void csrFuInitUpload(int firmwareId, long fileSize) throws V364SdkException;
	public void csrFuSetSwampData(boolean f0, long offset0) throws V364SdkException;
	/**
	 * The checksum is passed as a long, so an unsigned 32-bit CRC value such as 0xFFFFFFFF fits
	 * without turning negative.
	 */
	public void csrFuUploadBlock(long fileCrc32, byte[] data) throws V364SdkException;
	public void csrFuApply() throws V364SdkException;
}
