/*
 * Renders a text value as a barcode bitmap and maps the app's barcode types to ZXing formats.
 * generateBitmap encodes with NarrowFormatWriter into a BitMatrix and turns each cell into one
 * pixel. It then scales the image by a whole-number factor, can paint the value as a caption along
 * the bottom, and can finally turn the image a quarter turn. writeFootText sizes the caption
 * through setTextSizeForHeigth, clears a strip at the bottom of the image and draws the text
 * centred in it.
 */
package es.seldatro.android.tui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.tui.store.model.BarCode;
import es.seldatro.android.tui.zxinghelper.NarrowFormatWriter;

import java.util.HashMap;
import java.util.Map;

public class BarcodeUtils {
    private static final String TAG = "BarcodeUtils";

    public static Bitmap generateBitmap(Context context, String data, BarcodeFormat type, int requestedWidth, int requestedHeight, boolean rotate, boolean showFootText) {
        // This overload fixes the colours to a packed ARGB background and black bars.
        return generateBitmap(context, data, type, requestedWidth, requestedHeight, -1862270977, Color.BLACK, rotate, showFootText);
    }

    public static Bitmap generateBitmap(Context context, String data, BarcodeFormat type, int requestedWidth, int requestedHeight, int backgroundColor, int foregroundColor, boolean rotate, boolean showFootText) {
        // The hint map stays empty, so the writer gets no encoding hints.
        Map<EncodeHintType, Object> hintMap = new HashMap<>(1);
        NarrowFormatWriter writer = new NarrowFormatWriter();
        BitMatrix bitMatrix;
        try {
            bitMatrix = writer.encode(data, type, requestedWidth, requestedHeight, hintMap);
        } catch (IllegalArgumentException | WriterException e) {
            e.printStackTrace();
            return null;
        }
        int narrowWidth = bitMatrix.getWidth();
        int narrowHeight = bitMatrix.getHeight();
        // Pixels are stored row by row, with row y starting at index y * narrowWidth.
        int[] pixels = new int[(narrowWidth * narrowHeight)];
        for (int y = 0; y < narrowHeight; y++) {
            int offset = y * narrowWidth;
            for (int x = 0; x < narrowWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap narrowBitmap = Bitmap.createBitmap(narrowWidth, narrowHeight, Bitmap.Config.ARGB_8888);
        narrowBitmap.setPixels(pixels, 0, narrowWidth, 0, 0, narrowWidth, narrowHeight);
        // CODE_39 output alone is turned 180 degrees before scaling.
        if (type == BarcodeFormat.CODE_39) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180.0f);
            narrowBitmap = Bitmap.createBitmap(narrowBitmap, 0, 0, narrowBitmap.getWidth(), narrowBitmap.getHeight(), matrix, true);
        }
        // Each side is scaled by (requested / narrow) + 1, so the result is always larger than
        // requested. For example, a requested width of 300 with 95 columns gives 300 / 95 = 3,
        // plus 1 is 4, which is 380 pixels. Filtering is off so bar edges stay sharp.
        Bitmap output = Bitmap.createScaledBitmap(narrowBitmap, ((requestedWidth / narrowWidth) + 1) * narrowWidth, ((requestedHeight / narrowHeight) + 1) * narrowHeight, false);
        if (showFootText) {
            // The caption is drawn before the optional rotation, so it turns together with the
            // bars.
            writeFootText(context, output, foregroundColor, data);
        }
        if (!rotate) {
            return output;
        }
        // The -90 degree turn is counter-clockwise, so the caption ends up along one vertical
        // edge.
        Matrix rotation = new Matrix();
        rotation.postRotate(-90.0f);
        return Bitmap.createBitmap(output, 0, 0, output.getWidth(), output.getHeight(), rotation, true);
    }

    public static BarcodeFormat convertBarCodeTypeToBarCodeFormat(BarCode.BarCodeType value) {
        // Any type without its own case falls back to CODE_39, and GS1_DATABAR is rendered as ITF.
        BarcodeFormat format = BarcodeFormat.CODE_39;
        switch (value) {
            case CODABAR:
                return BarcodeFormat.CODABAR;
            case CODE_93:
                return BarcodeFormat.CODE_93;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case ITF:
                return BarcodeFormat.ITF;
            case UPC_A:
                return BarcodeFormat.UPC_A;
            case UPC_E:
                return BarcodeFormat.UPC_E;
            case EAN_8:
                return BarcodeFormat.EAN_8;
            case EAN_13:
                return BarcodeFormat.EAN_13;
            case GS1_DATABAR:
                return BarcodeFormat.ITF;
            default:
                return format;
        }
    }

    /**
     * The text is measured at size 48 and the size is scaled in proportion. For example, a desired
     * height of 20 with a measured height of 35 gives 48 * 20 / 35, which is about 27.4. The
     * bounds returned are measured again at the new size.
     */
    private static Rect setTextSizeForHeigth(Paint paint, float desiredHeight, String text) {
        Rect bounds = new Rect();
        paint.setTextSize(48.0f);
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.setTextSize(desiredHeight * 48.0f / ((float) bounds.height()));
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    public static void writeFootText(Context context, Bitmap image, int color, String booktext) {
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        canvas.drawBitmap(image, 0.0f, 0.0f, paint);
        try {
            // If the font provider fails, the error is ignored and the paint keeps its default
            // typeface.
            CommonsBase.getTypeFaceProvider().overrideFonts(context, paint, CommonsBase.getTypeFaceProvider().getFontOCBR());
        } catch (TypeFaceProviderException e) {
        }
        // The caption height is 20% of the image height.
        Rect bounds = setTextSizeForHeigth(paint, ((float) canvas.getHeight()) * 0.2f, booktext);
        float textwidth = paint.measureText(booktext);
        // The text is centred horizontally, and the x position goes negative when the text is
        // wider than the image.
        int xPos = (int) ((((float) canvas.getWidth()) - textwidth) / 2.0f);
        int yPos = canvas.getHeight();
        paint.setColor(0);
        // The strip is the text height plus 10 pixels, measured up from the bottom edge.
        Rect r = new Rect(0, (yPos - bounds.height()) - 10, canvas.getWidth(), yPos);
        // SRC_OUT with a fully transparent colour (0) erases the strip to transparent, so no bars
        // show behind the text.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawRect(r, paint);
        paint.setColor(color);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setAntiAlias(true);
        // The baseline sits 5 pixels above the bottom edge, inside the cleared strip.
        canvas.drawText(booktext, (float) xPos, (float) (yPos - 5), paint);
    }
}
