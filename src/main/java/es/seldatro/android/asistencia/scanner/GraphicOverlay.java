package es.seldatro.android.asistencia.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vista que dibuja, sobre la vista previa de la cámara, los gráficos de lo detectado en cada imagen.
 * Traduce las coordenadas de la imagen analizada a las de la vista.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    /**
     * Un elemento dibujado sobre la superposición.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scale(float imagePixel) {
            return overlay == null || overlay.imageWidth == 0 ? imagePixel : imagePixel * overlay.getWidth() / overlay.imageWidth;
        }

        public float translateX(float x) {
            float scaled = scale(x);
            return overlay != null && overlay.isImageFlipped ? overlay.getWidth() - scaled : scaled;
        }

        public float translateY(float y) {
            return overlay == null || overlay.imageHeight == 0 ? y : y * overlay.getHeight() / overlay.imageHeight;
        }

        public boolean isImageFlipped() {
            return overlay != null && overlay.isImageFlipped;
        }

        public void postInvalidate() {
            if (overlay != null) overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    /**
     * Tamaño de la imagen analizada y si se muestra en espejo (cámara frontal).
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.isImageFlipped = isFlipped;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
