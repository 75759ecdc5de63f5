/*
 * Click listener for the two day arrows. It keeps the fragment, the user type and an index fixed
 * at construction, and on each click forwards the user type and the view to the fragment's
 * package-private day methods.
 */
package es.seldatro.android.asistencia.ui.auto;

import android.view.View;

import es.seldatro.android.asistencia.modelo.TipoUsuario;

/**
 * Flechas de consulta diaria: el índice 0 retrocede un día y cualquier otro avanza un día.
 */
public final class DiaArrowClickListener implements View.OnClickListener {
    public final int index;

    public final AsistenciaAutoFragment fragment;

    public final TipoUsuario usuario;

    public DiaArrowClickListener(AsistenciaAutoFragment fragment, TipoUsuario usuario, int index) {
        this.index = index;
        this.fragment = fragment;
        this.usuario = usuario;
    }

    @Override
    public final void onClick(View view) {
        // The back arrow passes 0; the forward arrow's 1, like any other value, falls to the
        // default branch.
        switch (index) {
            case 0:
                fragment.diaAnterior(usuario, view);
                break;
            default:
                fragment.siguienteDia(usuario, view);
                break;
        }
    }
}
