package es.seldatro.android.asistencia.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import es.seldatro.android.commons.core.CommonsBase;

/**
 *
 * Un EditText personalizado utilizado para introducir el código de activación de forma muy visual
 * </br>
 * En concreto el formulario es el que vemos subrayados.
 *
 */

@SuppressWarnings("NullableProblems")
public class OTPEditText extends AppCompatEditText {

    /** Constante que representa el grosor de linea y el espacio entre digitos y subrayado*/
    private static final int GROSOR_LINEA_SUBRAYADO = 4;
    /**
     * These sizes are in dp and are turned into pixels by adaptarValoresSegunDensidad. At density
     * 2.0 the line is 8px, the gap between underlines 20px and the gap from digit to underline
     * 16px.
     */
    private static final int ESPACIO_ENTRE_LINEAS_SUBRAYADO = 10;
    private static final int ESPACIO_ENTRE_DIGITO_Y_SUBRAYADO = 8;

    /**
     * onDraw always draws this many underlines, whatever the text length.
     */
    public static final int NUMERO_DIGITOS_MAXIMO = 6;

    /** Lápiz para dibujar los gráficos */
    private Paint mLinesPaint;

    /** Grosor de lápiz */
    private float mGrosorLineaSubrayado;

    /** Espacio entre subrayado*/
    private float mEspacioEntreSubrayados;

    private float mHuecoConSubrayado;

    /** Número de digitosMaximo */
    private float mNumeroDigitos;

    /** Listener de click asignado desde fuera de la vista */
    private View.OnClickListener mClickListener;

    public OTPEditText(final Context context) {
        super(context);
        init(context, null);
    }

    public OTPEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public OTPEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void adaptarValoresSegunDensidad(final Context context) {
        float densidad = context.getResources().getDisplayMetrics().density;
        mGrosorLineaSubrayado = densidad * GROSOR_LINEA_SUBRAYADO;
        mEspacioEntreSubrayados = densidad * ESPACIO_ENTRE_LINEAS_SUBRAYADO;
        mHuecoConSubrayado = densidad * ESPACIO_ENTRE_DIGITO_Y_SUBRAYADO;
        mNumeroDigitos = NUMERO_DIGITOS_MAXIMO;
    }

    /**
     * The text paint takes the primary colour. The underline paint copies it, then gets the line
     * width and a faded alpha. The background is removed so only the underlines show.
     */
    private void init(Context context, AttributeSet attrs) {
        adaptarValoresSegunDensidad(context);

        int colorPrimario = CommonsBase.getResourcesManager().getColorPrimary();

        /* Inicializamos el pincel utilizado para los subrayados, lineas del OTPEditText. */
        getPaint().setColor(colorPrimario);
        mLinesPaint = new Paint(getPaint());
        mLinesPaint.setStrokeWidth(mGrosorLineaSubrayado);
        mLinesPaint.setColor(obtenerColorPrimarioDegradado());
        setBackgroundResource(0);
        // This listener is set on super so the caret always moves to the end before the listener
        // set from outside runs.
        super.setOnClickListener(v -> {
            setSelection(getText().length());
            if (mClickListener != null) {
                mClickListener.onClick(v);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    private int obtenerColorPrimarioDegradado() {
        int colorPrimario = CommonsBase.getResourcesManager().getColorPrimary();
        // For example, an opaque primary colour gives alpha 255 * 0.3 = 76.5, which rounds to 77.
        int alpha = Math.round(Color.alpha(colorPrimario) * 0.3f);
        int red = Color.red(colorPrimario);
        int green = Color.green(colorPrimario);
        int blue = Color.blue(colorPrimario);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        /* Ancho del objeto */
        int ancho = getWidth() - getPaddingRight() - getPaddingLeft();
        /* Calculamos el ancho que debe ocupar cada letra que se introduce */
        float ancho_por_subrayado;
        // With negative spacing, underlines and gaps share one width over 2n - 1 slots. With 6
        // digits that is 11 slots, and left advances two slots per digit.
        if (mEspacioEntreSubrayados < 0) {
            ancho_por_subrayado = ancho / (2 * mNumeroDigitos - 1);
        } else {
            // For example, 600px of width, 6 digits and 20px spacing give (600 - 5 * 20) / 6 =
            // 83.3px per underline.
            ancho_por_subrayado = (ancho - (mNumeroDigitos - 1) * mEspacioEntreSubrayados)
                    / mNumeroDigitos;
        }

        /* Recuperar el padding izquierdo */
        int left = getPaddingLeft();

        int bottom = getHeight() - getPaddingBottom();

        /* Vamos poniendo los textos encima de los subrayados, con un hueco entre ambos */
        CharSequence text = getText();
        float[] widths = new float[text.length()];
        getPaint().getTextWidths(getText(), 0, text.length(), widths);

        /* Vamos pintando los subrayados */
        for (int i = 0; i < mNumeroDigitos; i++) {
            canvas.drawLine(left, bottom, left + ancho_por_subrayado, bottom, mLinesPaint);
            // Only characters already typed are drawn, one per underline. Characters past
            // mNumeroDigitos are never drawn.
            if (getText().length() > i) {
                /* Posicionamos el texto encima del subrayado. Para ello, tenemos que tener en
                 * cuenta dónde estamos en X y añadir la mitad del ancho de nuestro subrayado
                 * donde estamos dibujando. */
                canvas.drawText(text, i, i + 1, left + ancho_por_subrayado / 2
                        - (widths[i] / 2), bottom - mHuecoConSubrayado, getPaint());
            }

            if (mEspacioEntreSubrayados < 0) {
                left += ancho_por_subrayado * 2;
            } else {
                left += (ancho_por_subrayado + mEspacioEntreSubrayados);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    @Override
    public void setCustomSelectionActionModeCallback(final ActionMode.Callback actionModeCallback) {
        // This always throws, so no custom selection action mode can be installed on this view.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }
}
