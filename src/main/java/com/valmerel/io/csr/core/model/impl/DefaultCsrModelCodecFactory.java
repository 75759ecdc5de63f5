/*
 * Supplies the codecs for the CSR data model: fixed-size codecs for identifiers, handles,
 * addresses and timestamps, array codecs built on them, string and byte codecs, and the IFB
 * firmware decoder. Each method other than createIfbRawFileDecoder constructs a new codec on every
 * call. No state is kept besides the byte order constant. Array and composite codecs get their
 * parts through this factory's own methods, so a subclass that overrides an element method also
 * changes the matching array codec.
 */
package com.valmerel.io.csr.core.model.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.number.UInt16Codec;
import com.valmerel.iclc.io.ifb.IfbFileIoFactory;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.codec.IIfbRawFileDecoder;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.frame.codec.ICsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;
import com.valmerel.io.csr.core.model.common.codec.DefaultCsrMacAddressCodec;
import com.valmerel.io.csr.core.model.common.codec.DefaultCsrTimestampCodec;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.device.codec.DefaultCsrFirmwareIdCodec;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuRunMode;
import com.valmerel.io.csr.core.model.fwupdate.codec.DefaultCsrFuFileTypeCodec;
import com.valmerel.io.csr.core.model.fwupdate.codec.DefaultCsrFuHandleCodec;
import com.valmerel.io.csr.core.model.fwupdate.codec.DefaultCsrFuIfbRawFirmwareDecoder;
import com.valmerel.io.csr.core.model.fwupdate.codec.DefaultCsrFuRunModeCodec;
import com.valmerel.io.csr.core.model.info.CsrFirmwareString;
import com.valmerel.io.csr.core.model.info.codec.DefaultCsrFirmwareStringCodec;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.codec.DefaultCsrClassIdCodec;
import com.valmerel.io.csr.core.model.protocol.codec.DefaultCsrErrorCodeCodec;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfBleAdvCodec;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfBleNbrInfoCodec;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfNetTypeCodec;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfRcHandleCodec;
import com.valmerel.io.csr.core.model.rf.codec.DefaultCsrRfRcInfoCodec;
import com.valmerel.io.csr.core.model.rf.codec.ICsrRfBleNbrInfoCodec;

public class DefaultCsrModelCodecFactory implements ICsrModelCodecFactory {

    /**
     * The factory's only state; being a constant, it gives every codec from createUInt16Codec the
     * same common byte order that the handle codec uses.
     */
    private static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    @Override
    public ISimpleDataCodec<CsrClassId[]> createClassIdArrayCodec() {
        // Class ids are encoded back to back with no count, so the array length is the input size
        // divided by the class id size.
        return new CsrSimpleArrayCodec<>(CsrClassId.class, createClassIdCodec());
    }

    @Override
    public IFixedSizeDataCodec<CsrClassId> createClassIdCodec() {
        return new DefaultCsrClassIdCodec();
    }

    @Override
    public ICsrErrorCodeCodec createErrorCodeCodec(CsrClassId classId) throws IllegalArgumentException {
        // Each error code codec is bound to one class id, so callers need a separate codec for
        // each class; the class id is passed on unchecked here.
        return new DefaultCsrErrorCodeCodec(classId);
    }

    @Override
    public ISimpleDataCodec<CsrFirmwareId[]> createFirmwareIdArrayCodec() {
        return new CsrSimpleArrayCodec<>(CsrFirmwareId.class, createFirmwareIdCodec());
    }

    @Override
    public IFixedSizeDataCodec<CsrFirmwareId> createFirmwareIdCodec() {
        return new DefaultCsrFirmwareIdCodec();
    }

    @Override
    public ISimpleCodec<CsrFirmwareString, String> createFirmwareStringCodec() {
        return new DefaultCsrFirmwareStringCodec();
    }

