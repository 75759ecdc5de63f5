/*
 * Shows a conditional question's answer options as a vertical list and relays option selections to
 * a listener supplied when the fragment is created. getInstance stores position, total and escala
 * in the arguments and sets the listener directly on the instance. doYourThing inflates the list
 * and builds the adapter around an inner listener that forwards to fragmentListener. onResume
 * reads escala back, decides through UtilEncuestas whether the scale is hidden and loads the
 * answers; it relies on doYourThing having already set help, info and adapter. Tapping the info
 * view opens a dialog with the scale's default description.
 */
package org.dratalia.mobile.encuestas.detail;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.UtilEncuestas;
import org.dratalia.mobile.encuestas.model.Escala;
import org.dratalia.mobile.encuestas.model.PreguntaCondicional;
import org.dratalia.mobile.encuestas.model.PreguntaLibre;
import org.dratalia.mobile.encuestas.model.PreguntaTest;
import org.dratalia.mobile.encuestas.model.RespuestaTest;

/*
 * Fragment que funciona igual que {@link PreguntaTestFragment} con la salvedad de que usa
 * una interfaz para notificar la selección de una opción en la que la pregunta
 * relacionada es tipo LIBRE o TEST.
 */
public class PreguntaCondicionalFragment extends PreguntaFragment<PreguntaCondicional> implements View.OnClickListener {
    /**
     * Held only in memory, not in the arguments bundle, so it stays null unless setListener is
     * called on this instance; the inner listener checks for null before forwarding.
     */
    ConditionalListener fragmentListener;

    private TextView help;
    private View info;
    private RespuestaTestAdapter adapter;
    private static final String TAG = "PreguntaTestFragment";
    private Escala escala;

    /**
     * The escala stored here under "escala" is read back in onResume; the listener goes straight
     * onto the instance through setListener.
     */
    public static PreguntaFragment getInstance(int position, int total, Escala escala, final ConditionalListener listener) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("total", total);
        args.putSerializable("escala", escala);
        PreguntaFragment<PreguntaCondicional> fragment = new PreguntaCondicionalFragment();
        ((PreguntaCondicionalFragment) fragment).setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }
    public void setListener(final ConditionalListener fragmentListener){
        this.fragmentListener = fragmentListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void doYourThing( ViewGroup container,LayoutInflater inflater ) {
        // inflar parte especifica de pregunta

        View inner = inflater.inflate(R.layout.pregunta_test_inner,container);
        RecyclerView lista = inner.findViewById(R.id.encuestas_respuesta_test_lista);
        help = inner.findViewById(R.id.encuestas_pregunta_test_hint);
        info = inner.findViewById(R.id.encuestas_respuesta_test_infoescala);
        lista.setLayoutManager(new LinearLayoutManager(inner.getContext()));
        // adapter de respuestas
        final ConditionalListener listener = new ConditionalListener() {
            @Override
            public void listenerLibre(Boolean isChecked, PreguntaLibre libre, RespuestaTestAdapter adapter) {
                // Calls with a null PreguntaLibre stop here. listenerTest below forwards every
                // call, even with a null test. Neither forwards while fragmentListener is unset.
                if (libre != null && fragmentListener != null)
                    fragmentListener.listenerLibre(isChecked, libre, PreguntaCondicionalFragment.this.adapter);
            }
            @Override
            public void listenerTest(Boolean isChecked, PreguntaTest test, RespuestaTestAdapter adapter) {
                if (fragmentListener != null)
                    fragmentListener.listenerTest(isChecked, test, PreguntaCondicionalFragment.this.adapter);
            }
        };
        // The inner listener ignores the adapter it is handed and always forwards this field,
        // which is the adapter created on this line.
        adapter = new RespuestaTestAdapter(getContext(), listener);
        lista.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        boolean hidden = false;
        if (getArguments() != null) {
            escala = (Escala) getArguments().getSerializable("escala");
            // Only a hidden scale is passed on to the adapter; when it is not hidden, null goes in
            // its place.
            hidden = UtilEncuestas.checkEscalaCondicional(escala, pregunta);
        }
        // The info view is shown, and gets this fragment as its click listener, only when the
        // scale is not hidden and has a non-null "descripcion_dimension_defecto"; onClick reads
        // that same key, so it never runs without it.
        if (!hidden && escala != null && escala.getDescripciones().get("descripcion_dimension_defecto") != null) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(this);
        } else
            info.setVisibility(View.GONE);
        Log.d("JPS5", "PREGUNTA RESPUESTAS " + ((PreguntaCondicional) pregunta).getRespuestas());
        // Multiselect is always passed as false here, whatever the question's own setting.
        adapter.setData(((PreguntaCondicional) pregunta).getRespuestas(), false, hidden? escala : null);
        // The hint depends only on isObligatoria.
        int id = pregunta.isObligatoria() ? R.string.encuestas_multi_obligatoria : R.string.encuestas_multi_opcional;
        help.setText(id);

        Log.d(TAG, "onResume: " + ((PreguntaCondicional) pregunta).getRespuestas());
    }
    /**
     * @return List<Respuesta>
     */
    public List<RespuestaTest> getData() {
        // Returns null until doYourThing has created the adapter.
        return adapter != null ? adapter.getData() : null;
    }
    @Override
    public void onClick(View view) {
        // On API 24 and later the flag-taking Html.fromHtml is used with legacy mode; older
        // versions only have the single-argument form. The map value is cast to String.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml((String) escala.getDescripciones().get("descripcion_dimension_defecto"), Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml((String) escala.getDescripciones().get("descripcion_dimension_defecto"));
        // The OK button only dismisses the dialog; nothing else changes.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.titulo_info_escala)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setMessage(spanned)
                .create().show();
    }
}
