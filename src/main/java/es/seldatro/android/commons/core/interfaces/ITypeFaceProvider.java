/*
 * Contract for applying the host app's fonts to module views or to a Paint by font name, with an
 * optional text-size scale. The getFont methods give the names to pass as fontName. Every overload
 * of overrideFonts can throw TypeFaceProviderException.
 */
package es.seldatro.android.commons.core.interfaces;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/**
 * Tipografías de la aplicación anfitriona, aplicadas a las vistas de los módulos.
 */
public interface ITypeFaceProvider {

    /**
     * Two forms take a root view together with a layout resource id, and two others take an
     * already built parent view.
     */
    void overrideFonts(Context context, View rooView, int rootViewResId, String fontName, float sizeTextScale)
            throws TypeFaceProviderException;

    void overrideFonts(Context context, View rooView, int rootViewResId, String fontName)
            throws TypeFaceProviderException;

    void overrideFonts(Context context, View viewParent, String fontName, float sizeTextScale)
            throws TypeFaceProviderException;

    void overrideFonts(Context context, View viewParent, String fontName) throws TypeFaceProviderException;

    /**
     * The Paint forms apply the font to custom drawing instead of a view tree.
     */
    void overrideFonts(Context context, Paint paint, String fontName, float sizeTextScale)
            throws TypeFaceProviderException;

    void overrideFonts(Context context, Paint paint, String fontName) throws TypeFaceProviderException;

    String getFontRegular();

    String getFontBold();

    String getFontExtraBold();

    String getFontItalic();

    String getFontOCBR();
}
