/*
 * Encodes text into a ZXing BitMatrix at the smallest size each format allows and leaves scaling
 * to the caller. For one-dimensional formats it first asks the format's writer for its boolean
 * module pattern, then encodes again with that pattern's length as the width and a height of 1, so
 * the caller's width and height are ignored. QR codes use error correction L and no quiet zone
 * unless hints say otherwise, and are rendered at one pixel per module. Any other format throws
 * IllegalArgumentException.
 */
package es.seldatro.android.qractivation.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * This object renders one-dimensional codes at their minimal width, and QR codes,
 * as a {@link BitMatrix}.
 *
 */
public final class NarrowFormatWriter implements Writer {

    /**
     * Delegates with null hints, which the QR branch checks before reading.
     */
    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height)
            throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints)
            throws WriterException {
        // A null format throws NullPointerException at this switch.
        switch (format) {
            case EAN_8: {
                EAN8Writer ean8Writer = new EAN8Writer();
                // Passing the pattern length as the width keeps each module one pixel wide; height
                // 1 yields a single row.
                int localWidth = getLinealCodeWriterMinWidth(contents, ean8Writer);
                return ean8Writer.encode(contents, format, localWidth, 1, hints);
            }
            case EAN_13: {
                EAN13Writer ean13Writer = new EAN13Writer();
                int localWidth = getLinealCodeWriterMinWidth(contents, ean13Writer);
                return ean13Writer.encode(contents, format, localWidth, 1, hints);
            }
            case CODE_39: {
                Code39Writer code39Writer = new Code39Writer();
                int localWidth = getLinealCodeWriterMinWidth(contents, code39Writer);
                return code39Writer.encode(contents, format, localWidth, 1, hints);
            }
            case CODE_128: {
                Code128Writer code128Writer = new Code128Writer();
                int localWidth = getLinealCodeWriterMinWidth(contents, code128Writer);
                return code128Writer.encode(contents, format, localWidth, 1, hints);
            }
            case ITF: {
                ITFWriter itfWriter = new ITFWriter();
                int localWidth = getLinealCodeWriterMinWidth(contents, itfWriter);
                return itfWriter.encode(contents, format, localWidth, 1, hints);
            }
            case CODABAR: {
                CodaBarWriter codaBarWriter = new CodaBarWriter();
                int localWidth = getLinealCodeWriterMinWidth(contents, codaBarWriter);
                return codaBarWriter.encode(contents, format, localWidth, 1, hints);
            }
            case QR_CODE: {
                // The defaults hold when hints is null or lacks the key.
                ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
                int quietZone = 0;
                if (hints != null) {
                    ErrorCorrectionLevel correctionLevel =
                            (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
                    if (correctionLevel != null) {
                        errorCorrectionLevel = correctionLevel;
                    }
                    // The value is cast straight to Integer, so a MARGIN hint of another type
                    // throws ClassCastException.
                    Integer quietZoneInt = (Integer) hints.get(EncodeHintType.MARGIN);
                    if (quietZoneInt != null) {
                        quietZone = quietZoneInt;
                    }
                }
                QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
                // Passing the bare matrix size as the target makes the output exactly matrix plus
                // quiet zone, with multiple 1. For example, a 25x25 matrix with quiet zone 4 gives
                // qrWidth 33, a 33x33 output and padding (33 - 25) / 2 = 4.
                return renderResultQRCode(code, code.getMatrix().getWidth(), code.getMatrix().getHeight(), quietZone);
            }

            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
    }

    /**
     * This encodes the contents once only to measure it, so invalid contents make the writer throw
     * here, before the real encode.
     */
    private int getLinealCodeWriterMinWidth(String contents, OneDimensionalCodeWriter oneDimensionalCodeWriter) {
        boolean[] inputData = oneDimensionalCodeWriter.encode(contents);
        return inputData.length;
    }

    private static BitMatrix renderResultQRCode(QRCode code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        // The encoder is expected to have filled the matrix; without it nothing can be rendered.
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // The quiet zone is doubled (shift by one) because it pads both sides.
        int qrWidth = inputWidth + (quietZone << 1);
        int qrHeight = inputHeight + (quietZone << 1);
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // Integer division picks the largest whole scale that fits both axes, so modules stay
        // square and any remainder becomes padding.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
        // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
        // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
        // handle all the padding from 100x100 (the actual QR) up to 200x160.
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        // Padding is centred with integer division; an odd remainder puts the extra pixel on the
        // bottom or right.
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        // Input and output coordinates advance together, the output by multiple per module.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are set; every other value leaves the output square unset.
                if (input.get(inputX, inputY) == 1) {
                    // Each dark module becomes a multiple-by-multiple square whose top-left corner
                    // is (outputX, outputY).
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }

        return output;
    }
}
