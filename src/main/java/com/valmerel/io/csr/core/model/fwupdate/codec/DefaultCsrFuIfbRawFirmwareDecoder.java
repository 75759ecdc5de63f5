/*
 * Turns a raw IFB file into a firmware-update image. It reads the firmware string and type code
 * from the file's comment lines and parses the string into device id, name and version with the
 * injected decoder. The resulting firmware info is then paired with the file's firmware data.
 * decode is the checked entry point and wraps unexpected runtime failures, while decodeFile raises
 * input errors directly.
 */
package com.valmerel.io.csr.core.model.fwupdate.codec;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.ifb.IfbContentTypeCode;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.comment.IIfbCommentParser;
import com.valmerel.iclc.io.ifb.comment.impl.DefaultIfbCommentParser;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.device.CsrFirmwareTypeCode;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFirmwareInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;
import com.valmerel.io.csr.core.model.info.CsrFirmwareString;

import lombok.SneakyThrows;

public class DefaultCsrFuIfbRawFirmwareDecoder implements ISimpleDecoder<CsrFuIfbRawFirmware, IfbRawFile> {

    /**
     * Declared without type arguments, so decodeFile must cast the decoded value to
     * CsrFirmwareString.
     */
    public final ISimpleDecoder stringDecoder;

    public DefaultCsrFuIfbRawFirmwareDecoder(ISimpleDecoder<CsrFirmwareString, String> stringDecoder) throws IllegalArgumentException {

        ArgUtils.assertNotNull(stringDecoder);

        this.stringDecoder = stringDecoder;

    }

    @Override
    public CsrFuIfbRawFirmware decode(IfbRawFile src) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(src);

        // Runtime exceptions from parsing or object construction become a CodecException. Checked
        // exceptions that decodeFile throws through @SneakyThrows pass through unchanged.
        try {
            return decodeFile(src);
        } catch (RuntimeException e) {
            throw new CodecException("internal error", e);
        }

    }

    @SneakyThrows
    public final CsrFuIfbRawFirmware decodeFile(IfbRawFile src) {

        final String[] IFB_COMMENTS = src.getComments();

        final IIfbCommentParser PARSER = new DefaultIfbCommentParser(IFB_COMMENTS);

        final String FW_STRING;

        final IfbContentTypeCode IFB_TYPE_CODE;

        final CsrFirmwareTypeCode TYPE_CODE;

        final CsrFirmwareString PARSED_FW_STRING;

        FW_STRING = PARSER.parseFirmwareString();

        // The firmware string is checked first, so a file lacking both entries reports the missing
        // string rather than the type code.
        if (FW_STRING == null) {
            throw new InvalidInputException("invalid IFB - CSR firmware string not found in file");
        }

        IFB_TYPE_CODE = PARSER.parseTypeCode();

        if (IFB_TYPE_CODE == null) {
            throw new InvalidInputException("invalid IFB - CSR firmware type code not found in file");
        }

        // Only the numeric value of the IFB type code is carried over into the CSR firmware type
        // code.
        TYPE_CODE = new CsrFirmwareTypeCode(IFB_TYPE_CODE.getValue());

        // Parse failures, whether runtime or codec exceptions, are reported as invalid input with
        // the original cause attached.
        try {
            PARSED_FW_STRING = (CsrFirmwareString)stringDecoder.decode(FW_STRING);
        } catch (RuntimeException | CodecException e) {
            throw new InvalidInputException("invalid IFB - failed to parse firmware string", e);
        }

        // Combines two sources into one identifier: the device id comes from the parsed firmware
        // string, while the type code comes from the IFB comments.
        final CsrFirmwareId FW_ID = new CsrFirmwareId(PARSED_FW_STRING.getDeviceId(), TYPE_CODE);


        final CsrFuFirmwareInfo FW_INFO = new CsrFuFirmwareInfo(FW_ID, PARSED_FW_STRING.getFwName(), PARSED_FW_STRING.getFwVersion());

        return new CsrFuIfbRawFirmware(FW_INFO, src.getFwData());

    }

}
