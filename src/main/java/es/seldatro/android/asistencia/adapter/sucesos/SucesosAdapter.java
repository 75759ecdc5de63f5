/*
 * Shows a list of Suceso entries as rows, each with its weekday names, optional info text and an
 * HH:mm start-to-end interval. The caller supplies the list through establecerSucesos and the two
 * listeners through their setters. onCreateViewHolder inflates a row and applies the regular font
 * when a provider exists, and onBindViewHolder fills that row from dataSet. Weekday letters become
 * localized names through getNombresDiasSemana, which joins the results of abreviaturaDiaACadena.
 * Taps on the whole row go to the plain click listener, while taps on the options icon go through
 * onOpcionesClick so that the row position is passed along too.
 */
package es.seldatro.android.asistencia.adapter.sucesos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SucesosAdapter extends RecyclerView.Adapter<SucesosAdapter.SucesoViewHolder> {
    private static final String TAG = "SucesosAdapter";
    private View.OnClickListener mOnClickListener;
    private OnOpcionesClickListener mOpcionesOnClickListener;
    /**
     * Starts empty so getItemCount returns 0 before establecerSucesos runs; after that it is the
     * caller's own list, not a copy.
     */
    private List<Suceso> dataSet = new ArrayList<>();

    public SucesosAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull final SucesoViewHolder holder, int position){
        // The context is taken from a view of the holder, so string resources resolve against the
        // row's own context.
        final Context context = holder.optionsIconView.getContext();
        Suceso suceso = dataSet.get(position);

        // Establece el día de la semana
        String nombresDiasSemana = getNombresDiasSemana(context, suceso.getDiasSemana());

        // An empty list of days leaves this text empty, and a letter outside L, M, X, J, V, S, D
        // adds an empty name between the commas.
        holder.dayOfWeekView.setText(nombresDiasSemana);

        // Establece la información
        String info = suceso.getInfo();

        // Null or empty info hides the view with GONE so it takes no space; because holders are
        // reused, this branch must restore VISIBLE as well as set the text.
        if(info != null && !suceso.getInfo().isEmpty()){

            holder.infoView.setText(suceso.getInfo());
            holder.infoView.setVisibility(View.VISIBLE);

        }else{

            holder.infoView.setVisibility(View.GONE);

        }

        // Establece el intervalo de horas
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // Both times go through the same 24-hour pattern, so a start at 9:05 and an end at 17:30
        // show as "09:05 - 17:30".
        String intervalo = sdf.format(suceso.getHoraInicio())+" - "+sdf.format(suceso.getHoraFin());
        holder.intervalView.setText(intervalo);

        // Establece los listener
        if(mOnClickListener != null){
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        // The lambda captures the position passed to this bind, and onOpcionesClick hands it on
        // together with the tapped icon view.
        holder.optionsIconView.setOnClickListener(
                v -> onOpcionesClick(position, v)
        );

    }

    @NonNull
    @Override
    public SucesoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View holderView;
        Context context;

        context = parent.getContext();

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root parameters be resolved.
        holderView = LayoutInflater.from(context).inflate(
                R.layout.calendar_layout,
                parent,
                false);

        configFuentesHolder(parent.getContext(), holderView);

        return new SucesoViewHolder(holderView);
    }

    /**
     * Maps one single-letter weekday code to its localized name, with X mapping to the miercoles
     * string; an unknown code matches no case and returns the empty string, and a null code throws
     * NullPointerException because a String switch dereferences it.
     */
    private static String abreviaturaDiaACadena (Context context, String diaAbreviado){
        String diaNombre = "";

        switch (diaAbreviado){

            case "L":
                diaNombre = context.getString(R.string.text_checkbox_lunes);
                break;
            case "M":
                diaNombre = context.getString(R.string.text_checkbox_martes);
                break;
            case "X":
                diaNombre = context.getString(R.string.text_checkbox_miercoles);
                break;
            case "J":
                diaNombre = context.getString(R.string.text_checkbox_jueves);
                break;
            case "V":
                diaNombre = context.getString(R.string.text_checkbox_viernes);
                break;
            case "S":
                diaNombre = context.getString(R.string.text_checkbox_sabado);
                break;
            case "D":
                diaNombre = context.getString(R.string.text_checkbox_domingo);
                break;

        }

        return diaNombre;
    }

    /**
     * For example, ["L", "X"] gives the lunes string, then ", ", then the miercoles string; the
     * separator goes before every entry but the first, so there is no trailing comma, and an empty
     * list returns "".
     */
    private static String getNombresDiasSemana(Context context, List<String> diasSemanaAbreviados) {
        StringBuilder resultado = new StringBuilder();

        if (diasSemanaAbreviados.size() > 0) {

            for (int i = 0; i < diasSemanaAbreviados.size(); i++) {

                if (i != 0) {
                    resultado.append(", ");
                }

                resultado.append(abreviaturaDiaACadena(context, diasSemanaAbreviados.get(i)));
            }

        }

        return resultado.toString();
    }

    /**
     * Does nothing when no options listener has been registered.
     */
    private void onOpcionesClick(final int position, View view) {
        if (mOpcionesOnClickListener != null) {
            mOpcionesOnClickListener.onClick(view, position);
        }
    }

    /**
     * Replaces the fonts inside holderView with the provider's regular font; if the provider
     * lookup throws TypeFaceProviderException, the row keeps the fonts from its layout.
     */
    public void configFuentesHolder(Context context, View holderView){

        try{
            TypeFaceProvider.overrideFonts(
                    context,
                    holderView,
                    CommonsBase.getTypeFaceProvider().getFontRegular());
        }catch(TypeFaceProviderException e){
            //Si no hay ningun provider, entonces no se hace nada.
        }

    }

    /**
     * Unlike TopicAdapter.establecerTopics, no notify call follows here, so rows redraw only when
     * something else triggers a rebind.
     */
    public void establecerSucesos(List<Suceso> dataSet){
        this.dataSet = dataSet;
    }


    @Override
    public int getItemCount(){
        return dataSet.size();
    }

    public void setOnClickListener(View.OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    public void setOpcionesOnClickListener(OnOpcionesClickListener onClickListener){
        mOpcionesOnClickListener = onClickListener;
    }

    public interface OnOpcionesClickListener {
        void onClick(View v, int position);
    }

    /**
     * Looks up the four child views once per inflated row, so binds do not repeat findViewById.
     */
    public static class SucesoViewHolder extends RecyclerView.ViewHolder{
        public final TextView dayOfWeekView, infoView, intervalView;
        public final ImageView optionsIconView;

        public SucesoViewHolder(View itemView){
            super(itemView);

            dayOfWeekView = itemView.findViewById(R.id.textViewSucesoDiaSemana);
            infoView = itemView.findViewById(R.id.textViewSucesoInfo);
            intervalView = itemView.findViewById(R.id.textViewSucesoIntervaloHoras);
            optionsIconView = itemView.findViewById(R.id.imageViewOpcionesSuceso);
        }
    }

}
