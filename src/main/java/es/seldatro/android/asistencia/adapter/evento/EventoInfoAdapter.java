/*
 * Lists events found through their BLE beacons in a RecyclerView, one row per event with its name
 * and estimated distance. The list is swapped wholesale via establecerEventos. One click listener
 * is shared by every row, and obtenerEvento maps a clicked position back to its event. Rows reuse
 * the evento_info_item layout.
 */
package es.seldatro.android.asistencia.adapter.evento;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.EventInfoDistancia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Eventos encontrados por sus balizas BLE, con la distancia estimada a cada uno.
 */
public class EventoInfoAdapter extends RecyclerView.Adapter<EventoInfoAdapter.EventoViewHolder> {

    /**
     * Starts empty, so the count is 0 until a list is set. The caller's list is kept by reference.
     */
    private List<EventInfoDistancia> mEventos = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    static class EventoViewHolder extends RecyclerView.ViewHolder {
        final TextView nombre;
        final TextView detalle;

        EventoViewHolder(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.textViewNombreEvento);
            detalle = itemView.findViewById(R.id.textViewDetalleEvento);
        }
    }

    /**
     * A null argument becomes an empty list, and every row is redrawn.
     */
    public void establecerEventos(List<EventInfoDistancia> eventos) {
        mEventos = eventos != null ? eventos : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Used to turn a clicked position into its event. An out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public EventInfoDistancia obtenerEvento(int indice) {
        return mEventos.get(indice);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public EventoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evento_info_item, parent, false);
        // The listener is read at click time, so one set later still applies.
        view.setOnClickListener(v -> {
            if (mOnClickListener != null) mOnClickListener.onClick(v);
        });
        return new EventoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventoViewHolder holder, int position) {
        EventInfoDistancia evento = mEventos.get(position);
        // Shows the topic's name when the event has a topic. Otherwise it falls back to the raw
        // event id.
        holder.nombre.setText(evento.getTopic() != null ? evento.getTopic().getNombre() : evento.getEventId());
        // One decimal plus a metre suffix, with the device locale's decimal separator: 3.456 shows
        // as "3.5 m", or "3,5 m" under a comma locale.
        holder.detalle.setText(String.format(Locale.getDefault(), "%.1f m", evento.getDistanciaEstimadaBLE()));
    }

    @Override
    public int getItemCount() {
        return mEventos.size();
    }
}
