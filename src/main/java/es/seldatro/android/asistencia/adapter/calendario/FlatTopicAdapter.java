/*
 * Shows the events of one calendar day as cards in a RecyclerView that has no swipe handling.
 * Binding is delegated: onBindViewHolder hands each FlatTopicViewHolder to its SucesoDiarioItem.
 * That item calls the holder's setters for background colour, icon, activity text, and the
 * attendance date, shown or hidden. The adapter itself only holds the list and replaces it
 * wholesale. It returns items by position for click handling and forwards row clicks to one
 * listener set from outside.
 */
package es.seldatro.android.asistencia.adapter.calendario;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lista plana (sin deslizamiento) de los sucesos de un día del calendario. Cada suceso decide su
 * aspecto en {@link SucesoDiarioItem#mostrarAspectoTarjeta(FlatTopicViewHolder)}.
 */
public class FlatTopicAdapter extends RecyclerView.Adapter<FlatTopicAdapter.FlatTopicViewHolder> {

    /**
     * Held by reference. It starts empty, so the count is 0 until establecerTopics is called.
     */
    private List<SucesoDiarioItem> dataSet = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    /**
     * Only narrow setters are public, so the item styles the card through these calls rather than
     * through the views.
     */
    public static class FlatTopicViewHolder extends RecyclerView.ViewHolder {
        private final CardView mCardView;
        private final ImageView mImageViewIcono;
        private final TextView textViewTopicName;
        private final TextView textViewTopicDate;
        private final TextView textViewTopicInfo;

        public FlatTopicViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);
            mImageViewIcono = itemView.findViewById(R.id.id_card_view_topic_icon);
            textViewTopicName = itemView.findViewById(R.id.textViewTopicName);
            textViewTopicDate = itemView.findViewById(R.id.textViewFechaHoraAsistencia);
            textViewTopicInfo = itemView.findViewById(R.id.textViewTopicInfo);
        }

        /**
         * Expects a colour resource id, not a colour value. It is resolved through the card's
         * context, and an id that is not a colour resource makes Context.getColor throw.
         */
        public void establecerColor(int colorFondoId) {
            Context contexto = mCardView.getContext();
            mCardView.setCardBackgroundColor(contexto.getColor(colorFondoId));
        }

        /**
         * Expects a drawable resource id.
         */
        public void establecerIcono(int iconoId) {
            mImageViewIcono.setImageResource(iconoId);
        }

        public void establecerInfoSuceso(ISucesoDiario sucesoDiario) {
            textViewTopicName.setText(sucesoDiario.getNombreActividad());
            textViewTopicInfo.setText(sucesoDiario.getInfoActividad());
        }

        /**
         * GONE rather than INVISIBLE, so the date line takes no space. Holders are recycled, so an
         * item with no attendance must call this on every bind, or a date from an earlier item
         * stays on screen.
         */
        public void ocultarInfoRegistroAsistencia() {
            textViewTopicDate.setVisibility(View.GONE);
        }

        /**
         * Precondition: the event carries an attendance record and that record has a date; both
         * are dereferenced without checks. Format is two-digit day/month, four-digit year, then
         * 24-hour hour:minute.
         */
        public void establecerInfoRegistroAsistencia(ISucesoDiario sucesoDiario) {
            RegistroAsistencia registroAsistencia = sucesoDiario.getRegistroAsistencia();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            textViewTopicDate.setText(sdf.format(registroAsistencia.getFecha()));
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // ocultarInfoRegistroAsistencia.
            textViewTopicDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null list becomes empty, and the whole list is redrawn.
     */
    public void establecerTopics(List<SucesoDiarioItem> topics) {
        dataSet = topics != null ? topics : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Lets a click handler map a row position back to its item. A position outside
     * 0..getItemCount()-1 throws IndexOutOfBoundsException.
     */
    public SucesoDiarioItem obtenerSucesoDiario(int position) {
        return dataSet.get(position);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public FlatTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flat_topic_item, parent, false);
        // The listener is read at click time, so one set after inflation still takes effect.
        view.setOnClickListener(v -> {
            if (mOnClickListener != null) mOnClickListener.onClick(v);
        });
        return new FlatTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlatTopicViewHolder holder, int position) {
        // Each bind is fully driven by the item, so every visual attribute the item can change
        // must be set again on every bind.
        dataSet.get(position).mostrarAspectoTarjeta(holder);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