    @Override
    public ISimpleDataCodec<CsrFuFileType[]> createFuFileTypeArrayCodec() {
        // File type elements take one byte each, so an encoded array of n types is n bytes long.
        return new CsrSimpleArrayCodec<>(CsrFuFileType.class, createFuFileTypeCodec());
    }

    @Override
    public IFixedSizeDataCodec<CsrFuFileType> createFuFileTypeCodec() {
        return new DefaultCsrFuFileTypeCodec();
    }

    @Override
    public IFixedSizeDataCodec<CsrFuHandle> createFuHandleCodec() {
        // Handles have no array variant here; each handle is a single four-byte value.
        return new DefaultCsrFuHandleCodec();
    }

    @Override
    public ISimpleDecoder<CsrFuIfbRawFirmware, IfbRawFile> createFuIfbRawFirmwareDecoder() {
        // The firmware string codec serves as the decoder that splits the string found in IFB
        // comments into device id, name and version.
        return new DefaultCsrFuIfbRawFirmwareDecoder(createFirmwareStringCodec());
    }

    @Override
    public ISimpleDataCodec<CsrFuRunMode[]> createFuRunModeArrayCodec() {
        // Run modes, like file types, are one byte each, so the decoded array length equals the
        // input byte count.
        return new CsrSimpleArrayCodec<>(CsrFuRunMode.class, createFuRunModeCodec());
    }

    @Override
    public IFixedSizeDataCodec<CsrFuRunMode> createFuRunModeCodec() {
        return new DefaultCsrFuRunModeCodec();
    }

    @Override
    public IIfbRawFileDecoder createIfbRawFileDecoder() {
        // Delegates to the IFB library's shared factory instance instead of constructing a codec
        // directly.
        return IfbFileIoFactory.getInstance().createIfbRawFileDecoder();
    }

    @Override
    public IFixedSizeDataCodec<CsrMacAddress> createMacAddressCodec() {
        return new DefaultCsrMacAddressCodec();
    }

    @Override
    public ISimpleDataCodec<CsrRfBleAdv> createRfBleAdvCodec() {
        return new DefaultCsrRfBleAdvCodec();
    }

    @Override
    public ICsrRfBleNbrInfoCodec createRfBleNbrInfoCodec() {
        return new DefaultCsrRfBleNbrInfoCodec();
    }

    @Override
    public ISimpleDataCodec<CsrRfNetType[]> createRfNetTypeArrayCodec() {
        // Net types use the same array codec, so their element codec must report a positive fixed
        // size or decoding of non-empty input fails.
        return new CsrSimpleArrayCodec<>(CsrRfNetType.class, createRfNetTypeCodec());
    }

    @Override
    public IFixedSizeDataCodec<CsrRfNetType> createRfNetTypeCodec() {
        return new DefaultCsrRfNetTypeCodec();
    }

    @Override
    public IFixedSizeDataCodec<CsrRfRcHandle> createRfRcHandleCodec() {
        return new DefaultCsrRfRcHandleCodec();
    }

    @Override
    public IFixedSizeDataCodec<CsrRfRcInfo> createRfRcInfoCodec() {
        return new DefaultCsrRfRcInfoCodec();
    }

    @Override
    public ISimpleDataCodec<String> createStringCodec() {
        // The string codec consumes all remaining input when decoding, so it fits only fields that
        // end their buffer.
        return new CsrStringCodec();
    }

    @Override
    public IFixedSizeDataCodec<CsrTimestamp> createTimestampCodec() {
        return new DefaultCsrTimestampCodec();
    }

    @Override
    public ISimpleDataCodec<UBytes> createUBytesCodec() {
        // Byte data has no fixed size, so this codec cannot serve as an element codec for the
        // array codec.
        return new CsrUBytesCodec();
    }

    @Override
    public IFixedSizeDataCodec<Integer> createUInt16Codec() {
        // For example, the value 4660 occupies two bytes whose order is set by the shared constant
        // above.
        return new UInt16Codec(BYTE_ORDER);
    }

}
