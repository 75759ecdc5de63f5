/*
 * Shows a TEST question's answer options as a vertical list whose selection mode follows the
 * question's multiselect setting. getInstance stores position, total and escala in the arguments.
 * doYourThing inflates the list and creates the adapter. onResume, which relies on doYourThing
 * having set help, info and adapter, reads escala back, asks UtilEncuestas whether the scale is
 * hidden, loads the answers and picks the hint text. Tapping the info view opens a dialog with the
 * scale's default description.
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
import org.dratalia.mobile.encuestas.model.PreguntaTest;
import org.dratalia.mobile.encuestas.model.RespuestaTest;

/*
 * Fragment para pregunta tipo TEST. Pinta un recyclerview con todas las respuestas
 * disponibles
 */

public class PreguntaTestFragment extends PreguntaFragment<PreguntaTest> implements View.OnClickListener {

    private TextView help;
    private View info;
    private RespuestaTestAdapter adapter;
    private static final String TAG = "PreguntaTestFragment";
    private Escala escala;

    /**
     * The escala stored under "escala" is read back in onResume; this fragment takes no listener.
     */
    public static PreguntaFragment getInstance(int position, int total, Escala escala) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("total", total);
        args.putSerializable("escala", escala);
        PreguntaFragment<PreguntaTest> fragment = new PreguntaTestFragment();
        fragment.setArguments(args);
        return fragment;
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
        adapter = new RespuestaTestAdapter(getContext(), null);
        lista.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hidden = false;
        if (getArguments() != null) {
            escala = (Escala) getArguments().getSerializable("escala");
            // When this returns true, the scale is handed to the adapter and the info view is
            // hidden; otherwise the adapter gets null.
            hidden = UtilEncuestas.checkEscala(escala, pregunta);
        }
        // The click listener is attached only when "descripcion_dimension_defecto" is non-null,
        // the key onClick reads.
        if (!hidden && escala != null && escala.getDescripciones().get("descripcion_dimension_defecto") != null) {
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(this);
        } else
            info.setVisibility(View.GONE);
        // Unlike the conditional fragment, the multiselect flag comes from the question itself.
        adapter.setData(((PreguntaTest) pregunta).getRespuestas(), pregunta.isPermiteMultiselect(), hidden? escala : null);
        // mensaje de ayuda segun multiselect y obligatoriedad
        int id;
        // For multiselect questions the hint shows whether the question is mandatory; for single
        // choice the same string resource is picked either way.
        if (pregunta.isPermiteMultiselect())
            id = pregunta.isObligatoria() ? R.string.encuestas_multi_obligatoria : R.string.encuestas_multi_opcional;
        else
            id = pregunta.isObligatoria() ? R.string.mono_obligatoria : R.string.mono_obligatoria;

        help.setText(id);
        Log.d(TAG, "onResume: " + ((PreguntaTest) pregunta).getRespuestas());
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
        // versions only have the single-argument form.
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml((String) escala.getDescripciones().get("descripcion_dimension_defecto"), Html.FROM_HTML_MODE_LEGACY) :
                Html.fromHtml((String) escala.getDescripciones().get("descripcion_dimension_defecto"));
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
