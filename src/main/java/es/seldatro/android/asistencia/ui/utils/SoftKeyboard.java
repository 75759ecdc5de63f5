/*
 * Static helper that hides the on-screen keyboard through the window token of a given view.
 */
package es.seldatro.android.asistencia.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Utilidades del teclado en pantalla.
 */
public final class SoftKeyboard {

    private SoftKeyboard() {
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing input service makes the call do nothing; flag 0 hides the
        // keyboard with no extra conditions.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
