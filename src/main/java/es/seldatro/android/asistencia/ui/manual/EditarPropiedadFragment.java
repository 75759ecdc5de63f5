package es.seldatro.android.asistencia.ui.manual;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Diálogo que pide un valor de texto (p. ej. el nombre de una nueva actividad). Recibe en sus
 * argumentos el título ("Título") y el nombre de la propiedad ("Propiedad"); al aceptar entrega el
 * texto al listener.
 */
public class EditarPropiedadFragment extends DialogFragment {

    public static final String ARG_TITULO = "Título";
    public static final String ARG_PROPIEDAD = "Propiedad";

    /**
     * Recibe el valor introducido.
     */
    public interface EditPropiedadDialogListener {
        void onFinishEditDialog(String titulo);
    }

    private EditPropiedadDialogListener mListener;

    public void setListener(EditPropiedadDialogListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        EditText campo = new EditText(requireContext());
        campo.setHint(args.getString(ARG_PROPIEDAD));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITULO))
                .setView(campo)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mListener != null) mListener.onFinishEditDialog(campo.getText().toString());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
