/*
 * Declares one factory method per CSR model type, each returning the codec or decoder that
 * converts that type to or from its encoded form. Single values such as MAC addresses, timestamps
 * and handles get an IFixedSizeDataCodec. Arrays, strings, BLE advertising data and UBytes get an
 * ISimpleDataCodec, and error codes and RfBleNbrInfo have dedicated codec interfaces. Callers
 * obtain codecs here instead of building them, so the implementation decides the concrete
 * encoding.
 */
package com.valmerel.io.csr.core.model;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.codec.IIfbRawFileDecoder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.frame.codec.ICsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;
import com.valmerel.io.csr.core.model.info.CsrFirmwareString;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;
import com.valmerel.io.csr.core.model.rf.codec.ICsrRfBleNbrInfoCodec;

public interface ICsrModelCodecFactory {

	/**
	 * Unsigned 16-bit values are carried as Integer, since Java has no unsigned short type that
	 * can hold the full 0..65535 range.
	 */
	public IFixedSizeDataCodec<Integer> createUInt16Codec();

	public ISimpleDataCodec<String> createStringCodec();

	public IFixedSizeDataCodec<CsrMacAddress> createMacAddressCodec();

	public IFixedSizeDataCodec<CsrTimestamp> createTimestampCodec();

	public IFixedSizeDataCodec<CsrClassId> createClassIdCodec();
	/**
	 * Each array codec pairs with the single-value codec declared next to it. The same pattern
	 * repeats for firmware IDs, FU file types, FU run modes and RF net types.
	 */
	public ISimpleDataCodec<CsrClassId[]> createClassIdArrayCodec();

	public IFixedSizeDataCodec<CsrFirmwareId> createFirmwareIdCodec();
	public ISimpleDataCodec<CsrFirmwareId[]> createFirmwareIdArrayCodec();

	/**
	 * Unlike the other factory methods, this one depends on a class ID. It is declared to throw
	 * IllegalArgumentException for a class ID it cannot serve.
	 */
	public ICsrErrorCodeCodec createErrorCodeCodec(CsrClassId pClassId) throws IllegalArgumentException;

	public IFixedSizeDataCodec<CsrFuHandle> createFuHandleCodec();
	
	public IIfbRawFileDecoder createIfbRawFileDecoder();

	/**
	 * Typed over CsrFuIfbRawFirmware and IfbRawFile, the same file type that the IfbRawFile
	 * decoder above works with.
	 */
	public ISimpleDecoder<CsrFuIfbRawFirmware,IfbRawFile> createFuIfbRawFirmwareDecoder();

	public ISimpleDataCodec<CsrFuFileType[]> createFuFileTypeArrayCodec();

	public IFixedSizeDataCodec<CsrFuFileType> createFuFileTypeCodec();

	public ISimpleDataCodec<CsrFuRunMode[]> createFuRunModeArrayCodec();

	public IFixedSizeDataCodec<CsrFuRunMode> createFuRunModeCodec();

	public IFixedSizeDataCodec<CsrRfNetType> createRfNetTypeCodec();

	public ISimpleDataCodec<CsrRfNetType[]> createRfNetTypeArrayCodec();

	public ISimpleDataCodec<CsrRfBleAdv> createRfBleAdvCodec();

	public ICsrRfBleNbrInfoCodec createRfBleNbrInfoCodec();

	public IFixedSizeDataCodec<CsrRfRcHandle> createRfRcHandleCodec();

	public IFixedSizeDataCodec<CsrRfRcInfo> createRfRcInfoCodec();

	/**
	 * Converts between CsrFirmwareString and String rather than between a value and raw data.
	 */
	public ISimpleCodec<CsrFirmwareString, String> createFirmwareStringCodec();

	public ISimpleDataCodec<UBytes> createUBytesCodec();

}
