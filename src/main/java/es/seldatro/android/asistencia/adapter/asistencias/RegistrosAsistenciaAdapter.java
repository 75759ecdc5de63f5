/*
 * Feeds a RecyclerView with attendance records, one row per record showing its activity name and
 * the date it was taken. The whole list is swapped through establecerRegistros, which redraws
 * every row. One click listener, set from outside, is shared by all rows. Rows reuse the
 * evento_info_item layout and its two text views.
 */
package es.seldatro.android.asistencia.adapter.asistencias;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Histórico de registros de asistencia: actividad y fecha de cada uno.
 */
public class RegistrosAsistenciaAdapter extends RecyclerView.Adapter<RegistrosAsistenciaAdapter.RegistroViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until a list is set. The caller's list is kept by
     * reference.
     */
    private List<RegistroAsistencia> mRegistros = new ArrayList<>();
    /**
     * May stay null; row clicks are then ignored.
     */
    private View.OnClickListener mOnClickListener;

    static class RegistroViewHolder extends RecyclerView.ViewHolder {
        final TextView nombre;
        final TextView detalle;

        RegistroViewHolder(View itemView) {
            super(itemView);
            nombre = itemView.findViewById(R.id.textViewNombreEvento);
            detalle = itemView.findViewById(R.id.textViewDetalleEvento);
        }
    }

    /**
     * A null argument becomes an empty list, so getItemCount and onBindViewHolder never meet null.
     * notifyDataSetChanged redraws every row because no diff is computed.
     */
    public void establecerRegistros(List<RegistroAsistencia> registros) {
        mRegistros = registros != null ? registros : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @NonNull
    @Override
    public RegistroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evento_info_item, parent, false);
        // The field is read when the click happens, not when the row is inflated, so a listener
        // set after rows exist still applies.
        view.setOnClickListener(v -> {
            if (mOnClickListener != null) mOnClickListener.onClick(v);
        });
        return new RegistroViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RegistroViewHolder holder, int position) {
        RegistroAsistencia registro = mRegistros.get(position);
        holder.nombre.setText(registro.getNombreTopic());
        // A null date shows empty text. Otherwise the date renders as two-digit day/month,
        // four-digit year and 24-hour hour:minute, in the device locale.
        holder.detalle.setText(registro.getFecha() == null ? ""
                : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(registro.getFecha()));
    }

    @Override
    public int getItemCount() {
        return mRegistros.size();
    }
}
