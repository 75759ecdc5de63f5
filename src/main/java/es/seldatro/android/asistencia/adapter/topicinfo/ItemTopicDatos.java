package es.seldatro.android.asistencia.adapter.topicinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.Topic;

/**
 * Item con datos del listado de un topic/actividad
 */
public class ItemTopicDatos implements ItemListaConCabecera {
    /**
     * Every getter and getView dereferences this, so the topic must not be null.
     */
    private final Topic mTopic;

    /**
     * Constructor
     *
     * @param topic Item para mostrar
     */
    public ItemTopicDatos(Topic topic) {
        mTopic = topic;
    }

    /**
     * Obtiene la información del item
     *
     * @return Info del item
     */
    public String getInfo() {
        return mTopic.getInfo();
    }

    /**
     * Obtiene el nombre del item
     *
     * @return Nombre del item
     */
    public String getNombre() {
        return mTopic.getNombre();
    }

    /**
     * Obtiene el item
     *
     * @return Item
     */
    public Topic getTopic() {
        return mTopic;
    }

    @Override
    public int getViewType() {
        return TipoItemLista.ITEM_LISTA_NORMAL.getValue();
    }

    /**
     * A recycled view of the same type may still show another topic's data, so both texts are set
     * again on every call.
     */
    @Override
    public View getView(@NonNull LayoutInflater inflater, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The row is inflated only when no recycled view is given.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.flat_topic_layout, parent, false);
        }

        TextView textViewTopicName = convertView.findViewById(R.id.textViewFlatTopicName);
        textViewTopicName.setText(mTopic.getNombre());

        TextView textViewTopicInfo = convertView.findViewById(R.id.textViewFlatTopicInfo);
        textViewTopicInfo.setText(mTopic.getInfo());

        // Ocultar la imagen de asistencia registrada, no la usamos en esta vista
        View imageViewAsistenciaRegistrada = convertView.findViewById(R.id.imageViewAsistenciaRegistrada);
        imageViewAsistenciaRegistrada.setVisibility(View.GONE);

        // Hide the divider
        View dividerTopic = convertView.findViewById(R.id.divider_topic);
        dividerTopic.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * The topic name is the text this item offers wherever the adapter turns items into text.
     */
    @Override
    @NonNull
    public String toString() {
        return mTopic.getNombre();
    }
}
