package es.gob.torlelor.dniedroid.gui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;

import app.debug.log.DebugLogger;

/**
 * Clase base para las clases de diálogos
 */
class BaseUI {

    /**
     * El contexto.
     */
    public static Activity appContext;

    /**
     * Tema para los diálogos.
     */
    public static int theme = -1;

    /**
     * Recurso con la imagen de fondo.
     */
    public static int backgroundResId = -1;

    /**
     * Logger.
     */
    public DebugLogger logger = null;

    /**
     * Color del texto.
     */
    public int textColor = Color.BLACK;

    /**
     * Color de fondo.
     */
    public int backgroundColor = Color.WHITE;

    /**
     * Tipo de letra del texto.
     */
    public Typeface typeface = null;


    /**
     * Obtiene el contexto de los diálogos.
     * @return El contexto de los diálogos.
     */
    public static Activity getAppContext() {
        return appContext;
    }

    /**
     * Establece el color de fondo.
     * @param color Color del fondo con formato Android (por ejemplo, <CODE>"#FFFFFF"</CODE>.
     */
    public void setBackgroundColor(final String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. For
        // example, "#FFFFFF" gives opaque white.
        setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Establece el color de texto.
     * @param color Color del texto con formato Android (por ejemplo, <CODE>"#000000"</CODE>.
     */
    public void setTextColor(final String color) {
        setTextColor(Color.parseColor(color));
    }

    /**
     * Establece el color de fondo.
     * @param color Color del fondo como enumerado Android (por ejemplo, <CODE>Color.WHITE</CODE>.
     */
    public void setBackgroundColor(final int color) {
        this.backgroundColor = color;
    }

    /**
     * Establece el color del texto.
     * @param color Color del texto como enumerado Android (por ejemplo, <CODE>Color.BLACK</CODE>.
     */
    public void setTextColor(final int color) {
        this.textColor = color;
    }

    /**
     * Construye los diálogos base para los diálogos de la librería.
     *
     * @param name Nombre del diálogo.
     */
    public BaseUI(final String name) {
        super();
        // Each instance gets its own logger, tagged with the name passed by the subclass.
        this.logger = new DebugLogger(name);
    }

    /**
     * Establece el contexto de los diálogos.
     *
     * @param activity El contexto de los diálogos.
     */
    public static void setAppContext(final Activity activity) {
        appContext = activity;
    }

    /**
     * Establece el tipo de letra.
     * @param tf Tipo de letra.
     */
    public void setTextTypeFace(final Typeface tf) {
        this.typeface = tf;
    }

}
