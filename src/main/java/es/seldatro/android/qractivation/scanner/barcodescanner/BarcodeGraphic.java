/*
 * Draws one barcode detected by ML Kit onto a GraphicOverlay: a white outline around its bounding
 * box, then a filled white strip sitting on the box's top edge with the barcode's raw value
 * written in black. The constructor builds the three Paint objects once, and draw() reuses them on
 * each call. Box coordinates go through the inherited translateX/translateY before drawing, and
 * the label's start edge depends on isImageFlipped().
 */
package es.seldatro.android.qractivation.scanner.barcodescanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.common.Barcode;

import es.seldatro.android.qractivation.scanner.GraphicOverlay;

/**
 * Graphic instance for rendering barcode position, size, and value within an associated graphic
 * overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private static final int TEXT_COLOR = Color.BLACK;
    private static final int MARKER_COLOR = Color.WHITE;
    private static final float TEXT_SIZE = 54.0f;
    private static final float STROKE_WIDTH = 4.0f;

    private Paint rectPaint;
    private Paint barcodePaint;

    private Paint labelPaint;
    private Barcode barcode;

    protected BarcodeGraphic(GraphicOverlay overlay, Barcode barcode) {
        super(overlay);
        this.barcode = barcode;
        rectPaint = new Paint();
        rectPaint.setColor(MARKER_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);
        barcodePaint = new Paint();
        barcodePaint.setColor(TEXT_COLOR);
        barcodePaint.setTextSize(TEXT_SIZE);
        labelPaint = new Paint();
        labelPaint.setColor(MARKER_COLOR);
        labelPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        // A graphic built with a null barcode fails only here, on its first draw, not at
        // construction.
        if (barcode == null) {
            throw new IllegalStateException("Attempting to draw a null barcode.");
        }

        // Draws the bounding box around the barcode
        RectF rect = new RectF(barcode.getBoundingBox());
        // Each edge is translated on its own, so the resulting rect is only as ordered as the
        // translation leaves it.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);

        // Draws the barcode content info
        float textWidth = barcodePaint.measureText(barcode.getRawValue());
        // With the constants this is 54 + 2*4 = 62, so the strip runs from rect.top - 62 to
        // rect.top and reaches from 4 px left of the text start to 8 px past its end.
        float lineHeight = TEXT_SIZE + (2 * STROKE_WIDTH);
        float yLabelOffset = -lineHeight;

        // When flipped, the label is anchored to the translated right edge instead of the left
        // one.
        float left = isImageFlipped() ? rect.right : rect.left;

        // Draws a label above the barcode to indicate the barcode content
        canvas.drawRect(
                left - STROKE_WIDTH, rect.top + yLabelOffset,
                left + textWidth + (2 * STROKE_WIDTH), rect.top,
                labelPaint);
        // The baseline sits one stroke width (4 px) above the box top, inside the strip.
        canvas.drawText(barcode.getRawValue(), left, rect.top - STROKE_WIDTH, barcodePaint);
    }
}
