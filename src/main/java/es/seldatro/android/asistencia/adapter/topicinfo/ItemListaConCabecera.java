package es.seldatro.android.asistencia.adapter.topicinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interfaz de los elementos del listado con cabecera
 */
public interface ItemListaConCabecera {
    /**
     * Obtiene el tipo de vista del elemento
     *
     * @return Tipo de vista
     */
    int getViewType();

    /**
     * Obtiene la vista del elemento
     *
     * @param inflater    Inflater
     * @param convertView Vista reutilizable del elemento, o null
     * @param parent      Vista padre del elemento
     * @return Vista
     */
    View getView(@NonNull LayoutInflater inflater, @Nullable View convertView, @NonNull ViewGroup parent);
}
