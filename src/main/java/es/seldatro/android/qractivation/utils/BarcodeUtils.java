package es.seldatro.android.qractivation.utils;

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

import java.util.HashMap;
import java.util.Map;

/**
 * Renders barcode strings into bitmaps, optionally with the value printed below and rotated to
 * portrait.
 */
public class BarcodeUtils {

    //Tag
    private static final String TAG = "BarcodeUtils";

    /**
     * Method that generates a bitmap from a barcode string
     *
     * @param context         {@link Context}
     * @param barcode         {@link String}
     * @param format          {@link com.google.zxing.BarcodeFormat}
     * @param width           {@link Integer}
     * @param height          {@link Integer}
     * @param rotatePortrait  {@link Boolean}
     * @param withIntroduccion {@link Boolean}
     * @return the generated bitmap, or null if the barcode can't be encoded
     */
    public static Bitmap generateBitmap(Context context, String barcode, BarcodeFormat format, final int width, final int height, boolean rotatePortrait, boolean withIntroduccion) {
        // Uses 0x90FFFFFF as the background color and black for bars and footer text.
        return generateBitmap(context, barcode, format, width, height, 0x90FFFFFF, Color.BLACK, rotatePortrait, withIntroduccion);
    }

    /**
     * Method that generates a bitmap from a barcode string
     *
     * @param context           {@link Context}
     * @param barcode           {@link String}
     * @param format            {@link com.google.zxing.BarcodeFormat}
     * @param width             {@link Integer}
     * @param height            {@link Integer}
     * @param bkgColor          {@link Integer}
     * @param footerColor       {@link Integer}
     * @param rotatePortrait    {@link Boolean}
     * @param withIntroduccion  {@link Boolean}
     * @return the generated bitmap, or null if the barcode can't be encoded
     */
    public static Bitmap generateBitmap(Context context, String barcode, BarcodeFormat format, final int width, final int height, int bkgColor, int footerColor, boolean rotatePortrait, boolean withIntroduccion) {
        // Encode
        BitMatrix bitMatrix;
        // The map stays empty, so for QR codes the writer uses error correction level L and no
        // quiet zone.
        Map<EncodeHintType, Object> hints = new HashMap<>(1);

        // This writer ignores width and height and returns a minimal matrix, one pixel per module;
        // for 1D codes it is a single row. Scaling happens below.
        NarrowFormatWriter writer = new NarrowFormatWriter();

        try {
            // Unhandled formats and unencodable content both return null, so callers must check
            // the result.
            bitMatrix = writer.encode(barcode, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            iae.printStackTrace();
            return null;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        boolean pixelColor;

        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Row-major ARGB buffer; the pixel at (x, y) is at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixelColor = bitMatrix.get(x, y);
                // Set modules become bars in footerColor, and unset ones become background.
                pixels[offset + x] = pixelColor ? footerColor : bkgColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

        if (format == BarcodeFormat.CODE_39) {
            // CODE_39 orientation is up side down.
            Matrix matrix = new Matrix();
            // Only CODE_39 is turned 180 degrees, before scaling and before any footer text is
            // drawn.
            matrix.postRotate(180);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        // Each side is scaled to the next integer multiple of the matrix size above the request,
        // so every module stays the same pixel width. Example: a 95x1 matrix at 400x200 becomes
        // (4+1)*95 = 475 by (200+1)*1 = 201. Filtering is off to keep hard edges.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (width / bitMatrixWidth + 1) * bitMatrixWidth, (height / bitMatrixHeight + 1) * bitMatrixHeight, false);

        // The text is written before rotation, so in portrait it runs along the rotated bottom
        // edge.
        if (withIntroduccion) {
            writeFootText(context, scaledBitmap, footerColor, barcode);
        }

        if (rotatePortrait) {
            Matrix rotateMatrix = new Matrix();
            // A -90 degree turn swaps the bitmap's width and height.
            rotateMatrix.postRotate(-90); //flip!

            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotateMatrix, true);
        }
        return scaledBitmap;
    }

    /**
     * Maps stored types to ZXing formats. JAN_13, ISBN, ISSN and MSI_PLESSEY fall back to CODE_39.
     * A null type throws NullPointerException. UPC_A, UPC_E and CODE_93 map to formats
     * NarrowFormatWriter rejects, so generateBitmap returns null for them.
     */
    public static BarcodeFormat convertBarCodeTypeToBarCodeFormat(BarCode.BarCodeType barCodeType) {
        BarcodeFormat barcodeFormat;
        switch (barCodeType) {
            case UPC_A:
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case UPC_E:
                barcodeFormat = BarcodeFormat.UPC_E;
                break;
            case CODE_39:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case CODE_128:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case CODE_93:
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            case EAN_8:
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case EAN_13:
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case CODABAR:
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case ITF:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case GS1_DATABAR:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            default:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
        }
        return barcodeFormat;
    }

    /**
     * Sets the paint size so the measured text height equals desiredHeight. Example: bounds 35 px
     * high at size 48, desired 20, gives 48 * 20 / 35 ≈ 27.4. Text with no visible glyphs gives
     * zero height, and the float division yields Infinity.
     */
    private static Rect setTextSizeForHeigth(Paint paint, float desiredHeight, String introduccion) {
        // Pick a reasonably large value for the test. Larger values
        // produce more accurate results, but may cause problems with hardware
        // acceleration.
        final int testTextSize = 48;
        Rect bounds = new Rect();
        paint.setTextSize(testTextSize);
        paint.getTextBounds(introduccion, 0, introduccion.length(), bounds);
        // Calculate the desired size as a proportion of our testTextSize.
        float desiredTextSize = testTextSize * desiredHeight / bounds.height();
        // Set the paint for that size.
        paint.setTextSize(desiredTextSize);
        paint.getTextBounds(introduccion, 0, introduccion.length(), bounds);
        // Returns the bounds measured at the final size, for sizing the cleared band.
        return bounds;
    }

    /**
     * Draws into the given bitmap in place, so it must be mutable. The text height is 20% of the
     * bitmap height.
     */
    public static void writeFootText(Context context, Bitmap bitmap, int color, String introduccion) {
        // Creamos el objeto canvas sobre el que vamos a trabajar
        Canvas canvas = new Canvas(bitmap);
        // Creamos un objeto Paint
        Paint paint = new Paint();
        // Pintamos la imagen original en el canvas.
        // De esta foma hacemos una copia de la información de esta imagen en este objeto
        // para poder modificarla a nuestro antojo.
        // (0, 0) son las coordenadas de la parte superior izquierda donde se pinta
        // la imagen, es un offset.
        // paint es el objeto de la clase Paint anteriormente definido.
        canvas.drawBitmap(bitmap, 0, 0, paint);
        try {
            // If the font provider fails, the default typeface is kept.
            CommonsBase.getTypeFaceProvider().overrideFonts(context, paint, CommonsBase.getTypeFaceProvider().getFontOCBR());
        } catch (TypeFaceProviderException e) {
            // Se mantiene la fuente por defecto
        }
        Rect bounds = setTextSizeForHeigth(paint, canvas.getHeight() * 0.2f, introduccion);
        float textWidth = paint.measureText(introduccion);
        //Definimos la ubiación del texto
        int xPos = (int) (((canvas.getWidth() - textWidth) / 2));
        int yPos = canvas.getHeight();
        // Calculamos la región por donde va a pasar el texto.
        paint.setColor(Color.TRANSPARENT);
        // The band spans the full width and runs from the bottom up to the text height plus 10 px.
        Rect imageRect = new Rect(0, canvas.getHeight() - bounds.height() - 10, canvas.getWidth(), canvas.getHeight());
        //Mezcla la capa de arriba con debajo en base a la normalización del color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Pintamos el rectángulo de la región del texto en el canvas
        canvas.drawRect(imageRect, paint);
        // Pintamos el color al texto
        paint.setColor(color);
        // Cambiamos el modo de pintado, si no no se pinta el texto
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // Esto es para que los contornos queden suavizados. Si no, quedan cuadricula y queda feo como el 8-bits :)
        paint.setAntiAlias(true);
        //start drawing text from bottom-center of a horizontal line
        canvas.drawText(introduccion, xPos, yPos - 5, paint);
    }
}
