/*
 * Encodes text into the smallest ZXing BitMatrix that each supported format allows, ignoring the
 * requested width and height. For the six linear formats, it asks the matching ZXing writer for
 * its raw bar pattern, passes that pattern's length as the width with a height of 1, and lets the
 * writer render it. For QR codes, it encodes with the ZXing Encoder and draws one pixel per
 * module, plus an optional quiet zone. Any other format raises IllegalArgumentException.
 */
package es.seldatro.android.tui.zxinghelper;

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

public final class NarrowFormatWriter implements Writer {
	
	@Override
	public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height) throws WriterException {
		// Null hints select the defaults: error correction level L and no quiet zone for QR codes,
		// and each writer's own defaults for linear codes.
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height, final Map<EncodeHintType, ?> hints) throws WriterException {
		final BitMatrix result;
		switch (format) {
		case EAN_8:
                        {
                            final EAN8Writer writer = new EAN8Writer();
                            // The width is the number of modules in the writer's bar pattern and
                            // the height is 1, giving one pixel per module in a single row, plus
                            // any margin the writer itself adds.
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

		case EAN_13:
                        {
                            final EAN13Writer writer = new EAN13Writer();
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

		case CODE_39:
                        {
                            final Code39Writer writer = new Code39Writer();
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

                case CODE_128:
                        {
                            final Code128Writer writer = new Code128Writer();
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

                case ITF:
                        {
                            final ITFWriter writer = new ITFWriter();
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

		case CODABAR:
                        {
                            final CodaBarWriter writer = new CodaBarWriter();
                            result = writer.encode(contents, format, getLinealCodeWriterMinWidth(contents, writer), 1, hints);
                        }
			break;

		case QR_CODE:
			{
				// Level L is the lowest error correction level, which gives the smallest symbol
				// for a given content.
				ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
				int quietZone = 0;
				if (hints != null) {
					ErrorCorrectionLevel requestedECLevel = (ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
					if (requestedECLevel != null) {
						errorCorrectionLevel = requestedECLevel;
					}
					// MARGIN is read as an Integer number of quiet-zone modules on each side; a
					// value of another type fails the cast.
					Integer quietZoneInt = (Integer) hints.get(EncodeHintType.MARGIN);
					if (quietZoneInt != null) {
						quietZone = (int) quietZoneInt;
					}
				}
	
				// The same hints reach the encoder, so hints such as the character set also take
				// effect there.
				QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
				// Passing the matrix's own size as the target keeps the scale factor at 1, so each
				// module becomes one pixel.
				result = renderResultQRCode(code,
								code.getMatrix().getWidth(),
								code.getMatrix().getHeight(),
								quietZone);
			}
			break;

		default:
			throw new IllegalArgumentException("No encoder available for format " + format);
		}
		return result;
	}
	
	private int getLinealCodeWriterMinWidth(final String contents, final OneDimensionalCodeWriter writer) {
            // Encodes once only to measure the pattern: the boolean array has one entry per
            // module, and it is discarded before the second, rendering encode.
            return writer.encode(contents).length;
	}

    private static BitMatrix renderResultQRCode(final QRCode code, final int width, final int height, final int quietZone) {
            final ByteMatrix input = code.getMatrix();
            if (input == null) {
              throw new IllegalStateException();
            }
            
            final int inputWidth = input.getWidth();
            final int inputHeight = input.getHeight();
            // The quiet zone is added on both sides, so a 21x21 matrix with a quietZone of 4 gives
            // a qrWidth of 29.
            final int qrWidth = inputWidth + (quietZone << 1);
            final int qrHeight = inputHeight + (quietZone << 1);
            final int outputWidth = Math.max(width, qrWidth);
            final int outputHeight = Math.max(height, qrHeight);

            // In that example, outputWidth is max(21, 29) = 29 and multiple is 29 / 29 = 1; a
            // quiet zone of 0 also gives 1.
            final int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
            // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
            // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
            // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
            // handle all the padding from 100x100 (the actual QR) up to 200x160.
            final int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
            // Padding is measured from the matrix without its quiet zone, so the quiet zone
            // becomes part of the padding: (29 - 21) / 2 = 4 pixels on each side.
            final int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

            // A new BitMatrix starts with every bit unset, so padding and light modules need no
            // writing.
            final BitMatrix output = new BitMatrix(outputWidth, outputHeight);

            for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
              // Write the contents of this row of the barcode
              for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                // Each dark module becomes a block of multiple by multiple pixels at its scaled
                // position.
                if (input.get(inputX, inputY) == 1) {
                  output.setRegion(outputX, outputY, multiple, multiple);
                }
              }
            }

            return output;
          }
        
}
