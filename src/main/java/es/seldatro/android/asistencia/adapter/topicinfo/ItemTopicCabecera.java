/*
 * Header row of the topic list. It reports the header view type and inflates a fixed layout with
 * no data bound to it, so a recycled header view is returned unchanged.
 */
package es.seldatro.android.asistencia.adapter.topicinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.seldatro.android.asistencia.R;

/**
 * Item cabecera del listado de un topic/actividad
 */
public class ItemTopicCabecera implements ItemListaConCabecera {
    @Override
    public int getViewType() {
        return TipoItemLista.ITEM_LISTA_CABECERA.getValue();
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates only when no view is recycled. The list recycles views by type, so any non-null
        // convertView here is already a header view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flat_topic_header_layout, parent, false);
        }

        return convertView;
    }

    @Override
    @NonNull
    public String toString() {
        // Empty label, since the header carries no topic name.
        return "";
    }
}
